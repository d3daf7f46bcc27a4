package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.db.DBHosts;
import com.telvedex.mikrowinbox.pro.objetos.DashboardObjeto;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.Locale;


/**
 * Lets the user choose which dashboard cards MenuOpcionesNuevo shows for the connected router: the
 * rows of table dashboard for Parametros.getIdRegistro(), one CheckBox per row (activo). Saving
 * updates activo (idmk is kept) and goes back to MenuOpcionesNuevo, which rebuilds its cards from
 * the table.
 */
public class Dashboard extends Activity {

    ArrayList<DashboardObjeto> datos = new ArrayList<DashboardObjeto>();
    SQLiteDatabase db = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        if (android.os.Build.VERSION.SDK_INT > 16) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);
        setContentView(R.layout.dashboard);

        LinearLayout lista = (LinearLayout) findViewById(R.id.lDashboard);
        db = new DBHosts(getApplicationContext(), "DBHosts", null, 11).getWritableDatabase();
        String[] tipos = {"info", "general", "wifi", "inter"};
        int[] titulos = {R.string.dashboard_info, R.string.dashboard_general, R.string.dashboard_wifi, R.string.dashboard_inter};
        for (int t = 0; t < tipos.length; t++) {
            // The default dashboard is inserted again when no row was active, so equal rows are
            // shown once; saving updates all of them.
            Cursor c = db.rawQuery("SELECT nombre, MAX(activo) FROM dashboard WHERE idregistro=? AND tipo=? GROUP BY nombre ORDER BY MIN(rowid)",
                    new String[]{String.valueOf(Parametros.getIdRegistro()), tipos[t]});
            if (c.getCount() > 0) {
                TextView titulo = new TextView(this);
                titulo.setText(titulos[t]);
                lista.addView(titulo);
            }
            while (c.moveToNext()) {
                final DashboardObjeto d = new DashboardObjeto(tipos[t], c.getString(0), c.getInt(1) == 1);
                datos.add(d);
                CheckBox chk = new CheckBox(this);
                chk.setText(d.getNombre());
                chk.setChecked(d.getSeleccionado());
                chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton b, boolean marcado) {
                        d.setSeleccionado(marcado);
                    }
                });
                lista.addView(chk);
            }
            c.close();
        }
    }

    @Override
    protected void onDestroy() {
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    /** Save button (android:onClick in dashboard.xml). */
    public void guardar(View btn) {
        for (DashboardObjeto d : datos) {
            db.execSQL("UPDATE dashboard SET activo=? WHERE idregistro=? AND tipo=? AND nombre=?",
                    new Object[]{d.getSeleccionado() ? 1 : 0, Parametros.getIdRegistro(), d.getTipo(), d.getNombre()});
        }
        // MenuOpcionesNuevo starts its monitors again, so the ones it is running now are stopped.
        Parametros.cancelarTags();
        Intent i = new Intent(this, MenuOpcionesNuevo.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
