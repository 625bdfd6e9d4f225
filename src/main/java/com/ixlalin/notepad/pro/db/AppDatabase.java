/*
 * Declares the Room database that exposes the notes DAO and hands out one shared instance of it.
 * The static getDatabase and getInstance methods both forward to the companion. The companion
 * returns the cached INSTANCE when it is set. Otherwise it builds the "notes_db" database from the
 * application context with AppDatabaseCallback attached, then caches it.
 */
package com.ixlalin.notepad.pro.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notes.db.NoteDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {

  public static final Companion Companion = new Companion(null);
  /**
   * Volatile, so a thread that reads it without the lock sees an instance fully published by
   * another thread.
   */
  public static volatile AppDatabase INSTANCE;

  public abstract NoteDao getNoteDao();

  /**
   * For callers that reach the companion statically (AppDatabase.getDatabase(context) from Kotlin).
   */
  public static AppDatabase getDatabase(Context context) {
    return Companion.getDatabase(context);
  }

  /**
   * Another name for getDatabase.
   */
  public static AppDatabase getInstance(Context context) {
    return Companion.getDatabase(context);
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }

    public final AppDatabase getDatabase(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      AppDatabase appDatabase = AppDatabase.INSTANCE;
      if (appDatabase != null) {
        return appDatabase;
      }
      synchronized (this) {
        // The builder gets the application context, so the database never holds an activity; the
        // callback still gets the caller's context.
        Context applicationContext = context.getApplicationContext();
        RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "notes_db");
        AppDatabaseCallback callback = new AppDatabaseCallback(context);
        builder.addCallback(callback);
        RoomDatabase database = builder.build();
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(\n  \u2026               }).build()");
        appDatabase = AppDatabase.INSTANCE = (AppDatabase) database;
      }
      return appDatabase;
    }
  }
}
