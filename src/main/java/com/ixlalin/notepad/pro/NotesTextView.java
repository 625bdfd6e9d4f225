/*
 * A text view that draws its text in a font the user has chosen. On construction it reads the font
 * file name from the "notepad" shared preferences, loads that file from the assets' fonts folder
 * and applies it. The loaded typeface and the preferences are kept in fields that callers can read
 * or replace.
 */
package com.ixlalin.notepad.pro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NotesTextView extends AppCompatTextView {

  public static final int DEFAULT_STYLE;
  public SharedPreferences preferences;
  public Typeface typeface;

  static {
    DEFAULT_STYLE = 0;
  }

  public NotesTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    Intrinsics.checkNotNullParameter(context, "context");
    // In the layout editor no preferences or font assets are read, so preferences stays unset and
    // getPreferences throws until setPreferences is called.
    if (!isInEditMode()) {
      SharedPreferences sharedPreferences = getContext().getSharedPreferences("notepad", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
      this.preferences = sharedPreferences;
      Context viewContext = getContext();
      Intrinsics.checkNotNullExpressionValue(viewContext, "context");
      AssetManager assets = viewContext.getAssets();
      StringBuilder builder = StringHelper.builderOf("fonts/");
      SharedPreferences sharedPreferences2 = this.preferences;
      if (sharedPreferences2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
      }
      // With no stored font_name the asset path becomes fonts/aroboto_regular.ttf.
      Typeface createFromAsset = Typeface.createFromAsset(assets, builder.append(sharedPreferences2.getString("font_name", "aroboto_regular.ttf")).toString());
      this.typeface = createFromAsset;
      setTypeface(createFromAsset);
    }
  }

  public final SharedPreferences getPreferences() {
    SharedPreferences sharedPreferences = this.preferences;
    if (sharedPreferences != null) {
      return sharedPreferences;
    }
    Intrinsics.throwUninitializedPropertyAccessException("preferences");
    throw null;
  }

  /**
   * Returns the typeface loaded at construction, or null in edit mode or after setTf(null).
   */
  public final Typeface getTf() {
    return this.typeface;
  }

  public final void setPreferences(SharedPreferences preferences) {
    Intrinsics.checkNotNullParameter(preferences, "<set-?>");
    this.preferences = preferences;
  }

  public final void setTf(Typeface typeface) {
    this.typeface = typeface;
  }
}
