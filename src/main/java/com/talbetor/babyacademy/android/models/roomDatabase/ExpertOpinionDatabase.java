/*
 * Defines the Room database that holds the SavedExpertOpinion table at schema version 1. It keeps
 * one static instance, built on the first call to getInstance and returned on every later call.
 */
package com.talbetor.babyacademy.android.models.roomDatabase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

@Database(entities = {SavedExpertOpinion.class}, exportSchema = false, version = 1)
public abstract class ExpertOpinionDatabase extends RoomDatabase {
    private static ExpertOpinionDatabase database;

    public static ExpertOpinionDatabase getInstance(Context context) {
        if (database == null)
            database = buildDatabaseInstance(context);
        return database;
    }

    private static ExpertOpinionDatabase buildDatabaseInstance(Context context) {
        // Opens a database file named "opinions" and permits queries on the main thread, so the
        // blocking DAO methods can be called from UI code.
        return Room.databaseBuilder(context, ExpertOpinionDatabase.class, "opinions")
                .allowMainThreadQueries()
                .build();
    }


    // Returns the DAO tied to this database. ExpertOpinionDatabase_Impl supplies and caches it.
    public abstract ExpertOpinionDao expertOpinionDao();



}
