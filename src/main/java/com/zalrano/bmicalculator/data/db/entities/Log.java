package com.zalrano.bmicalculator.data.db.entities;

import android.os.Bundle;

import java.util.Arrays;

/**
 * A row of the logs table: one saved BMI result. The weight is kg (weightUnit 3) or lb (4 lb,
 * 5 stones), the height m (heightUnit 1) or in (2).
 */
public class Log extends BaseEntity implements IHistoryListItem {
    public float bmi;
    public int formulaTypeId;
    public float weight;
    public int weightUnit;
    public float height;
    public int heightUnit;
    public long userId;

    private long[] longs() {
        return new long[] {id, createdAt, modifiedAt, userId, formulaTypeId, weightUnit, heightUnit};
    }

    private float[] floats() {
        return new float[] {bmi, weight, height};
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public boolean areItemsTheSame(IHistoryListItem other) {
        return other instanceof Log && ((Log) other).id == id;
    }

    @Override
    public boolean areContentsTheSame(IHistoryListItem other) {
        return areItemsTheSame(other) && Arrays.equals(((Log) other).longs(), longs())
                && Arrays.equals(((Log) other).floats(), floats());
    }

    public void addToBundle(Bundle bundle) {
        bundle.putLongArray("log.longs", longs());
        bundle.putFloatArray("log.floats", floats());
    }

    /** The log addToBundle put into the bundle, or null when there is none. */
    public static Log parseFromBundle(Bundle bundle) {
        long[] longs = bundle.getLongArray("log.longs");
        if (longs == null) {
            return null;
        }
        float[] floats = bundle.getFloatArray("log.floats");
        Log log = new Log();
        log.id = longs[0];
        log.createdAt = longs[1];
        log.modifiedAt = longs[2];
        log.userId = longs[3];
        log.formulaTypeId = (int) longs[4];
        log.weightUnit = (int) longs[5];
        log.heightUnit = (int) longs[6];
        log.bmi = floats[0];
        log.weight = floats[1];
        log.height = floats[2];
        return log;
    }
}
