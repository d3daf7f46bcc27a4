/*
 * Shows the router's DNS server list and its allow-remote-requests flag in a form and writes them
 * back. Each onResume starts a ConsultaDNS task that reads /ip/dns/print over the connection held
 * in Parametros. The Apply button starts the same task with a /ip/dns/set command first, so the
 * form is refilled from the router right after the change. onCreate must run first: it applies the
 * saved language and sets up the progress dialog and the two form fields that every task uses.
 */
package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * The "DNS Settings" tab of the DNS module (TabHost content of Modulo). It shows servers and
 * allow-remote-requests from /ip/dns/print on every resume and saves them with /ip/dns/set.
 */
public class DNS extends Activity {

    /**
     * Extras of the launching intent; onCreate reads "numTab" from it, so the intent must carry
     * extras.
     */
    Bundle bundle;
    /**
     * Taken once in onCreate from Parametros and used by every ConsultaDNS task of this screen.
     */
    ApiConnection conn;
    /**
     * Shown in onPreExecute and dismissed in onPostExecute; because it is cancelable, the user can
     * close it while the task keeps running.
     */
    ProgressDialog dialog;
    EditText txtServers;
    CheckBox chkAllowRemote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The language code is lowercased, e.g. "ES" becomes "es", and must be applied before
        // setContentView so the layout is inflated with that language's strings.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        // Configuration.setLayoutDirection exists only from API 17, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT > 16) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);
        setContentView(R.layout.dns);

        bundle = getIntent().getExtras();
        Parametros.setNumTabActivo(bundle.getInt("numTab"));
        conn = Parametros.getConn();
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.consult) + "...");
        dialog.setCancelable(true);
        txtServers = (EditText) findViewById(R.id.txtServersDNS);
        chkAllowRemote = (CheckBox) findViewById(R.id.chkAllowRemoteRequests);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The form is reloaded each time the screen comes back to the front, not only when it is
        // created.
        new ConsultaDNS().execute();
    }

    /** Apply button (android:onClick in dns.xml). */
    public void aplicar(View btn) {
        new ConsultaDNS().execute("/ip/dns/set servers=\"" + txtServers.getText().toString().trim()
                + "\" allow-remote-requests=" + chkAllowRemote.isChecked());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reopens MenuOpcionesNuevo with CLEAR_TOP, so the screens above an existing instance
        // are closed; returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(this, MenuOpcionesNuevo.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Runs the given command, if any, then reads /ip/dns/print into the form. */
    private class ConsultaDNS extends AsyncTask<String, Void, Integer> {
        /**
         * Filled in the background and read in onPostExecute only when the result is 0.
         */
        List<Map<String, String>> rs = null;
        String msj = "";

        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected Integer doInBackground(String... cmd) {
            // As in ConsultaDetalles, the dashboard monitors are stopped when a tab query starts.
            Parametros.cancelarTags();
            try {
                // With no argument, as in onResume, only the print runs.
                if (cmd.length > 0) {
                    // The set runs before the print so the form shows the stored values; if the
                    // set throws, the print is skipped and the error is shown.
                    conn.execute(cmd[0]);
                }
                rs = conn.execute("/ip/dns/print");
                return 0;
            } catch (MikrotikApiException e) {
                msj = e.getMessage();
                return 1;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            dialog.dismiss();
            if (result == 0) {
                // If several rows came back, the values of the last one stay in the form.
                for (Map<String, String> r : rs) {
                    txtServers.setText(r.get("servers") == null ? "" : r.get("servers"));
                    // Boolean.valueOf gives false for null or any text other than "true" in any
                    // case.
                    chkAllowRemote.setChecked(Boolean.valueOf(r.get("allow-remote-requests")));
                }
            } else {
                new AlertDialog.Builder(DNS.this).setIcon(R.drawable.ic_error_red_36dp)
                        .setTitle(R.string.error).setMessage(msj)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        }
    }
}
