/*
 * Implements the notes database on Room's open helper: it creates, drops, validates and opens the
 * MyNotes and Category tables at schema version 1. createOpenHelper wires a delegate whose
 * callbacks Room runs as the file is created or opened. The same delegate checks the tables on
 * disk against the expected layout. The class also clears both tables in one transaction, tells
 * the invalidation tracker which tables to watch, and hands out a single lazily built NoteDaoImpl.
 */
package com.ixlalin.notepad.pro.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.db.NoteDao;
import app.notes.db.NoteDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {

  public volatile NoteDao _noteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash passed after the delegate must equal the one written to room_master_table in
    // createAllTables, which lets Room tell whether the stored schema matches.
    RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each note's cat defaults to 1 and references Category.cid; deleting a category resets
        // its notes' cat to 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyNotes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isInTrash` INTEGER NOT NULL, `cat` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`cat`) REFERENCES `Category`(`cid`) ON UPDATE NO ACTION ON DELETE SET DEFAULT )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MyNotes_cat` ON `MyNotes` (`cat`)");
        // Column names, types and NOT NULL flags must match the maps built in onValidateSchema. A
        // schema change needs both edits and a new identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `bgColor` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper, which Room reads back on
        // later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9fc5209b43e23eec79073a40b991e1f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MyNotes`");
        db.execSQL("DROP TABLE IF EXISTS `Category`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs the builder's callbacks, such as AppDatabaseCallback's seeding.
        for (Callback callback : mCallbacks) {
          callback.onCreate(db);
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // The schema's ON DELETE SET DEFAULT needs foreign keys on.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, declared type, NOT NULL flag, primary-key position (0 for none),
        // default value and source. id is primary key 1 and may be null, so SQLite assigns it.
        HashMap noteColumns = new HashMap(8);
        noteColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        noteColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        noteColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        noteColumns.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, 1));
        noteColumns.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, 1));
        noteColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        noteColumns.put("isInTrash", new TableInfo.Column("isInTrash", "INTEGER", true, 0, null, 1));
        // The "1" default must match DEFAULT 1 in the CREATE TABLE statement, or validation fails.
        noteColumns.put("cat", new TableInfo.Column("cat", "INTEGER", true, 0, "1", 1));
        HashSet noteForeignKeys = new HashSet(1);
        // Arguments are, in order: referenced table, ON DELETE action, ON UPDATE action, local
        // columns, referenced columns.
        noteForeignKeys.add(new TableInfo.ForeignKey("Category", "SET DEFAULT", "NO ACTION", Arrays.asList("cat"), Arrays.asList("cid")));
        HashSet noteIndices = new HashSet(1);
        noteIndices.add(new TableInfo.Index("index_MyNotes_cat", false, Arrays.asList("cat")));
        TableInfo notesInfo = new TableInfo("MyNotes", noteColumns, noteForeignKeys, noteIndices);
        TableInfo notesExisting = TableInfo.read(db, "MyNotes");
        // A mismatch, such as a missing column or a changed default, returns a failed result that
        // carries both the expected and the found layout for Room's error message.
        if (!notesInfo.equals(notesExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "MyNotes(com.ixlalin.notepad.pro.model.MyNotes).\n Expected:\n" + notesInfo + "\n Found:\n" + notesExisting);
        }
        HashMap categoryColumns = new HashMap(4);
        categoryColumns.put("cid", new TableInfo.Column("cid", "INTEGER", false, 1, null, 1));
        categoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        categoryColumns.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        categoryColumns.put("bgColor", new TableInfo.Column("bgColor", "INTEGER", true, 0, null, 1));
        TableInfo categoryInfo = new TableInfo("Category", categoryColumns, new HashSet(0), new HashSet(0));
        TableInfo categoryExisting = TableInfo.read(db, "Category");
        if (!categoryInfo.equals(categoryExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.ixlalin.notepad.pro.model.Category).\n Expected:\n" + categoryInfo + "\n Found:\n" + categoryExisting);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9fc5209b43e23eec79073a40b991e1f", "ad49241bba214be983aeac859e92e123");
    Context context = config.context;
    String name = config.name;
    if (context != null) {
      // Room's configured factory builds the platform open helper with the database name and this
      // RoomOpenHelper as its callback.
      return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both entity tables are watched, so observers of either one are told when rows change; the
    // empty maps mean there are no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "MyNotes", "Category");
  }

  @Override
  public void clearAllTables() {
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      // Defers foreign-key checks until commit, so the deletes don't fail midway on references
      // between the two tables.
      db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      db.execSQL("DELETE FROM `MyNotes`");
      db.execSQL("DELETE FROM `Category`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public NoteDao getNoteDao() {
    NoteDao dao;
    // Fast path without the lock, made possible by the volatile field; the null check is repeated
    // inside the lock so only one DAO is built.
    if (this._noteDao != null) {
      return this._noteDao;
    }
    synchronized (this) {
      if (this._noteDao == null) {
        this._noteDao = new NoteDaoImpl(this);
      }
      dao = this._noteDao;
    }
    return dao;
  }
}
