/*
 * Runs the main menu of a connected router session: it checks the shared API connection, builds a
 * dashboard of live cards, and routes drawer choices to other screens or to reboot and shutdown.
 * onCreate reads the active dashboard rows for the current registration, then calls
 * cargarDashboard with them, or cargarDashboardDefecto when there are none. cargarDashboardDefecto
 * shows a fixed set of cards, saves them as rows, and runs cargarDasDefecto to list wireless and
 * ordinary interfaces in the background. Streaming commands post each reply to the UI thread and
 * add their tags to the list in Parametros. Conectar runs the one-shot command named in
 * comandoEjecuta.
 */
package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.db.DBHosts;
import com.telvedex.mikrowinbox.pro.utils.Parametros;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lzyzsd.circleprogress.ArcProgress;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

/**
 * Implements the drawer listener itself, so onNavigationItemSelected receives every drawer tap
 * once onCreate registers this activity on the NavigationView.
 */
public class MenuOpcionesNuevo extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Shared router API connection, taken from Parametros in onCreate. Every monitor, health read
     * and one-shot command in this class goes through it, and Conectar closes it after a
     * successful reboot or shutdown.
     */
    private ApiConnection con = null;
    /**
     * Non-cancelable progress dialog that Conectar shows while its command runs and dismisses in
     * onPostExecute.
     */
    private ProgressDialog dialog = null;
    /**
     * This activity, kept for runOnUiThread calls and for creating views from listener callbacks
     * and background tasks.
     */
    Activity contexto = null;
    /**
     * Command path and dialog message for Conectar. Both must be set before execute, because
     * onPreExecute reads the message and doInBackground reads the command.
     */
    private String comandoEjecuta ="" ;
    private String msjEjecuta = "";
    /**
     * Last Conectar task started from the reboot or shutdown dialog.
     */
    public Conectar ini = null;
    protected PowerManager.WakeLock wakelock = null;

    //Para Dashboard
    private ArcProgress arcProgress = null;
    /**
     * Only the CPU monitor call writes this field. Interface and wireless monitors keep their tag
     * in a local variable, so pararCPU cancels the CPU stream only.
     */
    String tag =""; // el tag donde leo monitor CPU
    /**
     * Latest cpu-used value, written on the listener thread and read back in the UI runnable. It
     * is "0" when the reply lacks the key.
     */
    String cpuResul = "";
    ArrayList<String> interfaceWifi = new ArrayList<String>();
    /**
     * Hand-off slot: set to the card just added before a stream starts, then copied into the
     * listener's own field when the listener object is created.
     */
    LinearLayout monitorLayout = null;
    /**
     * Same hand-off for the traffic chart of the interface card being built.
     */
    LineChart grafica = null;
    boolean mostrarSegunda = false;
    /**
     * Temperature and voltage views of the general card. txtTemperature stays null when no
     * temperature card is built, which the voltage reply checks before writing to it.
     */
    TextView txtTemperature = null;
    String temperatureText = "";
    TextView txtVoltage = null;
    String voltageText = "";
    /**
     * Temperature text from the health reply started for the voltage card, shared with the
     * temperature card when both are shown. onCreate resets it to empty before the cards are
     * built.
     */
    String temperatureTmp = "";
    //
    private String[] menu_text = null;

    //Para dashBoard
    DBHosts hosts = null;
    /**
     * Database from DBHosts. It is opened again in cargarDashboardDefecto and in
     * cargarDasDefecto's background step.
     */
    SQLiteDatabase db = null;
    /**
     * True when the active-row query returns no rows. It also makes incluirMonitoresInter build
     * only one interface card.
     */
    boolean dashboardDefecto = false;
    /**
     * Lists handed to the wifi and interface monitor builders by cargarDashboard. They are
     * replaced by the caller's lists, not copied.
     */
    ArrayList<String> iWTmp = new ArrayList<String>();
    ArrayList<String> iWidTmp = new ArrayList<String>();
    ArrayList<String> iMTmp = new ArrayList<String>();
    ArrayList<String> iMidTmp = new ArrayList<String>();

    /**
     * Setup runs in a fixed order: wake lock, locale, toolbar, connection check, dashboard, then
     * drawer. The locale must be applied before setContentView so the layout inflates with the
     * chosen language. A missing or closed connection returns early, so no dashboard or drawer is
     * set up in that case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dim wake lock keeps the screen on while live monitors run. It is released in
        // onSaveInstanceState and onDestroy, and taken again in onResume. It is not reference
        // counted, so the acquires here and in onResume are one hold that one release ends.
        PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
        wakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "etiqueta");
        wakelock.setReferenceCounted(false);
        wakelock.acquire();

        //Para cambiar el idioma en la interfaz principal
        final android.content.res.Resources res = getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The locale comes from the language code in Parametros, lower-cased. On API levels above
        // Jelly Bean the layout direction follows it too, so right-to-left languages mirror the
        // screen.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
            conf.setLayoutDirection(conf.locale);
        }
        // Updating the resources before setContentView makes the inflated layout and later
        // getString calls use the new locale.
        res.updateConfiguration(conf, dm);
        //
        setContentView(R.layout.menuopcionesnuevo);
        contexto = this;

        dialog  = new ProgressDialog(this);
        dialog.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A null connection and a connection that is no longer connected are handled the same way.
        con = Parametros.getConn();
        // When there is no connection the start screen is opened and no dashboard is built.
        if(con == null ){
            Toast.makeText(this, getResources().getString(R.string.connection_closed), Toast.LENGTH_LONG).show();
            Intent i = new Intent(this, MikroWinboxProMD.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return;
        }
        else{
            // A connection object that exists but is closed also opens the start screen with
            // CLEAR_TOP. Setup stops before any query is sent.
            if(!con.isConnected()) {
                Toast.makeText(this, getResources().getString(R.string.connection_closed), Toast.LENGTH_LONG).show();
                Intent i = new Intent(this, MikroWinboxProMD.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return;
            }
        }
        //Dashboard
        //Si no trae nada es que esta sin seleccion por lo cual toca utilizar el tablero por defecto
        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
        // getWritableDatabase opens or creates the database file. The dashboard table itself is
        // made by the execSQL below.
        db = hosts.getWritableDatabase();
        dashboardDefecto = false;
        // One list per card type. Wifi and inter rows also keep their router .id (column idmk) in
        // a parallel list at the same index.
        ArrayList<String> infoDas = new ArrayList<String>();
        ArrayList<String> generalDas = new ArrayList<String>();
        ArrayList<String> wifiDas = new ArrayList<String>();
        ArrayList<String> wifiIdDas = new ArrayList<String>();
        ArrayList<String> interDas = new ArrayList<String>();
        ArrayList<String> interIdDas = new ArrayList<String>();
        if(db != null){
            // The table is created here when missing, so a first visit finds no rows and takes the
            // default path.
            db.execSQL("CREATE TABLE  IF NOT EXISTS dashboard ( idregistro INTEGER, tipo TEXT, nombre TEXT, activo INTEGER DEFAULT 0, idmk TEXT)");
            // SELECT * returns columns in CREATE TABLE order, so index 1 is tipo, 2 is nombre and
            // 4 is idmk. Only active rows for the current registration id are read.
            Cursor das = db.rawQuery(" SELECT * FROM dashboard where activo=1 and idregistro=" + Parametros.getIdRegistro(), null);
            // With no active rows, the else branch marks the default dashboard. Rows whose tipo is
            // none of info, general, wifi or inter are skipped.
            if(das.moveToFirst()){
                do{
                    dashboardDefecto = false;
                    //El tipo es info
                    if(das.getString(1).trim().equals("info")){
                        infoDas.add(das.getString(2).trim());
                    }
                    else{
                        if(das.getString(1).trim().equals("general")){
                            generalDas.add(das.getString(2).trim());
                        }
                        else{
                            if(das.getString(1).trim().equals("wifi")){
                                wifiDas.add(das.getString(2).trim());
                                wifiIdDas.add(das.getString(4).trim());
                            }
                            else{
                                if(das.getString(1).trim().equals("inter")){
                                    interDas.add(das.getString(2).trim());
                                    interIdDas.add(das.getString(4).trim());
                                }
                            }
                        }
                    }
                }while(das.moveToNext());
            }
            else{
                //Significca que no trajo datos
                dashboardDefecto = true;
            }
        }
        // Reset before the cards are built, so the temperature card starts empty until a health
        // reply sets it.
        temperatureTmp = "";
        // Only this menu's streams run: the earlier menu's and the last screen's stop here.
        Parametros.cancelarTags();
        // The default path saves its cards as active rows, so the next visit for the same
        // registration reads them back through cargarDashboard.
        if(dashboardDefecto){
            cargarDashboardDefecto();
        }
        else{
            cargarDashboard(infoDas, generalDas, wifiDas, wifiIdDas, interDas, interIdDas);
        }
        //Ya fuera del Dashboard
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer. syncState makes the icon match
        // the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // Drawer taps come back to onNavigationItemSelected in this class.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Only when it is already closed does the default back
        // behaviour run.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_opciones_md, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_dashboard) {
            Intent i = new Intent(this, Dashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the drawer, then dispatches on the item id through a chain of ifs. Five items open
     * their own screens, reboot and shutdown ask for confirmation, and several IPv6 and proxy
     * items only show a coming-soon toast. Every remaining item opens Modulo. Before any screen
     * opens, the module name, icon and item id are stored in Parametros. Returns true for every
     * item, so the tapped item is shown as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        //Health, Resources, Graphing, Ping y Ping Speed tienen su propia pantalla
        if(id == R.id.menu_Health){
            Parametros.setOANombreModulo(item.getTitle().toString());
            Parametros.setOALogoOpcion(item.getIcon());
            Parametros.setNumeroOpcion(id);
            Intent i = new Intent(this, Health.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        else{
            if(id == R.id.menu_Resources){
                Parametros.setOANombreModulo(item.getTitle().toString());
                Parametros.setOALogoOpcion(item.getIcon());
                Parametros.setNumeroOpcion(id);
                Intent i = new Intent(this, Resources.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            else{
                if(id == R.id.menu_Graphing){
                    Parametros.setOANombreModulo(item.getTitle().toString());
                    Parametros.setOALogoOpcion(item.getIcon());
                    Parametros.setNumeroOpcion(id);
                    Intent i = new Intent(this, Graphing.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                else{
                    if(id == R.id.menu_Ping){
                        Parametros.setOANombreModulo(item.getTitle().toString());
                        Parametros.setOALogoOpcion(item.getIcon());
                        Parametros.setNumeroOpcion(id);
                        Intent i = new Intent(this, Ping.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                    else{
                        if(id == R.id.menu_Ping_Speed){
                            Parametros.setOANombreModulo(item.getTitle().toString());
                            Parametros.setOALogoOpcion(item.getIcon());
                            Parametros.setNumeroOpcion(id);
                            Intent i = new Intent(this, PingSpeed.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                        else{
                            // Reboot and shutdown act only after the user confirms. Cancel closes
                            // the dialog with no action.
                            if (id == R.id.menu_Reboot) {
                                new AlertDialog.Builder(this)
                                        .setIcon(R.drawable.ic_warning_amber_36dp)
                                        .setTitle(getResources().getString(R.string.reboot))
                                        .setMessage(getResources().getString(R.string.reboot_msj))
                                        .setNegativeButton(android.R.string.cancel, null)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                //Se para el monitoreo de CPU
                                                pararCPU();
                                                // Message and command are set before the task
                                                // starts, because Conectar's onPreExecute and
                                                // doInBackground read these fields.
                                                msjEjecuta = getResources().getString(R.string.reboot);
                                                comandoEjecuta = "/system/reboot";
                                                // A new task is built each time, since an AsyncTask
                                                // instance can run only once.
                                                ini = new Conectar();
                                                ini.execute("");
                                            }
                                        })
                                        .show();
                            }
                            else {
                                if (id == R.id.menu_Shutdown) {
                                    new AlertDialog.Builder(this)
                                            .setIcon(R.drawable.ic_warning_amber_36dp)
                                            .setTitle(getResources().getString(R.string.shutdown))
                                            .setMessage(getResources().getString(R.string.shutdown_msj))
                                            .setNegativeButton(android.R.string.cancel, null)
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //Se para el monitoreo de CPU
                                                    pararCPU();
                                                    msjEjecuta = getResources().getString(R.string.shutdown);
                                                    // Same flow as reboot, but with the shutdown
                                                    // command. On success Conectar closes the connection
                                                    // and returns to the start screen.
                                                    comandoEjecuta = "/system/shutdown";
                                                    ini = new Conectar();
                                                    ini.execute("");
                                                }
                                            })
                                            .show();
                                }
                                else{
                                    // These items show a coming-soon toast and open no screen.
                                    if (id == R.id.menu_DHCPServer_ipv6) {
                                        Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        if (id == R.id.menu_Firewall_ipv6) {
                                            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                                        }
                                        else{
                                            if (id == R.id.menu_ND) {
                                                Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                                            }
                                            else{
                                                if (id == R.id.menu_Neighbors_ipv6) {
                                                    Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    if (id == R.id.menu_Pool_ipv6) {
                                                        Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{
                                                        if (id == R.id.menu_Routes_ipv6) {
                                                            Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                                                        }
                                                        else{
                                                            if(id == R.id.menu_WebProxy) {
                                                                Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                                                            }
                                                            else{
                                                                // Only items not matched above reach this point.
                                                                // IPv6 addresses and DHCP client take their module
                                                                // name from a string resource; any other item uses
                                                                // its own title.
                                                                if (id == R.id.menu_Addresses_ipv6) {
                                                                    Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_address));
                                                                }
                                                                else{
                                                                    if (id == R.id.menu_DHCPClient_ipv6) {
                                                                        Parametros.setOANombreModulo(getResources().getString(R.string.tab_ipv6_dhcp_client_list));
                                                                    }
                                                                    else{
                                                                        if (id == R.id.menu_DHCPServer_ipv6) {
                                                                            Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_dchp_server));
                                                                        }
                                                                        else{
                                                                            if (id == R.id.menu_Firewall_ipv6) {
                                                                                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_firewall));
                                                                            }
                                                                            else{
                                                                                if (id == R.id.menu_ND) {
                                                                                    Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_nd));
                                                                                }
                                                                                else{
                                                                                    if (id == R.id.menu_Neighbors_ipv6) {
                                                                                        Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_neighbor));
                                                                                    }
                                                                                    else{
                                                                                        if (id == R.id.menu_Pool_ipv6) {
                                                                                            Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_pool));
                                                                                        }
                                                                                        else{
                                                                                            if (id == R.id.menu_Routes_ipv6) {
                                                                                                Parametros.setOANombreModulo(getResources().getString(R.string.name_modulo_ipv6_route));
                                                                                            }
                                                                                            else{
                                                                                                Parametros.setOANombreModulo(item.getTitle().toString());
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Icon and id are stored for every item routed to
                                                                // Modulo, whichever name was chosen above.
                                                                Parametros.setOALogoOpcion(item.getIcon());
                                                                Parametros.setNumeroOpcion(id);
                                                                Intent i = new Intent(this, Modulo.class);
                                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(i);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Sets the CPU arc to the given percentage and colours it. Above 50 the stroke turns red; at
     * 50 or below, a red stroke goes back to dark blue and any other colour is kept. For "73" the
     * arc turns red and shows 73; a later "40" turns it dark blue. The string must parse as an
     * integer. Listeners pass "0" when cpu-used is missing and call this through runOnUiThread.
     */
    public void actuCPU(String porce){
        if(Integer.valueOf(porce) <= 50){
            if (arcProgress.getFinishedStrokeColor() == getResources().getInteger(R.color.rojo)) {
                arcProgress.setFinishedStrokeColor(getResources().getInteger(R.color.dark_blue));
            }
        }
        else{
            if(Integer.valueOf(porce) > 50){
                arcProgress.setFinishedStrokeColor(getResources().getInteger(R.color.rojo));
            }
        }
        arcProgress.setProgress(Integer.valueOf(porce));
    }

    /**
     * Writes the health values into the general card. Both views must already have been found in
     * the inflated card.
     */
    public void actuTemperatura(String temperature, String voltage){
        txtTemperature.setText(temperature);
        txtVoltage.setText(voltage);
    }

    /**
     * Reads the router identity synchronously on the calling thread and stores its name in
     * Parametros. With several rows the last one wins, and an API error is only printed.
     */
    public void verifica(){
        try {
            String s = "/system/identity/print";
            List<Map<String, String>> rs = con.execute(s);

            for (Map<String, String> r : rs) {
                Parametros.setNombre(r.get("name").toString());
            }

        } catch (MikrotikApiException e) {
            e.printStackTrace();
        }

    }
    /**
     * Rounds half up to the given number of decimals through a scaled long. For round(3.14159, 2):
     * factor 100, Math.round(314.159) = 314, result 3.14. Used for the MB figures of the general
     * card.
     */
    public static double round(double val, int places){
        long factor = (long)Math.pow(10,places);
        long tmp = Math.round(val*factor);
        return (double)tmp/factor;
    }

    /**********************************************************************************************************************************************
     *
     * Medothos para monitorear CPU
     *
     **********************************************************************************************************************************************
     */
    //Para parar
    public void pararCPU(){
        try {
            con.cancel(tag);
        } catch (MikrotikApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels with the screen density: 125 dp at density 2.0 gives 250 px. The
     * caller casts the result to int, dropping any fraction.
     */
    public float pxFromDp(final Context context, final float dp){
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Maps a signal reading to a bar width in dp. The reading is negated first, then compared
     * against bands that narrow the bar as the signal weakens, from tamaño plus 90 down to tamaño
     * plus 10. With tamaño 50: -62 becomes 62, falls in (60, 65] and gives 125 dp; -38 gives 140
     * dp; -97 gives 60 dp.
     */
    public int determinarNivelSeñal_dp(int signal, int tamaño){
        //TOCA MULTIPLICAR POR -1 PORQUE EL VALOR QUE ME TRAE MT ESTA COMO NEGATIVO !!!
        signal = signal * -1;
        int dp = 2;
        // A zero reading keeps the minimum bar of 2 dp; the wifi listener passes 0 when the key is
        // missing. Values above 100 after negation match no band and also keep 2 dp.
        if(signal==0){
            //No hay señal: barra minima
            dp = 2;
        }
        else{
            // Anything at 40 or less after negation gets the widest bar, including a positive
            // reading that became negative.
            if(signal<=40){
                dp = tamaño + 90;
            }
            else{
                if((signal>40)&&(signal<=45)){
                    dp = tamaño + 88;
                }
                else{
                    if((signal>45)&&(signal<=50)){
                        dp = tamaño + 85;
                    }
                    else{
                        if((signal>50)&&(signal<=55)){
                            dp = tamaño + 83;
                        }
                        else{
                            if((signal>55)&&(signal<=60)){
                                dp = tamaño + 80;
                            }
                            else{
                                if((signal>60)&&(signal<=65)){
                                    dp = tamaño + 75;
                                }
                                else{
                                    if((signal>65)&&(signal<=69)){
                                        dp = tamaño + 60;
                                    }
                                    else{
                                        if((signal>69)&&(signal<=73)){
                                            dp = tamaño + 53;
                                        }
                                        else{
                                            if((signal>73)&&(signal<=80)){
                                                dp = tamaño + 45;
                                            }
                                            else{
                                                if((signal>80)&&(signal<=82)){
                                                    dp = tamaño + 35;
                                                }
                                                else{
                                                    if((signal>82)&&(signal<=84)){
                                                        dp = tamaño + 30;
                                                    }
                                                    else{
                                                        if((signal>84)&&(signal<=89)){
                                                            dp = tamaño + 25;
                                                        }
                                                        else{
                                                            if((signal>89)&&(signal<=94)){
                                                                dp = tamaño + 15;
                                                            }
                                                            else{
                                                                if((signal>94)&&(signal<=100)){
                                                                    dp = tamaño + 10;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return dp;
    }
    /**
     * Appends one tx/rx sample to a traffic chart. Both data sets are created on the first sample,
     * index 0 for Tx and 1 for Rx. Each new entry uses its set's current entry count as its x
     * index. Does nothing when the chart has no data object; incluirMonitoresInter sets one up
     * before any stream starts.
     */
    private void addEntry(LineChart mChart, Double tx, Double rx) {
        LineData data = mChart.getData();
        if (data != null) {
            LineDataSet txLinea = (LineDataSet) data.getDataSetByIndex(0);
            LineDataSet rxLinea = (LineDataSet) data.getDataSetByIndex(1);
            if (txLinea == null) {
                txLinea = createSet(0);
                rxLinea = createSet(1);
                data.addDataSet(txLinea);
                data.addDataSet(rxLinea);
            }
            // One blank x label is added per sample, so the chart's x labels cover every x index
            // the entries use.
            data.addXValue("");
            data.addEntry(new Entry(Float.parseFloat(tx.toString()), txLinea.getEntryCount()), 0);
            data.addEntry(new Entry(Float.parseFloat(rx.toString()), rxLinea.getEntryCount()), 1);
            mChart.notifyDataSetChanged();
            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(40);
            mChart.moveViewToX(data.getXValCount()-41);
        }
    }
    /**
     * Builds an empty line set: type 1 gives the red Rx line, any other type the blue Tx line.
     * Values are not drawn on the points, so only the line shows.
     */
    private LineDataSet createSet(int tipo) {
        String nombre = "Tx";
        int color = Color.BLUE;
        if(tipo==1){
            nombre = "Rx";
            color = Color.RED;
        }
        LineDataSet set = new LineDataSet(null, nombre);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setLineWidth(1f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setDrawValues(false);
        return set;
    }

    /**
     * Builds the fixed dashboard used when no active rows exist. It shows an info card with every
     * field and a general card with free memory, free HDD, CPU arc, temperature and voltage. It
     * then starts the CPU monitor stream and a health read, and stores the same choices as nine
     * active rows. Finally it starts cargarDasDefecto to add wireless and interface monitors. Runs
     * on the UI thread from onCreate.
     */
    private void cargarDashboardDefecto(){
        final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        // Creamos el contenedor
        //MonitorInfo
        View vistaInfo = View.inflate(this, R.layout.monitorinfo, null);
        LinearLayout lInfo = new LinearLayout(contexto);
        // Fixed container ids: 100 for the info card, 200 for the general card.
        lInfo.setId(100);
        lInfo.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParamsInfo = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lInfo.setLayoutParams(layoutParamsInfo);
        lInfo.setGravity(Gravity.CENTER);
        // On the default dashboard every info field is filled, with no visibility checks.
        final TextView txtIdentity = (TextView)vistaInfo.findViewById(R.id.txtIdentity);
        txtIdentity.setText(Parametros.getNombre());
        final TextView txtConexion = (TextView)vistaInfo.findViewById(R.id.txtConexion);
        // Shows login@address, adding :port only when the port is neither 8728 nor 8729. With port
        // 8730 the text ends in ":8730".
        txtConexion.setText(Parametros.getLogin() + "@" + Parametros.getIp() +(Parametros.getPuerto() != 8728 && Parametros.getPuerto() != 8729 ? ":" + Parametros.getPuerto() + "" : ""));
        final TextView txtUptime = (TextView)vistaInfo.findViewById(R.id.uptime);
        txtUptime.setText(getResources().getString(R.string.uptime) +" "+Parametros.getUpTime());
        final TextView txtModeloVersion = (TextView)vistaInfo.findViewById(R.id.txtModeloVersion);
        txtModeloVersion.setText(Parametros.getBoardName() + "  v"+ Parametros.getVersion());
        final ImageView imgSSL = (ImageView)vistaInfo.findViewById(R.id.imgSSL);
        //Mostrar o no el icono de un candado si es ssl
        if(Parametros.isSsl()){
            imgSSL.setImageResource(R.drawable.ic_lock_outline_black_48dp);
        }
        else{
            imgSSL.setImageResource(0);
        }
        lInfo.addView(vistaInfo);
        viewGroup.addView(lInfo);


        //MonitorGeneral
        View vistaGene = View.inflate(this, R.layout.monitorgeneral, null);
        LinearLayout lGene = new LinearLayout(contexto);
        lGene.setId(200);
        lGene.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParamsGene = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lGene.setLayoutParams(layoutParamsGene);
        lGene.setGravity(Gravity.CENTER);

        //Los textview de Free Memory y Free HDD
        final TextView txtMontoFreeMemory = (TextView)vistaGene.findViewById(R.id.txtMontoFreeMemory);
        // Free memory from Parametros is divided by 1048576 (1024 × 1024) and rounded to two
        // decimals, so 134217728 becomes 128.0 MB. Free HDD below is converted the same way.
        txtMontoFreeMemory.setText(round(Double.valueOf(Parametros.getFreeMemory())/Double.valueOf(1048576),2)+" MB");
        final TextView txtMontoFreeHDD = (TextView )vistaGene.findViewById(R.id.txtMontoFreeHDD);
        txtMontoFreeHDD.setText( round(Double.valueOf (Parametros.getFreeHDD())/Double.valueOf(1048576),2)+" MB");
        txtTemperature = (TextView)vistaGene.findViewById(R.id.txtTemperature);
        // Placeholders shown until the health read below answers.
        txtTemperature.setText("--");
        txtVoltage = (TextView)vistaGene.findViewById(R.id.txtVoltage);
        txtVoltage.setText("--");

        // Kept in a field because actuCPU updates this arc from each monitor reply.
        arcProgress = (ArcProgress) vistaGene.findViewById(R.id.arc_progress);
        lGene.addView(vistaGene);
        viewGroup.addView(lGene);
        // Aqui se inicia el proceso repetitivo de lectura de CPU
        //Aqui empiezo la monitorización del CPU que es en tiempo "real" o más bien lo que se demora el mikrotik en devolver el monitor
        try {
            // The CPU monitor keeps sending replies until it is cancelled. Each reply's cpu-used
            // value is handed to actuCPU on the UI thread.
            if(con!=null){
                if(con.isConnected()) {
                    tag = con.execute("/system/resource/monitor", new ResultListener() {

                        @Override
                        public void receive(Map<String, String> result) {
                            cpuResul = result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString();
                            // The runnable reads the field cpuResul when it runs. If replies
                            // arrive faster than the UI thread handles them, the newest value is
                            // the one shown.
                            contexto.runOnUiThread( new Runnable() {
                                @Override
                                public void run() {
                                    actuCPU(cpuResul);
                                }
                            });
                        }
                        @Override
                        public void error(MikrotikApiException e) {
                            System.out.println("An error occurred: " + e.getMessage());
                        }
                        @Override
                        public void completed() {
                            System.out.println("Asynchronous command has finished");
                        }
                    });
                    // The stream tag joins the tag list in Parametros; the list is created first
                    // when absent. It is kept there with the tags of the other running streams.
                    List tagLista = Parametros.getTag();
                    if(tagLista == null){
                        tagLista = new ArrayList<String>();
                        tagLista.add(tag);
                    }
                    else{
                        tagLista.add(tag);
                    }
                    Parametros.setTag(tagLista);
                }
                else{
                    Toast.makeText(this, getResources().getString(R.string.connection_closed), Toast.LENGTH_LONG).show();
                    Intent i = new Intent(this, MikroWinboxProMD.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
            else{
                Toast.makeText(this, getResources().getString(R.string.connection_closed), Toast.LENGTH_LONG).show();
                Intent i = new Intent(this, MikroWinboxProMD.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
        catch (MikrotikApiException e) {
            System.err.println("***");
            e.printStackTrace();
        }
        //Aqui se actualiza la temperatura y el voltaje. Esto se ejecuta cada que entras a la pantalla
        try {
            // A one-shot health read with a listener. A missing voltage or temperature key shows
            // "--"; otherwise the value is trimmed and gets a V or ºC suffix.
            con.execute("/system/health/print", new ResultListener() {
                @Override
                public void receive(Map<String, String> r) {
                    // voltageValue is a final local the runnable can capture, while the
                    // temperature text goes through the field temperatureText.
                    final String voltageValue;
                    voltageValue = r.get("voltage") == null ? "--" : r.get("voltage").toString().trim() + " V";
                    temperatureText = r.get("temperature") == null ? "--" : r.get("temperature").toString().trim() + " ºC";
                    contexto.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            actuTemperatura(temperatureText, voltageValue);
                        }
                    });
                }
                @Override
                public void error(MikrotikApiException e) {
                    System.out.println("An error occurred: " + e.getMessage());
                }
                @Override
                public void completed() {
                    System.out.println("Asynchronous command has finished");
                }
            });
        }
        catch (MikrotikApiException e) {
            System.err.println("***");
            e.printStackTrace();
        }

        //Antes de mostrar el dashboard por defecto se guarda la seleccion en la base de datos
        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
        db = hosts.getWritableDatabase();
        if(db!=null){
            // Nine active rows: four info fields and five general fields, each with an empty idmk.
            // Their names match the strings cargarDashboard checks, so the next visit rebuilds the
            // same cards.
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'info', 'identity', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'info', 'host', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'info', 'uptime', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'info', 'boardname', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'general', 'cpu', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'general', 'memory', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'general', 'voltage', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'general', 'hdd', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+Parametros.getIdRegistro()+", 'general', 'temperature', 1, '')");
        }
        // The wireless and interface lists need router queries, so they are read in this
        // background task after the fixed cards are on screen.
        new cargarDasDefecto().execute("");
    }
    /**
     * Builds the saved dashboard from the lists read in onCreate. Each name switches on one part
     * of a card, and parts not named are hidden with GONE. A card type with an empty list is not
     * added at all. Cards are added in a fixed order, whatever the row order: info, general,
     * wireless monitors, then interface monitors.
     */
    private void cargarDashboard(ArrayList<String> infoDas, ArrayList<String> generalDas, ArrayList<String> wifiDas, ArrayList<String> wifiIdDas, ArrayList<String> interDas, ArrayList<String> interIdDas ){
        final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        if(infoDas.size()>0) {
            //Esto es para saber que debo mostrar de la información general
            Boolean identity = false;
            Boolean host = false;
            Boolean uptime = false;
            Boolean boardname = false;
            // Names that match none of the four fields are ignored, and duplicates just set the
            // same flag again.
            for(int i=0; i < infoDas.size(); i++){
                if(infoDas.get(i).toString().equals("identity")){
                    identity = true;
                }
                else{
                    if(infoDas.get(i).toString().equals("host")){
                        host = true;
                    }
                    else{
                        if(infoDas.get(i).toString().equals("uptime")){
                            uptime = true;
                        }
                        else{
                            if(infoDas.get(i).toString().equals("boardname")){
                                boardname = true;
                            }
                        }
                    }
                }
            }
            //MonitorInfo
            View vistaInfo = View.inflate(this, R.layout.monitorinfo, null);
            LinearLayout lInfo = new LinearLayout(contexto);
            lInfo.setId(100);
            lInfo.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParamsInfo = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lInfo.setLayoutParams(layoutParamsInfo);
            lInfo.setGravity(Gravity.CENTER);

            final TextView txtIdentity = (TextView) vistaInfo.findViewById(R.id.txtIdentity);
            if(!identity){
                txtIdentity.setVisibility(View.GONE);
            }
            else{
                txtIdentity.setText(Parametros.getNombre());
            }

            final TextView txtConexion = (TextView) vistaInfo.findViewById(R.id.txtConexion);
            final ImageView imgSSL = (ImageView) vistaInfo.findViewById(R.id.imgSSL);
            // The lock icon belongs to the host line, so it is hidden together with it.
            if(!host){
                txtConexion.setVisibility(View.GONE);
                imgSSL.setVisibility(View.GONE);
            }
            else{
                //Mostrar o no el icono de un candado si es ssl
                if(Parametros.isSsl()){
                    imgSSL.setImageResource(R.drawable.ic_lock_outline_black_48dp);
                }
                else{
                    imgSSL.setImageResource(0);
                }
                txtConexion.setText(Parametros.getLogin() + "@" + Parametros.getIp() +(Parametros.getPuerto() != 8728 && Parametros.getPuerto() != 8729 ? ":" + Parametros.getPuerto() + "" : ""));
            }

            final TextView txtUptime = (TextView) vistaInfo.findViewById(R.id.uptime);
            if(!uptime){
                txtUptime.setVisibility(View.GONE);
            }
            else{
                txtUptime.setText(getResources().getString(R.string.uptime) + " "+Parametros.getUpTime());
            }

            final TextView txtModeloVersion = (TextView) vistaInfo.findViewById(R.id.txtModeloVersion);
            if(!boardname){
                txtModeloVersion.setVisibility(View.GONE);
            }
            else{
                txtModeloVersion.setText(Parametros.getBoardName() + "  v"+ Parametros.getVersion());
            }
            lInfo.addView(vistaInfo);
            viewGroup.addView(lInfo);
        }
        //Mostrar CPU
        if(generalDas.size()>0) {
            //Esto es para saber que debo mostrar de la información general
            Boolean cpu = false;
            Boolean memory = false;
            Boolean voltage = false;
            Boolean hhd = false;
            Boolean temperature = false;
            // Unknown general names are ignored. Memory, HDD, voltage and temperature are
            // CardViews that are hidden as a whole.
            for(int i=0; i < generalDas.size(); i++){
                if(generalDas.get(i).toString().equals("cpu")){
                    cpu = true;
                }
                else{
                    if(generalDas.get(i).toString().equals("memory")){
                        memory = true;
                    }
                    else{
                        if(generalDas.get(i).toString().equals("voltage")){
                            voltage = true;
                        }
                        else{
                            if(generalDas.get(i).toString().equals("hdd")){
                                hhd = true;
                            }
                            else{
                                if(generalDas.get(i).toString().equals("temperature")){
                                    temperature = true;
                                }
                            }
                        }
                    }
                }
            }
            //MonitorGeneral
            View vistaGene = View.inflate(this, R.layout.monitorgeneral, null);
            LinearLayout lGene = new LinearLayout(contexto);
            lGene.setId(200);
            lGene.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParamsGene = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lGene.setLayoutParams(layoutParamsGene);
            lGene.setGravity(Gravity.CENTER);
            // Assigned even when hidden, so the field always points at this card's arc.
            arcProgress = (ArcProgress) vistaGene.findViewById(R.id.arc_progress);
            // With CPU hidden, no monitor stream starts below and the tag field keeps its earlier
            // value.
            if(!cpu){
                arcProgress.setVisibility(View.GONE);
            }
            if(!memory){
                CardView lmemory = (CardView) vistaGene.findViewById(R.id.lMemory);
                lmemory.setVisibility(View.GONE);
            }
            else{
                //El textview de Free Memory
                final TextView txtMontoFreeMemory = (TextView) vistaGene.findViewById(R.id.txtMontoFreeMemory);
                txtMontoFreeMemory.setText(round(Double.valueOf(Parametros.getFreeMemory()) / Double.valueOf(1048576), 2) + " MB");
            }
            if (!hhd){
                CardView lHhd = (CardView) vistaGene.findViewById(R.id.lHhd);
                lHhd.setVisibility(View.GONE);
            }
            else{
                final TextView txtMontoFreeHDD = (TextView) vistaGene.findViewById(R.id.txtMontoFreeHDD);
                txtMontoFreeHDD.setText(round(Double.valueOf(Parametros.getFreeHDD()) / Double.valueOf(1048576), 2) + " MB");
            }
            if(!voltage){
                CardView lVoltage = (CardView) vistaGene.findViewById(R.id.lVoltage);
                lVoltage.setVisibility(View.GONE);
            }
            else{
                // Posted from the main thread, this runnable runs at once and sends the health
                // read without waiting for it. The reply also fills temperatureTmp and the
                // temperature card, so that card below skips a second query.
                txtVoltage = (TextView) vistaGene.findViewById(R.id.txtVoltage);

                contexto.runOnUiThread ( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        String s = "/system/health/print";
                        try {
                            con.execute(s, new ResultListener() {
                                @Override
                                public void receive(final Map<String, String> r) {
                                    temperatureTmp = r.get("temperature") == null ? "--" : r.get("temperature").toString().trim() + " ºC";
                                    contexto.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            txtVoltage.setText(r.get("voltage") == null ? "--" : r.get("voltage").trim() + " V");
                                            // txtTemperature is null when no temperature card
                                            // exists, so it is written only when set.
                                            if(txtTemperature != null) txtTemperature.setText(temperatureTmp);
                                        }
                                    });
                                }
                                @Override
                                public void error(MikrotikApiException e) {
                                    System.out.println("An error occurred: " + e.getMessage());
                                }
                                @Override
                                public void completed() {
                                    System.out.println("Asynchronous command has finished");
                                }
                            });
                        } catch (MikrotikApiException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
            if(!temperature) {
                CardView lTemperature = (CardView) vistaGene.findViewById(R.id.lTemperature);
                lTemperature.setVisibility(View.GONE);
            }
            else{
                txtTemperature = (TextView) vistaGene.findViewById(R.id.txtTemperature);
                // With the voltage card shown, its health read fills this card too.
                if(voltage){
                    // temperatureTmp is still empty at this point, because the reply has not
                    // arrived yet. The voltage reply writes this view when it does.
                    txtTemperature.setText(temperatureTmp);
                }
                else{
                    // Without a voltage card, a separate health read fills only the temperature.
                    contexto.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String s = "/system/health/print";
                            try {
                                con.execute(s, new ResultListener() {
                                    @Override
                                    public void receive(Map<String, String> r) {
                                        temperatureTmp = r.get("temperature") == null ? "--" : r.get("temperature").toString().trim() + " ºC";
                                        contexto.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                txtTemperature.setText(temperatureTmp);
                                            }
                                        });
                                    }
                                    @Override
                                    public void error(MikrotikApiException e) {
                                        System.out.println("An error occurred: " + e.getMessage());
                                    }
                                    @Override
                                    public void completed() {
                                        System.out.println("Asynchronous command has finished");
                                    }
                                });
                            } catch (MikrotikApiException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }
            lGene.addView(vistaGene);
            viewGroup.addView(lGene);
            // Aqui se inicia el proceso repetitivo de lectura de CPU
            //Aqui empiezo la monitorización del CPU que es en tiempo "real" o más bien lo que se demora el mikrotik en devolver el monitor
            if(cpu) {
                try {
                    tag = con.execute("/system/resource/monitor", new ResultListener() {

                        @Override
                        public void receive(Map<String, String> result) {
                            cpuResul = result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString();
                            contexto.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    actuCPU(cpuResul);
                                }
                            });
                        }

                        @Override
                        public void error(MikrotikApiException e) {
                            System.out.println("An error occurred: " + e.getMessage());
                        }

                        @Override
                        public void completed() {
                            System.out.println("Asynchronous command has finished");
                        }
                    });
                    List tagLista = Parametros.getTag();
                    if (tagLista == null) {
                        tagLista = new ArrayList<String>();
                        tagLista.add(tag);
                    }
                    else{
                        tagLista.add(tag);
                    }
                    Parametros.setTag(tagLista);
                } catch (MikrotikApiException e) {
                    System.err.println("***");
                    e.printStackTrace();
                }
            }

        }

        //Se mostrarán las wifi que hubieran quedado activas
        if(wifiDas.size()>0) {
            // clear() empties the lists these fields held before; then the fields take the
            // caller's lists themselves, which the runnable reads.
            iWTmp.clear();
            iWidTmp.clear();
            iWTmp = wifiDas;
            iWidTmp = wifiIdDas;
            // This runs from onCreate on the UI thread, so runOnUiThread runs the runnable at
            // once. The wireless cards are therefore added before the interface cards.
            contexto.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    incluirMonitoresWifi(iWTmp,iWidTmp);
                }
            });
        }

        //Se mostrarán las interface que hubieran quedado activas
        if(interDas.size()>0){
            iMTmp.clear();
            iMidTmp.clear();
            iMTmp = interDas;
            iMidTmp = interIdDas;
            contexto.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    incluirMonitoresInter(iMTmp, iMidTmp);
                }
            });
        }
    }

    /**
     * Adds one traffic card per interface name and starts a monitor-traffic stream for each. Each
     * reply is converted to kbps, written into that card's text views and added to its chart
     * through addEntry. On the default dashboard only the first interface gets a card, matching
     * the single active inter row that cargarDasDefecto saves. Must run on the UI thread, since it
     * adds views.
     */
    public void incluirMonitoresInter(ArrayList<String> iM, ArrayList<String> iMid){
        final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        int tamaño = iM.size();
        // Example: a default dashboard with 5 interfaces gives one card, while a saved dashboard
        // with 3 active interfaces gives three.
        if(dashboardDefecto && (tamaño>0)){
            tamaño = 1;
        }
        for(int i=0; i<tamaño; i++){
            LinearLayout l = new LinearLayout(contexto);
            // Card ids start at 600 and follow the list index.
            l.setId(i + 600);
            l.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l.setLayoutParams(layoutParams);
            l.setGravity(Gravity.CENTER);

            View vista = View.inflate(this, R.layout.monitorinterface, null);
            final TextView name = (TextView) vista.findViewById(R.id.txtNameinter);
            name.setText(iM.get(i).toString());
            /////////////////////////////////////////////////////////////////////////////
            LineChart mChart = (LineChart) vista.findViewById(R.id.chart);
            // An empty description means no description text is drawn on the chart.
            mChart.setDescription("");

            // enable touch gestures
            mChart.setTouchEnabled(true);
            // enable scaling and dragging
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setDrawGridBackground(false);
            // if disabled, scaling can be done on x- and y-axis separately
            mChart.setPinchZoom(true);
            // set an alternative background color
            mChart.setBackgroundColor(Color.WHITE);

            // add empty data
            LineData data = new LineData();
            data.setValueTextColor(Color.BLACK);
            mChart.setData(data);
            // get the legend (only possible after setting data)
            Legend leyenda = mChart.getLegend();
            // modify the legend ...
            leyenda.setForm(Legend.LegendForm.LINE);
            leyenda.setTextColor(Color.BLACK);

            XAxis xl = mChart.getXAxis();
            xl.setTextColor(Color.BLACK);
            xl.setDrawGridLines(false);
            xl.setAvoidFirstLastClipping(true);
            xl.setSpaceBetweenLabels(5);
            xl.setEnabled(true);

            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setTextColor(Color.BLACK);
            // The left axis starts at 0. The right axis is turned off, so both lines use the left
            // scale that createSet assigns.
            leftAxis.setAxisMinValue(0f);
            leftAxis.setStartAtZero(false);
            leftAxis.setDrawGridLines(true);

            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

            //////////////////////////////////////////////////////////////////////////////////////
            l.addView(vista);
            // The card and chart go into the hand-off fields just before the command is built. The
            // listener copies them into its own fields when it is created, so later loop passes
            // that overwrite the hand-off fields do not change which card this stream updates.
            monitorLayout = l;
            viewGroup.addView(l);
            grafica = mChart;
            try {
                // The interface name is placed in double quotes as the value of interface=.
                String tag = con.execute("/interface/monitor-traffic interface=\"" + iM.get(i).toString() + "\"", new ResultListener() {
                    LineChart chart = grafica;
                    LinearLayout interLayout = monitorLayout;

                    @Override
                    public void receive(Map<String, String> result) {
                        // Both rates are parsed as Double, so each reply must carry
                        // tx-bits-per-second and rx-bits-per-second.
                        Double tx = Double.valueOf(result.get("tx-bits-per-second").toString());
                        Double rx = Double.valueOf(result.get("rx-bits-per-second").toString());
                        //Le paso a kbps
                        if(tx>0){
                            tx = tx/1024;
                        }
                        if(rx>0){
                            rx = rx/1024;
                        }
                        // Final copies for the UI runnable, since tx and rx were reassigned above.
                        final Double txN = tx;
                        final Double rxN = rx;
                        //No todas muestran el numero de paquetes por segundo por eso se debe evaluar
                        final String txPac = result.get("tx-packets-per-second") == null ? "0" : result.get("tx-packets-per-second").toString();
                        final String rxPac = result.get("rx-packets-per-second") == null ? "0" : result.get("rx-packets-per-second").toString();
                        contexto.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView txtTx = (TextView) interLayout.findViewById(R.id.txtTx);
                                // The shown text is cut, not rounded, to one digit after the
                                // decimal point: 1205.6318 becomes "1205.6", and 2.0 stays "2.0".
                                txtTx.setText(txN.toString().substring(0, txN.toString().indexOf(".") + 2) + " kbps");
                                TextView txtRx = (TextView) interLayout.findViewById(R.id.txtRx);
                                txtRx.setText(rxN.toString().substring(0, rxN.toString().indexOf(".") + 2) + " kbps");
                                TextView txtTxPac = (TextView) interLayout.findViewById(R.id.txtTxPac);
                                txtTxPac.setText(txPac.toString() + " p/s");
                                TextView txtRxPac = (TextView) interLayout.findViewById(R.id.txtRxPac);
                                txtRxPac.setText(rxPac.toString() + " p/s");
                                // The sample goes to the chart this listener captured, not to the
                                // field grafica.
                                addEntry(chart, txN, rxN);
                            }
                        });
                    }

                    @Override
                    public void error(MikrotikApiException e) {
                        System.out.println("An error occurred: " + e.getMessage());
                    }

                    @Override
                    public void completed() {
                        System.out.println("Asynchronous command has finished");
                    }
                });
                List tagLista = Parametros.getTag();
                if (tagLista == null) {
                    tagLista = new ArrayList<String>();
                    tagLista.add(tag);
                } else {
                    tagLista.add(tag);
                }
                Parametros.setTag(tagLista);
            } catch (MikrotikApiException e) {
                System.err.println("***");
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds one wireless card per name and starts a wireless monitor stream for the interface with
     * the matching .id from iWid, so both lists must line up index by index. Every name gets a
     * card, on the default dashboard too. Each reply fills status, SSID, band, frequency, noise,
     * signal bars, rates and CCQ.
     */
    public void incluirMonitoresWifi(ArrayList<String> iW, ArrayList<String> iWid){
        final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
        for(int i=0; i<iW.size(); i++){
            LinearLayout l = new LinearLayout(contexto);
            // Card ids are the list index plus 100.
            l.setId(i + 100);
            l.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l.setLayoutParams(layoutParams);
            l.setGravity(Gravity.CENTER);

            View vista = View.inflate(this, R.layout.monitorw, null);
            final TextView name = (TextView) vista.findViewById(R.id.txtNameinter);
            name.setText(iW.get(i).toString());
            l.addView(vista);
            // As with the traffic cards, the listener copies this card when it is created, so each
            // stream updates its own card.
            monitorLayout = l;
            viewGroup.addView(l);
            try {
                // The monitor targets the interface by its router .id, not by its name.
                String tag = con.execute("/interface/wireless/monitor .id="+iWid.get(i).toString(), new ResultListener() {
                    LinearLayout wifiLayout = monitorLayout;

                    @Override
                    public void receive(Map<String, String> result) {
                        // Missing text fields show "-" and missing numeric fields "0", so the bar
                        // and rate code below always gets a value.
                        final String status = result.get("status") == null ? "-" : result.get("status").toString();
                        final String ssid = result.get("ssid") == null ? "-" : result.get("ssid").toString();
                        final String band = result.get("band") == null ? "-" : result.get("band").toString();
                        final String frequency = result.get("frequency") == null ? "-" : result.get("frequency").toString();
                        final String noise_floor = result.get("noise-floor") == null ? "-" : result.get("noise-floor").toString();
                        final String signal_to_noise = result.get("signal-to-noise") == null ? "-" : result.get("signal-to-noise").toString();
                        // Signal strengths stay strings here and are parsed with Integer.valueOf
                        // when the bars are sized.
                        final String txSig = result.get("tx-signal-strength") == null ? "0" : result.get("tx-signal-strength").toString();
                        final String rxSig = result.get("signal-strength") == null ? "0" : result.get("signal-strength").toString();
                        // A rate containing a dash keeps only the part before the first dash, so
                        // "A-B" shows "A". A rate with no dash is shown whole.
                        final String txRate = result.get("tx-rate") == null  ? "0" : result.get("tx-rate").toString().contains("-") ?  result.get("tx-rate").toString().substring(0, result.get("tx-rate").toString().indexOf("-")) : result.get("tx-rate").toString();
                        final String rxRate = result.get("rx-rate") == null  ? "0" : result.get("rx-rate").toString().contains("-") ?  result.get("rx-rate").toString().substring(0, result.get("rx-rate").toString().indexOf("-")) : result.get("rx-rate").toString();
                        final String txCCQ = result.get("tx-ccq") == null ? "0" : result.get("tx-ccq").toString();
                        final String rxCCQ = result.get("rx-ccq") == null ? "0" : result.get("rx-ccq").toString();

                        // All view changes happen in this runnable on the UI thread, looked up
                        // through the captured wifiLayout.
                        contexto.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView txtStatus = (TextView) wifiLayout.findViewById(R.id.txtStatus);
                                txtStatus.setText(status);
                                TextView txtSSID = (TextView) wifiLayout.findViewById(R.id.txtSSID);
                                txtSSID.setText(ssid);
                                TextView txtBand = (TextView) wifiLayout.findViewById(R.id.txtBand);
                                txtBand.setText(band);
                                // Units are appended as plain text: frequency in MHz, noise floor
                                // in dBm, signal-to-noise in dB, CCQ in percent.
                                TextView txtFrequency = (TextView) wifiLayout.findViewById(R.id.txtFrequency);
                                txtFrequency.setText(frequency + "MHz");
                                TextView txtNoiseFloor = (TextView) wifiLayout.findViewById(R.id.txtNoiseFloor);
                                txtNoiseFloor.setText(noise_floor + "dBm");
                                TextView txtSigToNoise = (TextView) wifiLayout.findViewById(R.id.txtSigToNoise);
                                txtSigToNoise.setText(signal_to_noise + "dB");
                                TextView txtTx = (TextView) wifiLayout.findViewById(R.id.txtTx);
                                txtTx.setText(txSig);
                                // The bar width follows the signal. determinarNivelSeñal_dp with
                                // base 50 gives dp, pxFromDp turns that into pixels, and the bar
                                // keeps its old height. A -62 reading at density 2.0 gives 125 dp
                                // and a 250 px bar.
                                LinearLayout lTxVisual = (LinearLayout)wifiLayout.findViewById(R.id.lvisualTX);
                                LinearLayout.LayoutParams pTx = (LinearLayout.LayoutParams)lTxVisual.getLayoutParams();
                                int dpFromSignalTx = determinarNivelSeñal_dp(Integer.valueOf(txSig),50);
                                float widthTx = pxFromDp(contexto, dpFromSignalTx);
                                int heightTx = pTx.height;
                                LinearLayout.LayoutParams parmsTx = new LinearLayout.LayoutParams((int)widthTx,heightTx);
                                lTxVisual.setLayoutParams(parmsTx);
                                lTxVisual.requestLayout();
                                TextView txtRx = (TextView) wifiLayout.findViewById(R.id.txtRx);
                                txtRx.setText(rxSig);
                                // The receive bar is sized the same way from signal-strength.
                                LinearLayout lRxVisual = (LinearLayout)wifiLayout.findViewById(R.id.lvisualRX);
                                LinearLayout.LayoutParams pRx = (LinearLayout.LayoutParams)lRxVisual.getLayoutParams();
                                int dpFromSignalRx = determinarNivelSeñal_dp(Integer.valueOf(rxSig),50);
                                float widthRx = pxFromDp(contexto, dpFromSignalRx);
                                int heightRx = pRx.height;
                                LinearLayout.LayoutParams parmsRx = new LinearLayout.LayoutParams((int)widthRx, heightRx);
                                lRxVisual.setLayoutParams(parmsRx);
                                lRxVisual.requestLayout();
                                TextView txtTxRate = (TextView) wifiLayout.findViewById(R.id.txtTxRate);
                                txtTxRate.setText(txRate);
                                TextView txtRxRate = (TextView) wifiLayout.findViewById(R.id.txtRxRate);
                                txtRxRate.setText(rxRate);
                                TextView txtTxCCQ = (TextView) wifiLayout.findViewById(R.id.txtTxCCQ);
                                txtTxCCQ.setText(txCCQ+"%");
                                TextView txtRxCCQ = (TextView) wifiLayout.findViewById(R.id.txtRxCCQ);
                                txtRxCCQ.setText(rxCCQ+"%");
                            }
                        });
                    }

                    @Override
                    public void error(MikrotikApiException e) {
                        System.out.println("An error occurred: " + e.getMessage());
                    }

                    @Override
                    public void completed() {
                        System.out.println("Asynchronous command has finished");
                    }
                });
                List tagLista = Parametros.getTag();
                if (tagLista == null) {
                    tagLista = new ArrayList<String>();
                    tagLista.add(tag);
                } else {
                    tagLista.add(tag);
                }
                Parametros.setTag(tagLista);
            } catch (MikrotikApiException e) {
                System.err.println("***");
                e.printStackTrace();
            }

        }
    }

    /**********************************************************************************************************************************************
     *
     * Metodo que detecta si se presiona atrás
     *
     **********************************************************************************************************************************************
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes an open drawer. Otherwise it asks whether to close the connection;
        // on OK it closes it and opens the start screen. Returning true marks the key as handled
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else{
                new AlertDialog.Builder(MenuOpcionesNuevo.this)
                        .setIcon(R.drawable.ic_warning_amber_36dp)
                        .setTitle(getResources().getString(R.string.exit))
                        .setMessage(getResources().getString(R.string.close_connection))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                try {
                                    // A close error is shown as a toast, and the start screen
                                    // opens anyway.
                                    con.close();
                                } catch (MikrotikApiException e) {
                                    Toast.makeText(MenuOpcionesNuevo.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                                Intent i = new Intent(MenuOpcionesNuevo.this, MikroWinboxProMD.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        })
                        .show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**********************************************************************************************************************************************
     *
     * Métodos relativos a la clase Conectar
     *
     **********************************************************************************************************************************************
     */

    private class Conectar extends AsyncTask<String, Void, Integer> {

        /**
         * Error text from the failed command, which onPostExecute shows as a toast.
         */
        String msjError = "";

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background step and shows the message chosen by the
            // menu handler.
            dialog.setMessage(msjEjecuta);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(String... arg) {
            // 1 means the command went through and 0 that it threw. The command runs on the
            // background thread, off the UI thread.
            Integer estado = 1;
            try {
                con.execute(comandoEjecuta);
            } catch (MikrotikApiException e) {
                msjError = e.getMessage();
                estado = 0;
                e.printStackTrace();
            }
            return estado;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // On failure the connection stays open and the user stays on this screen. On success
            // the connection is closed if still connected, and the start screen opens with
            // CLEAR_TOP.
            dialog.dismiss();
            if (result == 0) {
                Toast.makeText(MenuOpcionesNuevo.this, msjError, Toast.LENGTH_LONG).show();
            }
            else {
                if(con.isConnected()){
                    try {
                        con.close();
                    } catch (MikrotikApiException e) {
                        Toast.makeText(MenuOpcionesNuevo.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                Intent i = new Intent(MenuOpcionesNuevo.this, MikroWinboxProMD.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }


    //Se suelta el wakelock para que el dispositivo pueda ser apagado
    //y no consuma baterias en vano
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakelock.release();
    }

    //Para cuando se recupera el app
    @Override
    protected void onResume() {
        super.onResume();
        wakelock.acquire();
    }

    @Override
    public void onSaveInstanceState(Bundle icicle) {
        super.onSaveInstanceState(icicle);
        wakelock.release();
    }



    //Dibuja el dashboard por defecto
    private class cargarDasDefecto extends AsyncTask<String, String, String> {
        /**
         * Wireless names and .ids, then interface names and .ids, filled in the background and
         * read by the UI runnable. Each pair of lists lines up by index.
         */
        ArrayList<String> iW = new ArrayList<String>();
        ArrayList<String> iWid = new ArrayList<String>();
        ArrayList<String> iM = new ArrayList<String>();
        ArrayList<String> iMid = new ArrayList<String>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared, then a loading card with id 888 is shown while the router queries run.
            // onPostExecute hides it by that id.
            iW.clear();
            iWid.clear();
            iM.clear();
            iMid.clear();
            final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
            View vistaCargando = View.inflate(MenuOpcionesNuevo.this, R.layout.cargando, null);
            LinearLayout lInfo = new LinearLayout(contexto);
            lInfo.setId(888);
            lInfo.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParamsInfo = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lInfo.setLayoutParams(layoutParamsInfo);
            lInfo.setGravity(Gravity.CENTER);
            lInfo.addView(vistaCargando);
            viewGroup.addView(lInfo);
        }

        @Override
        protected String doInBackground(String... params) {
            // Opens the database helper again for the inserts made on this thread.
            hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
            db = hosts.getWritableDatabase();
            List<Map<String, String>> rs;
            try {
                // Reads only the .id and name of each wireless interface. An API error leaves the
                // lists empty, and the task goes on to the interfaces.
                rs = con.execute("/interface/wireless/print return .id,name");
                if(rs!=null){
                    for (Map<String, String> r : rs) {
                        iW.add(r.get("name"));
                        iWid.add(r.get(".id"));
                    }
                }
            } catch (MikrotikApiException e) {
                e.printStackTrace();
            }
            if(iW.size()>0 && db!=null){
                for(int i=0; i<iW.size(); i++){
                    // One row per wireless interface, with values bound as parameters. Only the
                    // first row is stored active, so the next visit shows one wireless card and
                    // keeps the others saved as inactive.
                    db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(?, 'wifi', ?, ?, ?)",
                            new Object[]{Parametros.getIdRegistro(), iW.get(i).toString(), (i==0 ? 1 : 0), iWid.get(i).toString()});
                }
            }
            rs = null;
            try {
                rs = con.execute("/interface/print return .id,name");
                if(rs!=null){
                    for (Map<String, String> r : rs) {
                        iM.add(r.get("name"));
                        iMid.add(r.get(".id"));
                    }
                }
            } catch (MikrotikApiException e) {
                e.printStackTrace();
            }
            if(iM.size()>0 && db!=null){
                for(int i=0; i<iM.size(); i++){
                    // Same for ordinary interfaces: only the first row is active, matching the
                    // single traffic card incluirMonitoresInter builds on the default dashboard.
                    db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(?, 'inter', ?, ?, ?)",
                            new Object[]{Parametros.getIdRegistro(), iM.get(i).toString(), (i==0 ? 1 : 0), iMid.get(i).toString()});

                }
            }
            // Views may only change on the UI thread, so the monitor cards are built through
            // runOnUiThread. From this background thread the runnable is queued rather than run at
            // once.
            contexto.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    incluirMonitoresWifi(iW, iWid);
                    incluirMonitoresInter(iM, iMid);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String args) {
            final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.das);
            // Hides the loading card. It stays in the layout as GONE rather than being removed.
            LinearLayout tmp = (LinearLayout)viewGroup.findViewById(888);
            tmp.setVisibility(View.GONE);
        }

    }

}
