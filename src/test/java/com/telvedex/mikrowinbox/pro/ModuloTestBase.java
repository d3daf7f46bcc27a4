package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The module screen opened from a drawer item as MenuOpcionesNuevo opens it, on the router
 * stand-in logged in by RouterTestBase.
 */
public abstract class ModuloTestBase extends RouterTestBase {

    Modulo modulo;

    /**
     * Modulo for a drawer item, opened on tab numTab; returns that tab's Detalles, started with the
     * tab's intent (Robolectric's TabHost keeps the intent but starts no tab activity), rows shown.
     */
    Detalles abrir(int menuId, int numTab) {
        Parametros.setNumeroOpcion(menuId);
        Parametros.setOANombreModulo("Module");
        modulo = Robolectric.buildActivity(Modulo.class, new Intent().putExtra("numTab", numTab)).setup().get();
        ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowOf(modulo.getTabHost()).getCurrentTabSpec());
        Detalles det = Robolectric.buildActivity(Detalles.class, tab.getContentAsIntent()).setup().get();
        esperarFilas(det, null);
        return det;
    }

    static ListView lista(Detalles det) {
        return (ListView) det.findViewById(R.id.listaDetalles);
    }

    /** Runs the main looper until the list holds an adapter other than anterior (the query ran). */
    static ListAdapter esperarFilas(Detalles det, ListAdapter anterior) {
        long fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
            ListAdapter a = lista(det).getAdapter();
            if (a != null && a != anterior) return a;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertNotNull("no rows shown", null);
        return null;
    }

    /** Checks the row at pos, as a tap on it does. */
    static void marcar(Detalles det, int pos) {
        lista(det).setItemChecked(pos, true);
    }

    static Intent siguiente() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
