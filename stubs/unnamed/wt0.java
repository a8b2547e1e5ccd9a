package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Material's TimeModel: the time a time picker shows.
 * i = hour (0-23), j = minute, h = format (1 = 24-hour clock), l = period (AM 0, PM 1).
 */
public class wt0 implements Parcelable {
    public int h;
    public int i;
    public int j;
    public int l;

    public wt0(int hour, int minute, int selection, int format) {
        i = hour;
        j = minute;
        h = format;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(i);
        dest.writeInt(j);
        dest.writeInt(h);
    }

    public static final Parcelable.Creator<wt0> CREATOR = new Parcelable.Creator<wt0>() {
        @Override
        public wt0 createFromParcel(Parcel in) {
            return new wt0(in.readInt(), in.readInt(), 0, in.readInt());
        }

        @Override
        public wt0[] newArray(int size) {
            return new wt0[size];
        }
    };
}
