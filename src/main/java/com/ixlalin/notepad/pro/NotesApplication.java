/*
 * Serves as the process-wide holder of the notes database and repository, and sets app-wide state
 * at start-up. Both objects are built lazily on first use through Kotlin lazy values. Asking for
 * the repository first forces the database to be built through getDatabase. onCreate points
 * ToastHelper at this application and applies the stored night-mode choice before any activity
 * draws.
 */
package com.ixlalin.notepad.pro;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.toast.ToastHelper;

import app.notes.data.NotesRepository;

import com.ixlalin.notepad.pro.db.AppDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Custom Application.
 */
public final class NotesApplication extends Application {

  /**
   * Kotlin's default lazy is synchronized, so each value is built at most once even when threads
   * race on first access.
   */
  public final Lazy databaseLazy;
  public final Lazy repositoryLazy;

  public NotesApplication() {
    class DatabaseInitializer extends Lambda<AppDatabase> implements Function0<AppDatabase> {
      public DatabaseInitializer() {
        super(0);
      }

      @Override
      public final AppDatabase invoke() {
        return AppDatabase.Companion.getDatabase(NotesApplication.this);
      }
    }

    DatabaseInitializer databaseInit = new DatabaseInitializer();
    Intrinsics.checkNotNullParameter(databaseInit, "initializer");
    this.databaseLazy = LazyKt.lazy(databaseInit);

    class RepositoryInitializer extends Lambda<NotesRepository> implements Function0<NotesRepository> {
      public RepositoryInitializer() {
        super(0);
      }

      @Override
      public final NotesRepository invoke() {
        // Goes through getDatabase rather than reading the field, so the database is built first
        // when the repository is the first thing asked for.
        return new NotesRepository(NotesApplication.this.getDatabase().getNoteDao());
      }
    }

    RepositoryInitializer repositoryInit = new RepositoryInitializer();
    Intrinsics.checkNotNullParameter(repositoryInit, "initializer");
    this.repositoryLazy = LazyKt.lazy(repositoryInit);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ToastHelper.context = this;
    // The theme kept by ThemeSheet applies from the start.
    String nightMode = getSharedPreferences("notepad", MODE_PRIVATE).getString("NIGHT_MODE", "default");
    // Any stored value other than "dark" or "light" follows the system setting, including the
    // "default" fallback.
    AppCompatDelegate.setDefaultNightMode("dark".equals(nightMode) ? AppCompatDelegate.MODE_NIGHT_YES
        : "light".equals(nightMode) ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
  }

  public final AppDatabase getDatabase() {
    return (AppDatabase) this.databaseLazy.getValue();
  }

  /**
   * The repository that wraps the DAO.
   */
  public final NotesRepository getRepository() {
    return (NotesRepository) this.repositoryLazy.getValue();
  }
}
