/*
 * Checks KeyProvider through a ContentResolver, as an app would use it, after Robolectric
 * registers it under AUTHORITY. Rows hold a key and a value; they go in by insert on the keys URI
 * and come back by a selection on key. The first test covers insert, update, delete, a query with
 * no match and the directory MIME type. The second shows that the URI returned by insert addresses
 * only that row for query, update and delete, and reports the item MIME type. Each test registers
 * the provider itself.
 */
package com.quaratra.android.ANMP.GloftBOHM;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class KeyProviderTest {
    private static final String AUTHORITY = "com.quaratra.android.ANMP.GloftBOHM.KeyProvider";
    private static final Uri KEYS = Uri.parse("content://" + AUTHORITY + "/keys");

    /**
     * Builds an insert payload with exactly the key and value columns that the queries below
     * select on.
     */
    private static ContentValues row(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        return values;
    }

    /**
     * Returns null when no row matches the key, and closes the cursor on every path, even if
     * reading fails.
     */
    private static String read(ContentResolver resolver, String key) {
        Cursor cursor = resolver.query(KEYS, new String[] {"value"}, "key = ?", new String[] {key}, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void rowsWrittenThroughTheUriReadBack() {
        Robolectric.setupContentProvider(KeyProvider.class, AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        assertNotNull(resolver.insert(KEYS, row("user", "anna")));
        resolver.insert(KEYS, row("level", "3"));
        assertEquals("anna", read(resolver, "user"));

        ContentValues changed = new ContentValues();
        changed.put("value", "4");
        // Update returns the count of matched rows, and exactly one row has the key level.
        assertEquals(1, resolver.update(KEYS, changed, "key = ?", new String[] {"level"}));
        assertEquals("4", read(resolver, "level"));

        assertEquals(1, resolver.delete(KEYS, "key = ?", new String[] {"user"}));
        assertEquals(null, read(resolver, "user"));
        // A key with no row gives an empty cursor, not null, so getCount is 0.
        Cursor missing = resolver.query(KEYS, null, "key = ?", new String[] {"missing"}, null);
        assertEquals(0, missing.getCount());
        missing.close();
        // The keys URI reports the directory MIME type built from AUTHORITY plus the .keys suffix.
        assertEquals("vnd.android.cursor.dir/vnd." + AUTHORITY + ".keys", resolver.getType(KEYS));
    }

    @Test
    public void aRowUriAddressesOnlyItsRow() {
        Robolectric.setupContentProvider(KeyProvider.class, AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri user = resolver.insert(KEYS, row("user", "anna"));
        resolver.insert(KEYS, row("level", "3"));

        // Queries through the row URI alone, with no selection, and must see exactly one row.
        Cursor cursor = resolver.query(user, new String[] {"value"}, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("anna", cursor.getString(0));
        cursor.close();
        ContentValues changed = new ContentValues();
        changed.put("value", "bob");
        assertEquals(1, resolver.update(user, changed, null, null));
        // The row URI already fixes the user row, so adding key = level matches nothing, updates 0
        // rows and leaves level at 3.
        assertEquals(0, resolver.update(user, changed, "key = ?", new String[] {"level"}));
        assertEquals("3", read(resolver, "level"));
        assertEquals("vnd.android.cursor.item/vnd." + AUTHORITY + ".keys", resolver.getType(user));

        // Deleting by row URI removes only that row; the level row survives.
        assertEquals(1, resolver.delete(user, null, null));
        assertEquals(null, read(resolver, "user"));
        assertEquals("3", read(resolver, "level"));
    }
}
