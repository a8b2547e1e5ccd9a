package com.zalrano.bmicalculator.data.db.entities;

/**
 * A row of the users table. Every log belongs to one user.
 */
public class User extends BaseEntity {
    public int active;
}
