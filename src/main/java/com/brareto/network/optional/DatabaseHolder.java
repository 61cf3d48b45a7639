package com.brareto.network.optional;

import androidx.room.Room;

import com.brareto.utils_standard.util.Utils;

/**
 * Holds the one NetDatabase of the app, opened on first use. Downloads and their checkers read it
 * from their worker threads and the data layer from the main thread, so main-thread queries are
 * allowed.
 */
public final class DatabaseHolder {

    private static volatile NetDatabase netDatabase;

    private DatabaseHolder() {
    }

    public static NetDatabase getNetDatabase() {
        if (netDatabase == null) {
            synchronized (DatabaseHolder.class) {
                if (netDatabase == null) {
                    netDatabase = Room.databaseBuilder(Utils.getApp(), NetDatabase.class, "brareto_network.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return netDatabase;
    }
}
