package com.zalrano.bmicalculator.data.db.entities;

/**
 * Columns every table row has: its id and when it was created and last modified (epoch millis).
 */
public class BaseEntity {
    public long id;
    public long createdAt;
    public long modifiedAt;
}
