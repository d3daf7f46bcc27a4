/*
 * Start screen: loads the app settings and the saved routers from the DBHosts database, shows the
 * routers in a filterable list and connects to the one tapped. onCreate reads Config into
 * Parametros before it applies the language, then stores the HostsNueva rows in Parametros. Add
 * and edit go through ItemPinnedMessageDialogFragment, whose result comes back in
 * onNotifyItemPinnedDialogDismissed and is written to HostsNueva. Removal deletes the row at once,
 * and the Snackbar undo inserts it again. Conectar logs in on a background thread, fills
 * Parametros with the connection and router details, and opens MenuOpcionesNuevo.
 */
package com.telvedex.mikrowinbox.pro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.db.DBHosts;
import com.telvedex.mikrowinbox.pro.objetos.Hosts;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import advrecyclerview.common.data.AbstractDataProvider;
import advrecyclerview.common.data.ExampleDataProvider;
import advrecyclerview.common.fragment.ItemPinnedMessageDialogFragment;
import me.legrange.mikrotik.ApiConnection;

/**
 * Start screen: loads the settings and the saved routers from DBHosts, keeps the router list
 * (add, edit, remove, filter) and logs in to the router that is tapped.
 */
public class MikroWinboxProMD extends AppCompatActivity implements ItemPinnedMessageDialogFragment.EventListener {

