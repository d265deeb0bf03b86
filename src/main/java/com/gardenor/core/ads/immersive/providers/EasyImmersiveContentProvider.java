/*
 * Stores media download records for immersive ads in a local SQLite table and exposes them to
 * other components through a content provider. The authority is built from the app's package name,
 * and the one URI path, "download", is matched to the table name. Query, insert, update and delete
 * resolve that name from the URI and then run against the database held by the inner helper. A URI
 * that does not match gets an empty cursor, a null URI or a zero count. Batches whose operations
 * are all writes to the same table run inside a single SQLite transaction.
 */
package com.gardenor.core.ads.immersive.providers;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

public class EasyImmersiveContentProvider extends ContentProvider {

    /**
     * Set on the first getAuthority call and reused for the life of the process, so later calls
     * ignore the context they are given.
     */
    private static String sAuthority = null;
    /**
     * see {@link #getDownloadUri(Context)}
     */
    private static Uri sDownloadUri = null;
    private static UriMatcher sUriMatcher = null;

    /**
     * Returned by query for URIs that do not match: it has zero rows and no columns, and each
     * getter returns 0 or null. One instance is shared by every such call.
     */
    private static Cursor EMPTY_CURSOR = new AbstractCursor() {
        @Override
        public double getDouble(int column) {
            return 0;
        }

        @Override
        public float getFloat(int column) {
            return 0;
        }

        @Override
        public int getInt(int column) {
            return 0;
        }

        @Override
        public long getLong(int column) {
            return 0;
        }

        @Override
        public short getShort(int column) {
            return 0;
        }

        @Override
        public String getString(int column) {
            return null;
        }

        @Override
        public boolean isNull(int column) {
            return true;
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[0];
        }
    };

    private EasyImmersiveDbHelper mDbHelper;


    /**
     * For the package "com.example.app" the authority is "com.example.app.immersive.provider".
     */
    public synchronized static String getAuthority(Context iContext) {
        if (sAuthority == null) {
            String pn = iContext.getPackageName();
            sAuthority = pn + ".immersive.provider";
        }
        return sAuthority;
    }

    /**
     * Returns the content {@link android.net.Uri} of the download table.
     */
    public synchronized static Uri getDownloadUri(Context iContext) {
        if (sDownloadUri == null) {
            String auth = getAuthority(iContext);
            sDownloadUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(auth).appendPath("download").build();
        }
        return sDownloadUri;
    }


    @Override
    public boolean onCreate() {
        String auth = getAuthority(getContext());
        synchronized (this) {
            // The matcher is static and filled only once, so later provider instances reuse it;
            // "download" is the only path it knows, with code 1.
            if (sUriMatcher == null) {
                sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
                sUriMatcher.addURI(auth, "download", 1);
            }
        }
        // SQLiteOpenHelper opens the database file only on the first call to getReadableDatabase
        // or getWritableDatabase, so onCreate does no disk work.
        mDbHelper = new EasyImmersiveDbHelper();
        return true;
    }

    /**
     * Every CRUD method calls this first; a null result is what sends them to their empty return
     * values.
     */
    private String tableNameFromUri(Uri uri) {
        switch (sUriMatcher.match(uri)) {
            case 1:
                return EasyImmersiveDbHelper.TABLE_DL;
            default:
                return null;
        }
    }

    /**
     * perform query on local table depending on uri. If <code>uri</code> is not an Ad Provider Url, will return an empty Cursor
     *
     * @see android.content.ContentProvider#query(android.net.Uri, java.lang.String[], java.lang.String, java.lang.String[], java.lang.String)
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tabName = tableNameFromUri(uri);
        if (tabName != null) {
            return mDbHelper.getReadableDatabase().query(tabName, projection, selection, selectionArgs, null, null, sortOrder);
        }
        return EMPTY_CURSOR;
    }

    @Override
    public String getType(Uri uri) {
        String tabName = tableNameFromUri(uri);
        if (tabName != null) {
            // For the download table this gives
            // "vnd.android.cursor.dir/vnd.com.example.app.immersive.provider.download".
            return "vnd.android.cursor.dir/vnd." + sAuthority + "." + tabName;
        }
        return null;
    }

    private Uri getTableUri(String table) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(sAuthority).appendPath(table).build();
    }


    /**
     * override the default behavior by using transactions only for a single table
     *
     * @see android.content.ContentProvider#applyBatch(java.util.ArrayList)
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {

        String currentTable = null;
        boolean allOperationsAreOnSameTable = true;
        for (ContentProviderOperation op : operations) {
            // A single read operation is enough to skip the shared transaction for the whole
            // batch.
            if (!op.isWriteOperation()) {
                allOperationsAreOnSameTable = false;
                break;
            }

            String opTable = tableNameFromUri(op.getUri());
            if (currentTable == null) {
                currentTable = opTable;
            } else if (opTable == null || !TextUtils.equals(currentTable, opTable)) {
                allOperationsAreOnSameTable = false;
                break;
            }
        }

        if (allOperationsAreOnSameTable) {
            ContentProviderResult[] results = new ContentProviderResult[operations.size()];
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // If any apply call throws, the exception leaves the loop before
            // setTransactionSuccessful, so endTransaction rolls back every write in the batch.
            db.beginTransaction();
            try {
                int i = 0;
                for (ContentProviderOperation operation : operations) {
                    // The results array and index are passed in so an operation can use
                    // back-references to the results of earlier operations in the same batch.
                    results[i] = operation.apply(this, results, i);
                    i++;
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return results;
        } else {
            // The default implementation applies each operation on its own, with no shared
            // transaction.
            return super.applyBatch(operations);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tabName = tableNameFromUri(uri);
        if (tabName != null) {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // The row id from insert is not checked, and the table URI is returned whether or not
            // a row was added, for example when an (adId, url) pair already exists.
            db.insert(tabName, null, values);
            return getTableUri(tabName);
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tabName = tableNameFromUri(uri);
        if (tabName != null) {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Returns the number of rows the selection changed; a null selection updates every
            // row.
            return db.update(tabName, values, selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tabName = tableNameFromUri(uri);
        if (tabName != null) {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // Returns the number of rows deleted; a null selection clears the table.
            return db.delete(tabName, selection, selectionArgs);
        }
        return 0;
    }

    /**
     * The helper is an inner class so it can take its context from the enclosing provider.
     */
    private class EasyImmersiveDbHelper extends SQLiteOpenHelper {

        private static final String NAME = "easy_immersive";
        private static final int VERSION = 4;

        public EasyImmersiveDbHelper() {
            super(EasyImmersiveContentProvider.this.getContext(), NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops the table and creates it again, so all stored download records are
            // lost.
            db.execSQL(DELETE_PREFIX + TABLE_DL);

            /* cleanup from v3 */
            if (oldVersion <= 3) {
                // Databases from version 3 or earlier also have an "ad" table, which is removed
                // here.
                db.execSQL(DELETE_PREFIX + "ad");
            }

            onCreate(db);
        }

        private static final String DELETE_PREFIX = "DROP TABLE IF EXISTS ";

        private static final String TABLE_DL = "download";

        /**
         * The composite key allows only one row per (adId, url) pair.
         */
        private static final String CREATE_DL = "CREATE TABLE " + TABLE_DL + " ("
                + "adId INTEGER NOT NULL,"
                + "url TEXT NOT NULL,"
                + "assetType INTEGER,"
                + "width INTEGER,"
                + "height INTEGER,"
                + "status INTEGER,"
                + "path TEXT,"
                + "thumb_path TEXT,"
                + "tries INTEGER,"
                + "PRIMARY KEY (adId,url) )";
    }
}
