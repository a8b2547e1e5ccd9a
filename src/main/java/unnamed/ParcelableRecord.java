/*
 * An immutable record of strings, times, flags, a count and a tag list that can be written to a
 * Parcel. The first constructor stores its arguments unchanged. The second checks the name with
 * CommonUtils.checkNotEmpty, turns an empty subtitle into null and takes createdAt as its fourth
 * argument, so calls to the two must not be confused by position. writeToParcel writes each field
 * under a numeric id inside a frame opened by CommonUtils.beginVariableData and closed by
 * finishVariableData.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class ParcelableRecord extends BaseParcelable {

    /**
     * Android finds this static field by name when it rebuilds the type from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();

    public final String name;

    public final String subtitle;

    public final String note;

    public final String unit;

    public final long timeA;

    public final long timeB;

    public final String tag;

    public final boolean flagA;

    public final boolean flagB;

    public final long createdAt;

    public final String extra;

    public final long startValue;

    public final long endValue;

    public final int count;

    public final boolean flagC;

    public final boolean flagD;

    public final boolean flagE;

    public final String label;

    /**
     * Boxed, unlike the other flags, so it can also be null.
     */
    public final Boolean enabled;

    public final long updatedAt;

    public final List<String> tags;

    public final String extraA;

    public final String extraB;

    /**
     * Copies every argument as given, with no checks.
     */
    public ParcelableRecord(String name, String subtitle, String note, String unit, long timeA, long timeB, String tag, boolean flagA, boolean flagB, long createdAt, String extra, long startValue, long endValue, int count, boolean flagC, boolean flagD, boolean flagE, String label, Boolean enabled, long updatedAt, List<String> tags, String extraA, String extraB) {
        this.name = name;
        this.subtitle = subtitle;
        this.note = note;
        this.unit = unit;
        this.timeA = timeA;
        this.timeB = timeB;
        this.tag = tag;
        this.flagA = flagA;
        this.flagB = flagB;
        this.createdAt = createdAt;
        this.extra = extra;
        this.startValue = startValue;
        this.endValue = endValue;
        this.count = count;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.label = label;
        this.enabled = enabled;
        this.updatedAt = updatedAt;
        this.tags = tags;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    /**
     * The parameter order differs from the other constructor: createdAt comes fourth, right after
     * note, instead of after flagB.
     */
    public ParcelableRecord(String name,
                    String subtitle,
                    String note,
                    long createdAt,
                    String unit,
                    long timeA,
                    long timeB,
                    String tag,
                    boolean flagA,
                    boolean flagB,
                    String extra,
                    long startValue,
                    long endValue,
                    int count,
                    boolean flagC,
                    boolean flagD,
                    boolean flagE,
                    String label,
                    Boolean enabled,
                    long updatedAt,
                    List<String> tags,
                    String extraA,
                    String extraB) {
        // The name is checked through CommonUtils before any field is assigned.
        CommonUtils.checkNotEmpty(name);
        this.name = name;
        // TextUtils.isEmpty is true for both null and "", so both are stored as null.
        this.subtitle = TextUtils.isEmpty(subtitle) ? null : subtitle;
        this.note = note;
        this.createdAt = createdAt;
        this.unit = unit;
        this.timeA = timeA;
        this.timeB = timeB;
        this.tag = tag;
        this.flagA = flagA;
        this.flagB = flagB;
        this.extra = extra;
        this.startValue = startValue;
        this.endValue = endValue;
        this.count = count;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.label = label;
        this.enabled = enabled;
        this.updatedAt = updatedAt;
        this.tags = tags;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    // Each field is written under its own id; ids 21 and 23 only when set
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value is passed to finishVariableData at the end, which pairs the opening
        // and closing calls around every field.
        int headerStart = CommonUtils.beginVariableData(parcel, 20293);
        CommonUtils.writeString(parcel, 2, name, false);
        CommonUtils.writeString(parcel, 3, subtitle, false);
        CommonUtils.writeString(parcel, 4, note, false);
        CommonUtils.writeString(parcel, 5, unit, false);
        // Each fixed-size field gets a header with its id and the number of bytes that follow: 8
        // before each writeLong and 4 before each writeInt.
        CommonUtils.writeHeader(parcel, 6, 8);
        parcel.writeLong(timeA);
        CommonUtils.writeHeader(parcel, 7, 8);
        parcel.writeLong(timeB);
        CommonUtils.writeString(parcel, 8, tag, false);
        CommonUtils.writeHeader(parcel, 9, 4);
        // Booleans are written as the ints 1 or 0, which is why they take 4-byte headers.
        parcel.writeInt(flagA ? 1 : 0);
        CommonUtils.writeHeader(parcel, 10, 4);
        parcel.writeInt(flagB ? 1 : 0);
        CommonUtils.writeHeader(parcel, 11, 8);
        parcel.writeLong(createdAt);
        CommonUtils.writeString(parcel, 12, extra, false);
        CommonUtils.writeHeader(parcel, 13, 8);
        parcel.writeLong(startValue);
        CommonUtils.writeHeader(parcel, 14, 8);
        parcel.writeLong(endValue);
        CommonUtils.writeHeader(parcel, 15, 4);
        parcel.writeInt(count);
        CommonUtils.writeHeader(parcel, 16, 4);
        parcel.writeInt(flagC ? 1 : 0);
        CommonUtils.writeHeader(parcel, 17, 4);
        parcel.writeInt(flagD ? 1 : 0);
        CommonUtils.writeHeader(parcel, 18, 4);
        parcel.writeInt(flagE ? 1 : 0);
        CommonUtils.writeString(parcel, 19, label, false);
        if (enabled != null) {
            CommonUtils.writeHeader(parcel, 21, 4);
            parcel.writeInt(enabled.booleanValue() ? 1 : 0);
        }
        CommonUtils.writeHeader(parcel, 22, 8);
        parcel.writeLong(updatedAt);
        if (tags != null) {
            // The string list has no fixed size, so it gets its own begin and finish pair instead
            // of a fixed-size header.
            int listStart = CommonUtils.beginVariableData(parcel, 23);
            parcel.writeStringList(tags);
            CommonUtils.finishVariableData(parcel, listStart);
        }
        CommonUtils.writeString(parcel, 24, extraA, false);
        CommonUtils.writeString(parcel, 25, extraB, false);
        // Closes the frame opened first; anything written after this line would fall outside it.
        CommonUtils.finishVariableData(parcel, headerStart);
    }

}