    /**
     * Stays open for the whole activity; the dialog callback, the insert, the delete and the
     * connection result all write through it.
     */
    SQLiteDatabase db;
    DBHosts hosts;
    /**
     * Source of the list rows; filtering changes what getCount and getItem return, so adapter
     * positions are positions in the filtered view.
     */
    ExampleDataProvider datos;
    AdaptadorHosts adaptador;
    EditText txtBuscar;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Health, Resources and the dashboard query the router from the UI thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // Settings first: every other screen reads the language code from Parametros.
        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
        db = hosts.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT lenguaje, charset, hidepass, textsize, ordenar FROM Config", null);
        // Only the first Config row is read; if the table is empty, Parametros keeps whatever
        // values it already had.
        if (cursor.moveToFirst()) {
            Parametros.setLanguageCode(cursor.getString(0));
            Parametros.setCharset(cursor.getString(1));
            // Flags are stored as integers, and only 1 counts as true.
            Parametros.setHidePass(cursor.getInt(2) == 1);
            Parametros.setTextSize(cursor.getInt(3));
            Parametros.setOrdernarPor(cursor.getInt(4));
        }
        cursor.close();
        List<Hosts> lista = new ArrayList<Hosts>();
        // The column indexes used below (0 to 12) follow this SELECT order, so the two must change
        // together.
        cursor = db.rawQuery("SELECT host, puerto, usuario, note, clave, ssl, keep, anonymous, grupo, rb, ultimacone, idregistro, puertogra FROM HostsNueva", null);
        while (cursor.moveToNext()) {
            // ssl, keep and anonymous become true only when stored as 1.
            lista.add(new Hosts(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                    cursor.getInt(5) == 1, cursor.getInt(6) == 1, cursor.getInt(7) == 1, cursor.getString(8), cursor.getString(9),
                    cursor.getString(10), cursor.getInt(11), cursor.getInt(12)));
        }
        cursor.close();
        // Parametros gets the full list read here, whatever filter the screen later applies.
        Parametros.setDBHosts(lista);

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        if (Build.VERSION.SDK_INT > 16) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);
        setContentView(R.layout.mikrowinboxpromd);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        dialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a connection attempt runs.
        dialog.setCancelable(false);

        datos = new ExampleDataProvider(false);
        adaptador = new AdaptadorHosts();
        RecyclerView rv = (RecyclerView) findViewById(R.id.listaHosts);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adaptador);

        txtBuscar = (EditText) findViewById(R.id.txtBuscar);
        txtBuscar.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Every text change filters the provider again and redraws the whole list.
            public void afterTextChanged(Editable s) {
                datos.filtarData(s.toString());
                adaptador.notifyDataSetChanged();
            }
        });

        findViewById(R.id.btnAgregar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtBuscar.setText(""); // see posicionTotal
                // An edit flag of 0 and no item mark an add, and getCount is passed as the
                // position, one past the last row.
                ItemPinnedMessageDialogFragment.newInstance(datos.getCount(), 0, null, datos.getCount())
                        .show(getSupportFragmentManager(), "add_host");
            }
        });
    }

    @Override
    public void onNotifyItemPinnedDialogDismissed(int position, boolean ok, ExampleDataProvider.ConcreteData newData, int edit) {
        // null is a cancelled dialog
        if (newData == null) return;
        // Edit: the provider gets the changed data at its position with flag 1, and the stored row
        // is updated by its idregistro.
        if (edit == 1) {
            datos.addItem(position, 0, newData, 1);
            db.execSQL("UPDATE HostsNueva SET host=?, puerto=?, usuario=?, note=?, clave=?, ssl=?, grupo=?, puertogra=?, keep=?, anonymous=? WHERE idregistro=?",
                    new Object[]{newData.getHost(), newData.getPuerto(), newData.getUsuario(), newData.getNote(), newData.getClave(),
                            newData.isSsl() ? 1 : 0, newData.getGroup(), newData.getPuertogra(), newData.isKeep() ? 1 : 0,
                            newData.isAnonymous() ? 1 : 0, newData.getIdRegistro()});
        } else {
            // The new id is the highest one plus one, e.g. ids 1, 2 and 5 give 6, and an empty
            // table gives 1; if the host with id 5 was removed, the next new host gets 5 again.
            Cursor c = db.rawQuery("SELECT ifnull(max(idregistro), 0) + 1 FROM HostsNueva", null);
            // An aggregate query always returns one row, so moveToFirst needs no check.
            c.moveToFirst();
            newData.setIdRegistro(c.getInt(0));
            c.close();
            // A removed router's cards stay for its undo; a new router that gets its idregistro drops them.
            db.execSQL("DELETE FROM dashboard WHERE idregistro=?", new Object[]{newData.getIdRegistro()});
            // The item is added to the provider before its row is inserted, using the id set
            // above.
            datos.addItem(position, 0, newData, 0);
            insertarHost(newData);
        }
        // The list is sorted in the chosen order and redrawn in full, so positions after this may
        // differ from the dialog's position.
        datos.ordenar(Parametros.getOrdernarPor());
        adaptador.notifyDataSetChanged();
    }

    /**
     * Changes go to the item's position in the whole list, so the filter is cleared first.
     */
    int posicionTotal(AbstractDataProvider.Data item) {
        // Clearing the text fires the TextWatcher, which filters with "" so getCount and getItem
        // cover the whole list.
        txtBuscar.setText("");
        for (int i = 0; i < datos.getCount(); i++) {
            // Matches by reference, not equals; -1 means the item is no longer in the list.
            if (datos.getItem(i) == item) return i;
        }
        return -1;
    }

    void insertarHost(AbstractDataProvider.Data h) {
        // Values follow the column order of the INSERT; booleans are stored as 1 or 0, and rb and
        // ultimacone keep the item's own values.
        db.execSQL("INSERT INTO HostsNueva(host, puerto, usuario, note, clave, ssl, grupo, rb, ultimacone, idregistro, puertogra, keep, anonymous) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{h.getHost(), h.getPuerto(), h.getUsuario(), h.getNote(), h.getClave(), h.isSsl() ? 1 : 0, h.getGroup(),
                        h.getRb(), h.getUltimaCone(), h.getIdRegistro(), h.getPuertogra(), h.isKeep() ? 1 : 0, h.isAnonymous() ? 1 : 0});
    }

    void eliminarHost(int position) {
        // getItemRemovido is read right after removeItem, so it returns the host just removed.
        datos.removeItem(position);
        final AbstractDataProvider.Data removido = datos.getItemRemovido();
        // The row is deleted at once; an undo inserts it again with the same idregistro.
        db.execSQL("DELETE FROM HostsNueva WHERE idregistro=?", new Object[]{removido.getIdRegistro()});
        adaptador.notifyItemRemoved(position);
        Snackbar.make(findViewById(R.id.listaHosts), removido.getHost() + " " + getString(R.string.router_removed), Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtBuscar.setText(""); // see posicionTotal
                        // undoLastRemoval gives the restored position, or a negative value when
                        // nothing was restored, and only then is the row written back.
                        int pos = datos.undoLastRemoval();
                        if (pos >= 0) {
                            insertarHost(removido);
                            adaptador.notifyItemInserted(pos);
                        }
                    }
                }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, Settings.class));
            return true;
        }
        if (id == R.id.action_discover) {
            startActivity(new Intent(this, Discover.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class AdaptadorHosts extends RecyclerView.Adapter<AdaptadorHosts.Fila> {

        class Fila extends RecyclerView.ViewHolder {
            TextView host, puerto, usuario, note, group;

            Fila(View v) {
                super(v);
                host = (TextView) v.findViewById(R.id.txtHostFila);
                puerto = (TextView) v.findViewById(R.id.txtPuertoFila);
                usuario = (TextView) v.findViewById(R.id.txtUsuarioFila);
                note = (TextView) v.findViewById(R.id.txtNoteFila);
                group = (TextView) v.findViewById(R.id.txtGroupFila);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is the position in the filtered list, which is also
                        // what getItem indexes.
                        new Conectar().execute((ExampleDataProvider.ConcreteData) datos.getItem(getAdapterPosition()));
                    }
                });
                v.findViewById(R.id.btnEditar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExampleDataProvider.ConcreteData item = (ExampleDataProvider.ConcreteData) datos.getItem(getAdapterPosition());
                        // Opens the dialog in edit mode (flag 1) at the host's position in the
                        // full list.
                        ItemPinnedMessageDialogFragment.newInstance(posicionTotal(item), 1, item, (int) item.getId())
                                .show(getSupportFragmentManager(), "add_host");
                    }
                });
                v.findViewById(R.id.btnEliminar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is fetched with the filtered position before posicionTotal
                        // clears the filter and finds it in the full list; the reverse order would
                        // pick the wrong row.
                        eliminarHost(posicionTotal(datos.getItem(getAdapterPosition())));
                    }
                });
            }
        }

        @Override
        public Fila onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached; RecyclerView adds the
            // row itself.
            return new Fila(LayoutInflater.from(parent.getContext()).inflate(R.layout.mikrowinboxpromd_fila, parent, false));
        }

        @Override
        public void onBindViewHolder(Fila f, int position) {
            AbstractDataProvider.Data h = datos.getItem(position);
            f.host.setText(h.getHost());
            f.puerto.setText(h.getPuerto());
            f.usuario.setText(h.getUsuario());
            f.note.setText(h.getNote());
            f.group.setText(h.getGroup());
        }

        @Override
        public int getItemCount() {
            // Follows the filter, so only matching hosts get rows.
            return datos.getCount();
        }
    }

    /**
     * Opens the API connection to the host, logs in and reads identity and resources into
     * Parametros; on success stores the board and the time in the host row and opens the menu.
     */
    private class Conectar extends AsyncTask<ExampleDataProvider.ConcreteData, Void, Integer> {

        String msjError = "";
        /**
         * Kept so onPostExecute can save the board name and time on this same item.
         */
        ExampleDataProvider.ConcreteData host;

        @Override
        protected void onPreExecute() {
            dialog.setMessage(getResources().getString(R.string.connecting));
            dialog.show();
        }

        @Override
        protected Integer doInBackground(ExampleDataProvider.ConcreteData... arg) {
            host = arg[0];
            ApiConnection con = null;
            try {
                // The port is stored as text; a non-numeric value throws here and is reported like
                // any other failure.
                int puerto = Integer.parseInt(host.getPuerto());
                // Uses TLS sockets when the host is marked ssl, with a 10000 ms timeout.
                con = ApiConnection.connect(host.isSsl() ? SSLSocketFactory.getDefault() : SocketFactory.getDefault(),
                        host.getHost(), puerto, 10000);
                con.login(host.getUsuario(), host.getClave());
                // If several identity rows came back, the last name is kept.
                for (Map<String, String> r : con.execute("/system/identity/print")) {
                    Parametros.setNombre(r.get("name"));
                }
                for (Map<String, String> r : con.execute("/system/resource/print")) {
                    Parametros.setUpTime(r.get("uptime"));
                    Parametros.setBoardName(r.get("board-name"));
                    Parametros.setVersion(r.get("version"));
                    Parametros.setFreeMemory(r.get("free-memory"));
                    Parametros.setFreeHDD(r.get("free-hdd-space"));
                }
                Parametros.setTag(null); // the streams of an earlier connection ended with it
                // The connection and host details reach Parametros only after both reads succeed.
                Parametros.setConn(con);
                Parametros.setIp(host.getHost());
                Parametros.setPuerto(puerto);
                Parametros.setLogin(host.getUsuario());
                Parametros.setSsl(host.isSsl());
                Parametros.setIdRegistro(host.getIdRegistro());
                Parametros.setPuertoGraficas(host.getPuertogra());
                return 1;
            } catch (Exception e) {
                msjError = e.getMessage();
                e.printStackTrace();
                // A connection that opened but failed later, e.g. a rejected login, is closed
                // here.
                if (con != null) {
                    try {
                        con.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            dialog.dismiss();
            if (result == 0) {
                Toast.makeText(MikroWinboxProMD.this, msjError, Toast.LENGTH_LONG).show();
            } else {
                // The board name from the resource read and the current time, in the default
                // date-time format, are saved with the host.
                host.setRb(Parametros.getBoardName());
                host.setUltimaCone(DateFormat.getDateTimeInstance().format(new Date()));
                db.execSQL("UPDATE HostsNueva SET ultimacone=?, rb=? WHERE idregistro=?",
                        new Object[]{host.getUltimaCone(), host.getRb(), host.getIdRegistro()});
                // The start screen is not finished, so it stays below the menu.
                startActivity(new Intent(MikroWinboxProMD.this, MenuOpcionesNuevo.class));
            }
        }
    }
}
