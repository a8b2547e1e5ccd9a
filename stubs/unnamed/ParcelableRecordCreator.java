/*
 * Reads a ParcelableRecord field by field and skips any field id it does not know. Unlike Play
 * services' SafeParcelReader, it does not check that the outer header is the object header, and it
 * does not throw when reading runs past the declared end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for the SafeParcel creator of ParcelableRecord: reads what writeToParcel writes, fields
 * missing there keeping null, 0 or false.
 */
public final class ParcelableRecordCreator implements Parcelable.Creator<ParcelableRecord> {

    @Override
    public ParcelableRecord createFromParcel(Parcel in) {
        int end = size(in, in.readInt()) + in.dataPosition();
        String name = null, subtitle = null, note = null, unit = null, tag = null, extra = null;
        String label = null, extraA = null, extraB = null;
        long timeA = 0, timeB = 0, createdAt = 0, startValue = 0, endValue = 0, updatedAt = 0;
        boolean flagA = false, flagB = false, flagC = false, flagD = false, flagE = false;
        int count = 0;
        Boolean enabled = null;
        List<String> tags = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = size(in, header);
            int start = in.dataPosition();
            switch (header & 0xFFFF) {
                case 2: name = in.readString(); break;
                case 3: subtitle = in.readString(); break;
                case 4: note = in.readString(); break;
                case 5: unit = in.readString(); break;
                case 6: timeA = in.readLong(); break;
                case 7: timeB = in.readLong(); break;
                case 8: tag = in.readString(); break;
                case 9: flagA = in.readInt() != 0; break;
                case 10: flagB = in.readInt() != 0; break;
                case 11: createdAt = in.readLong(); break;
                case 12: extra = in.readString(); break;
                case 13: startValue = in.readLong(); break;
                case 14: endValue = in.readLong(); break;
                case 15: count = in.readInt(); break;
                case 16: flagC = in.readInt() != 0; break;
                case 17: flagD = in.readInt() != 0; break;
                case 18: flagE = in.readInt() != 0; break;
                case 19: label = in.readString(); break;
                case 21: enabled = in.readInt() != 0; break;
                case 22: updatedAt = in.readLong(); break;
                case 23: tags = in.createStringArrayList(); break;
                case 24: extraA = in.readString(); break;
                case 25: extraB = in.readString(); break;
            }
            in.setDataPosition(start + size);
        }
        return new ParcelableRecord(name, subtitle, note, unit, timeA, timeB, tag, flagA, flagB, createdAt,
                extra, startValue, endValue, count, flagC, flagD, flagE, label, enabled, updatedAt, tags,
                extraA, extraB);
    }

    /** A header int has the id in its low 16 bits and the size in the high 16, or 0xFFFF there and the size next. */
    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : (header >>> 16);
    }

    @Override
    public ParcelableRecord[] newArray(int size) {
        return new ParcelableRecord[size];
    }
}
