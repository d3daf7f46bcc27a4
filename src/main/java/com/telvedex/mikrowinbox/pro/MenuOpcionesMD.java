/*
 * Runs the main screen after a router connection is open: a navigation drawer of router modules
 * plus a dashboard of live cards, all fed by the MikroTik API connection kept in Parametros.
 * onCreate reads the active rows of the dashboard table for the current registration. With no such
 * rows it builds a default dashboard and saves default rows; otherwise it builds only the chosen
 * cards. CPU, wireless and interface-traffic cards start asynchronous API commands whose listeners
 * pass each reply to the UI thread through runOnUiThread, and their tags are added to the shared
 * list in Parametros. Drawer clicks store the chosen module in Parametros and start the matching
 * activity, while reboot and shutdown run one blocking command in an AsyncTask and then return to
 * MikroWinboxProMD.
 */
package com.telvedex.mikrowinbox.pro;

import android.annotation.TargetApi;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * Activity that owns the drawer, the dashboard cards and the connection reference taken from
 * Parametros. It is also the click listener of the drawer list, so onItemClick receives positions
 * that index menu_text and menu_icon.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class MenuOpcionesMD extends AppCompatActivity implements AdapterView.OnItemClickListener{
    private DrawerLayout mDrawerLayout;
    private ListView mLvDrawerMenu;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerMenuAdapter mDrawerMenuAdapter;
    private Toolbar mToolbar;
    /**
     * Fetched once in onCreate from Parametros. Every command in this class, blocking or
     * asynchronous, goes through it, and the reboot, shutdown and exit paths close it before
     * leaving the screen.
     */
    private ApiConnection con;
    /**
     * Conectar reads both strings: onPreExecute shows msjEjecuta and doInBackground runs
     * comandoEjecuta. The reboot and shutdown handlers set both before calling execute, and that
     * order is required.
     */
    private String comandoEjecuta = "",msjEjecuta = "";
    /**
     * Non-cancelable progress dialog. Conectar shows it while the reboot or shutdown command runs
     * and dismisses it in onPostExecute.
     */
    private ProgressDialog dialog;
    /**
     * Drawer labels in a fixed order. onItemClick switches on the same index, so reordering or
     * inserting labels changes which screen each position opens.
     */
    private String[] menu_text;
    /**
     * CPU gauge from the general card, updated by actuCPU. Both dashboard builders look it up in
     * the inflated layout before they start the resource monitor, so the first reply already finds
     * the view.
     */
    private ArcProgress arcProgress;
    /**
     * Holds the latest reboot or shutdown task. A new Conectar is created for every run because an
     * AsyncTask instance can be executed only once.
     */
    public Conectar ini=null;
    /**
     * Tag of the most recent /system/resource/monitor command. Each CPU card start overwrites it,
     * and pararCPU cancels the command carrying this tag.
     */
    String tag = "";
    /**
     * Latest cpu-used text, written by the monitor listener and read by the runnable it posts. The
     * listener stores "0" when the reply has no cpu-used key.
     */
    String cpuResul = "";
    ArrayList<String> interfaceWifi = new ArrayList<String>();
    /**
     * Layout of the card being built. The monitor loops set it just before con.execute, so each
     * listener's field initializer copies the current card and not one built later.
     */
    LinearLayout m=null;
    /**
     * Chart of the traffic card being built. It is set just before the traffic command starts, for
     * the same reason as m.
     */
    LineChart grafica=null;
    /**
     * This activity. Listeners use it to post work to the UI thread, and it is the context for the
     * layouts created at run time.
     */
    Activity contexto;
    /**
     * Helper and writable database for the dashboard table. cargarDashboardDefecto and
     * cargarDasDefecto each close the helper and open a new one, which replaces both fields.
     */
    DBHosts hosts;
    SQLiteDatabase db;

    /**
     * Icons parallel to menu_text. generateDrawerMenuItems reads menu_icon[i] for each label
     * index, so both arrays must keep the same length and order, currently 29 entries each. A
     * label without a matching icon throws ArrayIndexOutOfBoundsException.
     */
    private Integer[] menu_icon = {
            R.drawable.wifi, R.drawable.inter2, R.drawable.wifi, R.drawable.bridge, R.drawable.ppp, R.drawable.link, R.drawable.address2, R.drawable.dhcpclient, R.drawable.dhcpserver, R.drawable.dns, R.drawable.pool,
            R.drawable.firewall,R.drawable.hotspot,R.drawable.neighbor,R.drawable.speed,R.drawable.routes,R.drawable.manager,R.drawable.service,R.drawable.manager,R.drawable.scheduler,R.drawable.script,R.drawable.health,R.drawable.resource,R.drawable.graphing,R.drawable.ping,R.drawable.pingtest,R.drawable.log,R.drawable.restart,R.drawable.shutdown};

    boolean mostrarSegunda = false;
    /**
     * Kept in fields so listeners can write to them later. In the saved-dashboard path
     * txtTemperature stays null when no temperature card is built, and the voltage listener checks
     * for that before using it.
     */
    TextView txtTemperature = null;
    /**
     * Latest temperature text written by the health listener of the default dashboard. It is
     * passed to actuTemperatura on the UI thread.
     */
    String t="";
    TextView txtVoltage = null;
    String v="";
    /**
     * Temperature text shared by the health listeners of the saved dashboard. onCreate resets it
     * before any card is built.
     */
    String temperatureTmp = "";
    /**
     * True when no active dashboard row exists for this registration. It selects the default
     * build, and it also makes incluirMonitoresInter show only the first interface.
     */
    boolean dashboardDefecto = false;
    /**
     * These lists hand the saved wireless and interface selections to runnables in
     * cargarDashboard. The runnables read the fields when they run, not when they are created.
     */
    ArrayList<String> iWTmp = new ArrayList<String>();
    ArrayList<String> iWidTmp = new ArrayList<String>();
    ArrayList<String> iMTmp = new ArrayList<String>();
    ArrayList<String> iMidTmp = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale from Parametros, lower-cased, is applied to the resources before
        // setContentView. As a result the inflated layout and every getString call below use that
        // language.
        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
        // setLayoutDirection is only available above JELLY_BEAN. Older devices keep their default
        // layout direction.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.menuopcionesmd);

        contexto = this;

        // Labels are read after the locale update so they come out in the chosen language. Their
        // order must match menu_icon and the cases in onItemClick.
        menu_text = new String[]{getResources().getString(R.string.menu_text_capsman),getResources().getString(R.string.menu_text_interfaces),getResources().getString(R.string.menu_text_wireless),getResources().getString(R.string.menu_text_bridge),
                getResources().getString(R.string.menu_text_ppp),getResources().getString(R.string.menu_text_arp),getResources().getString(R.string.menu_text_addresses),
                getResources().getString(R.string.menu_text_dhcp_client),getResources().getString(R.string.menu_text_dhcp_server),getResources().getString(R.string.menu_text_dns),getResources().getString(R.string.menu_text_pool),
                getResources().getString(R.string.menu_text_firewall),getResources().getString(R.string.menu_text_hotspot),getResources().getString(R.string.menu_text_neighbors),getResources().getString(R.string.menu_text_queues),
                getResources().getString(R.string.menu_text_routes),getResources().getString(R.string.menu_text_ospf),getResources().getString(R.string.menu_text_services),getResources().getString(R.string.menu_text_web_proxy),
                getResources().getString(R.string.menu_text_scheduler),getResources().getString(R.string.menu_text_script),getResources().getString(R.string.menu_text_health),getResources().getString(R.string.menu_text_resources),
                getResources().getString(R.string.menu_text_graphing),getResources().getString(R.string.menu_text_ping),getResources().getString(R.string.menu_text_ping_speed),getResources().getString(R.string.menu_text_log),
                getResources().getString(R.string.menu_text_reboot),getResources().getString(R.string.menu_text_shutdown)};

        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        // The connection must already be open in Parametros. The dashboard builders below send
        // commands on it straight away during onCreate.
        con = Parametros.getConn();

        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 10);
        db = hosts.getWritableDatabase();

        //Por definir si se mostraran los elementos por defecto es decir no fueron configurados los elementos para mostrar
        dashboardDefecto = false;

        //Determinar que items cargar en el dashboard
        ArrayList<String> infoDas = new ArrayList<>();
        ArrayList<String> generalDas = new ArrayList<>();
        ArrayList<String> wifiDas = new ArrayList<>();
        ArrayList<String> wifiIdDas = new ArrayList<>();
        ArrayList<String> interDas = new ArrayList<>();
        ArrayList<String> interIdDas = new ArrayList<>();

        if (db != null) {
            // Columns in order: idregistro, tipo, nombre, activo, idmk. The cursor below reads
            // them by position (1 tipo, 2 nombre, 4 idmk), so changing this column order breaks
            // the parsing.
            db.execSQL("CREATE TABLE  IF NOT EXISTS dashboard ( idregistro INTEGER, tipo TEXT, nombre TEXT, activo INTEGER DEFAULT 0, idmk TEXT)");

            // Only rows with activo=1 for the current registration are read. For example, a row
            // (5, 'wifi', 'wlan1', 1, '*1') adds 'wlan1' to wifiDas and '*1' to wifiIdDas, each
            // trimmed.
            Cursor das=db.rawQuery(" SELECT * FROM dashboard where activo=1 and idregistro=" + Parametros.getIdRegistro(), null);
            // Any active row means the saved selection is used. An empty result sets
            // dashboardDefecto, and the default build then inserts rows so that later visits take
            // the saved path.
            if(das.moveToFirst()) {
                do {
                    dashboardDefecto = false;
                    // Rows with any other tipo are skipped. wifi and inter rows each fill two
                    // parallel lists (name and id) that the monitor loops read by the same index,
                    // so they must stay the same length.
                    if (das.getString(1).trim().equals("info")) {
                        infoDas.add(das.getString(2).trim());
                    } else if (das.getString(1).trim().equals("general")) {
                        generalDas.add(das.getString(2).trim());
                    } else if (das.getString(1).trim().equals("wifi")) {
                        wifiDas.add(das.getString(2).trim());
                        wifiIdDas.add(das.getString(4).trim());
                    } else if (das.getString(1).trim().equals("inter")) {
                        interDas.add(das.getString(2).trim());
                        interIdDas.add(das.getString(4).trim());
                    }
                } while (das.moveToNext());
            }
            else {
                dashboardDefecto = true;
            }
            das.close();
        }

        temperatureTmp = "";
        // Determinar si mostrar todos o parte de los recursos disponibles en el dashboard
        if(dashboardDefecto) {
            cargarDashboardDefecto();
        }
        else{
            cargarDashboard(infoDas, generalDas, wifiDas, wifiIdDas, interDas, interIdDas);
        }

        mDrawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        mLvDrawerMenu=(ListView)findViewById(R.id.lv_drawer_menu);

        // Generate drawer menu items
        List<DrawerMenuItem> menuItems = generateDrawerMenuItems();

        // Initialize custom drawer menu adapter
        mDrawerMenuAdapter = new DrawerMenuAdapter(getApplicationContext(), menuItems);

        // Bind the menu items to "mLvDrawerMenu"
        mLvDrawerMenu.setAdapter(mDrawerMenuAdapter);

        // Set ItemClick event handler for "mLvDrawerMenu"
        mLvDrawerMenu.setOnItemClickListener(this);

        // Create ActionBarDrawerToggle
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View view) {
            }
            @Override
            public void onDrawerOpened(View drawerView) {
            }
        };

        // Set the ActionBarDrawerToggle as the DrawerListener
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Adds one traffic card per name in iM to the das container and starts a
     * /interface/monitor-traffic command by name for each. In the default dashboard at most one
     * card is built, so five listed interfaces give a single card for the first one.
     */
    public void incluirMonitoresInter(ArrayList<String> iM,ArrayList<String> iMid ){
        ViewGroup viewGroup = (ViewGroup)findViewById(R.id.das);
        int tamaño = iM.size();
        if(dashboardDefecto && tamaño>0) {
            tamaño = 1;
        }
        for(int i = 0; i<tamaño; i++) {
            LinearLayout l = new LinearLayout(contexto);
            // Card ids start at 600, so two cards get 600 and 601.
            l.setId(i+600);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            l.setGravity(Gravity.CENTER);

            View vista = View.inflate(this, R.layout.monitorinterface, null);

            TextView name = (TextView) vista.findViewById(R.id.txtNameinter);
            name.setText(iM.get(i).toString());

            LineChart mChart = (LineChart) vista.findViewById(R.id.chart);
            mChart.setDescription("");
            mChart.setTouchEnabled(true);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setDrawGridBackground(false);
            mChart.setPinchZoom(true);
            mChart.setBackgroundColor(Color.WHITE);

            // add empty data
            LineData data = new LineData();
            data.setValueTextColor(Color.BLACK);

            mChart.setData(data);

            Legend leyenda = mChart.getLegend();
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
            // The left axis has its minimum pinned at 0, and the right axis is turned off, so both
            // lines share the left scale.
            leftAxis.setAxisMinValue(0f);
            leftAxis.setStartAtZero(false);
            leftAxis.setDrawGridLines(true);

            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

            l.addView(vista);
            // m and grafica are assigned before execute so the listener created below copies this
            // card's layout and chart into its own fields. Reading the shared fields later would
            // reach the last card built.
            m=l;
            viewGroup.addView(l);
            grafica=mChart;

            try {
                // With a listener, execute returns a tag at once and delivers each reply to
                // receive while the command runs. The tag is kept so the command can be identified
                // later.
                String tag = con.execute("/interface/monitor-traffic interface=\"" + iM.get(i).toString() + "\"", new ResultListener() {

                    LineChart g = grafica;
                    LinearLayout l = m;

                    @Override
                    public void receive(Map<String, String> result) {
                        // Bits per second are divided by 1024 and shown as kbps. For example,
                        // 2048000 becomes 2000.0, while a value of 0 is left as 0.0.
                        Double tx = Double.valueOf(result.get("tx-bits-per-second").toString());
                        Double rx = Double.valueOf(result.get("rx-bits-per-second").toString());
                        if (tx>0) tx = tx / 1024;
                        if (rx>0) rx = rx / 1024;
                        final Double txN = tx;
                        final Double rxN = rx;
                        String txPac;
                        // Packet rates fall back to "0" when the reply lacks them, so the text
                        // views always show a number.
                        if(result.get("tx-packets-per-second") == null ) {
                            txPac="0";
                        }
                        else {
                            txPac=result.get("tx-packets-per-second").toString();
                        }
                        String rxPacText;
                        if(result.get("rx-packets-per-second") == null ) {
                            rxPacText="0";
                        }
                        else {
                            rxPacText=result.get("rx-packets-per-second").toString();
                        }
                        final String txPacText = txPac;
                        final String rxPac = rxPacText;

                        contexto.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView txtTx = (TextView)l.findViewById(R.id.txtTx);
                                // The text is cut one digit after the decimal point rather than
                                // rounded. For example, 1234.5678 shows as "1234.5 kbps".
                                txtTx.setText(txN.toString().substring(0,txN.toString().indexOf(".")+2) + " kbps");

                                TextView txtRx = (TextView)l.findViewById(R.id.txtRx);
                                txtRx.setText(rxN.toString().substring(0,rxN.toString().indexOf(".")+2) + " kbps");

                                TextView txtTxPac = (TextView)l.findViewById(R.id.txtTxPac);
                                txtTxPac.setText(txPacText.toString() + " p/s");

                                TextView txtRxPac = (TextView)l.findViewById(R.id.txtRxPac);
                                txtRxPac.setText(rxPac.toString() + " p/s");

                                // Runs inside the UI runnable because addEntry changes chart data
                                // and redraws the chart.
                                addEntry(g,txN,rxN);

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
                // The tag is appended to the list kept in Parametros. The list is created on first
                // use and then stored back with setTag.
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
     * Adds one wireless card per entry and starts /interface/wireless/monitor by .id for each. iW
     * gives the card title and iWid gives the id at the same index, so the two lists must line up.
     * Unlike the traffic cards, every entry gets a card, even in the default dashboard.
     */
    public void incluirMonitoresWifi(ArrayList<String> iW,ArrayList<String> iWid ){
        ViewGroup viewGroup = (ViewGroup)findViewById(R.id.das);
        for(int i = 0; i<iW.size(); i++){
            LinearLayout l = new LinearLayout(contexto);
            // Card ids start at 100, so two radios get 100 and 101.
            l.setId(i+100);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            l.setGravity(Gravity.CENTER);

            View vista=View.inflate(this, R.layout.monitorw, null);

            TextView name=(TextView) vista.findViewById(R.id.txtNameinter);
            name.setText(iW.get(i).toString());

            l.addView(vista);
            m=l;
            viewGroup.addView(l);

            try {
                String tag = con.execute("/interface/wireless/monitor .id=" + iWid.get(i).toString() , new ResultListener() {

                    // Copies the card set in m just before execute, so replies update this card
                    // only.
                    LinearLayout l = m;

                    @Override
                    public void receive(Map<String, String> result) {
                        String status = "";
                        // Missing text fields show "-" and missing numeric fields show "0". The
                        // "0" default matters for the two signal values, which are parsed with
                        // Integer.valueOf below.
                        if(result.get("status") == null) status="-";
                        else status = result.get("status").toString();
                        String ssid = "";
                        if(result.get("ssid") == null) ssid="-";
                        else ssid = result.get("ssid").toString();
                        String band = "";
                        if(result.get("band") == null) band="-";
                        else band = result.get("band").toString();
                        String frequency = "";
                        if(result.get("frequency") == null) frequency="-";
                        else frequency = result.get("frequency").toString();
                        String noise_floor = "";
                        if(result.get("noise-floor") == null) noise_floor="-";
                        else noise_floor = result.get("noise-floor").toString();
                        String signal_to_noise = "";
                        if(result.get("signal-to-noise") == null) signal_to_noise="-";
                        else signal_to_noise = result.get("signal-to-noise").toString();
                        String txSig = "";
                        if(result.get("tx-signal-strength") == null) txSig="0";
                        else txSig = result.get("tx-signal-strength").toString();
                        String rxSig = "";
                        if(result.get("signal-strength") == null) rxSig="0";
                        else rxSig = result.get("signal-strength").toString();
                        String txRate = "";
                        if(result.get("tx-rate") == null) txRate="0";
                        else txRate = result.get("tx-rate").toString();
                        String rxRate = "";
                        if(result.get("rx-rate") == null) rxRate="0";
                        else rxRate = result.get("rx-rate").toString();
                        String txCCQ = "";
                        if(result.get("tx-ccq") == null) txCCQ="0";
                        else txCCQ = result.get("tx-ccq").toString();
                        String rxCcqText = "";
                        if(result.get("rx-ccq") == null) rxCcqText="0";
                        else rxCcqText = result.get("rx-ccq").toString();

                        //Guardar en variables finales
                        final String statusFinal = status;
                        final String ssidFinal = ssid;
                        final String bandFinal = band;
                        final String frequencyFinal = frequency;
                        final String noiseFloorFinal = noise_floor;
                        final String signalToNoiseFinal = signal_to_noise;
                        final String txSigFinal = txSig;
                        final String rxSigFinal = rxSig;
                        final String txRateFinal = txRate;
                        final String rxRateFinal = rxRate;
                        final String txCCQFinal = txCCQ;
                        final String rxCCQ = rxCcqText;
                        contexto.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView txtStatus = (TextView)l.findViewById(R.id.txtStatus);
                                txtStatus.setText(statusFinal);

                                TextView txtSSID = (TextView)l.findViewById(R.id.txtSSID);
                                txtSSID.setText(ssidFinal);

                                TextView txtBand = (TextView)l.findViewById(R.id.txtBand);
                                txtBand.setText(bandFinal);

                                TextView txtFrequency = (TextView)l.findViewById(R.id.txtFrequency);
                                txtFrequency.setText(frequencyFinal + "MHz");

                                TextView txtNoiseFloor = (TextView)l.findViewById(R.id.txtNoiseFloor);
                                txtNoiseFloor.setText(noiseFloorFinal + "dBm");

                                TextView txtSigToNoise = (TextView)l.findViewById(R.id.txtSigToNoise);
                                txtSigToNoise.setText(signalToNoiseFinal + "dB");

                                TextView txtTx = (TextView)l.findViewById(R.id.txtTx);
                                txtTx.setText(txSigFinal);

                                LinearLayout lTxVisual = (LinearLayout)l.findViewById(R.id.lvisualTX);
                                LinearLayout.LayoutParams pTx = (LinearLayout.LayoutParams)lTxVisual.getLayoutParams();
                                // Signal strength sets the bar width. For example, -62 gives 125
                                // dp from determinarNivelSeñal_dp, which is 250 px at density 2.0.
                                // The layout's existing height is kept.
                                int dpFromSignalTx=determinarNivelSeñal_dp(Integer.valueOf(txSigFinal),50);
                                float widthTx = pxFromDp(contexto,dpFromSignalTx);
                                int heightTx = pTx.height;

                                LinearLayout.LayoutParams parmsTx = new LinearLayout.LayoutParams((int)widthTx, heightTx);
                                lTxVisual.setLayoutParams(parmsTx);
                                lTxVisual.requestLayout();

                                TextView txtRx = (TextView)l.findViewById(R.id.txtRx);
                                txtRx.setText(rxSigFinal);

                                LinearLayout lRxVisual = (LinearLayout)l.findViewById(R.id.lvisualRX);
                                LinearLayout.LayoutParams pRx = (LinearLayout.LayoutParams)lRxVisual.getLayoutParams();
                                // Same calculation for received signal. A missing signal-strength
                                // key gives "0" and therefore the 2 dp minimum bar.
                                int dpFromSignalRx=determinarNivelSeñal_dp(Integer.valueOf(rxSigFinal),50);
                                float widthRx = pxFromDp(contexto,dpFromSignalRx);
                                int heightRx = pRx.height;

                                LinearLayout.LayoutParams parmsRx = new LinearLayout.LayoutParams((int)widthRx, heightRx);
                                lRxVisual.setLayoutParams(parmsRx);
                                lRxVisual.requestLayout();

                                TextView txtTxRate = (TextView)l.findViewById(R.id.txtTxRate);
                                txtTxRate.setText(txRateFinal);

                                TextView txtRxRate = (TextView)l.findViewById(R.id.txtRxRate);
                                txtRxRate.setText(rxRateFinal);

                                TextView txtTxCCQ = (TextView)l.findViewById(R.id.txtTxCCQ);
                                txtTxCCQ.setText(txCCQFinal + "%");

                                TextView txtRxCCQ = (TextView)l.findViewById(R.id.txtRxCCQ);
                                txtRxCCQ.setText(rxCCQ + "%");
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
                // The wireless monitor tag joins the same shared list in Parametros as the traffic
                // and CPU tags.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_opciones_md, menu);
        return true;
    }

    /**
     * Only the dashboard action is handled here. It opens Dashboard with FLAG_ACTIVITY_CLEAR_TOP,
     * which reuses an existing Dashboard in the task and removes the activities above it. Every
     * other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Handle item click here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_dashboard) {
            Intent intentDashboard = new Intent(this, Dashboard.class);
            intentDashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentDashboard);
            result = true;
        }
        else{
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Pairs each label with the icon at the same index, giving one drawer item per entry of
     * menu_text.
     */
    private List<DrawerMenuItem> generateDrawerMenuItems()
    {
        List<DrawerMenuItem> result = new ArrayList<DrawerMenuItem>();

        for(int i = 0 ; i < menu_text.length ; i++)
        {
            DrawerMenuItem item = new DrawerMenuItem();
            item.setText(menu_text[i]);
            item.setIcon(menu_icon[i]);
            result.add(item);
        }

        return result;
    }

    /**
     * Positions index menu_text. Each navigating case first stores the label and position in
     * Parametros and then starts its activity with FLAG_ACTIVITY_CLEAR_TOP. Positions 21 to 25
     * open Health, Resources, Graphing, Ping and PingSpeed, and most of the rest open Modulo.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i;

        switch (position){
            case 0:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 1:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 2:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 3:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 4:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 5:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 6:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 7:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 8:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 9:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 10:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 11:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 12:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 13:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 14:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 15:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 16:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 17:{
                // Position 17 only shows a toast and stays on this screen.
                Toast.makeText(this, getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
            }
            break;
            case 19:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 20:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 21:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Health.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 22:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Resources.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 23:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Graphing.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 24:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Ping.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 25:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,PingSpeed.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 26:{
                Parametros.setOANombreModulo(menu_text[position]);
                Parametros.setNumeroOpcion(position);
                i=new Intent(this,Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            break;
            case 27:{
                // Reboot asks for confirmation first. On OK the CPU monitor is cancelled, then the
                // command and message are set, then a new Conectar runs them in that order.
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_warning_amber_36dp)
                        .setTitle(getResources().getString(R.string.reboot))
                        .setMessage(getResources().getString(R.string.reboot_msj))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                pararCPU();
                                msjEjecuta=getResources().getString(R.string.reboot);
                                comandoEjecuta="/system/reboot";
                                ini = new Conectar();
                                ini.execute("");
                            }
                        }).show();
            }
            break;
            case 28:{
                // Shutdown follows the same flow as reboot, with its own message and command.
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_warning_amber_36dp)
                        .setTitle(getResources().getString(R.string.shutdown))
                        .setMessage(getResources().getString(R.string.shutdown_msj))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                pararCPU();
                                msjEjecuta=getResources().getString(R.string.shutdown);
                                comandoEjecuta="/system/shutdown";
                                ini = new Conectar();
                                ini.execute("");
                            }
                        }).show();
            }
            break;
        }

    }

    /**
     * An open drawer is closed first, and only otherwise does the superclass handle back.
     */
    @Override
    public void onBackPressed() {
        // If the drawer is open, close it. Otherwise, do the default.
        if(mDrawerLayout.isDrawerOpen(mLvDrawerMenu)){
            mDrawerLayout.closeDrawer(mLvDrawerMenu);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // The back key is consumed here (result true) without calling super. An open drawer is
        // closed; otherwise a dialog asks whether to close the connection.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(mDrawerLayout.isDrawerOpen(mLvDrawerMenu)){
                mDrawerLayout.closeDrawer(mLvDrawerMenu);
            } else {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_warning_amber_36dp)
                        .setTitle(getResources().getString(R.string.exit))
                        .setMessage(getResources().getString(R.string.close_connection))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                try {
                                    // The connection is closed before leaving. A close error is
                                    // only shown as a toast, and navigation still happens
                                    // afterwards.
                                    con.close();
                                } catch (MikrotikApiException e1) {
                                    Toast.makeText(MenuOpcionesMD.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
                                    e1.printStackTrace();
                                }
                                // regreso a MikroWinboxProMD
                                Intent i =new Intent(MenuOpcionesMD.this,MikroWinboxProMD.class);
                                // CLEAR_TOP brings back an existing MikroWinboxProMD in the task
                                // and removes this screen above it.
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        }).show();
            }

            result = true;
        }
        else{
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after the restored state is applied, so the toolbar icon matches whether
        // the drawer is open.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration so the toggle can refresh its icon.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Colours the gauge by load. Above 50 it turns red; at 50 or below it switches to dark blue
     * only if it is currently red. For example, "73" then "30" gives red, then dark blue. The
     * progress is then set to the parsed value.
     */
    public void actuCPU(String porce){
        if(Integer.valueOf(porce) <=50){
            if(arcProgress.getFinishedStrokeColor()==getResources().getInteger(R.color.rojo)){
                arcProgress.setFinishedStrokeColor(getResources().getInteger(R.color.dark_blue));
            }
        }
        else if(Integer.valueOf(porce) >50){
            arcProgress.setFinishedStrokeColor(getResources().getInteger(R.color.rojo));
        }
        arcProgress.setProgress(Integer.valueOf(porce));
    }

    /**
     * Called on the UI thread by the default dashboard's health listener with the already
     * formatted strings.
     */
    public void actuTemperatura(String t, String v){
        txtTemperature.setText(t);
        txtVoltage.setText(v);
    }

    /**
     * Runs /system/identity/print on the calling thread and stores the name in Parametros. With
     * several rows the last one wins, and an API error leaves the stored name unchanged.
     */
    public void verifica(){
        String s="";
        try {
            s = "/system/identity/print";
            List<Map<String, String>> rs = con.execute(s);
            for (Map<String, String> map : rs) {
                Parametros.setNombre(map.get("name").toString());
            }
        } catch (MikrotikApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales, rounds with Math.round, then scales back. For example, round(3.14159, 2) gives
     * 314.159, then 314, then 3.14. It is used for MB values such as 52428800 / 1048576 = 50.0.
     */
    public static double round(double val,int places) {
        long factor = (long) Math.pow(10,places);
        //Shift the decimal the correct number of places
        val = val * factor;
        long tmp = Math.round(val);
        return (double) tmp / factor;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs comandoEjecuta once on a background thread behind the progress dialog. The result is 1
     * when execute returns without MikrotikApiException, and 0 when it fails, with msjError
     * holding the message.
     */
    private class Conectar extends AsyncTask<String,Void,Integer> {
        String msjError="";

        @Override
        protected void onPreExecute(){
            dialog.setMessage(msjEjecuta);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(String... arg) {
            Integer result = 0;
            try {
                con.execute(comandoEjecuta);
                result=1;
            }
            catch (MikrotikApiException e) {
                msjError=e.getMessage();
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer result){
            dialog.dismiss();
            // On failure only a toast is shown and the user stays on this screen. On success the
            // connection is closed if still open, and MikroWinboxProMD is started.
            if (result==0){
                Toast.makeText(MenuOpcionesMD.this, msjError, Toast.LENGTH_LONG).show();
            }
            else {
                if(con.isConnected()) {
                    try {
                        con.close();
                    } catch (MikrotikApiException e1) {
                        Toast.makeText(MenuOpcionesMD.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
                        e1.printStackTrace();
                    }
                }
                    // regreso a MikroWinboxProMD
                    Intent i =new Intent(MenuOpcionesMD.this,MikroWinboxProMD.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
            }
        }
    }

    /**
     * Cancels only the command whose tag is in the tag field, which is the most recent CPU
     * monitor. Other monitors keep running, and an API error is only logged.
     */
    public void pararCPU(){
        try {
            con.cancel(tag);
        } catch (MikrotikApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Multiplies dp by the display density. For example, 125 dp at density 2.0 gives 250 px.
     */
    public float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Maps a signal in dBm to a bar width in dp. The value is negated and placed into bands, each
     * adding tamaño. For example, -62 becomes 62, falls in (60, 65] and gives 75 + 50 = 125; -40
     * gives 90 + 50 = 140. Zero, or anything weaker than -100, keeps the 2 dp minimum.
     */
    public int determinarNivelSeñal_dp(int signal,int tamaño){
        int dp=2;

        int i=signal * -1;

        if (i==0)dp=2;
        else if(i<=40)dp=90+tamaño;
        else if (i>40 && i<=45)dp=88+tamaño;
        else if (i>45 && i<=50)dp=85+tamaño;
        else if (i>50 && i<=55)dp=83+tamaño;
        else if (i>55 && i<=60)dp=80+tamaño;
        else if (i>60 && i<=65)dp=75+tamaño;
        else if (i>65 && i<=69)dp=60+tamaño;
        else if (i>69 && i<=73)dp=53+tamaño;
        else if (i>73 && i<=80)dp=45+tamaño;
        else if (i>80 && i<=82)dp=35+tamaño;
        else if (i>82 && i<=84)dp=30+tamaño;
        else if (i>84 && i<=89)dp=25+tamaño;
        else if (i>89 && i<=94)dp=15+tamaño;
        else if (i>94 && i<=100)dp=10+tamaño;

        return dp;
    }

    /**
     * Appends one Tx and one Rx point to a chart built by incluirMonitoresInter. It must run on
     * the UI thread because it changes chart data and redraws. It does nothing if the chart has no
     * LineData.
     */
    private void addEntry(LineChart mChart,Double tx,Double rx) {

        LineData data = mChart.getData();

        if (data != null) {

            LineDataSet txLinea = data.getDataSetByIndex(0);
            LineDataSet rxLinea = data.getDataSetByIndex(1);

            // Both sets are created together on the first sample: index 0 is Tx (blue) and index 1
            // is Rx (red). A null set 0 therefore means neither set exists yet.
            if (txLinea == null) {
                txLinea = createSet(0);
                rxLinea = createSet(1);
                data.addDataSet(txLinea);
                data.addDataSet(rxLinea);
            }

            // Each sample adds an empty x label, and each entry's x index is its set's current
            // entry count. So the n-th sample lands at x = n-1 in both sets.
            data.addXValue("");

            data.addEntry(new Entry(Float.parseFloat(tx.toString()), txLinea.getEntryCount()), 0);
            data.addEntry(new Entry(Float.parseFloat(rx.toString()),rxLinea.getEntryCount()),1);

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(40);

            // move to the latest entry
            mChart.moveViewToX(data.getXValCount() - 41);

        }
    }

    /**
     * Type 1 gives the red Rx set; any other value gives the blue Tx set. Both sets use the left
     * axis and draw no value labels.
     */
    private LineDataSet createSet(int tipo) {
        int color= Color.BLUE;
        String Nombre="Tx";
        if(tipo ==1){
            color= Color.RED;
            Nombre="Rx";
        }
        LineDataSet set = new LineDataSet(null, Nombre);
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
     * Builds the full info and general cards, starts the CPU monitor and a health query, and saves
     * the default rows. It then starts cargarDasDefecto to fetch the wireless and interface lists
     * off the UI thread.
     */
    private void cargarDashboardDefecto(){
        ViewGroup viewGroup = (ViewGroup)findViewById(R.id.das);
        //INFORMACIÓN GENERAL
        View vistaInfo=View.inflate(this, R.layout.monitorinfo, null);

        LinearLayout lInfo = new LinearLayout(contexto);
        lInfo.setId(100);
        lInfo.setOrientation(LinearLayout.VERTICAL);
        lInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lInfo.setGravity(Gravity.CENTER);

        TextView txtIdentity = (TextView)vistaInfo.findViewById(R.id.txtIdentity);
        txtIdentity.setText(Parametros.getNombre());

        TextView txtConexion=(TextView) vistaInfo.findViewById(R.id.txtConexion);
        // The port is appended only when it is neither 8728 nor 8729. For example, port 8000 gives
        // "login@ip:8000", while 8728 gives "login@ip".
        txtConexion.setText(Parametros.getLogin()+"@"+Parametros.getIp()+(Parametros.getPuerto()!=8728 && Parametros.getPuerto()!=8729?":"+Parametros.getPuerto():""));

        TextView txtUptime = (TextView)vistaInfo.findViewById(R.id.uptime);
        txtUptime.setText(getResources().getString(R.string.uptime)+" "+Parametros.getUpTime());

        TextView txtModeloVersion=(TextView)vistaInfo.findViewById(R.id.txtModeloVersion);
        txtModeloVersion.setText(Parametros.getBoardName()+"  v"+Parametros.getVersion());

        ImageView imgSSL = (ImageView) vistaInfo.findViewById(R.id.imgSSL);
        if (Parametros.isSsl()) {
            imgSSL.setImageResource(R.drawable.ic_lock_outline_black_48dp);
        } else {
            // Resource id 0 clears the image, so a non-SSL connection shows no lock.
            imgSSL.setImageResource(0);
        }

        lInfo.addView(vistaInfo);
        viewGroup.addView(lInfo);

        //GENERALIDADES DEL DSipositivo
        View vistaGene=View.inflate(this,R.layout.monitorgeneral,null);

        LinearLayout lGene = new LinearLayout(contexto);
        lGene.setId(200);
        lGene.setOrientation(LinearLayout.VERTICAL);
        lGene.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lGene.setGravity(Gravity.CENTER);

        TextView txtMontoFreeMemory=(TextView)vistaGene.findViewById(R.id.txtMontoFreeMemory);
        // Byte counts from Parametros are divided by 1024 * 1024 and rounded to two places, for
        // example 52428800 shows as "50.0 MB".
        txtMontoFreeMemory.setText(round(Double.valueOf(Parametros.getFreeMemory()) / Double.valueOf(1024 * 1024),2) + " MB");

        TextView txtMontoFreeHDD=(TextView)vistaGene.findViewById(R.id.txtMontoFreeHDD);
        txtMontoFreeHDD.setText(round(Double.valueOf(Parametros.getFreeHDD()) / Double.valueOf(1024 * 1024),2) + " MB");

        txtTemperature=(TextView)vistaGene.findViewById(R.id.txtTemperature);
        // Temperature and voltage show "--" until the health reply arrives.
        txtTemperature.setText("--");

        txtVoltage=(TextView)vistaGene.findViewById(R.id.txtVoltage);
        txtVoltage.setText("--");

        arcProgress = (ArcProgress) vistaGene.findViewById(R.id.arc_progress);

        lGene.addView(vistaGene);
        viewGroup.addView(lGene);

        //GENERALIDADES DEL Dispositivo CPU
        try {
            // Starts the streaming CPU monitor. Its tag goes to the tag field for pararCPU and
            // also into the shared list.
            tag = con.execute("/system/resource/monitor",new ResultListener() {

                @Override
                public void receive(Map<String, String> result) {
                    cpuResul = (result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString());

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
            if(tagLista==null) {
                tagLista = new ArrayList();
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

        //GENERALIDADES DEL Dispositivo VOLTAJE Y TEMPERATURA
        try {
            // The health print also uses a listener, so each reply row updates both views. Its tag
            // is not stored.
            con.execute("/system/health/print",new ResultListener() {

                @Override
                public void receive(Map<String, String> r) {
                    // The voltage text is a final local captured by the runnable, while the
                    // temperature goes through the field t. A missing key shows "--", and units
                    // are added only to present values.
                    final String v=(r.get("voltage") == null ? "--" : r.get("voltage").toString().trim() + " V");
                    t=(r.get("temperature") == null ? "--" : r.get("temperature").toString().trim() + " ºC");

                    contexto.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            actuTemperatura(t, v);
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
            System.err.println("***");
            e.printStackTrace();
        }

        // The helper is closed and reopened before the inserts, which replaces the hosts and db
        // fields.
        hosts.close();
        hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 10);
        db = hosts.getWritableDatabase();

        if (db != null) {
            // guardar como recursos por defecto a mostrar
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'info', 'identity', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'info', 'host', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'info', 'uptime', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'info', 'boardname', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'general', 'cpu', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'general', 'memory', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'general', 'voltage', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'general', 'hdd', 1, '')");
            db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES("+ Parametros.getIdRegistro() +", 'general', 'temperature', 1, '')");
        }

        //Cargar en segundo plano las interfaces wireless y las demas interfaces
        new cargarDasDefecto().execute("");
    }

    /**
     * Lists wireless and all interfaces on a background thread, then saves them as dashboard rows
     * with only the first of each kind active. It then posts the monitor cards to the UI thread. A
     * loading view with id 888 is shown during the work and hidden afterwards.
     */
    private class cargarDasDefecto extends AsyncTask<String,String,String> {
        ArrayList<String> iW=new ArrayList<String>();
        ArrayList<String> iWid=new ArrayList<String>();
        ArrayList<String> iM=new ArrayList<String>();
        ArrayList<String> iMid=new ArrayList<String>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            iW.clear();
            iWid.clear();
            iM.clear();
            iMid.clear();

            ViewGroup viewGroup = (ViewGroup)findViewById(R.id.das);

            //INDICADOR DE CARGA
            View vistaCargando = View.inflate(MenuOpcionesMD.this, R.layout.cargando, null);

            LinearLayout lInfo = new LinearLayout(contexto);
            // Id 888 lets onPostExecute find this loading view again.
            lInfo.setId(888);
            lInfo.setOrientation(LinearLayout.VERTICAL);
            lInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            lInfo.setGravity(Gravity.CENTER);

            lInfo.addView(vistaCargando);
            viewGroup.addView(lInfo);
        }

        @Override
        protected String doInBackground(String... params) {
            // The helper is reopened again, this time from the background thread, and the new db
            // is used for the inserts below.
            hosts.close();
            hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 10);
            db = hosts.getWritableDatabase();

            //DATOS WIRELESS
            try {
                // "return .id,name" limits each reply row to those two properties. A null result
                // adds nothing, and an error is only logged, leaving the list empty.
                List<Map<String, String>> rs = con.execute("/interface/wireless/print return .id,name");
                if(rs != null) {
                    for (Map<String, String> r : rs) {
                        iW.add(r.get("name"));
                        iWid.add(r.get(".id"));
                    }
                }
            }
            catch (MikrotikApiException e) {
                e.printStackTrace();
            }

            if(iW.size() > 0 ) {
                if(db != null) {
                    for (int i = 0; i < iW.size(); i++) {
                        // Uses bound arguments, and only index 0 is stored as active. For example,
                        // wlan1 is active and wlan2 inactive, so the saved dashboard later shows
                        // only the first wireless card.
                        db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(?, 'wifi', ?, ?, ?)",
                                new Object[]{Parametros.getIdRegistro(), iW.get(i).toString(), (i==0?1:0), iWid.get(i).toString()});
                    }
                }
            }

            //DATOS INTERFACES
            try {
                List<Map<String, String>> rs = con.execute("/interface/print return .id,name");
                if(rs != null) {
                    for (Map<String, String> r : rs) {
                        iM.add(r.get("name"));
                        iMid.add(r.get(".id"));
                    }
                }
            }
            catch (MikrotikApiException e) {
                e.printStackTrace();
            }

            if(iM.size() > 0 ) {
                if(db != null) {
                    for (int i = 0; i < iM.size(); i++) {
                        db.execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(?, 'inter', ?, ?, ?)",
                                new Object[]{Parametros.getIdRegistro(), iM.get(i).toString(), (i==0?1:0), iMid.get(i).toString()});
                    }
                }
            }

            // Card creation needs the UI thread, so it is posted. The full lists are passed: all
            // wireless cards appear now, while incluirMonitoresInter trims interfaces to one
            // because dashboardDefecto is true.
            contexto.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    incluirMonitoresWifi(iW,iWid);
                    incluirMonitoresInter(iM,iMid);
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(String args){
            ViewGroup viewGroup = (ViewGroup)findViewById(R.id.das);
            LinearLayout lInfo = (LinearLayout)viewGroup.findViewById(888);
            // GONE hides the loader but leaves it in the container.
            lInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds only the saved cards. An info card appears if any info row exists and a general card
     * if any general row exists, with unchosen items set to GONE; then wireless and interface
     * monitors start for the saved lists. onCreate calls it on the UI thread, so its runOnUiThread
     * blocks run immediately.
     */
    private void cargarDashboard(ArrayList<String> infoDas,ArrayList<String> generalDas,ArrayList<String> wifiDas,ArrayList<String> wifiIdDas,ArrayList<String> interDas,ArrayList<String> interIdDas){
        ViewGroup viewGroup = (ViewGroup)findViewById(R.id.das);

        if(infoDas.size() > 0) {
            //Que mostrar en el dashboard
            Boolean identity = false;
            Boolean host = false;
            Boolean uptime = false;
            Boolean boardname = false;

            // Each name switches on one flag. Names that match none of the four are ignored, and
            // duplicates only set the same flag again.
            for(int i = 0;i<infoDas.size();i++) {
                if (infoDas.get(i).toString().equals("identity")) identity = true;
                else if (infoDas.get(i).toString().equals("host")) host = true;
                else if (infoDas.get(i).toString().equals("uptime")) uptime = true;
                else if (infoDas.get(i).toString().equals("boardname")) boardname = true;
            }

            //INFORMACIÓN GENERAL
            View vistaInfo = View.inflate(this, R.layout.monitorinfo, null);

            LinearLayout lInfo = new LinearLayout(contexto);
            lInfo.setId(100);
            lInfo.setOrientation(LinearLayout.VERTICAL);
            lInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            lInfo.setGravity(Gravity.CENTER);

            TextView txtIdentity = (TextView) vistaInfo.findViewById(R.id.txtIdentity);
            if (!identity) {
                txtIdentity.setVisibility(View.GONE);
            } else {
                txtIdentity.setText(Parametros.getNombre());
            }

            TextView txtConexion = (TextView) vistaInfo.findViewById(R.id.txtConexion);
            ImageView imgSSL = (ImageView)vistaInfo.findViewById(R.id.imgSSL);
            // The host flag controls both the connection text and the SSL icon, so both are hidden
            // together.
            if (!host) {
                txtConexion.setVisibility(View.GONE);
                imgSSL.setVisibility(View.GONE);
            } else {
                if (Parametros.isSsl()) {
                    imgSSL.setImageResource(R.drawable.ic_lock_outline_black_48dp);
                } else {
                    imgSSL.setImageResource(0);
                }
                txtConexion.setText(Parametros.getLogin() + "@" + Parametros.getIp() + (Parametros.getPuerto() != 8728 && Parametros.getPuerto() != 8729 ? ":" + Parametros.getPuerto() : ""));
            }

            TextView txtUptime = (TextView) vistaInfo.findViewById(R.id.uptime);
            if (!uptime) {
                txtUptime.setVisibility(View.GONE);
            } else {
                txtUptime.setText(getResources().getString(R.string.uptime) + " " + Parametros.getUpTime());
            }

            TextView txtModeloVersion=(TextView)vistaInfo.findViewById(R.id.txtModeloVersion);
            if (!boardname) {
                txtModeloVersion.setVisibility(View.GONE);
            } else {
                txtModeloVersion.setText(Parametros.getBoardName() + "  v" + Parametros.getVersion());
            }

            lInfo.addView(vistaInfo);
            viewGroup.addView(lInfo);
        }

        if(generalDas.size() > 0) {
            //Que mostrar en el dashboard
            Boolean cpu = false;
            Boolean memory = false;
            Boolean voltage = false;
            Boolean hhd = false;
            Boolean temperature = false;

            for(int i = 0;i<generalDas.size();i++) {
                if (generalDas.get(i).toString().equals("cpu")) cpu = true;
                else if (generalDas.get(i).toString().equals("memory")) memory = true;
                else if (generalDas.get(i).toString().equals("voltage")) voltage = true;
                else if (generalDas.get(i).toString().equals("hdd")) hhd = true;
                else if (generalDas.get(i).toString().equals("temperature")) temperature = true;
            }

            //GENERALIDADES DEL DSipositivo
            View vistaGene = View.inflate(this, R.layout.monitorgeneral, null);

            LinearLayout lGene = new LinearLayout(contexto);
            lGene.setId(200);
            lGene.setOrientation(LinearLayout.VERTICAL);
            lGene.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            lGene.setGravity(Gravity.CENTER);

            // The gauge is assigned even when hidden. The CPU monitor below starts only when cpu
            // is chosen, so a hidden gauge gets no updates.
            arcProgress = (ArcProgress) vistaGene.findViewById(R.id.arc_progress);
            if (!cpu) {
                arcProgress.setVisibility(View.GONE);
            }

            // An unchosen item hides its whole card, not just the text view.
            if (!memory) {
                CardView lmemory = (CardView) vistaGene.findViewById(R.id.lMemory);
                lmemory.setVisibility(View.GONE);
            } else {
                TextView txtMontoFreeMemory = (TextView) vistaGene.findViewById(R.id.txtMontoFreeMemory);
                txtMontoFreeMemory.setText(round(Double.valueOf(Parametros.getFreeMemory()) / Double.valueOf(1024 * 1024), 2) + " MB");
            }

            if (!hhd) {
                CardView lHhd = (CardView) vistaGene.findViewById(R.id.lHhd);
                lHhd.setVisibility(View.GONE);
            } else {
                TextView txtMontoFreeHDD = (TextView) vistaGene.findViewById(R.id.txtMontoFreeHDD);
                txtMontoFreeHDD.setText(round(Double.valueOf(Parametros.getFreeHDD()) / Double.valueOf(1024 * 1024), 2) + " MB");
            }

            if (!voltage) {
                CardView lVoltage = (CardView) vistaGene.findViewById(R.id.lVoltage);
                lVoltage.setVisibility(View.GONE);
            } else {
                txtVoltage = (TextView) vistaGene.findViewById(R.id.txtVoltage);
                // When called on the UI thread, runOnUiThread runs this block immediately. It sends
                // the health query without waiting for it; the reply fills temperatureTmp and the
                // temperature card, so the temperature block below skips a second query.
                contexto.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            con.execute("/system/health/print", new ResultListener() {
                                @Override
                                public void receive(final Map<String, String> r2) {
                                    temperatureTmp = (r2.get("temperature") == null ? "--" : r2.get("temperature").toString().trim() + " ºC");
                                    contexto.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            txtVoltage.setText((r2.get("voltage") == null ? "--" : r2.get("voltage").trim() + " V"));
                                            if (txtTemperature != null) txtTemperature.setText(temperatureTmp);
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

            if (!temperature) {
                CardView lTemperature = (CardView) vistaGene.findViewById(R.id.lTemperature);
                lTemperature.setVisibility(View.GONE);
            } else {
                txtTemperature = (TextView) vistaGene.findViewById(R.id.txtTemperature);
                // The temperature read by the voltage query is reused. Only without the voltage
                // card is the health query run again.
                if (voltage) {
                    // At this point temperatureTmp holds whatever the health reply has stored so
                    // far. The voltage listener writes txtTemperature again when its reply
                    // arrives, because txtTemperature is assigned here before that reply.
                    txtTemperature.setText(temperatureTmp);
                } else {
                    contexto.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                con.execute("/system/health/print", new ResultListener() {
                                    @Override
                                    public void receive(Map<String, String> r2) {
                                        temperatureTmp = (r2.get("temperature") == null ? "--" : r2.get("temperature").toString().trim() + " ºC");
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

            //GENERALIDADES DEL Dispositivo CPU
            if (cpu) {
                try {
                    tag = con.execute("/system/resource/monitor", new ResultListener() {

                        @Override
                        public void receive(Map<String, String> result) {
                            cpuResul = (result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString());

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
                        tagLista = new ArrayList();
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

        if(wifiDas.size() > 0) {
            // The old lists are cleared, then the fields are pointed at the saved lists, which the
            // runnable reads when it runs. Because this method runs on the UI thread, the runnable
            // runs immediately.
            iWTmp.clear();
            iWidTmp.clear();
            iWTmp = wifiDas;
            iWidTmp = wifiIdDas;

            contexto.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    incluirMonitoresWifi(iWTmp,iWidTmp);
                }
            });
        }

        if(interDas.size() > 0) {
            // Same hand-off for interfaces. dashboardDefecto is false here, so every saved
            // interface gets a traffic card.
            iMTmp.clear();
            iMidTmp.clear();
            iMTmp = interDas;
            iMidTmp = interIdDas;

            contexto.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    incluirMonitoresInter(iMTmp,iMidTmp);
                }
            });
        }
    }
}
