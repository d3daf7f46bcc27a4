package com.telvedex.mikrowinbox.pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/** A module screen opened from its drawer item in MenuOpcionesNuevo, against the router stand-in. */
public abstract class ModuloTestBase extends RouterTestBase {

    /**
     * Opens Modulo from the drawer item, taps tab numTab and starts that tab's Detalles with the
     * tab's intent (Robolectric's TabHost keeps the intent but starts no tab activity); returns it
     * once its rows are shown.
     */
    static Detalles abrir(int menuId, int numTab) throws InterruptedException {
        Modulo modulo = abrir(abrirMenu(), menuId, Modulo.class);
        modulo.getTabHost().setCurrentTab(numTab);
        ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowOf(modulo.getTabHost()).getCurrentTabSpec());
        Detalles det = Robolectric.buildActivity(Detalles.class, tab.getContentAsIntent()).setup().get();
        esperarFilas(det, null);
        return det;
    }

    static ListView lista(Detalles det) {
        return (ListView) det.findViewById(R.id.listaDetalles);
    }

    /** Waits until the list holds an adapter other than anterior, that is, until the tab was queried again. */
    static ListAdapter esperarFilas(Detalles det, ListAdapter anterior) throws InterruptedException {
        esperar(() -> lista(det).getAdapter() != null && lista(det).getAdapter() != anterior);
        return lista(det).getAdapter();
    }

    /** Checks the row at pos, as a tap on it does. */
    static void marcar(Detalles det, int pos) {
        lista(det).setItemChecked(pos, true);
    }

    static Intent siguiente() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
