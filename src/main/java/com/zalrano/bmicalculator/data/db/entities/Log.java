package com.zalrano.bmicalculator.data.db.entities;

import android.os.Bundle;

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
        if (!areItemsTheSame(other)) {
            return false;
        }
        Log log = (Log) other;
        return log.createdAt == createdAt && log.modifiedAt == modifiedAt && log.bmi == bmi
                && log.formulaTypeId == formulaTypeId && log.weight == weight && log.weightUnit == weightUnit
                && log.height == height && log.heightUnit == heightUnit && log.userId == userId;
    }

    public void addToBundle(Bundle bundle) {
        bundle.putLong("log.id", id);
        bundle.putLong("log.createdAt", createdAt);
        bundle.putLong("log.modifiedAt", modifiedAt);
        bundle.putFloat("log.bmi", bmi);
        bundle.putInt("log.formulaTypeId", formulaTypeId);
        bundle.putFloat("log.weight", weight);
        bundle.putInt("log.weightUnit", weightUnit);
        bundle.putFloat("log.height", height);
        bundle.putInt("log.heightUnit", heightUnit);
        bundle.putLong("log.userId", userId);
    }

    /** The log addToBundle put into the bundle, or null when there is none. */
    public static Log parseFromBundle(Bundle bundle) {
        if (!bundle.containsKey("log.id")) {
            return null;
        }
        Log log = new Log();
        log.id = bundle.getLong("log.id");
        log.createdAt = bundle.getLong("log.createdAt");
        log.modifiedAt = bundle.getLong("log.modifiedAt");
        log.bmi = bundle.getFloat("log.bmi");
        log.formulaTypeId = bundle.getInt("log.formulaTypeId");
        log.weight = bundle.getFloat("log.weight");
        log.weightUnit = bundle.getInt("log.weightUnit");
        log.height = bundle.getFloat("log.height");
        log.heightUnit = bundle.getInt("log.heightUnit");
        log.userId = bundle.getLong("log.userId");
        return log;
    }
}
