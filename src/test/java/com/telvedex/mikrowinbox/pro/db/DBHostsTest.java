/*
 * Checks that opening a fresh DBHosts database at version 11 creates Config with exactly one row,
 * whose textsize is 11 and ordenar 4, and an empty HostsNueva table.
 */
package com.telvedex.mikrowinbox.pro.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHostsTest {

    @Test
    public void createsTablesAndSeedsOneConfigRow() {
        SQLiteDatabase db = new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11)
                .getWritableDatabase();
        Cursor c = db.rawQuery("SELECT lenguaje, charset, hidepass, textsize, ordenar FROM Config", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // Columns 3 and 4 are textsize and ordenar, by their order in the SELECT above.
        assertEquals(11, c.getInt(3));
        assertEquals(4, c.getInt(4));
        c.close();
        c = db.rawQuery("SELECT count(*) FROM HostsNueva", null);
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        c.close();
    }
}
