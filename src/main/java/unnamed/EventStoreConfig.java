/*
 * Immutable holder for five event-store limits, read through the abstract config's getters, with
 * value-based equality, hash code and text form.
 */
package unnamed;

public final class EventStoreConfig extends AbstractEventStoreConfig {

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * Values are stored as given with no range checks, so zero or negative limits are accepted.
     */
    public EventStoreConfig(long maxStorageSizeInBytes,
                     int loadBatchSize,
                     int criticalSectionEnterTimeoutMs,
                     long eventCleanUpAge,
                     int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }


    @Override
    public long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Comparison goes through the base getters, so an instance of another subclass with the
        // same five values is equal.
        if (obj instanceof AbstractEventStoreConfig) {
            AbstractEventStoreConfig other = (AbstractEventStoreConfig)obj;
            return maxStorageSizeInBytes == other.getMaxStorageSizeInBytes()
                    && loadBatchSize == other.getLoadBatchSize()
                    && criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs()
                    && eventCleanUpAge == other.getEventCleanUpAge()
                    && maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow();
        }
        // Null and objects that are not configs compare unequal, since instanceof is false for
        // null.
        return false;
    }
    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field, in the same order as the constructor.
        // Each long is first folded to an int by XORing its high and low 32 bits. For example, a
        // maxStorageSizeInBytes of 1L << 32 folds to 0x100000001, which becomes 1 after the int
        // cast. Equal field values therefore always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (int) (maxStorageSizeInBytes ^ (maxStorageSizeInBytes >>> 32));
        h *= 1000003;
        h ^= loadBatchSize;
        h *= 1000003;
        h ^= criticalSectionEnterTimeoutMs;
        h *= 1000003;
        h ^= (int) (eventCleanUpAge ^ (eventCleanUpAge >>> 32));
        h *= 1000003;
        h ^= maxBlobByteSizePerRow;
        return h;
    }

    @Override
    public String toString() {
        // The fields appear in constructor order, each as name=value, inside braces.
        StringBuilder sb = EventParams.builderOf("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }

}
