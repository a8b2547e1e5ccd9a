/*
 * Keeps a picker's time; unlike Material, which derives period from the hour, this stub ignores
 * selection and leaves period 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Material's TimeModel: the time a time picker shows, its clock format
 * (1 = 24-hour clock) and period (AM 0, PM 1).
 */
public class TimeModel implements Parcelable {
    public int format;
    public int hour;
    public int minute;
    public int period;

    public TimeModel(int hour, int minute, int selection, int format) {
        this.hour = hour;
        this.minute = minute;
        this.format = format;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(format);
    }

    public static final Parcelable.Creator<TimeModel> CREATOR = new Parcelable.Creator<TimeModel>() {
        @Override
        public TimeModel createFromParcel(Parcel in) {
            return new TimeModel(in.readInt(), in.readInt(), 0, in.readInt());
        }

        @Override
        public TimeModel[] newArray(int size) {
            return new TimeModel[size];
        }
    };
}
