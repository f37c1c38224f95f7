/*
 * Room's implementation of MovieDao receives the database in its constructor. With no queries it
 * needs no type converters, so getRequiredConverters returns an empty list.
 */
package com.brimevik.smotrofon.data.local;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * MovieDao declares no queries, so its implementation only keeps the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieDao_Impl implements MovieDao {
  private final RoomDatabase __db;

  public MovieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
