/*
 * Builds RouterOS API command strings from form fields and sends them over the connection shared
 * through Parametros, to add or edit one router entry per screen, such as hotspot users, DHCP
 * clients, addresses, PPP secrets, bridges or simple queues. onCreate reads the active tab from
 * Parametros, binds that section's OK and Cancel buttons and usually calls the section's validar
 * method with op 2 to track the focused field. onResume then calls cargar, which fills spinners
 * from router queries and, in edit mode, calls the same method with op 1 to copy
 * Parametros.getEditando() into the form. Pressing OK calls it with op 0, which checks the inputs,
 * builds an add or set command and passes it to ejecutarComandoAdd; that method returns to Modulo
 * only when the router accepts the command. For hotspot users, coordinates come from GPS updates
 * or from a map screen, passing through onActivityResult and onResume before they reach the form.
 */
package com.telvedex.mikrowinbox.pro;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.objetos.Address;
import com.telvedex.mikrowinbox.pro.objetos.BriBridge;
import com.telvedex.mikrowinbox.pro.objetos.BriPorts;
import com.telvedex.mikrowinbox.pro.objetos.DHCPClient;
import com.telvedex.mikrowinbox.pro.objetos.DNSStatic;
import com.telvedex.mikrowinbox.pro.objetos.HSIpBindings;
import com.telvedex.mikrowinbox.pro.objetos.HSUsers;
import com.telvedex.mikrowinbox.pro.objetos.ILVLAN;
import com.telvedex.mikrowinbox.pro.objetos.IPARPList;
import com.telvedex.mikrowinbox.pro.objetos.PPPSecrets;
import com.telvedex.mikrowinbox.pro.objetos.QUSimple;
import com.telvedex.mikrowinbox.pro.objetos.WAccessList;
import com.telvedex.mikrowinbox.pro.utils.MaskedEditText;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * TargetApi(JELLY_BEAN_MR1) lets onCreate call Configuration.setLayoutDirection, an API 17 method,
 * which is also guarded at run time by the SDK_INT check before it is used.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Add extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by onCreate to the OK and Cancel buttons of the active section. Both stay null when the
     * tab name matches no branch, which is why onCreate attaches listeners only when btnOk is
     * non-null.
     */
    Button btnCancel;
    Button btnOk;
    TextView nombreModulo = null;
    TextView logoOpcion = null;
    TextView tituloAdd = null;
    /**
     * Rows of the most recent conn.execute call, one map of attribute name to value per row.
     * cargar reuses this field for each query of a section, so it only ever holds the latest
     * result.
     */
    List<Map<String, String>> rs = null;
    /**
     * Command text of the latest ejecutarComandoAdd call, kept in a field so the Runnable passed
     * to runOnUiThread can read it.
     */
    String comando = "";
    Bundle bundle;
    /**
     * Name of the active module tab, copied and trimmed from Parametros in onCreate. Every branch
     * in onCreate and cargar selects its section by an exact, case-sensitive match on this value.
     */
    String tabActivo = "";
    /**
     * Only read when tabActivo is InterfacePPP, where it picks which PPP server form's buttons are
     * bound.
     */
    String tabActivoSub = "";
    /**
     * True when the launching intent carried editar=true. Then cargar loads
     * Parametros.getEditando() into the form, and op 0 builds a set command with the hidden .id
     * instead of an add command.
     */
    boolean editar = false;
    /**
     * Spinner contents filled by cargar. The op 1 branches search these lists for the stored value
     * to find the index to select, so each list must be filled before the form is loaded or the
     * search falls back to index 0.
     */
    List<String> listcmbNameFwAddressLists = new ArrayList<>();
    List<String> listProfileAddHSUser = new ArrayList<>();
    List<String> listcmbServerAddHSUser = new ArrayList<>();
    List<String> listcmbServerAddHSIpBin = new ArrayList<>();
    List<String> listcmbProfileAddHSPPPS = new ArrayList<>();
    List<String> listcmbInterfaceAddWAccList = new ArrayList<>();
    List<String> listcmbInterface = new ArrayList<>();
    List<String> listcmbBridPort = new ArrayList<>();
    List<String> listcmbInterfaceBriPort = new ArrayList<>();
    /**
     * Speed presets shared by the four max-limit and limit-at spinners of the simple queue form.
     * The first entry, unlimited, is turned into 0 by validarSimpleQueues before sending.
     */
    List<String> listVelocidades = new ArrayList<>();
    /**
     * Packet-mark choices for the simple queue form: no-mark first, then the marks read from
     * mangle rules.
     */
    List<String> listMarkPacket = new ArrayList<>();
    List<String> listQueueType = new ArrayList<>();
    List<String> listQueueSimple = new ArrayList<>();
    private Toolbar mToolbar;
    /**
     * mlocListener and mlocManager are both non-null only while GPS tracking is on.
     * determinarCoordenadas uses a non-null mlocManager as its toggle test, and detenerGps resets
     * both to null.
     */
    private LocationListener mlocListener;
    private LocationManager mlocManager;
    /**
     * Protocol-mode radio buttons of the bridge form. cargar looks them up into these fields so
     * each click listener can uncheck the other two.
     */
    RadioButton radioBridgeSntNone;
    RadioButton radioBridgeSTP;
    RadioButton radioBridgeRSTP;
    /**
     * Field that the copy and paste menu actions read from and write to; focusListener keeps it
     * current.
     */
    private EditText txtSeleccionado = null;
    /**
     * Coordinate fields of the hotspot user form. The GPS and map methods look them up again
     * before use, and mostrarPosicion writes each location update into them.
     */
    EditText txtLatitude = null;
    EditText txtLongitude = null;
    /**
     * GPS status panel, status label, accuracy label and toggle button, found in
     * determinarCoordenadas and used later by mostrarPosicion and detenerGps.
     */
    LinearLayout statusGPS = null;
    TextView txtStatusGPS = null;
    TextView txtAccuracy = null;
    ImageButton btnObtenerCoor = null;

    /**
     * Coordinates returned by the map screen. onActivityResult stores them and sets new_latlng;
     * onResume writes them into the form and clears the flag, so each picked point is applied
     * once.
     */
    Double global_lat = null;
    Double global_lng = null;
    boolean new_latlng = false;

    /**
     * When true, onPause stops GPS tracking. It is false only while the location permission
     * request started in determinarCoordenadas is waiting for an answer.
     */
    boolean detenerGPS = true;

    /**
     * Progress dialog shown by ejecutarComandoAdd while a command runs and dismissed on success or
     * error.
     */
    private ProgressDialog dialog;
    /**
     * Progress dialog owned by CargarAdd, created in its constructor.
     */
    public ProgressDialog dialog2;

    /**
     * Router connection taken from Parametros in onCreate. Every query in cargar and every command
     * in ejecutarComandoAdd goes through it.
     */
    ApiConnection conn;

    // remembers the text field with focus, used by the copy/paste menu actions
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus records the field; losing focus clears it, so the menu actions never
            // paste into a field that no longer has focus.
            if (hasFocus) {
                txtSeleccionado = (EditText) v;
            } else {
                txtSeleccionado = null;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is changed on the resources before setContentView, so the layout inflates
        // with strings in the language code chosen in Parametros, lowercased to match resource
        // qualifiers.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());

        // From API 17 the layout direction follows the locale, so right-to-left languages mirror
        // the layout; older versions keep the default direction.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.add);


        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        // The up arrow behaves like Cancel and the back key: it opens Modulo with the active tab
        // number, and FLAG_ACTIVITY_CLEAR_TOP brings an existing Modulo instance to the front by
        // closing the activities above it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Parametros.getOANombreModulo());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Add.this, Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("numTab", Parametros.getNumTabActivo());
                startActivity(i);
            }
        });

        // Extras may be absent. Then editar keeps its default false and the screen adds a new
        // entry.
        bundle = this.getIntent().getExtras();

        if (bundle != null) {
            this.editar = bundle.getBoolean("editar");
        }

        this.tituloAdd = (TextView) findViewById(R.id.tituloadd);

        /**creo la instancia de mi progressDialog**/
        dialog = new ProgressDialog(this);
        // Cancelable, so the user can close the dialog with the back key while a command runs.
        dialog.setCancelable(true);

        conn = Parametros.getConn();

        // Both tab names are trimmed so surrounding spaces stored in Parametros do not break the
        // exact comparisons below.
        tabActivo = Parametros.getTabActivo().toString().trim();

        tabActivoSub = Parametros.getTabActivoSub().toString().trim();

        // Each branch picks the section of the add layout that matches the tab, sets its title and
        // binds its buttons. Most also call the section's validar method with op 2 to register
        // focusListener. Address Lists, Ports, InterfacePPP and Simple Queues skip that call, so
        // in those forms the copy and paste actions find no focused field.
        if (tabActivo.equals("Users")) {

            this.validarHSUser(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_hotspot_user));

            this.btnOk = (Button) findViewById(R.id.btnOkAddIPUser);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddIPUser);

        } else if (tabActivo.equals("IP Bindings")) {

            this.validarHSIPBin(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_hotspot_ip_bingings));

            this.btnOk = (Button) findViewById(R.id.btnOkAddIPBin);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddIPBin);

        } else if (tabActivo.equals("DHCP Client")) {

            this.validarDHCPC(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_dhcp_client));

            this.btnOk = (Button) findViewById(R.id.btnOkAddDHCPC);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddDHCPC);

        } else if (tabActivo.equals("ARP List")) {

            this.validarARPList(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_arp));

            this.btnOk = (Button) findViewById(R.id.btnOkAddIPARP);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddIPARP);

        } else if (tabActivo.equals("Address List")) {

            this.validarIPAddress(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_address));

            this.btnOk = (Button) findViewById(R.id.btnOkAddIPAddress);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddIPAddress);

        } else if (tabActivo.equals("Secrets")) {

            this.validarPPPSecrets(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_ppp_secret));

            this.btnOk = (Button) findViewById(R.id.btnOkAddPPPSecret);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddPPPSecret);

        } else if (tabActivo.equals("Address Lists")) {

            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_firewall_address_list));

            this.btnOk = (Button) findViewById(R.id.btnOkAddFwAddressLists);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddFwAddressLists);

        } else if (tabActivo.equals("DNS Static")) {

            this.validarDNSStatic(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_dns_static_entry));

            this.btnOk = (Button) findViewById(R.id.btnOkAddDNSStatic);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddDNSStatic);

        } else if (tabActivo.equals("Access List")) {

            this.validarWAccList(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_ap_access_list));

            this.btnOk = (Button) findViewById(R.id.btnOkAddWAccList);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddWAccList);

        } else if (tabActivo.equals("VLAN")) {

            this.validarInterfaceVLAN(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.new_interface));

            this.btnOk = (Button) findViewById(R.id.btnOkAddInterfaceVLAN);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddInterfaceVLAN);

        } else if (tabActivo.equals("Bridge")) {

            this.validarBridge(2);
            this.tituloAdd.setText(this.getResources().getString(R.string.new_interface));

            this.btnOk = (Button) findViewById(R.id.btnOkAddBridge);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddBridge);

        } else if (tabActivo.equals("Ports")) {

            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_bridge_port));

            this.btnOk = (Button) findViewById(R.id.btnOkAddBridgePorts);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddBridgePorts);

        } else if (tabActivo.equals("InterfacePPP")) {

            this.tituloAdd.setText(this.getResources().getString(R.string.new_interface));

            // The PPP section has one form per server type, and tabActivoSub picks which OK and
            // Cancel pair is bound. An unrecognised sub-tab leaves both buttons null and no
            // listener is attached.
            if (tabActivoSub.equals("pptp_server")) {

                this.btnOk = (Button) findViewById(R.id.btnOkAddpptp_server);
                this.btnCancel = (Button) findViewById(R.id.btnCancelAddpptp_server);

            } else if (tabActivoSub.equals("sstp_server")) {

                this.btnOk = (Button) findViewById(R.id.btnOkAddsstp_server);
                this.btnCancel = (Button) findViewById(R.id.btnCancelAddsstp_server);

            } else if (tabActivoSub.equals("l2tp_server")) {

                this.btnOk = (Button) findViewById(R.id.btnOkAddl2tp_server);
                this.btnCancel = (Button) findViewById(R.id.btnCancelAddl2tp_server);

            } else if (tabActivoSub.equals("ovpn_server")) {

                this.btnOk = (Button) findViewById(R.id.btnOkAddovpn_server);
                this.btnCancel = (Button) findViewById(R.id.btnCancelAddovpn_server);

            } else if (tabActivoSub.equals("pppoe_server")) {

                this.btnOk = (Button) findViewById(R.id.btnOkAddpppoe_server);
                this.btnCancel = (Button) findViewById(R.id.btnCancelAddpppoe_server);

            }

        } else if (tabActivo.equals("Simple Queues")) {

            this.tituloAdd.setText(this.getResources().getString(R.string.titulo_add_new_simple_queues));

            this.btnOk = (Button) findViewById(R.id.btnOkAddQUSimple);
            this.btnCancel = (Button) findViewById(R.id.btnCancelAddQUSimple);

        }

        // Only btnOk is tested because every branch sets both buttons together.
        if (this.btnOk != null) {
            btnOk.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        // Returning true shows the menu inflated from menu_add, whose copy and paste items are
        // handled in onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Paste replaces the whole text of the focused field with item 0 of the primary clip, and
        // only clips with a plain-text MIME type are accepted. When no field has focus, the same
        // no-text message is shown as for a clip without text.
        if (id == R.id.action_paste) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard.hasPrimaryClip()) {
                if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item i = clipboard.getPrimaryClip().getItemAt(0);
                    CharSequence pasteData = i.getText();

                    // If the string contains data, then the paste operation is done
                    if (pasteData != null && txtSeleccionado != null) {

                        txtSeleccionado.setText(pasteData);

                    } else {
                        // The clipboard does not contain text
                        Toast.makeText(this, "The clipboard does not contain text", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "The clipboard does not contain text", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "The clipboard does not contain data", Toast.LENGTH_LONG).show();
            }

            // Returning true marks the paste item as handled, so it is not passed to the
            // superclass.
            return true;
        }

        // Copy puts the focused field's full text on the clipboard as a plain-text clip labelled
        // Copied text and echoes it in a toast. An empty field, or no focused field, copies
        // nothing. Unlike paste, this branch continues to the superclass call at the end.
        if (id == R.id.action_copy) {

            if (txtSeleccionado != null) {

                if (!txtSeleccionado.getText().toString().equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied text", txtSeleccionado.getText().toString());
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(this, "Copied text:" + txtSeleccionado.getText().toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Any text copied", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(this, "Any text copied", Toast.LENGTH_LONG).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnOkAddIPUser) {
            this.validarHSUser(0);
        } else if (v.getId() == R.id.btnOkAddIPBin) {
            this.validarHSIPBin(0);
        } else if (v.getId() == R.id.btnOkAddDHCPC) {
            this.validarDHCPC(0);
        } else if (v.getId() == R.id.btnOkAddIPARP) {
            this.validarARPList(0);
        } else if (v.getId() == R.id.btnOkAddIPAddress) {
            this.validarIPAddress(0);
        } else if (v.getId() == R.id.btnOkAddPPPSecret) {
            this.validarPPPSecrets(0);
        } else if (v.getId() == R.id.btnOkAddFwAddressLists) {
            this.validarFwAddressLists(0);
        } else if (v.getId() == R.id.btnOkAddDNSStatic) {
            this.validarDNSStatic(0);
        } else if (v.getId() == R.id.btnOkAddWAccList) {
            this.validarWAccList(0);
        } else if (v.getId() == R.id.btnOkAddInterfaceVLAN) {
            this.validarInterfaceVLAN(0);
        } else if (v.getId() == R.id.btnOkAddBridge) {
            this.validarBridge(0);
        } else if (v.getId() == R.id.btnOkAddBridgePorts) {
            this.validarBridgePorts(0);
        } else if (v.getId() == R.id.btnOkAddpptp_server) {
            // The PPP server methods take no op because they only build add commands and have no
            // edit or focus phases.
            this.validarpptp_server();
        } else if (v.getId() == R.id.btnOkAddsstp_server) {
            this.validarsstp_server();
        } else if (v.getId() == R.id.btnOkAddl2tp_server) {
            this.validarl2tp_server();
        } else if (v.getId() == R.id.btnOkAddovpn_server) {
            this.validarovpn_server();
        } else if (v.getId() == R.id.btnOkAddpppoe_server) {
            this.validarpppoe_server();
        } else if (v.getId() == R.id.btnOkAddQUSimple) {
            this.validarSimpleQueues(0);
        } else {
            this.home(v);
        }

    }

    /**
     * Opens Modulo on the active tab number with FLAG_ACTIVITY_CLEAR_TOP. The btn argument is not
     * read; ejecutarComandoAdd passes btnOk and onClick passes the pressed button.
     */
    public void home(View btn) {
        Intent i = new Intent(this, Modulo.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("numTab", Parametros.getNumTabActivo());
        startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // The back key does the same as Cancel, opening Modulo on the same tab, and returns true
        // so the default back handling is not run in addition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i = new Intent(this, Modulo.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("numTab", Parametros.getNumTabActivo());
            startActivity(i);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Sends one command and leaves the screen on success. On a MikrotikApiException the dialog is
     * closed, the router's message is shown with msj and the form stays open so the input can be
     * corrected. When called from a click handler, which runs on the UI thread, runOnUiThread runs
     * the Runnable at once, so the command finishes before this method returns.
     */
    public void ejecutarComandoAdd(String cmd) {
        this.comando = cmd;
        dialog.show();
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {

                    // The returned rows replace rs, the same field cargar uses for its queries;
                    // this method does not read them.
                    rs = conn.execute(comando);
                    dialog.dismiss();
                    // Reached only when execute returned without an exception, so the form is left
                    // only after the router accepted the command.
                    home(btnOk);

                } catch (MikrotikApiException e) {
                    dialog.dismiss();
                    msj(e.getMessage().toString());
                }

            }
        });
    }

    /**
     * The op argument selects one of three phases: 0 validates the form and sends an add or set
     * command, 1 copies the HSUsers object from Parametros.getEditando() into the form, and 2
     * registers focusListener on the text fields. The other sectioned validar methods follow the
     * same op convention, and the views are looked up again on every call.
     */
    public void validarHSUser(int op) {

        CheckBox ckEnableAddHSUser = (CheckBox) findViewById(R.id.ckEnableAddHSUser);

        EditText idHsUser = (EditText) findViewById(R.id.idHsUser);

        Spinner cmbServerAddHSUser = (Spinner) findViewById(R.id.cmbServerAddHSUser);
        EditText txtNameAddHSUser = (EditText) findViewById(R.id.txtNameAddHSUser);
        EditText txtPassAddHSUser = (EditText) findViewById(R.id.txtPassAddHSUser);
        EditText txtAddressAddHSUser = (EditText) findViewById(R.id.txtAddressAddHSUser);
        MaskedEditText txtMacAddHSUser = (MaskedEditText) findViewById(R.id.txtMacAddHSUser);
        Spinner cmbProfileAddHSUser = (Spinner) findViewById(R.id.cmbProfileAddHSUser);
        EditText txtRoutesAddHSUser = (EditText) findViewById(R.id.txtRoutesAddHSUser);
        EditText txtEmailAddHSUser = (EditText) findViewById(R.id.txtEmailAddHSUser);
        EditText txtLimUpAddHSUser = (EditText) findViewById(R.id.txtLimUpAddHSUser);
        EditText txtLimByInAddHSUser = (EditText) findViewById(R.id.txtLimByInAddHSUser);
        EditText txtLimByOutAddHSUser = (EditText) findViewById(R.id.txtLimByOutAddHSUser);
        EditText txtLimByTAddHSUser = (EditText) findViewById(R.id.txtLimByTAddHSUser);
        EditText txtComentAddHSUser = (EditText) findViewById(R.id.txtComentAddHSUser);
        EditText txtLatitude = (EditText) findViewById(R.id.txtLatitude);
        EditText txtLongitude = (EditText) findViewById(R.id.txtLongitude);

        if (op == 0) {

            // Name is the only required field. Address and MAC are optional but must pass the
            // Parametros checks when filled; the first failing check shows one message and returns
            // without sending.
            if (txtNameAddHSUser.getText().toString().trim().equals("")) {
                msj("Error in Name - no empty text expected!");
                return;
            }

            if (!txtAddressAddHSUser.getText().toString().trim().equals("")) {
                if (!Parametros.isValidIP(txtAddressAddHSUser.getText().toString().trim())) {
                    msj("Error in IP Address - ip address expected!");
                    return;
                }
            }

            if (!txtMacAddHSUser.getText().toString().trim().equals("")) {
                if (!Parametros.isValidMac(txtMacAddHSUser.getText().toString().trim())) {
                    msj("Error in Mac Address - Mac address expected!");
                    return;
                }
            }


            // Example: with comment Office and coordinates -12.5 and -76.9, the text sent is the
            // Padr result for Office with 250 and a space, followed by MW[-12.5,-76.9]. The op 1
            // branch splits at the first MW[ and trims the part before it, so trailing spaces are
            // dropped when the entry is loaded again.
            String comentario = txtComentAddHSUser.getText().toString().trim();

            String coordenadas = "";

            // coordinates are stored at the end of the comment as MW[lat,lon]
            if (!txtLatitude.getText().toString().trim().equals("") &
                    !txtLongitude.getText().toString().trim().equals("")) {

                // Reached only when both latitude and longitude are filled; a lone coordinate is
                // dropped and the comment goes out without a tag.
                comentario = Parametros.Padr(comentario, 250, " ");
                coordenadas = "MW[" + txtLatitude.getText() + "," + txtLongitude.getText() + "]";

            }

            // Optional fields are appended only when non-empty, so the router applies its own
            // defaults for them. Name, server, password, profile, email and comment are quoted so
            // that text with spaces stays one value. limit-uptime has inner spaces removed, e.g.
            // 1d 02:00:00 becomes 1d02:00:00. disabled is the inverse of the Enable checkbox.
            String comando = "/ip/hotspot/user/add" +
                    " name=\"" + txtNameAddHSUser.getText().toString().trim() + "\"" +
                    " server=\"" + cmbServerAddHSUser.getSelectedItem().toString().trim() + "\"" +
                    (!txtPassAddHSUser.getText().toString().trim().equals("") ? " password=\"" + txtPassAddHSUser.getText().toString().trim() + "\"" : "") +
                    (!txtAddressAddHSUser.getText().toString().trim().equals("") ? " address=" + txtAddressAddHSUser.getText().toString().trim() : "") +
                    (!txtMacAddHSUser.getText().toString().trim().equals("") ? " mac-address=" + txtMacAddHSUser.getText().toString().trim() : "") +
                    " profile=\"" + cmbProfileAddHSUser.getSelectedItem().toString().trim() + "\"" +
                    (!txtRoutesAddHSUser.getText().toString().trim().equals("") ? " routes=" + txtRoutesAddHSUser.getText().toString().trim() : "") +
                    (!txtEmailAddHSUser.getText().toString().trim().equals("") ? " email=\"" + txtEmailAddHSUser.getText().toString().trim() + "\"" : "") +
                    (!txtLimUpAddHSUser.getText().toString().trim().equals("") ? " limit-uptime=" + txtLimUpAddHSUser.getText().toString().trim().replace(" ", "") : "") +
                    (!txtLimByInAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-in=" + txtLimByInAddHSUser.getText().toString().trim() : "") +
                    (!txtLimByOutAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-out=" + txtLimByOutAddHSUser.getText().toString().trim() : "") +
                    (!txtLimByTAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-total=" + txtLimByTAddHSUser.getText().toString().trim() : "") +
                    " comment=\"" + comentario + coordenadas + "\"" +
                    " disabled=" + !ckEnableAddHSUser.isChecked();

            if (editar) {

                comando = "/ip/hotspot/user/set" +
                        " .id=" + idHsUser.getText().toString().trim() +
                        " name=\"" + txtNameAddHSUser.getText().toString().trim() + "\"" +
                        " server=\"" + cmbServerAddHSUser.getSelectedItem().toString().trim() + "\"" +
                        (!txtPassAddHSUser.getText().toString().trim().equals("") ? " password=\"" + txtPassAddHSUser.getText().toString().trim() + "\"" : " password=\"\"") +
                        (!txtAddressAddHSUser.getText().toString().trim().equals("") ? " address=" + txtAddressAddHSUser.getText().toString().trim() : " address=0.0.0.0") +
                        (!txtMacAddHSUser.getText().toString().trim().equals("") ? " mac-address=" + txtMacAddHSUser.getText().toString().trim() : " mac-address=00:00:00:00:00:00") +
                        " profile=\"" + cmbProfileAddHSUser.getSelectedItem().toString().trim() + "\"" +
                        (!txtRoutesAddHSUser.getText().toString().trim().equals("") ? " routes=" + txtRoutesAddHSUser.getText().toString().trim() : " routes=\"\"") +
                        (!txtEmailAddHSUser.getText().toString().trim().equals("") ? " email=\"" + txtEmailAddHSUser.getText().toString().trim() + "\"" : " email=\"\"") +
                        (!txtLimUpAddHSUser.getText().toString().trim().equals("") ? " limit-uptime=" + txtLimUpAddHSUser.getText().toString().trim().replace(" ", "") : " limit-uptime=00:00:00") +
                        (!txtLimByInAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-in=" + txtLimByInAddHSUser.getText().toString().trim() : " limit-bytes-in=0") +
                        (!txtLimByOutAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-out=" + txtLimByOutAddHSUser.getText().toString().trim() : " limit-bytes-out=0") +
                        (!txtLimByTAddHSUser.getText().toString().trim().equals("") ? " limit-bytes-total=" + txtLimByTAddHSUser.getText().toString().trim() : " limit-bytes-total=0") +
                        " comment=\"" + comentario + coordenadas + "\"" +
                        " disabled=" + !ckEnableAddHSUser.isChecked();

            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            // Called from cargar after the server and profile spinners are filled.
            // Parametros.getEditando() must hold an HSUsers for this tab, since the cast throws
            // for any other type.
            HSUsers editando = (HSUsers) Parametros.getEditando();
            ckEnableAddHSUser.setChecked(!editando.isDisabled());
            idHsUser.setText(editando.getId());

            // Selects the spinner entry whose trimmed text equals the stored server. When none
            // matches, index 0 stays selected, which is the all entry that cargar puts first.
            int cmbServerSeleccionado = 0;
            for (int i = 0; i < listcmbServerAddHSUser.size(); i++) {
                if (listcmbServerAddHSUser.get(i).trim().equals(editando.getServer().trim())) {
                    cmbServerSeleccionado = i;
                    break;
                }
            }
            cmbServerAddHSUser.setSelection(cmbServerSeleccionado);

            txtNameAddHSUser.setText(editando.getName());
            txtPassAddHSUser.setText(editando.getPass());
            txtAddressAddHSUser.setText(editando.getAddress());
            txtMacAddHSUser.setText(editando.getMacAddress());

            // Same lookup for the profile. A profile not returned by the router leaves the first
            // listed profile selected, which a later save would send in its place.
            int cmbProfileSeleccionado = 0;
            for (int i = 0; i < listProfileAddHSUser.size(); i++) {
                if (listProfileAddHSUser.get(i).trim().equals(editando.getProfile().trim())) {
                    cmbProfileSeleccionado = i;
                    break;
                }
            }
            cmbProfileAddHSUser.setSelection(cmbProfileSeleccionado);

            txtRoutesAddHSUser.setText(editando.getRouter());
            txtEmailAddHSUser.setText(editando.getEmail());
            txtLimUpAddHSUser.setText(editando.getLimitUptime());
            txtLimByInAddHSUser.setText(editando.getLimitBytesIn());
            txtLimByOutAddHSUser.setText(editando.getLimitBytesOut());
            txtLimByTAddHSUser.setText(editando.getLimitBytesTotal());

            // Uptime, byte and packet counters are read-only labels filled only in edit mode; op 0
            // never sends them.
            TextView uptimeAddHSUser = (TextView) findViewById(R.id.uptimeAddHSUser);
            uptimeAddHSUser.setText(editando.getUptime());
            TextView bytesInAddHSUser = (TextView) findViewById(R.id.bytesInAddHSUser);
            bytesInAddHSUser.setText(editando.getBytesIn());
            TextView packetsInAddHSUser = (TextView) findViewById(R.id.packetsInAddHSUser);
            packetsInAddHSUser.setText(editando.getPacketsIn());
            TextView bytesOutAddHSUser = (TextView) findViewById(R.id.bytesOutAddHSUser);
            bytesOutAddHSUser.setText(editando.getBytesOut());
            TextView packetsOutAddHSUser = (TextView) findViewById(R.id.packetsOutAddHSUser);
            packetsOutAddHSUser.setText(editando.getPacketsOut());

            String comentario = editando.getComentario();

            // A comment with an MW[ tag is split. The text before the tag goes back into the
            // comment field, and the text after it, with MW[ and ] removed, is parsed as
            // latitude,longitude. Example: Office MW[-12.5,-76.9] gives comment Office, latitude
            // -12.5 and longitude -76.9, shown in Double.toString form.
            if (comentario.contains("MW[")) {

                txtComentAddHSUser.setText(editando.getComentario().substring(0, comentario.indexOf("MW[")).trim());

                comentario = comentario.substring(comentario.indexOf("MW[")).trim();

                comentario = comentario.replace("MW[", "").replace("]", "");

                Double LATITUDE = Double.valueOf(comentario.substring(0, comentario.indexOf(",")));
                Double LONGITUDE = Double.valueOf(comentario.substring(comentario.indexOf(",") + 1, comentario.length()));

                txtLatitude.setText(LATITUDE.toString());
                txtLongitude.setText(LONGITUDE.toString());

            } else {
                txtComentAddHSUser.setText(editando.getComentario());
            }

        } else if (op == 2) {

            // Registers focusListener on the editable fields so the copy and paste actions know
            // which field to use. Spinners and the checkbox are not registered.
            txtNameAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtPassAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtAddressAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtMacAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtRoutesAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtEmailAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtLimUpAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtLimByInAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtLimByOutAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtLimByTAddHSUser.setOnFocusChangeListener(this.focusListener);
            txtComentAddHSUser.setOnFocusChangeListener(this.focusListener);
        }

    }

    /**
     * Hotspot IP bindings, using the same op phases as validarHSUser. There is no required field;
     * server and type come from spinners and always have a value.
     */
    public void validarHSIPBin(int op) {

        CheckBox chkEnableAddIPBin = (CheckBox) findViewById(R.id.chkEnableAddIPBin);

        EditText idHSIPBindings = (EditText) findViewById(R.id.idHSIPBindings);

        MaskedEditText txtMacAddressAddIPBin = (MaskedEditText) findViewById(R.id.txtMacAddressAddIPBin);
        EditText txtAddressAddIPBin = (EditText) findViewById(R.id.txtAddressAddIPBin);
        EditText txtToAddressAddIPBin = (EditText) findViewById(R.id.txtToAddressAddIPBin);
        Spinner cmbServerAddHSIPBin = (Spinner) findViewById(R.id.cmbServerAddHSIPBin);
        Spinner cmbTypeAddHSIPBin = (Spinner) findViewById(R.id.cmbTypeAddHSIPBin);
        EditText txtCommentAddIPBin = (EditText) findViewById(R.id.txtCommentAddIPBin);

        if (op == 0) {

            // All three address fields are optional. Each is validated only when non-empty, in the
            // order MAC, address, to-address, and the first failure stops the save.
            if (!txtMacAddressAddIPBin.getText().toString().trim().equals("")) {
                if (!Parametros.isValidMac(txtMacAddressAddIPBin.getText().toString().trim())) {
                    msj("Error in Mac Address - Mac address expected!");
                    return;
                }
            }

            if (!txtAddressAddIPBin.getText().toString().trim().equals("")) {
                if (!Parametros.isValidIP(txtAddressAddIPBin.getText().toString().trim())) {
                    msj("Error in IP Address - ip address expected!");
                    return;
                }
            }

            if (!txtToAddressAddIPBin.getText().toString().trim().equals("")) {
                if (!Parametros.isValidIP(txtToAddressAddIPBin.getText().toString().trim())) {
                    msj("Error in To Address - ip address expected!");
                    return;
                }
            }

            // The type spinner text is sent unquoted and comes from the fixed list blocked,
            // bypassed, regular built in cargar.
            String comando = "/ip/hotspot/ip-binding/add" +
                    " server=\"" + cmbServerAddHSIPBin.getSelectedItem().toString().trim() + "\"" +
                    " type=" + cmbTypeAddHSIPBin.getSelectedItem().toString().trim() +
                    (!txtMacAddressAddIPBin.getText().toString().trim().equals("") ? " mac-address=" + txtMacAddressAddIPBin.getText().toString().trim() : "") +
                    (!txtAddressAddIPBin.getText().toString().trim().equals("") ? " address=" + txtAddressAddIPBin.getText().toString().trim() : "") +
                    (!txtToAddressAddIPBin.getText().toString().trim().equals("") ? " to-address=" + txtToAddressAddIPBin.getText().toString().trim() : "") +
                    " comment=\"" + txtCommentAddIPBin.getText().toString().trim() + "\"" +
                    " disabled=" + !chkEnableAddIPBin.isChecked();

            if (editar) {

                comando = "/ip/hotspot/ip-binding/set" +
                        " .id=" + idHSIPBindings.getText().toString().trim() +
                        " server=\"" + cmbServerAddHSIPBin.getSelectedItem().toString().trim() + "\"" +
                        " type=" + cmbTypeAddHSIPBin.getSelectedItem().toString().trim() +
                        (!txtMacAddressAddIPBin.getText().toString().trim().equals("") ? " mac-address=" + txtMacAddressAddIPBin.getText().toString().trim() : " mac-address=00:00:00:00:00:00") +
                        (!txtAddressAddIPBin.getText().toString().trim().equals("") ? " address=" + txtAddressAddIPBin.getText().toString().trim() : " address=0.0.0.0") +
                        (!txtToAddressAddIPBin.getText().toString().trim().equals("") ? " to-address=" + txtToAddressAddIPBin.getText().toString().trim() : " to-address=0.0.0.0") +
                        " comment=\"" + txtCommentAddIPBin.getText().toString().trim() + "\"" +
                        " disabled=" + !chkEnableAddIPBin.isChecked();

            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            HSIpBindings editando = (HSIpBindings) Parametros.getEditando();
            chkEnableAddIPBin.setChecked(!editando.isDisabled());

            idHSIPBindings.setText(editando.getId());
            txtMacAddressAddIPBin.setText(editando.getMacAddress());
            txtAddressAddIPBin.setText(editando.getAddress());
            txtToAddressAddIPBin.setText(editando.getToAddress());

            // Indexes 0 to 2 match the order blocked, bypassed, regular set up in cargar. Any
            // other stored type leaves the default chosen there, regular.
            String type = editando.getType().trim();
            if (type.equals("blocked")) {
                cmbTypeAddHSIPBin.setSelection(0);
            } else if (type.equals("bypassed")) {
                cmbTypeAddHSIPBin.setSelection(1);
            } else if (type.equals("regular")) {
                cmbTypeAddHSIPBin.setSelection(2);
            }

            // Falls back to index 0, the all entry, when the stored server is not among the names
            // loaded by cargar.
            int cmbServerSeleccionado = 0;
            for (int i = 0; i < listcmbServerAddHSIpBin.size(); i++) {
                if (listcmbServerAddHSIpBin.get(i).trim().equals(editando.getServer().trim())) {
                    cmbServerSeleccionado = i;
                    break;
                }
            }
            cmbServerAddHSIPBin.setSelection(cmbServerSeleccionado);

            txtCommentAddIPBin.setText(editando.getComentario());

        } else if (op == 2) {

            txtMacAddressAddIPBin.setOnFocusChangeListener(this.focusListener);
            txtAddressAddIPBin.setOnFocusChangeListener(this.focusListener);
            txtToAddressAddIPBin.setOnFocusChangeListener(this.focusListener);
            txtCommentAddIPBin.setOnFocusChangeListener(this.focusListener);
        }

    }

    /**
     * DHCP clients, with the usual op phases. No field is checked locally, so
     * default-route-distance is sent exactly as typed, even when empty, and the router reports any
     * problem through the error dialog.
     */
    public void validarDHCPC(int op) {

        CheckBox chkEnableAddDHCPC = (CheckBox) findViewById(R.id.chkEnableAddDHCPC);

        EditText txtIdDHCPClient = (EditText) findViewById(R.id.txtIdDHCPClient);
        Spinner cmbInterfaceAddDHCPC = (Spinner) findViewById(R.id.cmbInterfaceAddDHCPC);
        CheckBox chkPeerDNSAddDHCPC = (CheckBox) findViewById(R.id.chkPeerDNSAddDHCPC);
        CheckBox chkPeerNTPAddDHCPC = (CheckBox) findViewById(R.id.chkPeerNTPAddDHCPC);
        CheckBox chkDefaultRouterAddDHCPC = (CheckBox) findViewById(R.id.chkDefaultRouterAddDHCPC);
        EditText txtDefaultRouterAddDHCPC = (EditText) findViewById(R.id.txtDefaultRouterAddDHCPC);
        EditText txtCommentAddDHCPC = (EditText) findViewById(R.id.txtCommentAddDHCPC);

        if (op == 0) {

            // Checkbox states are written as true or false through String.valueOf. The interface
            // comes from the spinner that cargar fills with the names from /interface/print.
            String comando = "/ip/dhcp-client/add" +
                    " interface=\"" + cmbInterfaceAddDHCPC.getSelectedItem().toString().trim() + "\"" +
                    " use-peer-dns=" + String.valueOf(chkPeerDNSAddDHCPC.isChecked()) +
                    " use-peer-ntp=" + String.valueOf(chkPeerNTPAddDHCPC.isChecked()) +
                    " add-default-route=" + String.valueOf(chkDefaultRouterAddDHCPC.isChecked()) +
                    " default-route-distance=" + txtDefaultRouterAddDHCPC.getText().toString().trim() +
                    " comment=\"" + txtCommentAddDHCPC.getText().toString().trim() + "\"" +
                    " disabled=" + !chkEnableAddDHCPC.isChecked();

            if (editar) {

                // Differs from the add form only in the command path and in the .id taken from the
                // hidden id field.
                comando = "/ip/dhcp-client/set" +
                        " .id=" + txtIdDHCPClient.getText().toString().trim() +
                        " interface=\"" + cmbInterfaceAddDHCPC.getSelectedItem().toString().trim() + "\"" +
                        " use-peer-dns=" + String.valueOf(chkPeerDNSAddDHCPC.isChecked()) +
                        " use-peer-ntp=" + String.valueOf(chkPeerNTPAddDHCPC.isChecked()) +
                        " add-default-route=" + String.valueOf(chkDefaultRouterAddDHCPC.isChecked()) +
                        " default-route-distance=" + txtDefaultRouterAddDHCPC.getText().toString().trim() +
                        " comment=\"" + txtCommentAddDHCPC.getText().toString().trim() + "\"" +
                        " disabled=" + !chkEnableAddDHCPC.isChecked();
            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            DHCPClient editando = (DHCPClient) Parametros.getEditando();
            chkEnableAddDHCPC.setChecked(!editando.isDisabled());

            // Looks up the stored interface in listcmbInterface. cargar calls this branch only
            // after filling that list, and a name that is not found leaves the first interface
            // selected.
            int cmbInterfaceSeleccionado = 0;
            for (int i = 0; i < listcmbInterface.size(); i++) {
                if (listcmbInterface.get(i).trim().equals(editando.getInterfaces().trim())) {
                    cmbInterfaceSeleccionado = i;
                    break;
                }
            }
            cmbInterfaceAddDHCPC.setSelection(cmbInterfaceSeleccionado);

            txtIdDHCPClient.setText(editando.getId());
            // The stored flags are strings, so only the exact text true checks a box; any other
            // text leaves it unchecked.
            chkPeerDNSAddDHCPC.setChecked(editando.getUsePeerDns().equals("true") ? true : false);
            chkPeerNTPAddDHCPC.setChecked(editando.getUsePeerNtp().equals("true") ? true : false);
            chkDefaultRouterAddDHCPC.setChecked(editando.getAddDefaultRoute().equals("true") ? true : false);
            txtCommentAddDHCPC.setText(editando.getComentario());

        } else if (op == 2) {
            // Only the two text fields are registered; the interface spinner and the checkboxes
            // have nothing to copy or paste.
            txtDefaultRouterAddDHCPC.setOnFocusChangeListener(this.focusListener);
            txtCommentAddDHCPC.setOnFocusChangeListener(this.focusListener);
        }
    }

    /**
     * ARP entries. Unlike the other forms, address and MAC are both required here: the IP check
     * runs first, then the MAC check, and either failure shows its message and sends nothing.
     */
    public void validarARPList(int op) {

        CheckBox chkEnableARP = (CheckBox) findViewById(R.id.chkEnableARP);
        EditText txtAddressArp = (EditText) findViewById(R.id.txtAddressArp);
        EditText idAddressArp = (EditText) findViewById(R.id.idAddressArp);
        MaskedEditText txtMacAddressARP = (MaskedEditText) findViewById(R.id.txtMacAddressARP);
        Spinner cmbInterfaceAddIPARP = (Spinner) findViewById(R.id.cmbInterfaceAddIPARP);
        EditText txtCommentARP = (EditText) findViewById(R.id.txtCommentARP);

        if (op == 0) {

            if (!Parametros.isValidIP(txtAddressArp.getText().toString().trim())) {
                msj("Error in IP Address - ip address expected!");
            } else if (!Parametros.isValidMac(txtMacAddressARP.getText().toString().trim())) {
                msj("Error in Mac Address - Mac address expected!");
            } else {

                String comando = "/ip/arp/add" +
                        " address=" + txtAddressArp.getText().toString().trim() +
                        " mac-address=" + txtMacAddressARP.getText().toString().trim() +
                        " interface=\"" + cmbInterfaceAddIPARP.getSelectedItem().toString().trim() + "\"" +
                        " comment=\"" + txtCommentARP.getText().toString().trim() + "\"" +
                        " disabled=" + String.valueOf(!chkEnableARP.isChecked());

                if (editar) {
                    // The set branch computes disabled with a conditional that gives the same
                    // value as the negation used in the add form.
                    comando = "/ip/arp/set" +
                            " .id=" + idAddressArp.getText().toString().trim() +
                            " address=" + txtAddressArp.getText().toString().trim() +
                            " mac-address=" + txtMacAddressARP.getText().toString().trim() +
                            " interface=\"" + cmbInterfaceAddIPARP.getSelectedItem().toString().trim() + "\"" +
                            " comment=\"" + txtCommentARP.getText().toString().trim() + "\"" +
                            " disabled=" + String.valueOf(chkEnableARP.isChecked() ? false : true);
                }

                this.ejecutarComandoAdd(comando);
            }

        } else if (op == 1) {

            IPARPList editando = (IPARPList) Parametros.getEditando();

            idAddressArp.setText(editando.getId());
            chkEnableARP.setChecked(editando.isDisabled() ? false : true);
            txtAddressArp.setText(editando.getAddress());
            txtMacAddressARP.setText(editando.getMacAddress());

            // Falls back to the first interface when the stored name is not in listcmbInterface as
            // filled by cargar.
            int cmbInterfaceSeleccionado = 0;
            for (int i = 0; i < listcmbInterface.size(); i++) {
                if (listcmbInterface.get(i).trim().equals(editando.getInterfaces().trim())) {
                    cmbInterfaceSeleccionado = i;
                    break;
                }
            }
            cmbInterfaceAddIPARP.setSelection(cmbInterfaceSeleccionado);

            txtCommentARP.setText(editando.getComment());

        } else if (op == 2) {

            txtAddressArp.setOnFocusChangeListener(this.focusListener);
            txtMacAddressARP.setOnFocusChangeListener(this.focusListener);
            txtCommentARP.setOnFocusChangeListener(this.focusListener);

        }

    }

    /**
     * IP addresses. Address and interface are sent without local checks, so a malformed address is
     * rejected by the router and shown through the error dialog of ejecutarComandoAdd. network is
     * left out of both the add and the set command when the field is empty.
     */
    public void validarIPAddress(int op) {

        CheckBox chkEnableAddIPAddress = (CheckBox) findViewById(R.id.chkEnableAddIPAddress);

        EditText txtAddressAddIPAddress = (EditText) findViewById(R.id.txtAddressAddIPAddress);
        EditText idAddressAddIPAddress = (EditText) findViewById(R.id.idAddressAddIPAddress);
        EditText txtNetworkAddIPAddress = (EditText) findViewById(R.id.txtNetworkAddIPAddress);
        Spinner cmbInterfaceAddIPAddress = (Spinner) findViewById(R.id.cmbInterfaceAddIPAddress);
        EditText txtCommentAddIPAddress = (EditText) findViewById(R.id.txtCommentAddIPAddress);

        if (op == 0) {

            String comando = "/ip/address/add" +
                    " address=" + txtAddressAddIPAddress.getText().toString().trim() +
                    " interface=\"" + cmbInterfaceAddIPAddress.getSelectedItem().toString().trim() + "\"" +
                    (!txtNetworkAddIPAddress.getText().toString().trim().equals("") ? " network=" + txtNetworkAddIPAddress.getText().toString().trim() : "") +
                    " comment=\"" + txtCommentAddIPAddress.getText().toString().trim() + "\"" +
                    " disabled=" + String.valueOf(!chkEnableAddIPAddress.isChecked());

            if (editar) {
                comando = "/ip/address/set" +
                        " .id=" + idAddressAddIPAddress.getText().toString().trim() +
                        " address=" + txtAddressAddIPAddress.getText().toString().trim() +
                        " interface=\"" + cmbInterfaceAddIPAddress.getSelectedItem().toString().trim() + "\"" +
                        (!txtNetworkAddIPAddress.getText().toString().trim().equals("") ? " network=" + txtNetworkAddIPAddress.getText().toString().trim() : "") +
                        " comment=\"" + txtCommentAddIPAddress.getText().toString().trim() + "\"" +
                        " disabled=" + String.valueOf(!chkEnableAddIPAddress.isChecked());
            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            Address editando = (Address) Parametros.getEditando();

            idAddressAddIPAddress.setText(editando.getId());
            chkEnableAddIPAddress.setChecked(!editando.isDisabled());
            txtAddressAddIPAddress.setText(editando.getAddress());
            txtNetworkAddIPAddress.setText(editando.getNetwork());

            // Looks the interface up through getInterfa in the same listcmbInterface that cargar
            // filled for this tab.
            int cmbInterfaceSeleccionado = 0;
            for (int i = 0; i < listcmbInterface.size(); i++) {
                if (listcmbInterface.get(i).trim().equals(editando.getInterfa().trim())) {
                    cmbInterfaceSeleccionado = i;
                    break;
                }
            }
            cmbInterfaceAddIPAddress.setSelection(cmbInterfaceSeleccionado);

            txtCommentAddIPAddress.setText(editando.getComentario());

        } else if (op == 2) {

            txtAddressAddIPAddress.setOnFocusChangeListener(this.focusListener);
            txtNetworkAddIPAddress.setOnFocusChangeListener(this.focusListener);
            txtCommentAddIPAddress.setOnFocusChangeListener(this.focusListener);
        }

    }

    /**
     * PPP secrets, with the usual op phases. Only the name is required; other values are passed on
     * without local checks.
     */
    public void validarPPPSecrets(int op) {

        EditText idPPPSecrets = (EditText) findViewById(R.id.idPPPSecrets);
        CheckBox chkEnableAddPPPSecret = (CheckBox) findViewById(R.id.chkEnableAddPPPSecret);
        EditText txtNameAddPPPSecret = (EditText) findViewById(R.id.txtNameAddPPPSecret);
        EditText txtPassAddPPPSecret = (EditText) findViewById(R.id.txtPassAddPPPSecret);
        Spinner cmbServiceAddPPPS = (Spinner) findViewById(R.id.cmbServiceAddPPPS);
        EditText txtCallIDAddPPPSecret = (EditText) findViewById(R.id.txtCallIDAddPPPSecret);
        Spinner cmbProfileAddHSPPPS = (Spinner) findViewById(R.id.cmbProfileAddHSPPPS);
        EditText txtLocalAAddPPPSecret = (EditText) findViewById(R.id.txtLocalAAddPPPSecret);
        EditText txtRemoteAAddPPPSecret = (EditText) findViewById(R.id.txtRemoteAAddPPPSecret);
        EditText txtRoutesAddPPPSecret = (EditText) findViewById(R.id.txtRoutesAddPPPSecret);
        EditText txtLimitInAddPPPSecret = (EditText) findViewById(R.id.txtLimitInAddPPPSecret);
        EditText txtLimitOutAddPPPSecret = (EditText) findViewById(R.id.txtLimitOutAddPPPSecret);
        EditText txtCommentAddPPPSecret = (EditText) findViewById(R.id.txtCommentAddPPPSecret);

        if (op == 0) {

            if (txtNameAddPPPSecret.getText().toString().trim().equals("")) {

                msj("Error in Name - no empty text expected!");
                return;
            }

            // In the add form every optional value, including the service and profile spinner
            // texts, is appended only when non-empty, so the router defaults apply to the rest.
            String comando = "/ppp/secret/add" +
                    " name=\"" + txtNameAddPPPSecret.getText().toString().trim() + "\"" +
                    (!txtPassAddPPPSecret.getText().toString().trim().equals("") ? " password=\"" + txtPassAddPPPSecret.getText().toString().trim() + "\"" : "") +
                    (!cmbServiceAddPPPS.getSelectedItem().toString().trim().equals("") ? " service=" + cmbServiceAddPPPS.getSelectedItem().toString().trim() : "") +
                    (!txtCallIDAddPPPSecret.getText().toString().trim().equals("") ? " caller-id=\"" + txtCallIDAddPPPSecret.getText().toString().trim() + "\"" : "") +
                    (!cmbProfileAddHSPPPS.getSelectedItem().toString().trim().equals("") ? " profile=\"" + cmbProfileAddHSPPPS.getSelectedItem().toString().trim() + "\"" : "") +
                    (!txtLocalAAddPPPSecret.getText().toString().trim().equals("") ? " local-address=" + txtLocalAAddPPPSecret.getText().toString().trim() : "") +
                    (!txtRemoteAAddPPPSecret.getText().toString().trim().equals("") ? " remote-address=" + txtRemoteAAddPPPSecret.getText().toString().trim() : "") +
                    (!txtRoutesAddPPPSecret.getText().toString().trim().equals("") ? " routes=" + txtRoutesAddPPPSecret.getText().toString().trim() : "") +
                    (!txtLimitInAddPPPSecret.getText().toString().trim().equals("") ? " limit-bytes-in=" + txtLimitInAddPPPSecret.getText().toString().trim() : "") +
                    (!txtLimitOutAddPPPSecret.getText().toString().trim().equals("") ? " limit-bytes-out=" + txtLimitOutAddPPPSecret.getText().toString().trim() : "") +
                    " comment=\"" + txtCommentAddPPPSecret.getText().toString().trim() + "\"" +
                    " disabled=" + String.valueOf(!chkEnableAddPPPSecret.isChecked());

            if (editar) {

                // The set form always sends service, and resets an empty password, caller-id,
                // profile or routes to "" and empty byte limits to 0. local-address and
                // remote-address are still left out when empty, so their previous router values
                // stay in place.
                comando = "/ppp/secret/set" +
                        " .id=" + idPPPSecrets.getText().toString().trim() +
                        " name=\"" + txtNameAddPPPSecret.getText().toString().trim() + "\"" +
                        " service=" + cmbServiceAddPPPS.getSelectedItem().toString().trim() +
                        (!txtPassAddPPPSecret.getText().toString().trim().equals("") ? " password=\"" + txtPassAddPPPSecret.getText().toString().trim() + "\"" : " password=\"\"") +
                        (!txtCallIDAddPPPSecret.getText().toString().trim().equals("") ? " caller-id=\"" + txtCallIDAddPPPSecret.getText().toString().trim() + "\"" : " caller-id=\"\"") +
                        (!cmbProfileAddHSPPPS.getSelectedItem().toString().trim().equals("") ? " profile=\"" + cmbProfileAddHSPPPS.getSelectedItem().toString().trim() + "\"" : " profile=\"\"") +
                        (!txtLocalAAddPPPSecret.getText().toString().trim().equals("") ? " local-address=" + txtLocalAAddPPPSecret.getText().toString().trim() : "") +
                        (!txtRemoteAAddPPPSecret.getText().toString().trim().equals("") ? " remote-address=" + txtRemoteAAddPPPSecret.getText().toString().trim() : "") +
                        (!txtRoutesAddPPPSecret.getText().toString().trim().equals("") ? " routes=" + txtRoutesAddPPPSecret.getText().toString().trim() : " routes=\"\"") +
                        (!txtLimitInAddPPPSecret.getText().toString().trim().equals("") ? " limit-bytes-in=" + txtLimitInAddPPPSecret.getText().toString().trim() : " limit-bytes-in=0") +
                        (!txtLimitOutAddPPPSecret.getText().toString().trim().equals("") ? " limit-bytes-out=" + txtLimitOutAddPPPSecret.getText().toString().trim() : " limit-bytes-out=0") +
                        " comment=\"" + txtCommentAddPPPSecret.getText().toString().trim() + "\"" +
                        " disabled=" + String.valueOf(!chkEnableAddPPPSecret.isChecked());
            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            PPPSecrets editando = (PPPSecrets) Parametros.getEditando();
            chkEnableAddPPPSecret.setChecked(!editando.isDisabled());
            idPPPSecrets.setText(editando.getId());
            txtNameAddPPPSecret.setText(editando.getName());
            txtPassAddPPPSecret.setText(editando.getPassword());

            // Indexes 0 to 6 follow the service list any, async, l2tp, ovpn, pppoe, pptp, sstp
            // built in cargar. An unlisted service leaves the default any selected.
            String service = editando.getService().trim();
            if (service.equals("any")) {
                cmbServiceAddPPPS.setSelection(0);
            } else if (service.equals("async")) {
                cmbServiceAddPPPS.setSelection(1);
            } else if (service.equals("l2tp")) {
                cmbServiceAddPPPS.setSelection(2);
            } else if (service.equals("ovpn")) {
                cmbServiceAddPPPS.setSelection(3);
            } else if (service.equals("pppoe")) {
                cmbServiceAddPPPS.setSelection(4);
            } else if (service.equals("pptp")) {
                cmbServiceAddPPPS.setSelection(5);
            } else if (service.equals("sstp")) {
                cmbServiceAddPPPS.setSelection(6);
            }

            txtCallIDAddPPPSecret.setText(editando.getCallerId());

            // Falls back to the first profile name when the stored profile is not among those
            // loaded from /ppp/profile.
            int cmbSecretSeleccionado = 0;
            for (int i = 0; i < listcmbProfileAddHSPPPS.size(); i++) {
                if (listcmbProfileAddHSPPPS.get(i).trim().equals(editando.getProfile().trim())) {
                    cmbSecretSeleccionado = i;
                    break;
                }
            }
            cmbProfileAddHSPPPS.setSelection(cmbSecretSeleccionado);

            txtLocalAAddPPPSecret.setText(editando.getLocalAddress());
            txtRemoteAAddPPPSecret.setText(editando.getRemoteAddress());
            txtRoutesAddPPPSecret.setText(editando.getRoutes());
            txtLimitInAddPPPSecret.setText(editando.getLimitBytesIn());
            txtLimitOutAddPPPSecret.setText(editando.getLimitBytesOut());
            txtCommentAddPPPSecret.setText(editando.getComentario());

        } else if (op == 2) {

            txtNameAddPPPSecret.setOnFocusChangeListener(this.focusListener);
            txtPassAddPPPSecret.setOnFocusChangeListener(this.focusListener);
            txtCallIDAddPPPSecret.setOnFocusChangeListener(this.focusListener);
            txtLocalAAddPPPSecret.setOnFocusChangeListener(this.focusListener);
            txtRemoteAAddPPPSecret.setOnFocusChangeListener(this.focusListener);
            txtRoutesAddPPPSecret.setOnFocusChangeListener(this.focusListener);
            txtLimitInAddPPPSecret.setOnFocusChangeListener(this.focusListener);
            txtLimitOutAddPPPSecret.setOnFocusChangeListener(this.focusListener);
            txtCommentAddPPPSecret.setOnFocusChangeListener(this.focusListener);
        }

    }

    /**
     * Static DNS entries, with the usual op phases and no local checks. Name, ttl and comment are
     * sent quoted and address unquoted, and cargar loads no lists for this tab beyond the edit
     * data.
     */
    public void validarDNSStatic(int op) {

        CheckBox chkEnableAddDNSStatic = (CheckBox) findViewById(R.id.chkEnableAddDNSStatic);

        EditText idDNSStatic = (EditText) findViewById(R.id.idDNSStatic);
        EditText txtNameAddDNSStatic = (EditText) findViewById(R.id.txtNameAddDNSStatic);
        EditText txtAddressAddDNSStatic = (EditText) findViewById(R.id.txtAddressAddDNSStatic);
        EditText txtTTLAddDNSStatic = (EditText) findViewById(R.id.txtTTLAddDNSStatic);
        EditText txtCommentAddDNSStatic = (EditText) findViewById(R.id.txtCommentAddDNSStatic);

        if (op == 0) {

            String comando = "/ip/dns/static/add" +
                    " name=\"" + txtNameAddDNSStatic.getText().toString().trim() + "\"" +
                    " address=" + txtAddressAddDNSStatic.getText().toString().trim() +
                    " ttl=\"" + txtTTLAddDNSStatic.getText().toString().trim() + "\"" +
                    " comment=\"" + txtCommentAddDNSStatic.getText().toString().trim() + "\"" +
                    " disabled=" + !chkEnableAddDNSStatic.isChecked();

            if (editar) {

                comando = "/ip/dns/static/set" +
                        " .id=" + idDNSStatic.getText().toString().trim() +
                        " name=\"" + txtNameAddDNSStatic.getText().toString().trim() + "\"" +
                        " address=" + txtAddressAddDNSStatic.getText().toString().trim() +
                        " ttl=\"" + txtTTLAddDNSStatic.getText().toString().trim() + "\"" +
                        " comment=\"" + txtCommentAddDNSStatic.getText().toString().trim() + "\"" +
                        " disabled=" + !chkEnableAddDNSStatic.isChecked();

            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {
            DNSStatic editando = (DNSStatic) Parametros.getEditando();

            chkEnableAddDNSStatic.setChecked(editando.isDisabled() ? false : true);

            idDNSStatic.setText(editando.getId());
            txtNameAddDNSStatic.setText(editando.getName());
            txtAddressAddDNSStatic.setText(editando.getAddress());
            txtTTLAddDNSStatic.setText(editando.getTtl());
            txtCommentAddDNSStatic.setText(editando.getComentario());

        } else if (op == 2) {

            txtNameAddDNSStatic.setOnFocusChangeListener(this.focusListener);
            txtAddressAddDNSStatic.setOnFocusChangeListener(this.focusListener);
            txtTTLAddDNSStatic.setOnFocusChangeListener(this.focusListener);
            txtCommentAddDNSStatic.setOnFocusChangeListener(this.focusListener);
        }

    }

    public void validarFwAddressLists(int op) {

        CheckBox chkEnableFwAddressLists = (CheckBox) findViewById(R.id.chkEnableFwAddressLists);

        EditText idAddressFwAddressLists = (EditText) findViewById(R.id.idAddressFwAddressLists);
        AutoCompleteTextView txtNameFwAddressLists = (AutoCompleteTextView) findViewById(R.id.txtNameFwAddressLists);
        EditText txtAddressFwAddressLists = (EditText) findViewById(R.id.txtAddressFwAddressLists);
        EditText txtCommentFwAddressLists = (EditText) findViewById(R.id.txtCommentFwAddressLists);

        if (op == 0) {

            String comando = "/ip/firewall/address-list/add" +
                    " list=\"" + txtNameFwAddressLists.getText().toString().trim() + "\"" +
                    (!txtAddressFwAddressLists.getText().toString().trim().equals("") ? " address=" + txtAddressFwAddressLists.getText().toString().trim() : " address=0.0.0.0") +
                    " comment=\"" + txtCommentFwAddressLists.getText().toString().trim() + "\"" +
                    " disabled=" + String.valueOf(!chkEnableFwAddressLists.isChecked());

            if (editar) {

                comando = "/ip/firewall/address-list/set" +
                        " .id=" + idAddressFwAddressLists.getText().toString().trim() +
                        " list=\"" + txtNameFwAddressLists.getText().toString().trim() + "\"" +
                        (!txtAddressFwAddressLists.getText().toString().trim().equals("") ? " address=" + txtAddressFwAddressLists.getText().toString().trim() : " address=0.0.0.0") +
                        " comment=\"" + txtCommentFwAddressLists.getText().toString().trim() + "\"" +
                        " disabled=" + String.valueOf(chkEnableFwAddressLists.isChecked() ? false : true);

            }

            this.ejecutarComandoAdd(comando);

        }

    }

    /**
     * Wireless access-list entries, with the usual op phases. The vlan parameters are added only
     * when the router version allows them.
     */
    public void validarWAccList(int op) {

        CheckBox chkEnableWAccList = (CheckBox) findViewById(R.id.chkEnableWAccList);

        EditText idWAccList = (EditText) findViewById(R.id.idWAccList);

        EditText txtMacAddressWAccList = (EditText) findViewById(R.id.txtMacAddressWAccList);
        Spinner cmbInterfaceAddWAccList = (Spinner) findViewById(R.id.cmbInterfaceAddWAccList);
        EditText txtSignalStreWAccList = (EditText) findViewById(R.id.txtSignalStreWAccList);
        EditText txtApTxLimit = (EditText) findViewById(R.id.txtApTxLimit);
        EditText txtClientTxLimit = (EditText) findViewById(R.id.txtClientTxLimit);

        CheckBox chkAutentiWAccList = (CheckBox) findViewById(R.id.chkAutentiWAccList);
        CheckBox chkForwarWAccList = (CheckBox) findViewById(R.id.chkForwarWAccList);
        Spinner cmbVlanMode = (Spinner) findViewById(R.id.cmbVlanMode);
        EditText txtVlanID = (EditText) findViewById(R.id.txtVlanID);

        Spinner cmbPrivatekey = (Spinner) findViewById(R.id.cmbPrivatekey);
        EditText txtPriateKey = (EditText) findViewById(R.id.txtPriateKey);
        EditText txtPreKey = (EditText) findViewById(R.id.txtPreKey);
        EditText txtProtectionKey = (EditText) findViewById(R.id.txtProtectionKey);
        EditText txtCommentWAccList = (EditText) findViewById(R.id.txtCommentWAccList);


        if (op == 0) {

            String v = Parametros.getVersion().trim();

            // vlan parameters are only sent to routers newer than 6.29
            boolean vlan = false;

            // Reads the major number before the first dot and, for major 6, the first two
            // characters after it as the minor number. Example: 6.41.3 gives rest 41.3, cut to 41,
            // and 41 > 29 turns vlan on; 6.29 gives 29 and keeps it off; 7.1 turns it on through
            // the major check alone.
            if (Integer.valueOf(v.substring(0, v.indexOf("."))) > 6) {
                vlan = true;
            } else if (Integer.valueOf(v.substring(0, v.indexOf("."))) >= 6) {

                v = v.substring(v.indexOf(".") + 1);
                if (v.length() > 2) {
                    v = v.substring(0, 2);
                }
                int v2 = Integer.valueOf(v);

                if (v2 > 29) {
                    vlan = true;
                }
            }

            String vlanP = "";
            if (vlan) {
                // The vlan-mode labels contain spaces in the spinner, so use service tag is sent
                // as use-service-tag and no tag as no-tag.
                vlanP = " vlan-id=" + txtVlanID.getText().toString().trim() +
                        " vlan-mode=" + cmbVlanMode.getSelectedItem().toString().trim().replace(" ", "-");
            }


            // An empty MAC becomes 00:00:00:00:00:00 and empty tx limits become 0, while
            // signal-range is sent as typed. authentication and forwarding turn the checkboxes
            // into yes or no, and the cipher and keys are sent quoted.
            String comando = "/interface/wireless/access-list/add" +
                    " mac-address=" + (txtMacAddressWAccList.getText().toString().trim().equals("") ? "00:00:00:00:00:00" : txtMacAddressWAccList.getText().toString().trim()) + "" +
                    " interface=\"" + cmbInterfaceAddWAccList.getSelectedItem().toString().trim() + "\"" +
                    " signal-range=" + txtSignalStreWAccList.getText().toString().trim() + "" +
                    " ap-tx-limit=" + (txtApTxLimit.getText().toString().trim().equals("") ? "0" : txtApTxLimit.getText().toString().trim()) + "" +
                    " client-tx-limit=" + (txtClientTxLimit.getText().toString().trim().equals("") ? "0" : txtClientTxLimit.getText().toString().trim()) + "" +
                    " authentication=" + (chkAutentiWAccList.isChecked() ? "yes" : "no") + "" +
                    " forwarding=" + (chkForwarWAccList.isChecked() ? "yes" : "no") + "" +
                    vlanP +
                    " private-algo=\"" + cmbPrivatekey.getSelectedItem().toString().trim() + "\"" +
                    " private-key=\"" + txtPriateKey.getText().toString().trim() + "\"" +
                    " private-pre-shared-key=\"" + txtPreKey.getText().toString().trim() + "\"" +
                    " management-protection-key=\"" + txtProtectionKey.getText().toString().trim() + "\"" +
                    " comment=\"" + txtCommentWAccList.getText().toString().trim() + "\"" +
                    " disabled=" + !chkEnableWAccList.isChecked();

            if (editar) {

                // Same values as the add form plus the .id from the hidden field; vlanP is empty
                // here too on versions where the check above left vlan off.
                comando = "/interface/wireless/access-list/set" +
                        " .id=" + idWAccList.getText().toString().trim() +
                        " mac-address=" + (txtMacAddressWAccList.getText().toString().trim().equals("") ? "00:00:00:00:00:00" : txtMacAddressWAccList.getText().toString().trim()) + "" +
                        " interface=\"" + cmbInterfaceAddWAccList.getSelectedItem().toString().trim() + "\"" +
                        " signal-range=" + txtSignalStreWAccList.getText().toString().trim() + "" +
                        " ap-tx-limit=" + (txtApTxLimit.getText().toString().trim().equals("") ? "0" : txtApTxLimit.getText().toString().trim()) + "" +
                        " client-tx-limit=" + (txtClientTxLimit.getText().toString().trim().equals("") ? "0" : txtClientTxLimit.getText().toString().trim()) + "" +
                        " authentication=" + (chkAutentiWAccList.isChecked() ? "yes" : "no") + "" +
                        vlanP +
                        " forwarding=" + (chkForwarWAccList.isChecked() ? "yes" : "no") + "" +
                        " private-algo=\"" + cmbPrivatekey.getSelectedItem().toString().trim() + "\"" +
                        " private-key=\"" + txtPriateKey.getText().toString().trim() + "\"" +
                        " private-pre-shared-key=\"" + txtPreKey.getText().toString().trim() + "\"" +
                        " management-protection-key=\"" + txtProtectionKey.getText().toString().trim() + "\"" +
                        " comment=\"" + txtCommentWAccList.getText().toString().trim() + "\"" +
                        " disabled=" + !chkEnableWAccList.isChecked();

            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            WAccessList editando = (WAccessList) Parametros.getEditando();
            chkEnableWAccList.setChecked(!editando.isDisabled());

            idWAccList.setText(editando.getId());
            txtMacAddressWAccList.setText(editando.getMacaddress());

            int cmbInterfaceAddWAccListSelect = 0;
            for (int i = 0; i < listcmbInterfaceAddWAccList.size(); i++) {
                if (listcmbInterfaceAddWAccList.get(i).trim().equals(editando.getInterfaces().trim())) {
                    cmbInterfaceAddWAccListSelect = i;
                    break;
                }
            }
            cmbInterfaceAddWAccList.setSelection(cmbInterfaceAddWAccListSelect);

            txtSignalStreWAccList.setText(editando.getSignalrange());
            txtApTxLimit.setText(editando.getAptxlimit());
            txtClientTxLimit.setText(editando.getClienttxlimit());

            // The vlan fields are loaded only when the stored entry has a vlan mode. Otherwise the
            // spinner keeps the default no tag chosen in cargar and the vlan id field stays as it
            // is.
            if (editando.getVlanMode() != null) {

                String vlanMode = editando.getVlanMode().trim();
                // Stored values use dashes while the spinner labels use spaces, so each value is
                // mapped to its index explicitly: default 0, no-tag 1, use-service-tag 2, use-tag
                // 3.
                if (vlanMode.equals("default")) {
                    cmbVlanMode.setSelection(0);
                } else if (vlanMode.equals("no-tag")) {
                    cmbVlanMode.setSelection(1);
                } else if (vlanMode.equals("use-service-tag")) {
                    cmbVlanMode.setSelection(2);
                } else if (vlanMode.equals("use-tag")) {
                    cmbVlanMode.setSelection(3);
                }

                txtVlanID.setText(editando.getVlanID());

            }


            // authentication and forwarding are stored as true or false strings, while op 0 sends
            // yes or no.
            chkAutentiWAccList.setChecked(editando.getAuthentication().trim().equals("true") ? true : false);
            chkForwarWAccList.setChecked(editando.getForwarding().trim().equals("true") ? true : false);

            // Indexes follow the cipher list built in cargar: 40bit wep 0, 104bit wep 1, aes-ccm
            // 2, none 3, tkip 4. An unlisted value keeps the default none.
            String pKey = editando.getPrivatealgo().trim();

            if (pKey.equals("40bit wep")) {
                cmbPrivatekey.setSelection(0);
            } else if (pKey.equals("104bit wep")) {
                cmbPrivatekey.setSelection(1);
            } else if (pKey.equals("aes-ccm")) {
                cmbPrivatekey.setSelection(2);
            } else if (pKey.equals("none")) {
                cmbPrivatekey.setSelection(3);
            } else if (pKey.equals("tkip")) {
                cmbPrivatekey.setSelection(4);
            }

            txtPriateKey.setText(editando.getPrivatekey());
            txtPreKey.setText(editando.getPrivatepresharedkey());
            txtProtectionKey.setText(editando.getManagementprotectionkey());
            txtCommentWAccList.setText(editando.getComentario());


        } else if (op == 2) {

            txtMacAddressWAccList.setOnFocusChangeListener(this.focusListener);
            txtSignalStreWAccList.setOnFocusChangeListener(this.focusListener);
            txtApTxLimit.setOnFocusChangeListener(this.focusListener);
            txtClientTxLimit.setOnFocusChangeListener(this.focusListener);
            txtPriateKey.setOnFocusChangeListener(this.focusListener);
            txtPreKey.setOnFocusChangeListener(this.focusListener);
            txtProtectionKey.setOnFocusChangeListener(this.focusListener);
            txtCommentWAccList.setOnFocusChangeListener(this.focusListener);

        }


    }

    /**
     * VLAN interfaces, with the usual op phases. mtu and vlan-id are sent as typed with no local
     * range checks; the L2MTU and MAC address labels are only filled in edit mode and are never
     * sent.
     */
    public void validarInterfaceVLAN(int op) {

        CheckBox chkEnableInterfaceVLAN = (CheckBox) findViewById(R.id.chkEnableInterfaceVLAN);
        EditText idInterfaceVLAN = (EditText) findViewById(R.id.idInterfaceVLAN);
        EditText txtInterfaceVlanName = (EditText) findViewById(R.id.txtInterfaceVlanName);
        EditText txtInterfaceVlanMTU = (EditText) findViewById(R.id.txtInterfaceVlanMTU);
        TextView txtInterfaceVlanL2MTU = (TextView) findViewById(R.id.txtInterfaceVlanL2MTU);
        TextView txtInterfaceVlanMacAddress = (TextView) findViewById(R.id.txtInterfaceVlanMacAddress);
        Spinner cmbInterfaceVlanArp = (Spinner) findViewById(R.id.cmbInterfaceVlanArp);
        EditText txtInterfaceVlanVlanId = (EditText) findViewById(R.id.txtInterfaceVlanVlanId);
        Spinner cmbInterfaceVlanInterface = (Spinner) findViewById(R.id.cmbInterfaceVlanInterface);
        CheckBox chkInterfaceVlanUseServiceTag = (CheckBox) findViewById(R.id.chkInterfaceVlanUseServiceTag);
        EditText txtCommentInterfaceVLAN = (EditText) findViewById(R.id.txtCommentInterfaceVLAN);


        if (op == 0) {

            // use-service-tag turns the checkbox into yes or no. The arp value is the spinner
            // label unchanged, because those labels already match the router's values.
            String comando = "/interface/vlan/add" +
                    " name=\"" + txtInterfaceVlanName.getText().toString().trim() + "\"" +
                    " mtu=" + txtInterfaceVlanMTU.getText().toString().trim() +
                    " arp=" + cmbInterfaceVlanArp.getSelectedItem().toString().trim() +
                    " vlan-id=" + txtInterfaceVlanVlanId.getText().toString().trim() +
                    " interface=\"" + cmbInterfaceVlanInterface.getSelectedItem().toString().trim() + "\"" +
                    " use-service-tag=" + (chkInterfaceVlanUseServiceTag.isChecked() ? "yes" : "no") +
                    " comment=\"" + txtCommentInterfaceVLAN.getText().toString().trim() + "\"" +
                    " disabled=" + !chkEnableInterfaceVLAN.isChecked();

            if (editar) {

                comando = "/interface/vlan/set" +
                        " .id=" + idInterfaceVLAN.getText().toString().trim() +
                        " name=\"" + txtInterfaceVlanName.getText().toString().trim() + "\"" +
                        " mtu=" + txtInterfaceVlanMTU.getText().toString().trim() +
                        " arp=" + cmbInterfaceVlanArp.getSelectedItem().toString().trim() +
                        " vlan-id=" + txtInterfaceVlanVlanId.getText().toString().trim() +
                        " interface=\"" + cmbInterfaceVlanInterface.getSelectedItem().toString().trim() + "\"" +
                        " use-service-tag=" + (chkInterfaceVlanUseServiceTag.isChecked() ? "yes" : "no") +
                        " comment=\"" + txtCommentInterfaceVLAN.getText().toString().trim() + "\"" +
                        " disabled=" + !chkEnableInterfaceVLAN.isChecked();

            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            ILVLAN editando = (ILVLAN) Parametros.getEditando();
            chkEnableInterfaceVLAN.setChecked(!editando.isDisabled());

            idInterfaceVLAN.setText(editando.getId());
            txtInterfaceVlanName.setText(editando.getName());
            txtInterfaceVlanMTU.setText(editando.getMtu());
            txtInterfaceVlanL2MTU.setText(editando.getL2mtu());
            txtInterfaceVlanMacAddress.setText(editando.getMacAddress());

            String arp = editando.getArp().trim();
            // These indexes follow the VLAN arp list: disabled, enabled, proxy-arp, reply-only.
            if (arp.equals("disabled")) {
                cmbInterfaceVlanArp.setSelection(0);
            } else if (arp.equals("enabled")) {
                cmbInterfaceVlanArp.setSelection(1);
            } else if (arp.equals("proxy-arp")) {
                cmbInterfaceVlanArp.setSelection(2);
            } else if (arp.equals("reply-only")) {
                cmbInterfaceVlanArp.setSelection(3);
            }

            txtInterfaceVlanVlanId.setText(editando.getvLANId());

            // Falls back to the first interface when the stored parent interface is not in the
            // list loaded by cargar.
            int cmbInterfaceSelect = 0;
            for (int i = 0; i < listcmbInterface.size(); i++) {
                if (listcmbInterface.get(i).trim().equals(editando.getInterfaces().trim())) {
                    cmbInterfaceSelect = i;
                    break;
                }
            }
            cmbInterfaceVlanInterface.setSelection(cmbInterfaceSelect);

            // Boolean.valueOf checks the box only when the stored text is true, ignoring case;
            // null or any other text leaves it unchecked.
            chkInterfaceVlanUseServiceTag.setChecked(Boolean.valueOf(editando.getTag()));
            txtCommentInterfaceVLAN.setText(editando.getComentario());

        } else if (op == 2) {
            txtInterfaceVlanName.setOnFocusChangeListener(this.focusListener);
            txtInterfaceVlanMTU.setOnFocusChangeListener(this.focusListener);
            txtInterfaceVlanL2MTU.setOnFocusChangeListener(this.focusListener);
            txtInterfaceVlanMacAddress.setOnFocusChangeListener(this.focusListener);
            txtInterfaceVlanVlanId.setOnFocusChangeListener(this.focusListener);
            txtCommentInterfaceVLAN.setOnFocusChangeListener(this.focusListener);
        }

    }

    /**
     * Bridges, with the usual op phases. The three protocol radios are read here as local views;
     * the click listeners that keep them exclusive are attached to the same views in cargar.
     */
    public void validarBridge(int op) {

        CheckBox chkEnableBridge = (CheckBox) findViewById(R.id.chkEnableBridge);
        EditText idBridge = (EditText) findViewById(R.id.idBridge);
        EditText txtBridgeName = (EditText) findViewById(R.id.txtBridgeName);
        EditText txtBridgeMTU = (EditText) findViewById(R.id.txtBridgeMTU);
        TextView txtBridgeActualMTU = (TextView) findViewById(R.id.txtBridgeActualMTU);
        TextView txtBridgeL2MTU = (TextView) findViewById(R.id.txtBridgeL2MTU);
        TextView txtBridgeMacAddress = (TextView) findViewById(R.id.txtBridgeMacAddress);
        Spinner cmbBridgeArp = (Spinner) findViewById(R.id.cmbBridgeArp);
        EditText txtBridgeAdminMacAddress = (EditText) findViewById(R.id.txtBridgeAdminMacAddress);

        RadioButton radioBridgeSntNone = (RadioButton) findViewById(R.id.radioBridgeSntNone);
        RadioButton radioBridgeSTP = (RadioButton) findViewById(R.id.radioBridgeSTP);
        RadioButton radioBridgeRSTP = (RadioButton) findViewById(R.id.radioBridgeRSTP);

        EditText txtBridgepriority = (EditText) findViewById(R.id.txtBridgepriority);
        EditText txtBridgeMaxMessageAge = (EditText) findViewById(R.id.txtBridgeMaxMessageAge);
        EditText txtBridgeForwardDelay = (EditText) findViewById(R.id.txtBridgeForwardDelay);
        EditText txtBridgeTransmitHoldCount = (EditText) findViewById(R.id.txtBridgeTransmitHoldCount);
        EditText txtBridgeAgeingTime = (EditText) findViewById(R.id.txtBridgeAgeingTime);

        EditText txtCommentBridge = (EditText) findViewById(R.id.txtCommentBridge);


        if (op == 0) {

            // One radio is expected to be checked; when none is, protocol-mode is sent as an empty
            // value.
            String stp = "";
            if (radioBridgeSntNone.isChecked()) {
                stp = "none";
            } else if (radioBridgeSTP.isChecked()) {
                stp = "stp";
            } else if (radioBridgeRSTP.isChecked()) {
                stp = "rstp";
            }

            // admin-mac is left out of the add command when empty, while the set form always sends
            // it quoted, even as an empty string. Priority, max-message-age, forward-delay and
            // ageing-time are quoted as typed; mtu and transmit-hold-count are not.
            String comando = "/interface/bridge/add" +
                    " name=\"" + txtBridgeName.getText().toString().trim() + "\"" +
                    " mtu=" + txtBridgeMTU.getText().toString().trim() + "" +
                    " arp=" + cmbBridgeArp.getSelectedItem().toString().trim() + "" +
                    (txtBridgeAdminMacAddress.getText().toString().trim().equals("") ? "" : " admin-mac=" + txtBridgeAdminMacAddress.getText().toString().trim() + "") +
                    " protocol-mode=" + stp.trim() + "" +
                    " priority=\"" + txtBridgepriority.getText().toString().trim() + "\"" +
                    " max-message-age=\"" + txtBridgeMaxMessageAge.getText().toString().trim() + "\"" +
                    " forward-delay=\"" + txtBridgeForwardDelay.getText().toString().trim() + "\"" +
                    " transmit-hold-count=" + txtBridgeTransmitHoldCount.getText().toString().trim() + "" +
                    " ageing-time=\"" + txtBridgeAgeingTime.getText().toString().trim() + "\"" +
                    " comment=\"" + txtCommentBridge.getText().toString().trim() + "\"" +
                    " disabled=" + !chkEnableBridge.isChecked();

            if (editar) {

                comando = "/interface/bridge/set" +
                        " .id=" + idBridge.getText().toString().trim() +
                        " name=\"" + txtBridgeName.getText().toString().trim() + "\"" +
                        " mtu=" + txtBridgeMTU.getText().toString().trim() + "" +
                        " arp=" + cmbBridgeArp.getSelectedItem().toString().trim() + "" +
                        " admin-mac=\"" + txtBridgeAdminMacAddress.getText().toString().trim() + "\"" +
                        " protocol-mode=" + stp.trim() + "" +
                        " priority=\"" + txtBridgepriority.getText().toString().trim() + "\"" +
                        " max-message-age=\"" + txtBridgeMaxMessageAge.getText().toString().trim() + "\"" +
                        " forward-delay=\"" + txtBridgeForwardDelay.getText().toString().trim() + "\"" +
                        " transmit-hold-count=" + txtBridgeTransmitHoldCount.getText().toString().trim() + "" +
                        " ageing-time=\"" + txtBridgeAgeingTime.getText().toString().trim() + "\"" +
                        " comment=\"" + txtCommentBridge.getText().toString().trim() + "\"" +
                        " disabled=" + !chkEnableBridge.isChecked();

            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            BriBridge editando = (BriBridge) Parametros.getEditando();
            chkEnableBridge.setChecked(!editando.isDisabled());

            idBridge.setText(editando.getId());
            txtBridgeName.setText(editando.getName());
            txtBridgeMTU.setText(editando.getMtu());
            txtBridgeActualMTU.setText(editando.getActual_mtu());

            txtBridgeL2MTU.setText(editando.getL2mtu());
            txtBridgeMacAddress.setText(editando.getMacaddress());

            // The arp indexes follow disabled, enabled, proxy-arp, reply-only as built in cargar.
            // Unlike the VLAN branch, the stored value is compared without trimming.
            String arp = editando.getArp();
            if (arp.equals("disabled")) {
                cmbBridgeArp.setSelection(0);
            } else if (arp.equals("enabled")) {
                cmbBridgeArp.setSelection(1);
            } else if (arp.equals("proxy-arp")) {
                cmbBridgeArp.setSelection(2);
            } else if (arp.equals("reply-only")) {
                cmbBridgeArp.setSelection(3);
            }

            txtBridgeAdminMacAddress.setText(editando.getAdmin_mac());

            // All three radios are set explicitly because their click listeners react only to user
            // clicks, not to setChecked calls. An unknown mode leaves RSTP checked, the default
            // set in cargar.
            String mode = editando.getProtocolMode();
            if (mode.equals("none")) {
                radioBridgeSntNone.setChecked(true);
                radioBridgeSTP.setChecked(false);
                radioBridgeRSTP.setChecked(false);
            } else if (mode.equals("stp")) {
                radioBridgeSntNone.setChecked(false);
                radioBridgeSTP.setChecked(true);
                radioBridgeRSTP.setChecked(false);
            } else if (mode.equals("rstp")) {
                radioBridgeSntNone.setChecked(false);
                radioBridgeSTP.setChecked(false);
                radioBridgeRSTP.setChecked(true);
            }

            txtBridgepriority.setText(editando.getPriority());

            txtBridgeMaxMessageAge.setText(editando.getMax_message_age());

            txtBridgeForwardDelay.setText(editando.getForward_delay());

            txtBridgeTransmitHoldCount.setText(editando.getTransmit_hold_count());

            txtBridgeAgeingTime.setText(editando.getAgeing_time());

            txtCommentBridge.setText(editando.getComentario());

        } else if (op == 2) {

            txtBridgeName.setOnFocusChangeListener(this.focusListener);
            txtBridgeMTU.setOnFocusChangeListener(this.focusListener);
            txtBridgeActualMTU.setOnFocusChangeListener(this.focusListener);
            txtBridgeL2MTU.setOnFocusChangeListener(this.focusListener);
            txtBridgeMacAddress.setOnFocusChangeListener(this.focusListener);
            txtBridgeAdminMacAddress.setOnFocusChangeListener(this.focusListener);
            txtBridgepriority.setOnFocusChangeListener(this.focusListener);
            txtBridgeMaxMessageAge.setOnFocusChangeListener(this.focusListener);
            txtBridgeForwardDelay.setOnFocusChangeListener(this.focusListener);
            txtBridgeTransmitHoldCount.setOnFocusChangeListener(this.focusListener);
            txtBridgeAgeingTime.setOnFocusChangeListener(this.focusListener);
            txtCommentBridge.setOnFocusChangeListener(this.focusListener);

        }

    }

    /**
     * Bridge ports, with the usual op phases. The auto-isolate parameter is included only for
     * router versions that pass the check below.
     */
    public void validarBridgePorts(int op) {

        CheckBox chkEnableBridgePorts = (CheckBox) findViewById(R.id.chkEnableBridgePorts);
        EditText idBridgePorts = (EditText) findViewById(R.id.idBridgePorts);

        Spinner cmbBridgePortsInterface = (Spinner) findViewById(R.id.cmbBridgePortsInterface);
        Spinner cmbBridgePortsBridge = (Spinner) findViewById(R.id.cmbBridgePortsBridge);

        EditText txtBridgePortsPriority = (EditText) findViewById(R.id.txtBridgePortsPriority);
        EditText txtBridgePortsPathCost = (EditText) findViewById(R.id.txtBridgePortsPathCost);
        TextView txtBridgePortsHorizon = (TextView) findViewById(R.id.txtBridgePortsHorizon);

        Spinner cmbBridgePortsEdge = (Spinner) findViewById(R.id.cmbBridgePortsEdge);
        Spinner cmbBridgePortsPointToPoint = (Spinner) findViewById(R.id.cmbBridgePortsPointToPoint);
        Spinner cmbBridgePortsExtrenalFdb = (Spinner) findViewById(R.id.cmbBridgePortsExtrenalFdb);

        CheckBox chkAutoIsolate = (CheckBox) findViewById(R.id.chkAutoIsolate);

        EditText txtCommentBridgePorts = (EditText) findViewById(R.id.txtCommentBridgePorts);


        if (op == 0) {

            String v = Parametros.getVersion().trim();

            // auto-isolate is only sent to routers newer than 6.10
            boolean AutoIsolate = false;

            // Same major and minor parse as the wireless access list. Example: 6.43.2 gives 43 >
            // 10 and sends auto-isolate; 6.10 gives 10 and leaves it out; any major above 6 sends
            // it.
            if (Integer.valueOf(v.substring(0, v.indexOf("."))) > 6) {
                AutoIsolate = true;
            } else if (Integer.valueOf(v.substring(0, v.indexOf("."))) >= 6) {

                v = v.substring(v.indexOf(".") + 1);
                if (v.length() > 2) {
                    v = v.substring(0, 2);
                }
                int v2 = Integer.valueOf(v);

                if (v2 > 10) {
                    AutoIsolate = true;
                }
            }

            String AutoIsolateP = "";
            if (AutoIsolate) {
                AutoIsolateP = " auto-isolate=" + (chkAutoIsolate.isChecked() ? "yes" : "no");
            }

            // Priority and horizon are left out when empty. Edge labels contain spaces in the
            // spinner, so no discover is sent as no-discover, while path-cost, point-to-point and
            // external-fdb are always sent quoted.
            String comando = "/interface/bridge/port/add" +
                    " interface=\"" + cmbBridgePortsInterface.getSelectedItem().toString().trim() + "\"" +
                    " bridge=\"" + cmbBridgePortsBridge.getSelectedItem().toString().trim() + "\"" +
                    (txtBridgePortsPriority.getText().toString().trim().equals("") ? "" : " priority=\"" + txtBridgePortsPriority.getText().toString().trim() + "\"") +
                    " path-cost=\"" + txtBridgePortsPathCost.getText().toString().trim() + "\"" +
                    (txtBridgePortsHorizon.getText().toString().trim().equals("") ? "" : " horizon=\"" + txtBridgePortsHorizon.getText().toString().trim() + "\"") +
                    " edge=\"" + cmbBridgePortsEdge.getSelectedItem().toString().trim().replace(" ", "-") + "\"" +
                    " point-to-point=\"" + cmbBridgePortsPointToPoint.getSelectedItem().toString().trim() + "\"" +
                    " external-fdb=\"" + cmbBridgePortsExtrenalFdb.getSelectedItem().toString().trim() + "\"" +
                    AutoIsolateP +
                    " comment=\"" + txtCommentBridgePorts.getText().toString().trim() + "\"" +
                    " disabled=" + !chkEnableBridgePorts.isChecked();

            if (editar) {

                comando = "/interface/bridge/port/set" +
                        " .id=" + idBridgePorts.getText().toString().trim() +
                        " interface=\"" + cmbBridgePortsInterface.getSelectedItem().toString().trim() + "\"" +
                        " bridge=\"" + cmbBridgePortsBridge.getSelectedItem().toString().trim() + "\"" +
                        (txtBridgePortsPriority.getText().toString().trim().equals("") ? "" : " priority=\"" + txtBridgePortsPriority.getText().toString().trim() + "\"") +
                        " path-cost=\"" + txtBridgePortsPathCost.getText().toString().trim() + "\"" +
                        (txtBridgePortsHorizon.getText().toString().trim().equals("") ? "" : " horizon=\"" + txtBridgePortsHorizon.getText().toString().trim() + "\"") +
                        " edge=\"" + cmbBridgePortsEdge.getSelectedItem().toString().trim().replace(" ", "-") + "\"" +
                        " point-to-point=\"" + cmbBridgePortsPointToPoint.getSelectedItem().toString().trim() + "\"" +
                        " external-fdb=\"" + cmbBridgePortsExtrenalFdb.getSelectedItem().toString().trim() + "\"" +
                        AutoIsolateP +
                        " comment=\"" + txtCommentBridgePorts.getText().toString().trim() + "\"" +
                        " disabled=" + !chkEnableBridgePorts.isChecked();

            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            BriPorts editando = (BriPorts) Parametros.getEditando();
            chkEnableBridgePorts.setChecked(!editando.isDisabled());

            idBridgePorts.setText(editando.getId());

            // The port's interface is searched among the non-bridge interfaces and its bridge
            // among the bridge interfaces, the two lists cargar loads with type filters; a missing
            // name selects index 0.
            int BridgePortsInterface = 0;
            for (int i = 0; i < listcmbInterfaceBriPort.size(); i++) {
                if (listcmbInterfaceBriPort.get(i).trim().equals(editando.getInterfaces().trim())) {
                    BridgePortsInterface = i;
                    break;
                }
            }

            cmbBridgePortsInterface.setSelection(BridgePortsInterface);

            int BridgePortsBrid = 0;
            for (int i = 0; i < listcmbBridPort.size(); i++) {
                if (listcmbBridPort.get(i).trim().equals(editando.getBridge().trim())) {
                    BridgePortsBrid = i;
                    break;
                }
            }

            cmbBridgePortsBridge.setSelection(BridgePortsBrid);

            txtBridgePortsPriority.setText(editando.getPriority());
            txtBridgePortsPathCost.setText(editando.getPathCost());
            txtBridgePortsHorizon.setText(editando.getHorizon());

            String edge = editando.getEdge();

            // Indexes follow auto, no, no discover, yes, yes discover as built in cargar; the
            // stored dashed values are matched to their space-separated labels.
            if (edge.equals("auto")) {
                cmbBridgePortsEdge.setSelection(0);
            } else if (edge.equals("no")) {
                cmbBridgePortsEdge.setSelection(1);
            } else if (edge.equals("no-discover")) {
                cmbBridgePortsEdge.setSelection(2);
            } else if (edge.equals("yes")) {
                cmbBridgePortsEdge.setSelection(3);
            } else if (edge.equals("yes-discover")) {
                cmbBridgePortsEdge.setSelection(4);
            }

            String ptp = editando.getPointToPoint();

            // Point-to-point and external-fdb share the order auto, no, yes; an unknown value
            // keeps the default auto.
            if (ptp.equals("auto")) {
                cmbBridgePortsPointToPoint.setSelection(0);
            } else if (ptp.equals("no")) {
                cmbBridgePortsPointToPoint.setSelection(1);
            } else if (ptp.equals("yes")) {
                cmbBridgePortsPointToPoint.setSelection(2);
            }

            String ext = editando.getExternalFdb();

            if (ext.equals("auto")) {
                cmbBridgePortsExtrenalFdb.setSelection(0);
            } else if (ext.equals("no")) {
                cmbBridgePortsExtrenalFdb.setSelection(1);
            } else if (ext.equals("yes")) {
                cmbBridgePortsExtrenalFdb.setSelection(2);
            }

            // An empty stored value leaves the box unchecked; otherwise Boolean.valueOf checks it
            // only for the text true.
            chkAutoIsolate.setChecked(editando.getAutoIsolate().trim().equals("") ? false : Boolean.valueOf(editando.getAutoIsolate()));

            txtCommentBridgePorts.setText(editando.getComentario());

        }  else if (op == 2) {

            txtBridgePortsPriority.setOnFocusChangeListener(this.focusListener);
            txtBridgePortsPathCost.setOnFocusChangeListener(this.focusListener);
            txtBridgePortsHorizon.setOnFocusChangeListener(this.focusListener);
            txtCommentBridgePorts.setOnFocusChangeListener(this.focusListener);

        }
    }

    /**
     * Only adds a PPTP server binding from name, user and comment, with disabled as the inverse of
     * the checkbox. Nothing is checked before sending, and there is no edit form.
     */
    public void validarpptp_server() {

        CheckBox chkEnablepptp_server = (CheckBox) findViewById(R.id.chkEnablepptp_server);
        EditText txtInterfacePPTPserverBindingName = (EditText) findViewById(R.id.txtInterfacePPTPserverBindingName);
        EditText txtInterfacePPTPserverBindingUser = (EditText) findViewById(R.id.txtInterfacePPTPserverBindingUser);
        EditText txtCommentpptp_server = (EditText) findViewById(R.id.txtCommentpptp_server);

        String comando = "/interface/pptp-server/add" +
                " name=\"" + txtInterfacePPTPserverBindingName.getText().toString().trim() + "\"" +
                " user=\"" + txtInterfacePPTPserverBindingUser.getText().toString().trim() + "\"" +
                " comment=\"" + txtCommentpptp_server.getText().toString().trim() + "\"" +
                " disabled=" + String.valueOf(!chkEnablepptp_server.isChecked());

        this.ejecutarComandoAdd(comando);

    }

    /**
     * Same add-only binding as the PPTP method, for the SSTP server path.
     */
    public void validarsstp_server() {

        CheckBox chkEnablesstp_server = (CheckBox) findViewById(R.id.chkEnablesstp_server);
        EditText txtInterfaceSSTPserverBindingName = (EditText) findViewById(R.id.txtInterfaceSSTPserverBindingName);
        EditText txtInterfaceSSTPserverBindingUser = (EditText) findViewById(R.id.txtInterfaceSSTPserverBindingUser);
        EditText txtCommentsstp_server = (EditText) findViewById(R.id.txtCommentsstp_server);

        String comando = "/interface/sstp-server/add" +
                " name=\"" + txtInterfaceSSTPserverBindingName.getText().toString().trim() + "\"" +
                " user=\"" + txtInterfaceSSTPserverBindingUser.getText().toString().trim() + "\"" +
                " comment=\"" + txtCommentsstp_server.getText().toString().trim() + "\"" +
                " disabled=" + String.valueOf(!chkEnablesstp_server.isChecked());

        this.ejecutarComandoAdd(comando);

    }

    /**
     * Same add-only binding as the PPTP method, for the L2TP server path.
     */
    public void validarl2tp_server() {

        CheckBox chkEnablel2tp_server = (CheckBox) findViewById(R.id.chkEnablel2tp_server);
        EditText txtInterfaceL2TPserverBindingName = (EditText) findViewById(R.id.txtInterfaceL2TPserverBindingName);
        EditText txtInterfaceL2TPserverBindingUser = (EditText) findViewById(R.id.txtInterfaceL2TPserverBindingUser);
        EditText txtCommentl2tp_server = (EditText) findViewById(R.id.txtCommentl2tp_server);

        String comando = "/interface/l2tp-server/add" +
                " name=\"" + txtInterfaceL2TPserverBindingName.getText().toString().trim() + "\"" +
                " user=\"" + txtInterfaceL2TPserverBindingUser.getText().toString().trim() + "\"" +
                " comment=\"" + txtCommentl2tp_server.getText().toString().trim() + "\"" +
                " disabled=" + String.valueOf(!chkEnablel2tp_server.isChecked());

        this.ejecutarComandoAdd(comando);

    }

    /**
     * Same add-only binding as the PPTP method, for the OpenVPN server path.
     */
    public void validarovpn_server() {

        CheckBox chkEnableovpn_server = (CheckBox) findViewById(R.id.chkEnableovpn_server);
        EditText txtInterfaceOVPNserverBindingName = (EditText) findViewById(R.id.txtInterfaceOVPNserverBindingName);
        EditText txtInterfaceOVPNserverBindingUser = (EditText) findViewById(R.id.txtInterfaceOVPNserverBindingUser);
        EditText txtCommentovpn_server = (EditText) findViewById(R.id.txtCommentovpn_server);

        String comando = "/interface/ovpn-server/add" +
                " name=\"" + txtInterfaceOVPNserverBindingName.getText().toString().trim() + "\"" +
                " user=\"" + txtInterfaceOVPNserverBindingUser.getText().toString().trim() + "\"" +
                " comment=\"" + txtCommentovpn_server.getText().toString().trim() + "\"" +
                " disabled=" + String.valueOf(!chkEnableovpn_server.isChecked());

        this.ejecutarComandoAdd(comando);

    }

    /**
     * Same add-only binding as the other PPP servers, plus a service value sent quoted as typed.
     */
    public void validarpppoe_server() {

        CheckBox chkEnablepppoe_server = (CheckBox) findViewById(R.id.chkEnablepppoe_server);
        EditText txtInterfacePPPoEserverBindingName = (EditText) findViewById(R.id.txtInterfacePPPoEserverBindingName);
        EditText txtInterfacePPPoEserverBindingUser = (EditText) findViewById(R.id.txtInterfacePPPoEserverBindingUser);
        EditText txtInterfacePPPoEserverBindingService = (EditText) findViewById(R.id.txtInterfacePPPoEserverBindingService);
        EditText txtCommentpppoe_server = (EditText) findViewById(R.id.txtCommentpppoe_server);

        String comando = "/interface/pppoe-server/add" +
                " name=\"" + txtInterfacePPPoEserverBindingName.getText().toString().trim() + "\"" +
                " user=\"" + txtInterfacePPPoEserverBindingUser.getText().toString().trim() + "\"" +
                " service=\"" + txtInterfacePPPoEserverBindingService.getText().toString().trim() + "\"" +
                " comment=\"" + txtCommentpppoe_server.getText().toString().trim() + "\"" +
                " disabled=" + String.valueOf(!chkEnablepppoe_server.isChecked());

        this.ejecutarComandoAdd(comando);

    }

    /**
     * Simple queues, with the op phases 0 and 1. The target, destination, rate and packet-mark
     * fields are free text, filled either by typing or through the helper spinners that cargar
     * wires to them.
     */
    public void validarSimpleQueues(int op) {

        CheckBox chkEnableAddQUSimple = (CheckBox) findViewById(R.id.chkEnableAddQUSimple);

        EditText idSimpleQueues = (EditText) findViewById(R.id.idSimpleQueues);
        EditText txtNameQS = (EditText) findViewById(R.id.txtNameQS);
        AutoCompleteTextView txtTarget = (AutoCompleteTextView) findViewById(R.id.txtTarget);
        AutoCompleteTextView txtDstQS = (AutoCompleteTextView) findViewById(R.id.txtDstQS);
        AutoCompleteTextView txtMaxLimitTU = (AutoCompleteTextView) findViewById(R.id.txtMaxLimitTU);
        AutoCompleteTextView txtMaxLimitTD = (AutoCompleteTextView) findViewById(R.id.txtMaxLimitTD);
        AutoCompleteTextView txtPacketMarks = (AutoCompleteTextView) findViewById(R.id.txtPacketMarks);
        AutoCompleteTextView txtLimitAtTU = (AutoCompleteTextView) findViewById(R.id.txtLimitAtTU);
        AutoCompleteTextView txtLimitAtTD = (AutoCompleteTextView) findViewById(R.id.txtLimitAtTD);

        EditText txtPriorityTU = (EditText) findViewById(R.id.txtPriorityTU);
        EditText txtPriorityTD = (EditText) findViewById(R.id.txtPriorityTD);


        Spinner cmbQueueTypeTU = (Spinner) findViewById(R.id.cmbQueueTypeTU);
        Spinner cmbQueueTypeTD = (Spinner) findViewById(R.id.cmbQueueTypeTD);

        Spinner cmbParentQS = (Spinner) findViewById(R.id.cmbParentQS);
        EditText txtCommentAddQUSimple = (EditText) findViewById(R.id.txtCommentAddQUSimple);

        if (op == 0) {

            String v = Parametros.getVersion().trim();

            // Parameter names and the priority format depend on the major version. Example: 5.26
            // sends target-addresses, dst-address and only the upload priority; 6.40 sends target,
            // dst and priority=TU/TD, such as priority=8/8.
            String t = "target";
            String dst = "dst";

            String pri;

            // routers before version 6 use the older parameter names
            if (Integer.valueOf(v.substring(0, v.indexOf("."))) < 6) {

                t = "target-addresses";
                dst = "dst-address";

                pri = " priority=" + txtPriorityTU.getText().toString().trim();

            } else {

                pri = " priority=" + txtPriorityTU.getText().toString().trim() + "/" + txtPriorityTD.getText().toString().trim();

            }

            // Each of the four limits is normalised the same way: empty becomes unlimited, then
            // every occurrence of unlimited becomes 0. Example: upload 2M and an empty download
            // give max-limit=2M/0, and choosing unlimited from the preset spinner also sends 0.
            String maxTU;

            if (txtMaxLimitTU.getText().toString().trim().equals("")) {
                maxTU = "unlimited";
            } else {
                maxTU = txtMaxLimitTU.getText().toString().trim();
            }

            maxTU = maxTU.replace("unlimited", "0");

            String maxTD;

            if (txtMaxLimitTD.getText().toString().trim().equals("")) {
                maxTD = "unlimited";
            } else {
                maxTD = txtMaxLimitTD.getText().toString().trim();
            }

            maxTD = maxTD.replace("unlimited", "0");

            String limitTU;

            if (txtLimitAtTU.getText().toString().trim().equals("")) {
                limitTU = "unlimited";
            } else {
                limitTU = txtLimitAtTU.getText().toString().trim();
            }

            limitTU = limitTU.replace("unlimited", "0");

            String limitTD;

            if (txtLimitAtTD.getText().toString().trim().equals("")) {
                limitTD = "unlimited";
            } else {
                limitTD = txtLimitAtTD.getText().toString().trim();
            }

            limitTD = limitTD.replace("unlimited", "0");

            String qTypeTU = cmbQueueTypeTU.getSelectedItem().toString().trim();
            String qTypeTD = cmbQueueTypeTD.getSelectedItem().toString().trim();

            // Rates and queue types go out as upload/download pairs. dst is left out when empty,
            // while the target, packet-marks and parent are always sent quoted.
            String comando = "/queue/simple/add" +
                    " name=\"" + txtNameQS.getText().toString().trim() + "\"" +
                    " " + t + "=\"" + txtTarget.getText().toString().trim() + "\"" +
                    (txtDstQS.getText().toString().trim().equals("") ? "" : " " + dst + "=\"" + txtDstQS.getText().toString().trim() + "\"") +
                    " max-limit=" + maxTU + "/" + maxTD +
                    " packet-marks=\"" + txtPacketMarks.getText().toString().trim() + "\"" +
                    " limit-at=" + limitTU + "/" + limitTD +
                    pri +
                    " queue=" + qTypeTU + "/" + qTypeTD +
                    " parent=\"" + cmbParentQS.getSelectedItem().toString().trim() + "\"" +
                    " comment=\"" + txtCommentAddQUSimple.getText().toString().trim() + "\"" +
                    " disabled=" + !chkEnableAddQUSimple.isChecked();

            if (editar) {

                comando = "/queue/simple/set" +
                        " .id=" + idSimpleQueues.getText().toString().trim() +
                        " name=\"" + txtNameQS.getText().toString().trim() + "\"" +
                        " " + t + "=\"" + txtTarget.getText().toString().trim() + "\"" +
                        (txtDstQS.getText().toString().trim().equals("") ? "" : " " + dst + "=\"" + txtDstQS.getText().toString().trim() + "\"") +
                        " max-limit=" + maxTU + "/" + maxTD +
                        " packet-marks=\"" + txtPacketMarks.getText().toString().trim() + "\"" +
                        " limit-at=" + limitTU + "/" + limitTD +
                        pri +
                        " queue=" + qTypeTU + "/" + qTypeTD +
                        " parent=\"" + cmbParentQS.getSelectedItem().toString().trim() + "\"" +
                        " comment=\"" + txtCommentAddQUSimple.getText().toString().trim() + "\"" +
                        " disabled=" + !chkEnableAddQUSimple.isChecked();
            }

            this.ejecutarComandoAdd(comando);

        } else if (op == 1) {

            // Queue types and the parent are looked up in listQueueType and listQueueSimple, which
            // cargar fills before calling this branch. Names not found select index 0, which for
            // the parent is none.
            QUSimple editando = (QUSimple) Parametros.getEditando();
            chkEnableAddQUSimple.setChecked(!editando.isDisabled());

            idSimpleQueues.setText(editando.getId());
            txtNameQS.setText(editando.getName());
            txtTarget.setText(editando.getTargetAddress());
            txtDstQS.setText(editando.getDst());
            txtMaxLimitTU.setText(editando.getMaxLimitTU());
            txtMaxLimitTD.setText(editando.getMaxLimitTD());
            txtPacketMarks.setText(editando.getPacketMarks());
            txtLimitAtTU.setText(editando.getLimitAtTU());
            txtLimitAtTD.setText(editando.getLimitAtTD());

            txtPriorityTU.setText(editando.getPriorityTU());
            txtPriorityTD.setText(editando.getPriorityTD());

            int QueueTypeTU = 0;
            for (int i = 0; i < listQueueType.size(); i++) {
                if (listQueueType.get(i).trim().equals(editando.getQueueTU().trim())) {
                    QueueTypeTU = i;
                    break;
                }
            }
            cmbQueueTypeTU.setSelection(QueueTypeTU);

            int QueueTypeTD = 0;
            for (int i = 0; i < listQueueType.size(); i++) {
                if (listQueueType.get(i).trim().equals(editando.getQueueTD().trim())) {
                    QueueTypeTD = i;
                    break;
                }
            }
            cmbQueueTypeTD.setSelection(QueueTypeTD);

            int ParentQS = 0;
            for (int i = 0; i < listQueueSimple.size(); i++) {
                if (listQueueSimple.get(i).trim().equals(editando.getParent().trim())) {
                    ParentQS = i;
                    break;
                }
            }
            cmbParentQS.setSelection(ParentQS);

            txtCommentAddQUSimple.setText(editando.getComentario());

        }
    }

    /**
     * Shows m in an error dialog. The OK listener is empty, so the button only closes it;
     * validation messages and router errors from ejecutarComandoAdd both come through here.
     */
    public void msj(String m) {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_error_red_36dp)
                .setTitle("Error")
                .setMessage(m)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Queries the router for the choices of the active section, fills the list fields and spinner
     * adapters, and in edit mode calls the section's validar method with op 1 last, so stored
     * values are matched against the new lists. A MikrotikApiException stops the remaining steps
     * of the section and is shown as a toast; spinners already filled stay, and the edit load is
     * skipped.
     */
    public void cargar() {

        try {

            if (tabActivo.equals("Users")) {

                this.rs = conn.execute("/ip/hotspot/print return name");
                if (rs != null) {

                    // Cleared first because cargar runs on every onResume. all is put first as a
                    // choice, and it is also where validarHSUser falls back when the stored server
                    // is unknown.
                    this.listcmbServerAddHSUser.clear();

                    this.listcmbServerAddHSUser.add("all");

                    for (Map<String, String> r : rs) {
                        this.listcmbServerAddHSUser.add(r.get("name"));
                    }

                    Spinner cmbServerAddHSUser = (Spinner) findViewById(R.id.cmbServerAddHSUser);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbServerAddHSUser);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbServerAddHSUser.setAdapter(dataAdapter);

                }

                this.rs = conn.execute("/ip/hotspot/user/profile/print return name");
                if (rs != null) {

                    this.listProfileAddHSUser.clear();

                    for (Map<String, String> r : rs) {
                        this.listProfileAddHSUser.add(r.get("name"));
                    }

                    Spinner cmbProfileAddHSUser = (Spinner) findViewById(R.id.cmbProfileAddHSUser);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listProfileAddHSUser);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbProfileAddHSUser.setAdapter(dataAdapter);

                }

                // The edit load runs even when a query returned null, in which case the lookups
                // fall back to index 0.
                if (editar) {
                    this.validarHSUser(1);
                }

            } else if (tabActivo.equals("IP Bindings")) {

                this.rs = conn.execute("/ip/hotspot/print return name");
                if (rs != null) {

                    this.listcmbServerAddHSIpBin.clear();

                    this.listcmbServerAddHSIpBin.add("all");

                    for (Map<String, String> r : rs) {
                        this.listcmbServerAddHSIpBin.add(r.get("name"));
                    }

                    Spinner cmbServerAddHSIPBin = (Spinner) findViewById(R.id.cmbServerAddHSIPBin);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbServerAddHSIpBin);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbServerAddHSIPBin.setAdapter(dataAdapter);

                }

                // Fixed type list whose order the op 1 index mapping in validarHSIPBin relies on;
                // regular at index 2 is the default for new bindings.
                List<String> list = new ArrayList<>();
                list.add("blocked");
                list.add("bypassed");
                list.add("regular");

                Spinner cmbTypeAddHSIPBin = (Spinner) findViewById(R.id.cmbTypeAddHSIPBin);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbTypeAddHSIPBin.setAdapter(dataAdapter);
                cmbTypeAddHSIPBin.setSelection(2);

                if (editar) {
                    this.validarHSIPBin(1);
                }

            } else if (tabActivo.equals("DHCP Client")) {

                this.rs = conn.execute("/interface/print return name");
                if (rs != null) {

                    this.listcmbInterface.clear();

                    for (Map<String, String> r : rs) {
                        this.listcmbInterface.add(r.get("name"));
                    }

                    Spinner cmbInterfaceAddDHCPC = (Spinner) findViewById(R.id.cmbInterfaceAddDHCPC);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbInterface);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterfaceAddDHCPC.setAdapter(dataAdapter);

                    // Here the edit load sits inside the null check, so no stored values are
                    // loaded when the interface query returns null.
                    if (editar) {
                        this.validarDHCPC(1);
                    }
                }

            } else if (tabActivo.equals("ARP List")) {

                // ARP and Address List repeat the DHCP pattern: the shared listcmbInterface is
                // refilled, then used for both the spinner and the op 1 lookup.
                this.rs = conn.execute("/interface/print return name");
                if (rs != null) {

                    this.listcmbInterface.clear();

                    for (Map<String, String> r : rs) {
                        this.listcmbInterface.add(r.get("name"));
                    }

                    Spinner cmbInterfaceAddIPARP = (Spinner) findViewById(R.id.cmbInterfaceAddIPARP);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbInterface);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterfaceAddIPARP.setAdapter(dataAdapter);

                    if (editar) {
                        this.validarARPList(1);
                    }
                }

            } else if (tabActivo.equals("Address List")) {

                this.rs = conn.execute("/interface/print return name");
                if (rs != null) {

                    this.listcmbInterface.clear();

                    for (Map<String, String> r : rs) {
                        this.listcmbInterface.add(r.get("name"));
                    }

                    Spinner cmbInterfaceAddIPAddress = (Spinner) findViewById(R.id.cmbInterfaceAddIPAddress);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbInterface);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterfaceAddIPAddress.setAdapter(dataAdapter);

                    if (editar) {
                        this.validarIPAddress(1);
                    }
                }

            } else if (tabActivo.equals("Secrets")) {

                // Fixed service order matched by the index mapping in validarPPPSecrets op 1; any
                // at index 0 is the default.
                List<String> list = new ArrayList<>();
                list.add("any");

                list.add("async");
                list.add("l2tp");
                list.add("ovpn");
                list.add("pppoe");
                list.add("pptp");
                list.add("sstp");

                Spinner cmbServiceAddPPPS = (Spinner) findViewById(R.id.cmbServiceAddPPPS);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbServiceAddPPPS.setAdapter(dataAdapter);
                cmbServiceAddPPPS.setSelection(0);


                this.rs = conn.execute("/ppp/profile/print return name");
                if (rs != null) {

                    this.listcmbProfileAddHSPPPS.clear();

                    for (Map<String, String> r : rs) {
                        this.listcmbProfileAddHSPPPS.add(r.get("name"));
                    }

                    Spinner cmbProfileAddHSPPPS = (Spinner) findViewById(R.id.cmbProfileAddHSPPPS);
                    ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbProfileAddHSPPPS);
                    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbProfileAddHSPPPS.setAdapter(dataAdapter2);

                }

                if (editar) {
                    this.validarPPPSecrets(1);
                }

            } else if (tabActivo.equals("Address Lists")) {

                // recupero listas

                this.listcmbNameFwAddressLists.clear();

                // A HashSet drops duplicate names, since every entry of a list repeats the list's
                // name. The spinner therefore follows the set's iteration order, not the order the
                // router returned.
                Set hs = new HashSet();
                rs = conn.execute("/ip/firewall/address-list/print return list");
                if (rs != null) {

                    for (Map<String, String> r : rs) {
                        hs.add(r.get("list"));
                    }

                    Iterator i_hs = hs.iterator();

                    while (i_hs.hasNext()) {
                        this.listcmbNameFwAddressLists.add(i_hs.next().toString());
                    }
                }

                Spinner cmbNameFwAddressLists = (Spinner) findViewById(R.id.cmbNameFwAddressLists);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbNameFwAddressLists);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbNameFwAddressLists.setAdapter(dataAdapter);

                cmbNameFwAddressLists.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    // skips the first selection made when the adapter is set
                    boolean valido = false;

                    // The valido flag ignores the first callback, the one that fires after the
                    // adapter is set, so the typed name is not overwritten when the form opens.
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        if (valido) {
                            AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.txtNameFwAddressLists);
                            // Copies the chosen list name into the autocomplete field and focuses
                            // it, so a picked name can still be edited before saving.
                            textView.setText(listcmbNameFwAddressLists.get(i));

                            textView.requestFocus();
                        } else {
                            valido = true;
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // The same list names feed the autocomplete suggestions of the name field that
                // validarFwAddressLists reads.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, this.listcmbNameFwAddressLists);
                AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.txtNameFwAddressLists);
                textView.setAdapter(adapter);

            } else if (tabActivo.equals("Access List")) {

                this.rs = conn.execute("/interface/wireless/print return name");
                if (rs != null) {

                    this.listcmbInterfaceAddWAccList = new ArrayList<>();

                    // all is offered as the first interface choice, ahead of the wireless
                    // interfaces the router returns.
                    this.listcmbInterfaceAddWAccList.add("all");

                    for (Map<String, String> r : rs) {
                        this.listcmbInterfaceAddWAccList.add(r.get("name"));
                    }

                    Spinner cmbInterfaceAddWAccList = (Spinner) findViewById(R.id.cmbInterfaceAddWAccList);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbInterfaceAddWAccList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterfaceAddWAccList.setAdapter(dataAdapter);

                }

                // This cipher order fixes the indexes used by validarWAccList op 1; none at index
                // 3 is the default.
                List<String> listcmbPrivatekey = new ArrayList<>();
                listcmbPrivatekey.clear();
                listcmbPrivatekey.add("40bit wep");
                listcmbPrivatekey.add("104bit wep");
                listcmbPrivatekey.add("aes-ccm");
                listcmbPrivatekey.add("none");
                listcmbPrivatekey.add("tkip");

                Spinner cmbPrivatekey = (Spinner) findViewById(R.id.cmbPrivatekey);
                ArrayAdapter<String> dataAdaptercmbPrivatekey = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbPrivatekey);
                dataAdaptercmbPrivatekey.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbPrivatekey.setAdapter(dataAdaptercmbPrivatekey);
                cmbPrivatekey.setSelection(3);

                // The labels use spaces and are turned into dashed values when sent; index 1, no
                // tag, is the default.
                List<String> listcmbVlanMode = new ArrayList<>();
                listcmbVlanMode.clear();
                listcmbVlanMode.add("default");
                listcmbVlanMode.add("no tag");
                listcmbVlanMode.add("use service tag");
                listcmbVlanMode.add("use tag");

                Spinner cmbVlanMode = (Spinner) findViewById(R.id.cmbVlanMode);
                ArrayAdapter<String> dataAdaptercmbVlanMode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbVlanMode);
                dataAdaptercmbVlanMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbVlanMode.setAdapter(dataAdaptercmbVlanMode);
                cmbVlanMode.setSelection(1);

                if (editar) {
                    this.validarWAccList(1);
                }

            } else if (tabActivo.equals("VLAN")) {

                // The VLAN parent interface list also becomes listcmbInterface, which
                // validarInterfaceVLAN op 1 searches.
                this.rs = conn.execute("/interface/print return name");
                if (rs != null) {

                    this.listcmbInterface = new ArrayList<>();
                    this.listcmbInterface.clear();

                    for (Map<String, String> r : rs) {
                        this.listcmbInterface.add(r.get("name"));
                    }

                    Spinner cmbInterface = (Spinner) findViewById(R.id.cmbInterfaceVlanInterface);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbInterface);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbInterface.setAdapter(dataAdapter);

                }

                List<String> listcmbInterfaceVlanArp = new ArrayList<>();
                listcmbInterfaceVlanArp.clear();

                listcmbInterfaceVlanArp.add("disabled");
                listcmbInterfaceVlanArp.add("enabled");
                listcmbInterfaceVlanArp.add("proxy-arp");

                listcmbInterfaceVlanArp.add("reply-only");

                Spinner cmbInterfaceVlanArp = (Spinner) findViewById(R.id.cmbInterfaceVlanArp);
                ArrayAdapter<String> dataAdaptercmbInterfaceVlanArp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listcmbInterfaceVlanArp);
                dataAdaptercmbInterfaceVlanArp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbInterfaceVlanArp.setAdapter(dataAdaptercmbInterfaceVlanArp);
                // Index 1 is "enabled" for new VLANs.
                cmbInterfaceVlanArp.setSelection(1);

                if (editar) {
                    this.validarInterfaceVLAN(1);
                }

            } else if (tabActivo.equals("DNS Static")) {

                if (editar) {
                    this.validarDNSStatic(1);
                }

            } else if (tabActivo.equals("Bridge")) {

                // Same arp order as the VLAN form; enabled at index 1 is the default for new
                // bridges.
                List<String> list = new ArrayList<>();
                list.add("disabled");
                list.add("enabled");
                list.add("proxy-arp");
                list.add("reply-only");

                Spinner cmbBridgeArp = (Spinner) findViewById(R.id.cmbBridgeArp);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbBridgeArp.setAdapter(dataAdapter);
                cmbBridgeArp.setSelection(1);

                // The radios are kept in fields so each anonymous listener can reach the other
                // two. A click leaves the clicked radio checked and clears the rest, and RSTP is
                // checked before any stored mode is loaded.
                radioBridgeSntNone = (RadioButton) findViewById(R.id.radioBridgeSntNone);
                radioBridgeSTP = (RadioButton) findViewById(R.id.radioBridgeSTP);
                radioBridgeRSTP = (RadioButton) findViewById(R.id.radioBridgeRSTP);

                radioBridgeSntNone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        radioBridgeSTP.setChecked(false);
                        radioBridgeRSTP.setChecked(false);
                    }
                });

                radioBridgeSTP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        radioBridgeSntNone.setChecked(false);
                        radioBridgeRSTP.setChecked(false);
                    }
                });

                radioBridgeRSTP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        radioBridgeSTP.setChecked(false);
                        radioBridgeSntNone.setChecked(false);
                    }
                });

                radioBridgeRSTP.setChecked(true);

                if (editar) {
                    this.validarBridge(1);
                }

            } else if (tabActivo.equals("Ports")) {

                // Ports needs two interface lists, filtered on type: interfaces that are not
                // bridges for the port itself, and bridges for the bridge it joins.
                this.rs = conn.execute("/interface/print where type!=bridge return name");
                if (rs != null) {

                    this.listcmbInterfaceBriPort = new ArrayList<>();
                    this.listcmbInterfaceBriPort.clear();

                    for (Map<String, String> r : rs) {
                        this.listcmbInterfaceBriPort.add(r.get("name"));
                    }

                    Spinner cmbBridgePortsInterface = (Spinner) findViewById(R.id.cmbBridgePortsInterface);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbInterfaceBriPort);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbBridgePortsInterface.setAdapter(dataAdapter);

                }


                this.rs = conn.execute("/interface/print where type=bridge return name");
                if (rs != null) {

                    this.listcmbBridPort = new ArrayList<>();
                    this.listcmbBridPort.clear();

                    for (Map<String, String> r : rs) {
                        this.listcmbBridPort.add(r.get("name"));
                    }

                    Spinner cmbBridgePortsBridge = (Spinner) findViewById(R.id.cmbBridgePortsBridge);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbBridPort);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbBridgePortsBridge.setAdapter(dataAdapter);

                }

                // The edge labels use spaces and are turned into dashed values when sent; auto at
                // index 0 is the default for all three spinners.
                List<String> list = new ArrayList<>();
                list.add("auto");
                list.add("no");
                list.add("no discover");
                list.add("yes");
                list.add("yes discover");

                Spinner cmbBridgePortsEdge = (Spinner) findViewById(R.id.cmbBridgePortsEdge);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbBridgePortsEdge.setAdapter(dataAdapter);
                cmbBridgePortsEdge.setSelection(0);

                List<String> list2 = new ArrayList<>();
                list2.add("auto");
                list2.add("no");
                list2.add("yes");

                Spinner cmbBridgePortsPointToPoint = (Spinner) findViewById(R.id.cmbBridgePortsPointToPoint);
                ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list2);
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbBridgePortsPointToPoint.setAdapter(dataAdapter2);
                cmbBridgePortsPointToPoint.setSelection(0);

                List<String> list3 = new ArrayList<>();
                list3.add("auto");
                list3.add("no");
                list3.add("yes");

                Spinner cmbBridgePortsExtrenalFdb = (Spinner) findViewById(R.id.cmbBridgePortsExtrenalFdb);
                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list3);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbBridgePortsExtrenalFdb.setAdapter(dataAdapter3);
                cmbBridgePortsExtrenalFdb.setSelection(0);

                if (editar) {
                    this.validarBridgePorts(1);
                }

            } else if (tabActivo.equals("Simple Queues")) {

                // Interface names feed two helper spinners whose choice is copied into the target
                // and dst autocomplete fields. The fields stay free text, so addresses can be
                // typed as well.
                this.rs = conn.execute("/interface/print return name");
                if (rs != null) {

                    this.listcmbInterface = new ArrayList<>();
                    this.listcmbInterface.clear();

                    for (Map<String, String> r : rs) {
                        this.listcmbInterface.add(r.get("name"));
                    }

                    Spinner cmbTarget = (Spinner) findViewById(R.id.cmbTarget);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbInterface);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbTarget.setAdapter(dataAdapter);
                    // The initial selection is set without animation before the listener is
                    // attached.
                    cmbTarget.setSelection(0, false);

                    cmbTarget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            AutoCompleteTextView txtTarget = (AutoCompleteTextView) findViewById(R.id.txtTarget);
                            txtTarget.setText(listcmbInterface.get(i));

                            txtTarget.requestFocus();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    Spinner cmbDstQS = (Spinner) findViewById(R.id.cmbDstQS);
                    ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listcmbInterface);
                    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbDstQS.setAdapter(dataAdapter2);
                    cmbDstQS.setSelection(0, false);

                    cmbDstQS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            AutoCompleteTextView txtDstQS = (AutoCompleteTextView) findViewById(R.id.txtDstQS);
                            txtDstQS.setText(listcmbInterface.get(i));

                            txtDstQS.requestFocus();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });


                }


                // Thirteen presets from unlimited to 10M shared by four spinners; unlimited is
                // turned into 0 when the queue is sent.
                listVelocidades = new ArrayList<>();
                listVelocidades.clear();
                listVelocidades.add("unlimited");
                listVelocidades.add("64k");
                listVelocidades.add("128k");
                listVelocidades.add("256k");
                listVelocidades.add("384k");
                listVelocidades.add("512k");
                listVelocidades.add("768k");
                listVelocidades.add("1M");
                listVelocidades.add("2M");
                listVelocidades.add("3M");
                listVelocidades.add("4M");
                listVelocidades.add("5M");
                listVelocidades.add("10M");

                Spinner cmbMaxLimitTU = (Spinner) findViewById(R.id.cmbMaxLimitTU);
                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listVelocidades);
                dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbMaxLimitTU.setAdapter(dataAdapter3);
                // In edit mode the selection is set without animation before the listener is
                // attached. The listener copies every selection into the matching text field and
                // focuses it.
                if (editar) {
                    cmbMaxLimitTU.setSelection(0, false);
                }

                cmbMaxLimitTU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        AutoCompleteTextView txtMaxLimitTU = (AutoCompleteTextView) findViewById(R.id.txtMaxLimitTU);
                        txtMaxLimitTU.setText(listVelocidades.get(i));

                        txtMaxLimitTU.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                Spinner cmbMaxLimitTD = (Spinner) findViewById(R.id.cmbMaxLimitTD);
                ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listVelocidades);
                dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbMaxLimitTD.setAdapter(dataAdapter4);
                if (editar) {
                    cmbMaxLimitTD.setSelection(0, false);
                }

                cmbMaxLimitTD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        AutoCompleteTextView txtMaxLimitTD = (AutoCompleteTextView) findViewById(R.id.txtMaxLimitTD);
                        txtMaxLimitTD.setText(listVelocidades.get(i));

                        txtMaxLimitTD.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // no-mark is offered first, followed by the mark of each mark-packet mangle rule.
                // Marks used by several rules appear once per rule, since no duplicates are
                // removed here.
                listMarkPacket = new ArrayList<>();
                listMarkPacket.clear();
                listMarkPacket.add("no-mark");

                rs = conn.execute("/ip/firewall/mangle/print where action=mark-packet return new-packet-mark");
                if (rs != null) {
                    for (Map<String, String> r : rs) {
                        listMarkPacket.add(r.get("new-packet-mark"));
                    }
                }

                Spinner cmbPacketMarks = (Spinner) findViewById(R.id.cmbPacketMarks);
                ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listMarkPacket);
                dataAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbPacketMarks.setAdapter(dataAdapter5);
                cmbPacketMarks.setSelection(0, false);

                cmbPacketMarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        AutoCompleteTextView txtPacketMarks = (AutoCompleteTextView) findViewById(R.id.txtPacketMarks);
                        txtPacketMarks.setText(listMarkPacket.get(i));

                        txtPacketMarks.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                Spinner cmbLimitAtTU = (Spinner) findViewById(R.id.cmbLimitAtTU);
                ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listVelocidades);
                dataAdapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbLimitAtTU.setAdapter(dataAdapter6);
                if (editar) {
                    cmbLimitAtTU.setSelection(0, false);
                }
                cmbLimitAtTU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        AutoCompleteTextView txtLimitAtTU = (AutoCompleteTextView) findViewById(R.id.txtLimitAtTU);
                        txtLimitAtTU.setText(listVelocidades.get(i));

                        txtLimitAtTU.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                Spinner cmbLimitAtTD = (Spinner) findViewById(R.id.cmbLimitAtTD);
                ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listVelocidades);
                dataAdapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cmbLimitAtTD.setAdapter(dataAdapter7);
                if (editar) {
                    cmbLimitAtTD.setSelection(0, false);
                }

                cmbLimitAtTD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        AutoCompleteTextView txtLimitAtTD = (AutoCompleteTextView) findViewById(R.id.txtLimitAtTD);
                        txtLimitAtTD.setText(listVelocidades.get(i));

                        txtLimitAtTD.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Queue types are sorted with String.compareTo, which orders by character code, so
                // uppercase names come before lowercase ones. Index 1 of the sorted list is
                // preselected for both directions.
                rs = conn.execute("/queue/type/print return name");
                if (rs != null) {

                    this.listQueueType = new ArrayList<>();
                    this.listQueueType.clear();

                    for (Map<String, String> r : rs) {
                        this.listQueueType.add(r.get("name"));
                    }

                    Collections.sort(listQueueType, new Comparator<String>() {
                        @Override
                        public int compare(String tipo1, String tipo2) {
                            return tipo1.compareTo(tipo2);
                        }
                    });

                    Spinner cmbQueueTypeTU = (Spinner) findViewById(R.id.cmbQueueTypeTU);
                    ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listQueueType);
                    dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbQueueTypeTU.setAdapter(dataAdapter8);
                    cmbQueueTypeTU.setSelection(1);

                    Spinner cmbQueueTypeTD = (Spinner) findViewById(R.id.cmbQueueTypeTD);
                    ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listQueueType);
                    dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbQueueTypeTD.setAdapter(dataAdapter9);
                    cmbQueueTypeTD.setSelection(1);
                }

                // none is put first as the parent choice, followed by the names of the existing
                // simple queues.
                rs = conn.execute("/queue/simple/print return name");
                if (rs != null) {

                    this.listQueueSimple = new ArrayList<>();
                    this.listQueueSimple.clear();

                    this.listQueueSimple.add("none");

                    for (Map<String, String> r : rs) {
                        this.listQueueSimple.add(r.get("name"));
                    }

                    Spinner cmbParentQS = (Spinner) findViewById(R.id.cmbParentQS);
                    ArrayAdapter<String> dataAdapter10 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.listQueueSimple);
                    dataAdapter10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmbParentQS.setAdapter(dataAdapter10);
                    cmbParentQS.setSelection(0);
                }

                // The name field takes focus, so the form opens ready for typing and the paste
                // action has a target.
                final EditText txtNameQS = (EditText) findViewById(R.id.txtNameQS);
                txtNameQS.requestFocus();

                if (editar) {
                    this.validarSimpleQueues(1);
                }

            }

        } catch (MikrotikApiException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * cargar runs every time the activity resumes, including after the map screen or the
     * permission dialog closes, so the spinners are refilled and in edit mode the form is reloaded
     * from the stored object. Thread.run is called directly, so cargar runs on the calling thread
     * and finishes before the coordinate block below.
     */
    @Override
    public void onResume() {

        super.onResume();

        Runnable x = new Runnable() {
            @Override
            public void run() {
                cargar();

            }

        };
        Thread a = new Thread(x);
        a.run();


        // Map coordinates from onActivityResult are written after cargar, so they replace the ones
        // the edit load read from the stored comment. Clearing the flag applies them only once.
        if (new_latlng) {
            txtLongitude = (EditText) findViewById(R.id.txtLongitude);
            txtLatitude  = (EditText) findViewById(R.id.txtLatitude);

            txtLatitude.setText(global_lat.toString());
            txtLongitude.setText(global_lng.toString());

            new_latlng = false;
            txtLongitude.requestFocus();
        }
    }

    /**
     * Toggles GPS tracking. A running manager is stopped; otherwise the status panel is shown, the
     * button switches to the off icon and updates start, after a runtime permission request on
     * Android 6 and later when the permission is not yet granted.
     */
    public void determinarCoordenadas(View v) {

        if (mlocManager != null) {
            detenerGps();
        } else {

            txtLongitude = (EditText) findViewById(R.id.txtLongitude);
            txtLatitude = (EditText) findViewById(R.id.txtLatitude);

            statusGPS = (LinearLayout) findViewById(R.id.statusGps);
            statusGPS.setVisibility(View.VISIBLE);

            txtAccuracy = (TextView) findViewById(R.id.txtAccuracy);
            btnObtenerCoor = (ImageButton) findViewById(R.id.btnObtenerCoor);
            btnObtenerCoor.setImageResource(R.drawable.ic_gps_off_black_36dp);

            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            mlocListener = new LocationListener() {
                public void onLocationChanged(Location location) {
                    mostrarPosicion(location);
                }

                public void onProviderDisabled(String provider) {
                }

                public void onProviderEnabled(String provider) {
                }

                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            };

            // from Android 6 the location permission is requested at runtime
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                iniciarGps();
            } else {
                int permissionGPS = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

                if (permissionGPS != PackageManager.PERMISSION_GRANTED) {

                    TextView txtStatusGPS = (TextView) findViewById(R.id.txtStatusGPS);
                    txtStatusGPS.setText(this.getResources().getString(R.string.requesting_permission));
                    // Keeps onPause, which runs while the permission dialog is in front, from
                    // stopping GPS and nulling mlocManager before iniciarGps needs it.
                    detenerGPS = false;

                    // Request code 2 is what onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            2);

                } else {
                    iniciarGps();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 2: {

                detenerGPS = true;

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    TextView txtStatusGPS = (TextView) findViewById(R.id.txtStatusGPS);
                    txtStatusGPS.setText(this.getResources().getString(R.string.gps_obtaining_coordinates));

                    iniciarGps();


                } else {
                    TextView txtStatusGPS = (TextView) findViewById(R.id.txtStatusGPS);
                    txtStatusGPS.setText("");

                    Toast.makeText(this, this.getResources().getString(R.string.permission_gps_denied), Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Writes each update's latitude, longitude and accuracy into the fields found in
     * determinarCoordenadas; a null location shows a dash in all three.
     */
    public void mostrarPosicion(Location location) {
        if (location != null) {
            txtLatitude.setText(String.valueOf(location.getLatitude()));
            txtLongitude.setText(String.valueOf(location.getLongitude()));
            txtAccuracy.setText(" " + String.valueOf(location.getAccuracy()));
        } else {
            txtLatitude.setText("-");
            txtLongitude.setText("-");
            txtAccuracy.setText("-");
        }
    }

    /**
     * Needs mlocManager and mlocListener from determinarCoordenadas. With the GPS provider off
     * only a toast is shown and the manager stays set, so the next button press stops it.
     * Otherwise updates come from the GPS provider with a 3000 ms minimum interval and no minimum
     * distance, each passed to mostrarPosicion.
     */
    public void iniciarGps() {

        if (!mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, this.getResources().getString(R.string.gps_deactivated), Toast.LENGTH_LONG).show();
        } else {
            mlocManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, mlocListener);

        }
    }

    /**
     * Does nothing when GPS is not running. Otherwise it removes the listener, drops both
     * references so the next determinarCoordenadas call starts again, restores the location icon
     * and hides the status panel.
     */
    public void detenerGps() {
        if (mlocManager != null) {

            mlocManager.removeUpdates(mlocListener);
            mlocListener = null;
            mlocManager = null;
            btnObtenerCoor.setImageResource(R.drawable.ic_my_location_black_36dp);
            statusGPS.setVisibility(View.GONE);
        }
    }

    /**
     * Stops GPS, then opens the map screen in selection mode with the user name and the current
     * coordinates. Request code 1 ties the picked point to onActivityResult.
     */
    public void btnSeleccionarCoor(View v) {
        detenerGps();

        if (txtLongitude == null) {
            txtLongitude = (EditText) findViewById(R.id.txtLongitude);
            txtLatitude = (EditText) findViewById(R.id.txtLatitude);
        }

        EditText txtNameAddHSUser = (EditText) findViewById(R.id.txtNameAddHSUser);
        Intent i = new Intent(this, MapaOSM.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("seleccion", true);
        i.putExtra("name", txtNameAddHSUser.getText());
        i.putExtra("lat", txtLatitude.getText());
        i.putExtra("lon", txtLongitude.getText());
        startActivityForResult(i, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only results of the map request, code 1, that are not RESULT_CANCELED, which is
        // 0. Missing extras read as 0.0, and onResume, which runs after this callback, writes the
        // values into the form.
        if (requestCode == 1 && resultCode != 0) {
            global_lat = data.getDoubleExtra("LATITUDE", 0.0);
            global_lng = data.getDoubleExtra("LONGITUDE", 0.0);
            new_latlng = true;
        }
    }

    /**
     * Opens the map screen in view mode, without waiting for a result, and only when both
     * coordinate fields are filled; GPS is stopped first.
     */
    public void verEnMapa(View v) {

        EditText txtNameAddHSUser = (EditText) findViewById(R.id.txtNameAddHSUser);
        txtLongitude = (EditText) findViewById(R.id.txtLongitude);
        txtLatitude = (EditText) findViewById(R.id.txtLatitude);

        if (txtLongitude.getText().toString().trim().equals("") || txtLatitude.getText().toString().trim().equals("")) {

            Toast.makeText(this, this.getResources().getString(R.string.coordinates_undefined), Toast.LENGTH_LONG).show();

        } else {

            detenerGps();
            Intent i = new Intent(this, MapaOSM.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("name", txtNameAddHSUser.getText());
            i.putExtra("lat", txtLatitude.getText());
            i.putExtra("lon", txtLongitude.getText());
            startActivity(i);

        }

    }

    /**
     * Builds a geo URI that uses the coordinates both as centre and as query, e.g.
     * geo:-12.5,-76.9?q=-12.5,-76.9, and lets any installed app that handles ACTION_VIEW for geo
     * URIs show the point.
     */
    public void verEnGoogle(View v) {

        txtLongitude = (EditText) findViewById(R.id.txtLongitude);
        txtLatitude = (EditText) findViewById(R.id.txtLatitude);

        if (txtLongitude.getText().toString().trim().equals("") || txtLatitude.getText().toString().trim().equals("")) {

            Toast.makeText(this, this.getResources().getString(R.string.coordinates_undefined), Toast.LENGTH_LONG).show();

        } else {

            detenerGps();
            Uri gmmIntentUri = Uri.parse("geo:" + txtLatitude.getText() + "," + txtLongitude.getText()
                    + "?q="
                    + txtLatitude.getText() + "," + txtLongitude.getText()
            );

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

            startActivity(mapIntent);

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops tracking when the screen leaves the foreground, except while the permission
        // request is pending.
        if (detenerGPS) {
            detenerGps();
        }
    }

    /**
     * AsyncTask wrapper that shows dialog2 with the loading text, runs cargar off the UI thread
     * and closes the dialog when done. The dialog is created in the constructor so it exists
     * before onPreExecute shows it.
     */
    private class CargarAdd extends AsyncTask<String, Void, Integer> {
        private CargarAdd() {
            super();

            dialog2 = new ProgressDialog(Add.this);
            dialog2.setCancelable(true);
        }

        @Override
        protected void onPreExecute() {

            dialog2.setMessage(Add.this.getApplicationContext().getResources().getString(R.string.loading_module));
            dialog2.show();
        }

        @Override
        protected Integer doInBackground(String... arg) {

            cargar();

            // The result is a constant 1, since cargar reports its own errors.
            return 1;
        }

        @Override
        protected void onPostExecute(final Integer i) {
            // Dismisses only when still showing, since the cancelable dialog may already have been
            // closed by the user.
            if (dialog2.isShowing()) {
                dialog2.dismiss();
            }

        }

    }

}
