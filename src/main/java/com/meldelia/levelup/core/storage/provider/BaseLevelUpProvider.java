package com.meldelia.levelup.core.storage.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.resources.ApiConfigResources;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's SQLite content provider: one table per *Columns class, addressed by the URIs that
 * {@link AppUriMatcher} knows. A {@code <table>/#} URI selects the row with that {@code _id}.
 */
public abstract class BaseLevelUpProvider extends ContentProvider {

    /**
     * The database file name.
     */
    /* package */ static final String DATABASE_NAME = "levelup.db";

    /**
     * The schema version.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The start of every table's column list.
     */
    private static final String ID = " (" + BaseColumns._ID + " INTEGER PRIMARY KEY";

    /**
     * Each table: its name, then its columns.
     */
    private static final String[] TABLES = {
        "preferences" + ID + ")",
        "oauths" + ID + ", oauth_token TEXT, merchant_id INTEGER, user_id INTEGER)",
        "users" + ID + ", id INTEGER, born_at TEXT, connected_to_facebook INTEGER,"
                + " custom_attributes TEXT, debit_card_only INTEGER, email TEXT, first_name TEXT,"
                + " gender TEXT, global_credit_amount INTEGER, last_name TEXT,"
                + " merchants_visited_count INTEGER, order_count INTEGER, terms_accepted_at TEXT,"
                + " total_savings_amount INTEGER)",
        "campaigns" + ID + ", id INTEGER, name TEXT)",
        "campaigns_v15" + ID + ", id INTEGER, name TEXT)",
        "locations" + ID + ", id INTEGER, merchant_id INTEGER, latitude REAL, longitude REAL,"
                + " name TEXT, street_address TEXT)",
        "loyalties" + ID + ", merchant_id INTEGER, progress_percent INTEGER)",
        "claims" + ID + ")",
        "credit_cards" + ID + ", id INTEGER, default_card INTEGER)",
        "scans" + ID + ", data TEXT)",
        "orders" + ID + ", uuid TEXT, total_amount INTEGER)",
        "cause_affiliations" + ID + ", cause_id INTEGER)",
        "categories" + ID + ", id INTEGER, name TEXT)",
        "payment_tokens" + ID + ", data TEXT)",
        "last_updates" + ID + ")",
        "apps" + ID + ", id INTEGER)",
        "user_states" + ID + ", campaign_id INTEGER, current_cycle_percent_complete REAL,"
                + " current_cycle_visit_number INTEGER, num_qualified_visits INTEGER,"
                + " num_visits_from_next_reward INTEGER, visit_number_of_next_reward INTEGER)",
        "web_link" + ID + ", location_id INTEGER, web_link_type_id INTEGER, title TEXT,"
                + " web_url TEXT)",
        "app_constants" + ID + ", id INTEGER, android_deeplink_prefix TEXT, description TEXT,"
                + " merchant_ids TEXT, image_url TEXT, ios_deeplink_prefix TEXT, menu_url TEXT,"
                + " name TEXT, online_order_url TEXT, windows_deeplink_prefix TEXT)",
        "push_payment_tokens" + ID + ", content_id TEXT)",
    };

    /**
     * The projection that asks for the number of rows instead of the rows.
     */
    private static final String[] COUNT_PROJECTION = { BaseColumns._COUNT };

    /**
     * Matches this provider's URIs; made in {@link #onCreate()}.
     */
    /* package */ AppUriMatcher mUriMatcher;

    /**
     * Opens the database.
     */
    private SQLiteOpenHelper mHelper;

    /**
     * @param context used to read the authority string.
     * @return {@code content://<authority>}.
     */
    public static Uri getBaseUri(final Context context) {
        // The authority comes from a resource, so it must match the provider's manifest entry, or
        // URIs built here resolve to no provider.
        return new Uri.Builder().scheme("content")
                .authority(context.getString(ApiConfigResources.levelup_content_provider_authority))
                .build();
    }

    @Override
    public boolean onCreate() {
        // Built here, not in a field initializer, because getContext() returns null until the
        // provider is attached.
        mUriMatcher = new AppUriMatcher(getContext());
        // Nothing is opened yet. The file is created on the first getReadableDatabase or
        // getWritableDatabase call.
        mHelper = new SQLiteOpenHelper(getContext(), DATABASE_NAME, null, DATABASE_VERSION) {

            @Override
            public void onCreate(final SQLiteDatabase db) {
                // This runs only when the file is new. For example, "users" becomes "CREATE TABLE
                // users (_id INTEGER PRIMARY KEY, id INTEGER, ...)". An entry added to TABLES
                // reaches an existing database only through onUpgrade with a higher
                // DATABASE_VERSION.
                for (final String table : TABLES) {
                    db.execSQL("CREATE TABLE " + table);
                }
            }

            @Override
            public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                    final int newVersion) {
                // One schema version so far.
            }
        };
        return true;
    }

    @Override
    public String getType(final Uri uri) {
        return mUriMatcher.matchUri(uri).mimeType;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        final AppUriMatch match = mUriMatcher.matchUri(uri);
        // A projection of exactly {_count} becomes COUNT(*) AS _count, which returns one row
        // holding the number of rows. A null projection never matches and selects all columns.
        final String[] columns = Arrays.equals(COUNT_PROJECTION, projection)
                ? new String[] { "COUNT(*) AS " + BaseColumns._COUNT } : projection;
        // For an ID URI the row's _id is added to the caller's selection and arguments.
        final Cursor cursor = mHelper.getReadableDatabase().query(match.tableName, columns,
                where(match, selection), whereArgs(match, uri, selectionArgs), null, null,
                sortOrder);
        // The cursor watches the table's base URI, which every write below notifies, so any row
        // change triggers a requery.
        cursor.setNotificationUri(getContext().getContentResolver(), match.baseUri);
        return cursor;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        final AppUriMatch match = mUriMatcher.matchUri(uri);
        // insertOrThrow throws SQLException instead of returning -1, so id is a real row id.
        final long id = mHelper.getWritableDatabase().insertOrThrow(match.tableName, null, values);
        notifyChange(match);
        // The new row's URI is the table's base URI with the _id appended, such as
        // .../campaigns/5.
        return ContentUris.withAppendedId(match.baseUri, id);
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
            final String[] selectionArgs) {
        final AppUriMatch match = mUriMatcher.matchUri(uri);
        final int count = mHelper.getWritableDatabase().update(match.tableName, values,
                where(match, selection), whereArgs(match, uri, selectionArgs));
        // Observers are notified even when no row matched.
        notifyChange(match);
        return count;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        final AppUriMatch match = mUriMatcher.matchUri(uri);
        final int count = mHelper.getWritableDatabase().delete(match.tableName,
                where(match, selection), whereArgs(match, uri, selectionArgs));
        notifyChange(match);
        return count;
    }

    /**
     * Applies the operations in one transaction, so that readers see all of them or none (a
     * list's refresh never shows half a list).
     */
    @Override
    public ContentProviderResult[] applyBatch(
            final ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        // Each operation's own writes use the same database object, so they join this transaction,
        // and an exception from any of them rolls back all.
        db.beginTransaction();
        try {
            final ContentProviderResult[] results = super.applyBatch(operations);
            // This line is reached only when every operation succeeded. Without it, endTransaction
            // rolls everything back.
            db.setTransactionSuccessful();
            return results;
        } finally {
            // This always runs, committing or rolling back, so the transaction never stays open
            // after an exception.
            db.endTransaction();
        }
    }

    /**
     * @param match the matched URI.
     * @param selection the caller's selection, or null.
     * @return the selection, restricted to the row of an ID URI.
     */
    private static String where(final AppUriMatch match, final String selection) {
        // The id test is placed after the caller's selection, so its ? comes last and lines up
        // with whereArgs. For example, "name = ?" becomes "(name = ?) AND (_id = ?)". A null
        // selection gives just the id clause.
        return match.isIdUri ? DatabaseUtils.concatenateWhere(selection, BaseColumns._ID + " = ?")
                : selection;
    }

    /**
     * @param match the matched URI.
     * @param uri the URI.
     * @param selectionArgs the caller's selection arguments, or null.
     * @return the arguments, with the row ID of an ID URI last.
     */
    private static String[] whereArgs(final AppUriMatch match, final Uri uri,
            final String[] selectionArgs) {
        // The id is the URI's last segment, so .../campaigns/5 adds "5" after the caller's
        // arguments. This order must match where().
        return match.isIdUri ? DatabaseUtils.appendSelectionArgs(selectionArgs,
                new String[] { uri.getLastPathSegment() }) : selectionArgs;
    }

    /**
     * Tells the observers of the matched table that it changed.
     *
     * @param match the matched URI.
     */
    private void notifyChange(final AppUriMatch match) {
        // A null observer means no observer is skipped; every observer of the URI is told.
        getContext().getContentResolver().notifyChange(match.baseUri, null);
    }
}
