/*
 * Seeds a newly created notes database with a default "General" category. Room runs onCreate when
 * the database file is first created. The insert runs on a single background thread, inside a
 * transaction, through the DAO implementation's insertion adapter.
 */
package com.ixlalin.notepad.pro.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.model.Category;
import app.notes.db.NoteDao;
import app.notes.db.NoteDaoImpl;

import com.ixlalin.notepad.pro.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppDatabaseCallback extends RoomDatabase.Callback {

  public final Context context;

  public AppDatabaseCallback(Context context) {
    this.context = context;
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
    // Seed the default category off the main thread; the executor ends once the seed has run
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(new Runnable() {

      @Override
      public final void run() {
        NoteDao noteDao = AppDatabase.Companion.getDatabase(AppDatabaseCallback.this.context).getNoteDao();
        Intrinsics.checkNotNullParameter("General", "name");
        // A null id lets AUTOINCREMENT pick the key; as the first row of a new table it gets cid
        // 1, the default that MyNotes.cat points to.
        Category category = new Category(null, "General", R.color.green_fav, R.color.light_green);
        NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;
        noteDaoImpl.database.assertNotSuspendingTransaction();
        noteDaoImpl.database.beginTransaction();
        try {
          noteDaoImpl.categoryInsertionAdapter.insert(category);
          noteDaoImpl.database.setTransactionSuccessful();
        } finally {
          noteDaoImpl.database.endTransaction();
        }
      }
    });
    // shutdown still lets the queued seed run, and then lets the thread end.
    executor.shutdown();
  }
}
