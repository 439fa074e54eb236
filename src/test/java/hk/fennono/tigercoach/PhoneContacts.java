/*
 * Serves a fixed set of contacts to any query. A query on the phone-number URI returns the one
 * number for the id named in the selection, and any other URI returns every person's id and
 * display name in the order they were added through add. Insert, update and delete are answered
 * without changing anything.
 */
package hk.fennono.tigercoach;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

/** The phone's contacts, as the host's provider gives them: people, and each one's number. */
public class PhoneContacts extends ContentProvider {
    /**
     * Keyed by contact id, each value is {name, number}. LinkedHashMap keeps the listing in
     * insertion order.
     */
    final Map<String, String[]> people = new LinkedHashMap<>();

    /**
     * Adding an existing id replaces its name and number but keeps its first place in the listing.
     */
    void add(String id, String name, String number) {
        people.put(id, new String[]{name, number});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            MatrixCursor numbers = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The id is whatever follows the first '=' in the selection, trimmed, so "contact_id =
            // 7" gives "7". selectionArgs are ignored, so a selection ending in "= ?" gives "?"
            // and finds no one.
            String id = selection.substring(selection.indexOf('=') + 1).trim();
            // An unknown id yields an empty cursor, not null.
            if (people.containsKey(id)) {
                numbers.addRow(new Object[]{people.get(id)[1]});
            }
            return numbers;
        }
        // Projection, selection and sort order play no part in the listing.
        MatrixCursor all = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        for (Map.Entry<String, String[]> person : people.entrySet()) {
            all.addRow(new Object[]{person.getKey(), person.getValue()[0]});
        }
        return all;
    }

    @Override
    public boolean onCreate() {
        return true;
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
