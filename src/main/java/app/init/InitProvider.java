/*
 * Content provider kept only for its onCreate, which passes the application context to
 * AppContext.attach; Android creates manifest-declared providers before Application.onCreate, so
 * the context is attached early. The query, insert, update, delete and getType methods do nothing
 * and return null or 0.
 */
package app.init;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import sdk.AppContext;

public class InitProvider extends ContentProvider {
   @Override
   public boolean onCreate() {
      AppContext.attach(this.getContext());
      return false;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return null;
   }

   @Override
   public String getType(Uri uri) {
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
   }
}
