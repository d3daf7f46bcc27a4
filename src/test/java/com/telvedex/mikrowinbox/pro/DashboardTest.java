/*
 * Robolectric tests of the dashboard cards on the menu screen, chosen by rows of the dashboard
 * table in the DBHosts SQLite database. The first test writes rows by hand, checks which cards and
 * fields show, and waits for the CPU, wireless, traffic and health values to reach them. The
 * second starts with no rows, checks the default rows that get stored, unchecks items on the
 * Dashboard screen, then checks the saved rows, the cleared monitor tags and the rebuilt menu.
 * Helpers open the database, find router row ids by name, insert rows and read card text and
 * visibility.
 */
package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.telvedex.mikrowinbox.pro.db.DBHosts;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import lzyzsd.circleprogress.ArcProgress;

public class DashboardTest extends RouterTestBase {

    /**
     * Opens the database by name and version 11; rows written here and rows saved by the screens
     * are read back through this same call.
     */
    private static SQLiteDatabase db() {
        return new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11).getWritableDatabase();
    }

    /**
     * .id of the first row at path with that name; Optional.get throws if none matches, which
     * fails the test.
     */
    private String id(String path, String name) {
        return router.rows(path).stream().filter(r -> name.equals(r.get("name"))).findFirst().get().get(".id");
    }

    /**
     * idmk carries the router's .id for wifi and inter rows and is empty for the others.
     */
    private static void fila(SQLiteDatabase db, int reg, String tipo, String nombre, int activo, String idmk) {
        db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(?,?,?,?,?)",
                new Object[]{reg, tipo, nombre, activo, idmk});
    }

    private static String texto(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static boolean visible(View card, int id) {
        return card.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheCardsChosenInTheTable() throws Exception {
        SQLiteDatabase db = db();
        fila(db, 1, "info", "identity", 1, "");
        fila(db, 1, "info", "uptime", 0, "");
        fila(db, 1, "general", "cpu", 1, "");
        fila(db, 1, "general", "memory", 0, "");
        fila(db, 1, "general", "temperature", 1, "");
        fila(db, 1, "wifi", "wlan1", 1, id("/interface/wireless", "wlan1"));
        fila(db, 1, "inter", "ether1", 0, id("/interface", "ether1"));
        fila(db, 1, "inter", "ether2", 1, id("/interface", "ether2"));
        // This ether3 row has idregistro 2, so it must not show on the menu checked below.
        fila(db, 2, "inter", "ether3", 1, id("/interface", "ether3"));

        // Only create() runs here, so the card can be read before the later lifecycle steps.
        ActivityController<MenuOpcionesNuevo> c = Robolectric.buildActivity(MenuOpcionesNuevo.class).create();
        // The health read does not hold up the screen: the card is built before its reply is shown.
        assertEquals("", texto(((ViewGroup) c.get().findViewById(R.id.das)).getChildAt(1), R.id.txtTemperature));
        MenuOpcionesNuevo menu = c.start().postCreate(null).resume().visible().get();
        ViewGroup das = (ViewGroup) menu.findViewById(R.id.das);
        // Four cards, one for each tipo with an active row under idregistro 1: info, general, wifi
        // and inter.
        assertEquals(4, das.getChildCount());
        View info = das.getChildAt(0), general = das.getChildAt(1), wifi = das.getChildAt(2), inter = das.getChildAt(3);
        assertEquals("MikroTik", texto(info, R.id.txtIdentity));
        assertTrue(visible(info, R.id.txtIdentity));
        // uptime's row is inactive and no host row exists, so neither view shows.
        assertTrue(!visible(info, R.id.uptime) && !visible(info, R.id.txtConexion));
        assertTrue(visible(general, R.id.arc_progress) && visible(general, R.id.lTemperature));
        // memory is inactive and voltage has no row, so both blocks are hidden.
        assertTrue(!visible(general, R.id.lMemory) && !visible(general, R.id.lVoltage));
        assertEquals("wlan1", texto(wifi, R.id.txtNameinter));
        // ether1 is inactive and ether3 belongs to idregistro 2, so the traffic card is ether2's.
        assertEquals("ether2", texto(inter, R.id.txtNameinter));

        // The CPU, wireless and traffic monitors stream into their cards.
        ArcProgress arc = (ArcProgress) general.findViewById(R.id.arc_progress);
        LineChart chart = (LineChart) inter.findViewById(R.id.chart);
        // Every condition comes from a different stream or read, so they are awaited together; the
        // arc's progress is read through ReflectionHelpers.
        esperar(() -> (int) ReflectionHelpers.getField(arc, "progress") > 0 && texto(wifi, R.id.txtSSID).equals("MikroTik")
                && chart.getData().getDataSets().size() == 2 && texto(inter, R.id.txtTx).endsWith(" kbps")
                && texto(general, R.id.txtTemperature).equals("38 ºC"));
        // One tag per stream started for the cards: CPU, wireless and traffic.
        assertEquals(3, Parametros.getTag().size());

        // With the voltage card chosen too, its health read fills both cards.
        fila(db, 1, "general", "voltage", 1, "");
        // A newly opened menu reads the table again; its second card is still the general one.
        View general2 = ((ViewGroup) abrirMenu().findViewById(R.id.das)).getChildAt(1);
        esperar(() -> texto(general2, R.id.txtVoltage).equals("24.1 V") && texto(general2, R.id.txtTemperature).equals("38 ºC"));
    }

    @Test
    public void dashboardChangeSelectsTheCards() throws Exception {
        // No rows yet: the default dashboard is stored, with the first wireless and interface active.
        MenuOpcionesNuevo menu = abrirMenu();
        Cursor c = db().rawQuery("SELECT count(*) FROM dashboard WHERE idregistro=1 AND activo=1", null);
        c.moveToFirst();
        // An empty table is filled with a default set of 11 active rows for idregistro 1.
        assertEquals(11, c.getInt(0));
        c.close();

        shadowOf(menu).clickMenuItem(R.id.action_dashboard);
        Intent i = shadowOf(menu).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), i.getComponent().getClassName());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, i).setup().get();
        LinearLayout lista = (LinearLayout) dashboard.findViewById(R.id.lDashboard);
        String seccion = "";
        // The list mixes section headings and checkboxes; the last heading seen names the section,
        // so each box is keyed like General/memory.
        for (int k = 0; k < lista.getChildCount(); k++) {
            View v = lista.getChildAt(k);
            if (!(v instanceof CheckBox)) {
                seccion = ((TextView) v).getText().toString();
                continue;
            }
            CheckBox chk = (CheckBox) v;
            String n = seccion + "/" + chk.getText();
            // Keep only user@host, free memory and the ether3 traffic card.
            chk.setChecked(n.equals("Information/host") || n.equals("General/memory") || n.equals("Interfaces/ether3"));
        }
        dashboard.findViewById(R.id.btnSaveDashboard).performClick();

        // ORDER BY tipo puts general, info and inter in that order, which the checks below follow.
        c = db().rawQuery("SELECT tipo, nombre, idmk FROM dashboard WHERE idregistro=1 AND activo=1 ORDER BY tipo", null);
        assertEquals(3, c.getCount());
        c.moveToFirst();
        assertEquals("general/memory", c.getString(0) + "/" + c.getString(1));
        c.moveToNext();
        assertEquals("info/host", c.getString(0) + "/" + c.getString(1));
        c.moveToNext();
        assertEquals("inter/ether3/" + id("/interface", "ether3"), c.getString(0) + "/" + c.getString(1) + "/" + c.getString(2));
        c.close();
        // The old monitors are stopped and the menu is rebuilt from the table.
        assertEquals(null, Parametros.getTag());
        i = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MenuOpcionesNuevo.class.getName(), i.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes Android clear the activities above an existing menu
        // instead of stacking a new one on them.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MenuOpcionesNuevo nuevo = Robolectric.buildActivity(MenuOpcionesNuevo.class, i).setup().get();
        ViewGroup das = (ViewGroup) nuevo.findViewById(R.id.das);
        assertEquals(3, das.getChildCount());
        View info = das.getChildAt(0), general = das.getChildAt(1), inter = das.getChildAt(2);
        assertTrue(visible(info, R.id.txtConexion) && !visible(info, R.id.txtIdentity));
        assertEquals("admin@127.0.0.1:" + router.getPort(), texto(info, R.id.txtConexion));
        assertTrue(visible(general, R.id.lMemory) && !visible(general, R.id.arc_progress) && !visible(general, R.id.lHhd));
        assertEquals("40.0 MB", texto(general, R.id.txtMontoFreeMemory));
        assertEquals("ether3", texto(inter, R.id.txtNameinter));
        esperar(() -> texto(inter, R.id.txtRx).endsWith(" kbps"));
        // Only the ether3 traffic monitor is left, so one tag.
        assertEquals(1, Parametros.getTag().size());
    }
}
