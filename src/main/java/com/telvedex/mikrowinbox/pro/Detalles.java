/*
 * Shows the router records of one tab, named by the "tab" intent extra, as a checkable list and
 * lets the user act on the checked rows over the MikroTik API connection held by Parametros.
 * onResume starts a ConsultaDetalles to fill the list. The remove, enable and disable buttons turn
 * checked rows into router ids and hand them to DesHabEliRegistros with a mode code. The run and
 * comment buttons build a command string that ejecutarComando runs in EjecutarComand, which
 * reloads the list on success or shows the stored error. The tasks share the fields conn, comando,
 * rs, msj and consulta, and the progress dialog marks a running command.
 */
package com.telvedex.mikrowinbox.pro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.objetos.Address;
import com.telvedex.mikrowinbox.pro.objetos.BriBridge;
import com.telvedex.mikrowinbox.pro.objetos.BriPorts;
import com.telvedex.mikrowinbox.pro.objetos.CAPAccessList;
import com.telvedex.mikrowinbox.pro.objetos.CAPChannels;
import com.telvedex.mikrowinbox.pro.objetos.CAPConfigurations;
import com.telvedex.mikrowinbox.pro.objetos.CAPDatapaths;
import com.telvedex.mikrowinbox.pro.objetos.CAPInterfaces;
import com.telvedex.mikrowinbox.pro.objetos.CAPProvisioning;
import com.telvedex.mikrowinbox.pro.objetos.CAPRegistration;
import com.telvedex.mikrowinbox.pro.objetos.CAPRemoteCap;
import com.telvedex.mikrowinbox.pro.objetos.CAPSecurity;
import com.telvedex.mikrowinbox.pro.objetos.DHCP;
import com.telvedex.mikrowinbox.pro.objetos.DHCPClient;
import com.telvedex.mikrowinbox.pro.objetos.DHCPServerLeases;
import com.telvedex.mikrowinbox.pro.objetos.DHCPServerNetworks;
import com.telvedex.mikrowinbox.pro.objetos.DNSStatic;
import com.telvedex.mikrowinbox.pro.objetos.FWAddressList;
import com.telvedex.mikrowinbox.pro.objetos.FWFilterRule;
import com.telvedex.mikrowinbox.pro.objetos.FWMangle;
import com.telvedex.mikrowinbox.pro.objetos.FWNat;
import com.telvedex.mikrowinbox.pro.objetos.FWServicePorts;
import com.telvedex.mikrowinbox.pro.objetos.Files;
import com.telvedex.mikrowinbox.pro.objetos.GRAInterfaceR;
import com.telvedex.mikrowinbox.pro.objetos.HSActive;
import com.telvedex.mikrowinbox.pro.objetos.HSCookies;
import com.telvedex.mikrowinbox.pro.objetos.HSHosts;
import com.telvedex.mikrowinbox.pro.objetos.HSIpBindings;
import com.telvedex.mikrowinbox.pro.objetos.HSServerProfiles;
import com.telvedex.mikrowinbox.pro.objetos.HSServers;
import com.telvedex.mikrowinbox.pro.objetos.HSUserProfiles;
import com.telvedex.mikrowinbox.pro.objetos.HSUsers;
import com.telvedex.mikrowinbox.pro.objetos.ILEoIPTunel;
import com.telvedex.mikrowinbox.pro.objetos.ILEthernet;
import com.telvedex.mikrowinbox.pro.objetos.ILIPTunnel;
import com.telvedex.mikrowinbox.pro.objetos.ILInterface;
import com.telvedex.mikrowinbox.pro.objetos.ILVLAN;
import com.telvedex.mikrowinbox.pro.objetos.IPARPList;
import com.telvedex.mikrowinbox.pro.objetos.IPPool;
import com.telvedex.mikrowinbox.pro.objetos.IPRouteRoutes;
import com.telvedex.mikrowinbox.pro.objetos.IPRouteRule;
import com.telvedex.mikrowinbox.pro.objetos.IPRouteVRF;
import com.telvedex.mikrowinbox.pro.objetos.IPSecGroups;
import com.telvedex.mikrowinbox.pro.objetos.IPSecKeys;
import com.telvedex.mikrowinbox.pro.objetos.IPSecModeConfigs;
import com.telvedex.mikrowinbox.pro.objetos.IPSecPeers;
import com.telvedex.mikrowinbox.pro.objetos.IPSecPolicies;
import com.telvedex.mikrowinbox.pro.objetos.IPSecProposals;
import com.telvedex.mikrowinbox.pro.objetos.IPSecUsers;
import com.telvedex.mikrowinbox.pro.objetos.IPService;
import com.telvedex.mikrowinbox.pro.objetos.IPV6Address;
import com.telvedex.mikrowinbox.pro.objetos.IPv6DHCPClient;
import com.telvedex.mikrowinbox.pro.objetos.NeighborsDiscovery;
import com.telvedex.mikrowinbox.pro.objetos.OSPFArea;
import com.telvedex.mikrowinbox.pro.objetos.OSPFAreaRanges;
import com.telvedex.mikrowinbox.pro.objetos.OSPFInstance;
import com.telvedex.mikrowinbox.pro.objetos.OSPFInterface;
import com.telvedex.mikrowinbox.pro.objetos.OSPFNBMANeighbor;
import com.telvedex.mikrowinbox.pro.objetos.OSPFNetwork;
import com.telvedex.mikrowinbox.pro.objetos.OSPFShamLink;
import com.telvedex.mikrowinbox.pro.objetos.OSPFVirtualLink;
import com.telvedex.mikrowinbox.pro.objetos.PPPActiveConn;
import com.telvedex.mikrowinbox.pro.objetos.PPPProfiles;
import com.telvedex.mikrowinbox.pro.objetos.PPPSecrets;
import com.telvedex.mikrowinbox.pro.objetos.PPPoEServers;
import com.telvedex.mikrowinbox.pro.objetos.QUSimple;
import com.telvedex.mikrowinbox.pro.objetos.QUTree;
import com.telvedex.mikrowinbox.pro.objetos.QUType;
import com.telvedex.mikrowinbox.pro.objetos.SLEnvironment;
import com.telvedex.mikrowinbox.pro.objetos.SLJobs;
import com.telvedex.mikrowinbox.pro.objetos.SLScripts;
import com.telvedex.mikrowinbox.pro.objetos.Scheduler;
import com.telvedex.mikrowinbox.pro.objetos.WAccessList;
import com.telvedex.mikrowinbox.pro.objetos.WChannels;
import com.telvedex.mikrowinbox.pro.objetos.WConnectList;
import com.telvedex.mikrowinbox.pro.objetos.WInterface;
import com.telvedex.mikrowinbox.pro.objetos.WRegistration;
import com.telvedex.mikrowinbox.pro.objetos.WSecurityProfiles;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * The annotation tells lint that calls from API 17 may appear here. The one such call,
 * setLayoutDirection, is also guarded at run time by the SDK_INT check in onCreate.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Detalles extends Activity {

	// Ejecuta el comando activo en segundo plano y refresca la lista al terminar
	private class EjecutarComand extends AsyncTask<String, Void, Integer> {
		/**
		 * Runs on the UI thread before the background step. The shared progress dialog is
		 * therefore up for the whole router call, and onPause, onResume and the back key check
		 * that same dialog to decide whether a command is still in flight.
		 */
		@Override
		protected void onPreExecute() {
			dialog.show();
		}

		@Override
		protected Integer doInBackground(String... arg) {
			// The result code tells onPostExecute what happened: 0 means conn.execute returned, 1
			// means the library threw MikrotikApiException. Only this Integer crosses to the UI
			// thread, so the router's rows go to the shared rs field and the error text goes to
			// msj.
			Integer integer;
			try {
				// This runs the command passed to execute, so each task keeps its own command.
				rs = conn.execute(arg[0]);
				integer = 0;
			} catch (MikrotikApiException e) {
				// The text is kept in the field because msj() reads the field, not its argument.
				// The error dialog can only show what this line stored.
				msj = e.getMessage().toString();
				integer = 1;
			}
			return integer;
		}

		@Override
		protected void onPostExecute(Integer bytes) {
			// onPause, onResume or the back key may already have dismissed the dialog while the
			// call ran. The dialog is closed here only if it is still up.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// After a successful command the whole tab is reloaded through consultaDeta, so a run
			// script, a new comment or any other change shows in the list. After a failure the
			// list is left as it was and the error dialog shows the text stored in msj.
			if (bytes.intValue() == 0) {
				consultaDeta();
			} else {
				msj("");
			}
		}

		protected void onProgressUpdate(String... s) {}
	}

	/**
	 * Last task started by ejecutarComando, kept so that onPause, onResume and the back key can
	 * cancel it. Null until the first command runs, which is why every use checks for null first.
	 */
	EjecutarComand ejecutaCmd;
	/**
	 * Text box of the comment dialog opened most recently. The OK listener reads the typed text
	 * through this field, because the dialog's local variable belongs to the click that built it.
	 */
	EditText CommentDialogo;
	/**
	 * Extras of the intent that started this screen. Its "tab" string decides which record class
	 * the adapter holds and which branch every button takes, so it must match one of the names the
	 * handlers compare against.
	 */
	Bundle bundle;
	/**
	 * Router connection taken from the shared Parametros holder instead of being opened here.
	 * EjecutarComand sends every command through it, from a background thread.
	 */
	ApiConnection conn;
	/**
	 * Current load task for the tab. Each reload replaces it, and dialogoBackup calls
	 * iniciarBackup or iniciarRestore on whichever instance is current at that moment.
	 */
	ConsultaDetalles consulta;
	/**
	 * Progress indicator for EjecutarComand. Whether it is showing is the only sign the lifecycle
	 * methods use to tell that a command is running.
	 */
	private ProgressDialog dialog;
	/**
	 * List of the tab's rows. Every button reads its checked positions and casts its adapter to
	 * Adaptador before calling getItem.
	 */
	private ListView miLista;

	int i = 0;

	// Variables
	// botones menu boton
	TextView btnEnable = null;
	TextView btnDisable = null;
	TextView btnAdd = null;
	TextView btnRun = null;
	TextView btnRemove = null;
	TextView btnComment = null;

	TextView tbl1 = null;
	/**
	 * Holds the last command text. The comment button stores a template here with a "XXX" slot for
	 * the text; ejecutarComando then overwrites it with the final command.
	 */
	String comando = "";
	/**
	 * Trimmed copy of the tab name. It only picks the extra toolbar menus in onCreate, while the
	 * handlers read the extra again.
	 */
	String tabActivo = "";
	/**
	 * Error text from the last failed command. It is written on the background thread and read by
	 * msj() on the UI thread after onPostExecute.
	 */
	String msj = "";
	
	/**
	 * Last enable, disable or remove task started by the buttons. Each click replaces it with a
	 * new task, because an AsyncTask instance can be executed only once.
	 */
	DesHabEliRegistros deshabeli = null;
	/**
	 * Eight localized labels for the PPP add choices, in server and client pairs for PPP, PPTP,
	 * SSTP and L2TP.
	 */
	String[] menuPPPAdd = null;
	
	/**
	 * Id and original comment of the row whose comment is being edited. After the tab branch runs,
	 * an empty id means the tab has no comment command, and the dialog is skipped.
	 */
	String idCommentActivo = "";
	String CommentActivo = "";

	// variable para los resultados de la consulta
	List<Map<String, String>> rs = null;
	
	/**
	 * Order matters: the locale is applied before the layout is inflated, views and listeners are
	 * wired next, and the intent extras are read before any handler can use them. The list itself
	 * is not filled here; onResume starts the first load.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ch.1.1 load configure languaje
		android.content.res.Resources res = getResources();
		// The language code from Parametros is lowercased before it becomes a Locale, so "ES"
		// gives "es". Updating the resources before setContentView makes the layout and the
		// strings read below come out in that language.
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
		// Configuration.setLayoutDirection exists only from API 17, hence the check for SDK_INT
		// above 16.
		if (android.os.Build.VERSION.SDK_INT > 16) {
			conf.setLayoutDirection(conf.locale);
		}
		// updateConfiguration changes the shared Resources object, so any string fetched later in
		// this activity uses the chosen language too.
		res.updateConfiguration(conf, dm);

		// ch.2 set layout
		setContentView(R.layout.detalles);

		// The buttons work on getCheckedItemPositions, so the list has to allow checking several
		// rows.
		miLista = (ListView) findViewById(R.id.listaDetalles);
		// ch.3 set controles botones
		btnRun = (TextView) findViewById(R.id.btnRun);

		//ch.4 load toolbar and search button
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// menu_detalle holds the search item and is inflated for every tab. The users and files
		// menus are added below only for their tabs.
		toolbar.inflateMenu(R.menu.menu_detalle);

		MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// The SearchView comes from the menu item's action view through the support MenuItemCompat
		// helper.
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		// Assumes current activity is the searchable activity
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		// Typing and submitting do the same thing: they pass the text and the trimmed tab name to
		// the adapter's filtar and ask the list to redraw. The tab name is passed because the
		// adapter holds a different record class for each tab.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String arg0) {
				String tab = bundle.getString("tab").trim();
				Adaptador data = (Adaptador) miLista.getAdapter();
				data.filtar(arg0,tab);
				data.notifyDataSetChanged();
				return true;
			}

			// Returning true marks the submit as handled, so the SearchView does not launch its
			// own search intent and the in-place filter is the only effect.
			@Override
			public boolean onQueryTextSubmit(String arg0) {
				String tab = bundle.getString("tab").trim();
				Adaptador data = (Adaptador) miLista.getAdapter();
				data.filtar(arg0,tab);
				data.notifyDataSetChanged();
				return true;
			}
		});


		// The labels are read through getResources after the locale update above, so they are in
		// the chosen language.
		menuPPPAdd = new String[]{this.getResources().getString(R.string.menu_ppp_add_ppp_server),
								  this.getResources().getString(R.string.menu_ppp_add_ppp_client),
								  this.getResources().getString(R.string.menu_ppp_add_pptp_server),
								  this.getResources().getString(R.string.menu_ppp_add_pptp_client),
								  this.getResources().getString(R.string.menu_ppp_add_sstp_server),
								  this.getResources().getString(R.string.menu_ppp_add_sstp_client),
								  this.getResources().getString(R.string.menu_ppp_add_l2tp_server),
								  this.getResources().getString(R.string.menu_ppp_add_l2tp_client)};

		// ch.5 get information
		conn = Parametros.getConn();

		// The extras must hold the string "tab" and the int "numTab"; both are read right away,
		// and "tab" is read again in every handler.
		bundle = getIntent().getExtras();

		// Puts the tab number in the shared Parametros holder, where other screens can read it
		// without the intent.
		Parametros.setNumTabActivo(bundle.getInt("numTab"));
		// Trimmed so that stray spaces in the extra do not stop the menu choices below from
		// matching.
		tabActivo = bundle.getString("tab").trim();
		// Hotspot Users: statistics and map of the listed users; File_List: backup and restore
		if (tabActivo.equals("Users")) toolbar.inflateMenu(R.menu.menu_detalle_users);
		if (tabActivo.equals("File_List")) toolbar.inflateMenu(R.menu.menu_detalle_files);
		// One listener serves the items of every menu inflated on this toolbar. Items that match
		// none of the ids below, such as search, are still reported as handled.
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (item.getItemId() == R.id.action_estadisticas_users) {
					startActivity(new Intent(Detalles.this, EstadisticasHSUser.class));
				} else if (item.getItemId() == R.id.action_mapa_users) {
					startActivity(new Intent(Detalles.this, MapaOSM.class).putExtra("data", true));
				} else if (item.getItemId() == R.id.action_backup || item.getItemId() == R.id.action_restore) {
					// Backup and restore share one dialog; the flag is true only for the backup
					// item and decides which fields show and which ConsultaDetalles call the OK
					// button makes.
					dialogoBackup(item.getItemId() == R.id.action_backup);
				}
				return true;
			}
		});
		// Created once and reused by every command. Because it is cancelable, the user can close
		// it while the task keeps running, since no cancel listener is tied to EjecutarComand.
		dialog = new ProgressDialog(this);
		dialog.setMessage(getResources().getString(R.string.running));
		dialog.setCancelable(true);

		// ch.6 button actions

		btnRun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// getCheckedItemPositions keeps entries for rows that were checked and later
				// unchecked, with a false value, so only the keys whose value is true are kept
				// below.
				SparseBooleanArray seleccionados = miLista
						.getCheckedItemPositions();
				// A size of zero means no row was ever checked, and the click does nothing.
				if (seleccionados.size() > 0) {
					List<Integer> posiciones = new ArrayList<Integer>();
					// Example: checking rows 1 and 3 and then unchecking 1 leaves {1:false,
					// 3:true}, and posiciones becomes [3].
					for (int i = 0; i < seleccionados.size(); i++) {
						int key = seleccionados.keyAt(i);
						if (seleccionados.get(key)) {
							posiciones.add(key);
						}
					}

					// The adapter is read after the positions are collected; getItem maps each
					// list position back to the record object behind it.
					Adaptador data = (Adaptador) miLista.getAdapter();
					
					for (int i = 0; i < posiciones.size(); i++) {
						// Each checked item is cast to SLScripts without looking at the tab, so
						// this button only works while the list holds script records.
						SLScripts ipB = (SLScripts) data
								.getItem(Integer.valueOf(posiciones.get(i)
										.toString()));
						
						// One command per script. A script with id 7 gives "/system/script/run
						// .id=7". AsyncTask.execute queues tasks one after another on recent
						// Android levels, and each successful run reloads the list.
						ejecutarComando("/system/script/run .id="
								+ ipB.getId());
					}

				}

			}

		});

		btnAdd = (TextView) findViewById(R.id.btnAdd);
		// The add button does one of three things by tab: it opens the Add form directly, it shows
		// a popup of interface kinds, or it shows a "coming soon" toast.
		btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Trimmed here, unlike the untrimmed extra the remove, enable and disable handlers
				// compare against.
				String tab = bundle.getString("tab").trim();
				
				// These thirteen tabs have an add form. For them the Add screen gets only the tab
				// name and no subtype.
				if (tab.equals("Secrets") || tab.equals("Address List")
						|| tab.equals("ARP List")
						|| tab.equals("DHCP Client") || tab.equals("Users")
						|| tab.equals("IP Bindings")
						|| tab.equals("Address Lists")
						|| tab.equals("DNS Static")
						|| tab.equals("Access List") || tab.equals("VLAN")
						|| tab.equals("Bridge") || tab.equals("Ports")
						|| tab.equals("Simple Queues")
						) {

					// FLAG_ACTIVITY_CLEAR_TOP brings back an Add instance already in the task,
					// clearing the screens above it, instead of stacking a second one.
					Intent i = new Intent(Detalles.this, Add.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("tab", tab);
					startActivity(i);
				}else{
					
					// PPP interfaces come in several kinds, so a popup asks which one to add
					// before the form opens.
					if (tab.equals("InterfacePPP")){
						PopupMenu popup = new PopupMenu(Detalles.this, btnAdd);
						popup.getMenuInflater().inflate(R.menu.menu_ppp_add_interface,
																						popup.getMenu());
						popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				
							public boolean onMenuItemClick(MenuItem item) {
								
								// conti is set only by the server items that have a form; every
								// other item shows a toast and leaves it false, so no screen
								// opens.
								boolean conti = false;
								String tabActivoSub = "";
								int id = item.getItemId();
								if (id == R.id.add_ppp_server) {
									Toast.makeText(Detalles.this.getApplicationContext(),
												   Detalles.this.getResources().getString(R.string.coming_soon),
												   Toast.LENGTH_LONG).show();
								} else if (id == R.id.add_ppp_client) {
								   Toast.makeText(Detalles.this.getApplicationContext(),
											   	  Detalles.this.getResources().getString(R.string.coming_soon),
											   	  Toast.LENGTH_LONG).show();
								} else if (id == R.id.add_pptp_client) {
									Toast.makeText(Detalles.this.getApplicationContext(),
											   	   Detalles.this.getResources().getString(R.string.coming_soon),
												   Toast.LENGTH_LONG).show();
								} else if (id == R.id.add_pptp_server) {
									// Five server kinds lead to the form: PPTP, SSTP, L2TP, OVPN
									// and PPPoE. Each one stores its lowercase subtype name.
									tabActivoSub = "pptp_server";
									conti = true;			 
								} else if (id == R.id.add_sstp_client) {
									Toast.makeText(Detalles.this.getApplicationContext(),
											   	   Detalles.this.getResources().getString(R.string.coming_soon),
												   Toast.LENGTH_LONG).show();
								} else if (id == R.id.add_sstp_server) { 
									tabActivoSub = "sstp_server";
									conti = true;			 
								} else if (id == R.id.add_l2tp_client) {
									Toast.makeText(Detalles.this.getApplicationContext(),
										   	   Detalles.this.getResources().getString(R.string.coming_soon),
											   Toast.LENGTH_LONG).show();
									
								} else if (id == R.id.add_l2tp_server) {
									tabActivoSub = "l2tp_server";
									conti = true;			 
								} else if (id == R.id.add_ovpn_client) {
									Toast.makeText(Detalles.this.getApplicationContext(),
										   	   Detalles.this.getResources().getString(R.string.coming_soon),
											   Toast.LENGTH_LONG).show();
									
								} else if (id == R.id.add_ovpn_server) {
								  tabActivoSub = "ovpn_server";
								  conti = true;			 
								} else if (id == R.id.add_pppoe_client) {
									Toast.makeText(Detalles.this.getApplicationContext(),
											   	   Detalles.this.getResources().getString(R.string.coming_soon),
												   Toast.LENGTH_LONG).show();
								} else if (id == R.id.add_pppoe_server) {
									tabActivoSub = "pppoe_server";
									conti = true;			 
								}
								
								if (conti){

								    // The subtype goes into Parametros before startActivity, so it
								    // is already set when the Add screen opens. The intent itself
								    // carries only the generic tab name.
								    Parametros.setTabActivoSub(tabActivoSub);
									Intent i = new Intent(Detalles.this, Add.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									// Every PPP kind opens the form with the same "InterfacePPP"
									// tab, and the stored subtype is the only thing that tells the
									// kinds apart.
									i.putExtra("tab", "InterfacePPP");
									startActivity(i);
								
								}
								// Returns true for every item, including the toast-only ones, so
								// the popup treats each click as handled.
								return true;
							}
			
						});
			
						popup.show();
					}else{
						// The wireless interface popup is shown, but each of its items only shows
						// the "coming soon" toast.
						if (tab.equals("InterfaceW")){
							PopupMenu popup = new PopupMenu(Detalles.this, btnAdd);
							popup.getMenuInflater().inflate(R.menu.menu_wireless_add_interface,
																							popup.getMenu());
							popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					
								public boolean onMenuItemClick(MenuItem item) {
										Toast.makeText(Detalles.this.getApplicationContext(),
												   	   Detalles.this.getResources().getString(R.string.coming_soon),
													   Toast.LENGTH_LONG).show();
									return true;
								}
				
							});
				
							popup.show();
						}else{
							// Any tab not named above has no add support and gets the toast.
							Toast.makeText(Detalles.this.getApplicationContext(),
					   	   					Detalles.this.getResources().getString(R.string.coming_soon),
											Toast.LENGTH_LONG).show();
						}
					}		
				}
			}

		});

		btnRemove = (TextView) findViewById(R.id.btnRemove);
		// Remove, enable and disable share the same steps: collect checked positions, map them to
		// router ids by tab, then start DesHabEliRegistros. They differ only in the last
		// constructor argument: 2 here, 1 for enable, 0 for disable.
		btnRemove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Same filtering of stale false entries as the run button, so rows the user
				// unchecked are not removed.
				SparseBooleanArray seleccionados = miLista
						.getCheckedItemPositions();
				if (seleccionados.size() > 0) {
					List<Integer> posiciones = new ArrayList<Integer>();
					for (int i = 0; i < seleccionados.size(); i++) {
						int key = seleccionados.keyAt(i);
						if (seleccionados.get(key)) {
							posiciones.add(key);
						}
					}

					// One id list is reused by whichever branch runs. A tab with no branch leaves
					// it unused, and the click does nothing at all.
					Adaptador data = (Adaptador) miLista.getAdapter();
					List<String> ids = new ArrayList<String>();

					// The extra is compared without trimming here, so these branches match only if
					// the tab name arrives exactly as written.
					if (bundle.getString("tab").equals("Servers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							// Integer.valueOf(...toString()) round-trips the boxed position back
							// to the same int before getItem. The cast must match the class the
							// adapter holds for this tab, or it throws.
							HSServers ipB = (HSServers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						// The activity is passed twice, once as the context and once as the owning
						// screen. The final 2 is the code this button uses, and deshabeli keeps
						// the task so it can be referred to later.
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Server Profiles")) {
						// Server profiles can be removed but have no enable or disable branch, so
						// those buttons do nothing on this tab.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSServerProfiles ipB = (HSServerProfiles) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Users")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSUsers ipB = (HSUsers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("User Profiles")) {
						// User profiles appear only in this handler; enable and disable have no
						// branch for them.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSUserProfiles ipB = (HSUserProfiles) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Active")) {
						// Active hotspot sessions appear only in the remove handler, so on this
						// tab only removal does anything.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSActive ipB = (HSActive) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Hosts")) {
						// Hosts, like Active and Cookies, can only be removed from this screen.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSHosts ipB = (HSHosts) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Bindings")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSIpBindings ipB = (HSIpBindings) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Cookies")) {
						// Cookies have a remove branch only.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSCookies ipB = (HSCookies) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Filter Rules")) {
						// Filter rules are in all three handlers and also in the comment handler,
						// so every row action works on this tab.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWFilterRule ipB = (FWFilterRule) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("NAT")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWNat ipB = (FWNat) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Mangle")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWMangle ipB = (FWMangle) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Address Lists")) {
						// "Address Lists" (plural) holds firewall address-list entries as
						// FWAddressList, while the next branch, "Address List", holds interface
						// addresses as Address. The two names differ by one letter and select
						// different classes.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWAddressList ipB = (FWAddressList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Address List")) {
						// Interface addresses as Address objects; see the plural tab above for the
						// firewall list.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							Address ipB = (Address) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("EoIP Tunnel")) {
						// EoIP and IP tunnels can be removed here, but the generic "Interface" and
						// "Ethernet" tabs have no remove branch.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILEoIPTunel ipB = (ILEoIPTunel) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Tunnel")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILIPTunnel ipB = (ILIPTunnel) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("VLAN")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILVLAN ipB = (ILVLAN) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfacePPP")) {
						// PPP interfaces are the one remove branch that sends more than a bare id:
						// each entry joins the id and the interface type, because the type decides
						// which interface kind the entry belongs to.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							// The type is lowercased and its spaces become dashes. An id of 7 with
							// type "PPTP Server" gives "7==pptp-server". Enable and disable send
							// the bare id for this same tab.
							ids.add(ipB.getId() + "==" + (ipB.getType().toLowerCase().replace(" ", "-")));
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("PPPoE Servers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							PPPoEServers ipB = (PPPoEServers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Secrets")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							PPPSecrets ipB = (PPPSecrets) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Profiles")) {
						// PPP profiles can be removed and commented, but have no enable or disable
						// branch.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							PPPProfiles ipB = (PPPProfiles) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Active Connections")) {
						// Active PPP connections appear only in the remove handler.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							PPPActiveConn ipB = (PPPActiveConn) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Simple Queues")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							QUSimple ipB = (QUSimple) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Queue Tree")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							QUTree ipB = (QUTree) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Queue Type")) {
						// Queue types are in the remove handler only, unlike Simple Queues and
						// Queue Tree, which all three handlers cover.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							QUType ipB = (QUType) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCP Client")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCPClient ipB = (DHCPClient) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCP ipB = (DHCP) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Networks")) {
						// DHCP server networks can be removed and commented, but not enabled or
						// disabled here.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCPServerNetworks ipB = (DHCPServerNetworks) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Leases")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCPServerLeases ipB = (DHCPServerLeases) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Pools")) {
						// IP pools appear only in the remove handler.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPPool ipB = (IPPool) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("ARP List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPARPList ipB = (IPARPList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Routes")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteRoutes ipB = (IPRouteRoutes) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Rules")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteRule ipB = (IPRouteRule) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("VRF")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteVRF ipB = (IPRouteVRF) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Scheduler")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							Scheduler ipB = (Scheduler) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Scripts")) {
						// Scripts can be removed here; the run button works on the same SLScripts
						// objects.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							SLScripts ipB = (SLScripts) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Jobs")) {
						// Jobs and Environment entries appear only in the remove handler.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							SLJobs ipB = (SLJobs) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Environment")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							SLEnvironment ipB = (SLEnvironment) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Interface Rules")) {
						// "Interface Rules" items are GRAInterfaceR objects and appear only in
						// this handler.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							GRAInterfaceR ipB = (GRAInterfaceR) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DNS Static")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DNSStatic ipB = (DNSStatic) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Access List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WAccessList ipB = (WAccessList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Registration")) {
						// Wireless registrations are removable only; enable and disable have no
						// branch for "Registration".
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WRegistration ipB = (WRegistration) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Connect List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WConnectList ipB = (WConnectList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Security Profile")) {
						// Security profiles are in the remove handler only.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WSecurityProfiles ipB = (WSecurityProfiles) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Channels")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WChannels ipB = (WChannels) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Bridge")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							BriBridge ipB = (BriBridge) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Ports")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							BriPorts ipB = (BriPorts) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfacesCAP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPInterfaces ipB = (CAPInterfaces) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Provisioning")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPProvisioning ipB = (CAPProvisioning) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Configurations")) {
						// The CAPsMAN tabs Configurations, ChannelsCAP, Datapaths, Security Cfg.,
						// Remote Cap and Registration Table appear only here among the three id
						// handlers, so on them enable and disable do nothing.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPConfigurations ipB = (CAPConfigurations) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("ChannelsCAP")) {
						// "ChannelsCAP" is distinct from the wireless "Channels" tab and casts to
						// CAPChannels.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPChannels ipB = (CAPChannels) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Datapaths")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPDatapaths ipB = (CAPDatapaths) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Security Cfg.")) {
						// The tab name includes the trailing period, "Security Cfg.", and must
						// arrive exactly like that.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPSecurity ipB = (CAPSecurity) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Access ListCAP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPAccessList ipB = (CAPAccessList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Remote Cap")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPRemoteCap ipB = (CAPRemoteCap) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Registration Table")) {
						// "Registration Table" is the CAPsMAN registration list, distinct from the
						// wireless "Registration" tab, and holds CAPRegistration items.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPRegistration ipB = (CAPRegistration) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfaceOSPF")) {
						// The OSPF tabs from InterfaceOSPF through Sham Link appear in all three
						// handlers, each with its own record class.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFInterface ipB = (OSPFInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Instance")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFInstance ipB = (OSPFInstance) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Network")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFNetwork ipB = (OSPFNetwork) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Area")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFArea ipB = (OSPFArea) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Area Range")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFAreaRanges ipB = (OSPFAreaRanges) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Virtual Link")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFVirtualLink ipB = (OSPFVirtualLink) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("NBMA Neighbor")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFNBMANeighbor ipB = (OSPFNBMANeighbor) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Sham Link")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFShamLink ipB = (OSPFShamLink) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("AddressIPV6")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPV6Address ipB = (IPV6Address) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCPv6_Client")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPv6DHCPClient ipB = (IPv6DHCPClient) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("File_List")) {
						// Files can be removed; the same tab also gets the backup and restore menu
						// in onCreate.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							Files ipB = (Files) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecPolicies")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecPolicies ipB = (IPSecPolicies) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecGroups")) {
						// IPSec groups, keys and users appear only in this handler. IPSec
						// policies, peers, mode configs and proposals are in all three.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecGroups ipB = (IPSecGroups) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecPeers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecPeers ipB = (IPSecPeers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecModeConfigs")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecModeConfigs ipB = (IPSecModeConfigs) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecProposals")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecProposals ipB = (IPSecProposals) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecKeys")) {
						// IPSecKeys entries are removed by id like the rest.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecKeys ipB = (IPSecKeys) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecUsers")) {
						// Last branch of the remove chain; any tab after it matches nothing.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecUsers ipB = (IPSecUsers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 2);
						deshabeli.execute("");
					}
				}
			}

		});

		btnEnable = (TextView) findViewById(R.id.btnEnable);
		// The same collect-and-dispatch steps as remove, with mode 1. The set of tabs differs:
		// Service Ports, Interface, Ethernet, Discovery Interfaces, IP Service List and InterfaceW
		// appear here and in disable but not in remove.
		btnEnable.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Unchecked rows keep false entries, so only positions whose value is true are
				// enabled.
				SparseBooleanArray seleccionados = miLista
						.getCheckedItemPositions();
				if (seleccionados.size() > 0) {
					List<Integer> posiciones = new ArrayList<Integer>();
					for (int i = 0; i < seleccionados.size(); i++) {
						int key = seleccionados.keyAt(i);
						if (seleccionados.get(key)) {
							posiciones.add(key);
						}
					}

					Adaptador data = (Adaptador) miLista.getAdapter();
					List<String> ids = new ArrayList<String>();

					// Hotspot servers are the first tab tested; the order of the tests has no
					// effect because the names never overlap.
					if (bundle.getString("tab").equals("Servers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSServers ipB = (HSServers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Users")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSUsers ipB = (HSUsers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Bindings")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSIpBindings ipB = (HSIpBindings) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Filter Rules")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWFilterRule ipB = (FWFilterRule) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("NAT")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWNat ipB = (FWNat) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Mangle")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWMangle ipB = (FWMangle) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Service Ports")) {
						// Firewall service ports can only be enabled or disabled; they have no
						// remove branch.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWServicePorts ipB = (FWServicePorts) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Address Lists")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWAddressList ipB = (FWAddressList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Address List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							Address ipB = (Address) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Interface")) {
						// The generic interface list casts to ILInterface, the same class the
						// InterfacePPP branch uses below.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Ethernet")) {
						// Ethernet ports appear in enable and disable but not in remove.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILEthernet ipB = (ILEthernet) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("EoIP Tunnel")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILEoIPTunel ipB = (ILEoIPTunel) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Tunnel")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILIPTunnel ipB = (ILIPTunnel) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("VLAN")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILVLAN ipB = (ILVLAN) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfacePPP")) {
						// Unlike remove, the PPP interface ids are sent bare, without the "==type"
						// suffix.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("PPPoE Servers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							PPPoEServers ipB = (PPPoEServers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Secrets")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							PPPSecrets ipB = (PPPSecrets) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Simple Queues")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							QUSimple ipB = (QUSimple) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Queue Tree")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							QUTree ipB = (QUTree) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCP Client")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCPClient ipB = (DHCPClient) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCP ipB = (DHCP) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Leases")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCPServerLeases ipB = (DHCPServerLeases) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Discovery Interfaces")) {
						// Neighbor discovery entries can only be enabled or disabled.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							NeighborsDiscovery ipB = (NeighborsDiscovery) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("ARP List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPARPList ipB = (IPARPList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Routes")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteRoutes ipB = (IPRouteRoutes) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Rules")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteRule ipB = (IPRouteRule) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("VRF")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteVRF ipB = (IPRouteVRF) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Service List")) {
						// IP services can be switched on or off but not removed from this screen.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPService ipB = (IPService) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Scheduler")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							Scheduler ipB = (Scheduler) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DNS Static")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DNSStatic ipB = (DNSStatic) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfaceW")) {
						// Wireless interfaces can be enabled and disabled, even though their add
						// popup only shows "coming soon".
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WInterface ipB = (WInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Access List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WAccessList ipB = (WAccessList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Connect List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WConnectList ipB = (WConnectList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Channels")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WChannels ipB = (WChannels) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Bridge")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							BriBridge ipB = (BriBridge) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Ports")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							BriPorts ipB = (BriPorts) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfacesCAP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPInterfaces ipB = (CAPInterfaces) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Provisioning")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPProvisioning ipB = (CAPProvisioning) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Access ListCAP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPAccessList ipB = (CAPAccessList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfaceOSPF")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFInterface ipB = (OSPFInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Instance")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFInstance ipB = (OSPFInstance) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Network")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFNetwork ipB = (OSPFNetwork) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Area")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFArea ipB = (OSPFArea) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Area Range")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFAreaRanges ipB = (OSPFAreaRanges) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Virtual Link")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFVirtualLink ipB = (OSPFVirtualLink) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("NBMA Neighbor")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFNBMANeighbor ipB = (OSPFNBMANeighbor) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Sham Link")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFShamLink ipB = (OSPFShamLink) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("AddressIPV6")) {
						// IPv6 addresses and DHCPv6 clients follow the same pattern as their IPv4
						// counterparts.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPV6Address ipB = (IPV6Address) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCPv6_Client")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPv6DHCPClient ipB = (IPv6DHCPClient) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecPolicies")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecPolicies ipB = (IPSecPolicies) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecPeers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecPeers ipB = (IPSecPeers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecModeConfigs")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecModeConfigs ipB = (IPSecModeConfigs) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecProposals")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecProposals ipB = (IPSecProposals) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						// Last enable branch; IPSecGroups, IPSecKeys and IPSecUsers have none
						// here.
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 1);
						deshabeli.execute("");
					}
				}
			}

		});

		btnDisable = (TextView) findViewById(R.id.btnDisable);
		// Mirrors the enable handler with mode 0, covering the same tabs in the same order.
		btnDisable.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only rows still checked count; unchecked leftovers in the sparse array are
				// skipped.
				SparseBooleanArray seleccionados = miLista
						.getCheckedItemPositions();
				if (seleccionados.size() > 0) {
					List<Integer> posiciones = new ArrayList<Integer>();
					for (int i = 0; i < seleccionados.size(); i++) {
						int key = seleccionados.keyAt(i);
						if (seleccionados.get(key)) {
							posiciones.add(key);
						}
					}

					Adaptador data = (Adaptador) miLista.getAdapter();
					List<String> ids = new ArrayList<String>();

					// Hotspot servers, cast to HSServers, are disabled by id.
					if (bundle.getString("tab").equals("Servers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSServers ipB = (HSServers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Users")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSUsers ipB = (HSUsers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Bindings")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							HSIpBindings ipB = (HSIpBindings) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Filter Rules")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWFilterRule ipB = (FWFilterRule) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("NAT")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWNat ipB = (FWNat) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Mangle")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWMangle ipB = (FWMangle) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Service Ports")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWServicePorts ipB = (FWServicePorts) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Address Lists")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							FWAddressList ipB = (FWAddressList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Address List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							Address ipB = (Address) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Interface")) {
						// The generic interface tab disables by ILInterface id.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Ethernet")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILEthernet ipB = (ILEthernet) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("EoIP Tunnel")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILEoIPTunel ipB = (ILEoIPTunel) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Tunnel")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILIPTunnel ipB = (ILIPTunnel) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("VLAN")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILVLAN ipB = (ILVLAN) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfacePPP")) {
						// PPP interfaces are disabled by bare id, as in enable.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							ILInterface ipB = (ILInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("PPPoE Servers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							PPPoEServers ipB = (PPPoEServers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Secrets")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							PPPSecrets ipB = (PPPSecrets) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Simple Queues")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							QUSimple ipB = (QUSimple) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Queue Tree")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							QUTree ipB = (QUTree) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCP Client")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCPClient ipB = (DHCPClient) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCP ipB = (DHCP) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Leases")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DHCPServerLeases ipB = (DHCPServerLeases) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Discovery Interfaces")) {
						// Neighbor discovery entries cast to NeighborsDiscovery.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							NeighborsDiscovery ipB = (NeighborsDiscovery) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("ARP List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPARPList ipB = (IPARPList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Routes")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteRoutes ipB = (IPRouteRoutes) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Rules")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteRule ipB = (IPRouteRule) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("VRF")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPRouteVRF ipB = (IPRouteVRF) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Service List")) {
						// IP services are disabled through IPService ids.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPService ipB = (IPService) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IP Service List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPService ipB = (IPService) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Scheduler")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							Scheduler ipB = (Scheduler) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DNS Static")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							DNSStatic ipB = (DNSStatic) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfaceW")) {
						// Wireless interfaces cast to WInterface.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WInterface ipB = (WInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Access List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WAccessList ipB = (WAccessList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Connect List")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WConnectList ipB = (WConnectList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Channels")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							WChannels ipB = (WChannels) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Bridge")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							BriBridge ipB = (BriBridge) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Ports")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							BriPorts ipB = (BriPorts) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfacesCAP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPInterfaces ipB = (CAPInterfaces) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Provisioning")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPProvisioning ipB = (CAPProvisioning) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Access ListCAP")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							CAPAccessList ipB = (CAPAccessList) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("InterfaceOSPF")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFInterface ipB = (OSPFInterface) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Instance")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFInstance ipB = (OSPFInstance) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Network")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFNetwork ipB = (OSPFNetwork) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Area")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFArea ipB = (OSPFArea) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Area Range")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFAreaRanges ipB = (OSPFAreaRanges) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Virtual Link")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFVirtualLink ipB = (OSPFVirtualLink) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("NBMA Neighbor")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFNBMANeighbor ipB = (OSPFNBMANeighbor) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("Sham Link")) {
						// Sham links cast to OSPFShamLink, the last OSPF tab in this chain.
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							OSPFShamLink ipB = (OSPFShamLink) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("AddressIPV6")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPV6Address ipB = (IPV6Address) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("DHCPv6_Client")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPv6DHCPClient ipB = (IPv6DHCPClient) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecPolicies")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecPolicies ipB = (IPSecPolicies) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecPeers")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecPeers ipB = (IPSecPeers) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecModeConfigs")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecModeConfigs ipB = (IPSecModeConfigs) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}else if (bundle.getString("tab").equals("IPSecProposals")) {
						ids.clear();
						for (int i = 0; i < posiciones.size(); i++) {
							IPSecProposals ipB = (IPSecProposals) data.getItem(Integer.valueOf(posiciones.get(i).toString()));
							ids.add(ipB.getId());
						}
						// Last disable branch; its ids come from IPSecProposals items.
						deshabeli = new DesHabEliRegistros(Detalles.this,
								bundle.getString("tab"), ids, Detalles.this, 0);
						deshabeli.execute("");
					}
				}
			}

		});

		btnComment = (TextView) findViewById(R.id.btnComment);
		// Opens a dialog that edits the comment of exactly one checked row, then sends a "set"
		// command for that row's path through ejecutarComando.
		btnComment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Unlike the other buttons, this one counts checked rows instead of collecting
				// them, because it needs exactly one.
				SparseBooleanArray selec = miLista
						.getCheckedItemPositions();
				// seleccionado ends up as the last key whose value is true, and numChecked as the
				// number of such keys.
				int seleccionado = 0;
				int numChecked = 0;
				List<Integer> pos = new ArrayList<Integer>();

				// Example: {2:true, 5:false} gives numChecked 1 and seleccionado 2, so the dialog
				// opens for row 2; {2:true, 5:true} gives 2, and nothing happens.
				for (int i = 0; i < selec.size(); i++) {
					int key = selec.keyAt(i);
					pos.add(key);
					if(selec.get(key)){
						numChecked ++;
						seleccionado = key;	
					}
				}

				if (numChecked==1){
					// Looks up the chosen key again before reading the row.
					if(selec.get(seleccionado)){
						Adaptador data = (Adaptador) miLista.getAdapter();
						// An empty adapter has no row behind the position, so no dialog is built.
						if (!data.isEmpty()){

							// The title view is inflated separately because it is set with
							// setCustomTitle; each branch below writes a label plus a key field of
							// the row into it.
							View customTitle = getLayoutInflater().inflate(R.layout.dialogo_title, null);
							TextView titleDialogo = (TextView) customTitle.findViewById(R.id.titleDialogo);


							LayoutInflater inflater = getLayoutInflater();
							View customComment = inflater.inflate(R.layout.comment, null);
							EditText txtCommentDialogo = (EditText) customComment.findViewById(R.id.txtCommentDialogo);
							// Kept in the field so the OK listener, which runs later, can read
							// what the user typed.
							CommentDialogo = txtCommentDialogo;
							// Selecting all text on focus lets the user replace the old comment by
							// just typing.
							txtCommentDialogo.setSelectAllOnFocus(true);

							// Each branch reads the row's id and comment, fills the box, sets the
							// title and stores a command template for the tab's API path. With id
							// 7 this gives "/ip/firewall/filter/set .id=7 comment=\"XXX\"".
							if (bundle.getString("tab").equals("Filter Rules")) {
								FWFilterRule d = (FWFilterRule) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_firewall_rule)+" <"+d.getDstPort()+">");
								// The id is trimmed before it goes into the command, so
								// surrounding spaces do not end up in the .id value.
								comando = "/ip/firewall/filter/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Users")) {
								HSUsers d = (HSUsers) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_hotspot_user)+" <"+d.getName()+">");
								comando = "/ip/hotspot/user/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("IP Bindings")) {
								HSIpBindings d = (HSIpBindings) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_hotspot_ip_binding)+" <"+((d.getAddress().trim().equals(""))?"0.0.0.0":d.getAddress())+">");
								comando = "/ip/hotspot/ip-binding/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("NAT")) {
								FWNat d = (FWNat) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_nat_rule)+" <"+d.getSrcAddress()+">");
								comando = "/ip/firewall/nat/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Mangle")) {
								FWMangle d = (FWMangle) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_mangle_rule)+" <"+d.getSrcAddress()+">");
								comando = "/ip/firewall/mangle/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Address Lists")) {
								FWAddressList d = (FWAddressList) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_firewall_address_list)+" <"+d.getList()+">");
								comando = "/ip/firewall/address-list/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Address List")) {
								Address d = (Address) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_address)+" <"+d.getAddress()+">");
								comando = "/ip/address/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Interface")) {
								// The generic interface tab writes through /interface/set; the PPP
								// interface tab below uses the same path.
								ILInterface d = (ILInterface) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/interface/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Ethernet")) {
								ILEthernet d = (ILEthernet) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/interface/ethernet/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("EoIP Tunnel")) {
								ILEoIPTunel d = (ILEoIPTunel) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/interface/eoip/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("IP Tunnel")) {
								ILIPTunnel d = (ILIPTunnel) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/interface/ipip/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("VLAN")) {
								ILVLAN d = (ILVLAN) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/interface/vlan/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("InterfacePPP")) {
								// PPP interfaces are commented through the generic /interface
								// path, not a type-specific one.
								ILInterface d = (ILInterface) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/interface/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Secrets")) {
								PPPSecrets d = (PPPSecrets) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ppp_secret)+" <"+d.getName()+">");
								comando = "/ppp/secret/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Simple Queues")) {
								QUSimple d = (QUSimple) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_simple_queue)+" <"+d.getName()+">");
								comando = "/queue/simple/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Queue Tree")) {
								QUTree d = (QUTree) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_queue)+" <"+d.getName()+">");
								comando = "/queue/tree/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("DHCP Client")) {
								DHCPClient d = (DHCPClient) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_dhcp_client)+" <"+d.getInterfaces()+">");
								comando = "/ip/dhcp-client/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Leases")) {
								DHCPServerLeases d = (DHCPServerLeases) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_dhcp_lease)+" <"+d.getAddress()+">");
								comando = "/ip/dhcp-server/lease/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("ARP List")) {
								IPARPList d = (IPARPList) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								// ARP entries read their text through getComment rather than
								// getComentario; the CAPsMAN and IPSec classes below do the same.
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_arp)+" <"+d.getAddress()+">");
								comando = "/ip/arp/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Networks")) {
								DHCPServerNetworks d = (DHCPServerNetworks) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_dhcp_network)+" <"+d.getAddress()+">");
								comando = "/ip/dhcp-server/network/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Profiles")) {
								PPPProfiles d = (PPPProfiles) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ppp_profile)+" <"+d.getName()+">");
								comando = "/ppp/profile/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Routes")) {
								IPRouteRoutes d = (IPRouteRoutes) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_route)+" <"+d.getDstAddress()+">");
								comando = "/ip/route/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Rules")) {
								IPRouteRule d = (IPRouteRule) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_policy_routing_rule)+" <"+d.getRoutingMark()+">");
								comando = "/ip/route/rule/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("VRF")) {
								IPRouteVRF d = (IPRouteVRF) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_vrf)+" <"+d.getRoutingMark()+">");
								comando = "/ip/route/vrf/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Scheduler")) {
								Scheduler d = (Scheduler) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_scheduler)+" <"+d.getName()+">");
								comando = "/system/scheduler/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("DNS Static")) {
								DNSStatic d = (DNSStatic) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_dns_static_entry)+" <"+d.getName()+">");
								comando = "/ip/dns/static/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("InterfaceW")) {
								WInterface d = (WInterface) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/interface/wireless/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Access List")) {
								WAccessList d = (WAccessList) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ap_access_rule)+" <"+d.getMacaddress()+">");
								comando = "/interface/wireless/access-list/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Connect List")) {
								WConnectList d = (WConnectList) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_station_connect_rule)+" <"+d.getMacaddress()+">");
								comando = "/interface/wireless/connect-list/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Channels")) {
								WChannels d = (WChannels) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_wireless_channel)+" <"+d.getList()+">");
								comando = "/interface/wireless/channels/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Bridge")) {
								BriBridge d = (BriBridge) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/interface/bridge/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Ports")) {
								BriPorts d = (BriPorts) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_bridge_port)+" <"+d.getInterfaces()+">");
								comando = "/interface/bridge/port/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("InterfacesCAP")) {
								// CAPsMAN interfaces use the caps-man path, unlike the wireless
								// tabs above.
								CAPInterfaces d = (CAPInterfaces) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_interface)+" <"+d.getName()+">");
								comando = "/caps-man/interface/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Provisioning")) {
								CAPProvisioning d = (CAPProvisioning) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_caps_provisioning)+" <"+d.getRadioMac()+">");
								comando = "/caps-man/provisioning/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Configurations")) {
								CAPConfigurations d = (CAPConfigurations) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_caps_configuration)+" <"+d.getName()+">");
								comando = "/caps-man/configuration/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("ChannelsCAP")) {
								CAPChannels d = (CAPChannels) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_caps_channel)+" <"+d.getName()+">");
								comando = "/caps-man/channel/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Datapaths")) {
								CAPDatapaths d = (CAPDatapaths) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_caps_datapath)+" <"+d.getName()+">");
								comando = "/caps-man/datapath/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Security Cfg.")) {
								CAPSecurity d = (CAPSecurity) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_caps_security)+" <"+d.getName()+">");
								comando = "/caps-man/security/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Access ListCAP")) {
								CAPAccessList d = (CAPAccessList) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_caps_access_rule)+" <"+d.getMacaddress()+">");
								comando = "/caps-man/access-list/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Instance")) {
								OSPFInstance d = (OSPFInstance) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ospf_instance)+" <"+d.getName()+">");
								comando = "/routing/ospf/instance/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Network")) {
								OSPFNetwork d = (OSPFNetwork) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ospf_network)+" <"+d.getNetwork()+">");
								comando = "/routing/ospf/network/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Area")) {
								OSPFArea d = (OSPFArea) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ospf_area)+" <"+d.getName()+">");
								comando = "/routing/ospf/area/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Area Range")) {
								OSPFAreaRanges d = (OSPFAreaRanges) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ospf_area_range)+" <"+d.getRange()+">");
								comando = "/routing/ospf/area/range/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("NBMA Neighbor")) {
								OSPFNBMANeighbor d = (OSPFNBMANeighbor) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ospf_NBMA_Neighbor)+" <"+d.getAddress()+">");
								comando = "/routing/ospf/nbma-neighbor/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("Sham Link")) {
								OSPFShamLink d = (OSPFShamLink) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ospf_Sham_Link)+" <"+d.getArea()+":"+d.getSrcaddress()+"->"+d.getDstaddress()+">");
								comando = "/routing/ospf/sham-link/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("AddressIPV6")) {
								IPV6Address d = (IPV6Address) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComentario();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ipv6_address)+" <"+d.getAddress()+">");
								comando = "/ipv6/address/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("IPSecPolicies")) {
								IPSecPolicies d = (IPSecPolicies) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ipsec_policies)+" <"+d.getSrcaddress()+"->"+d.getDstaddress()+">");
								comando = "/ip/ipsec/policy/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else if (bundle.getString("tab").equals("IPSecPeers")) {
								IPSecPeers d = (IPSecPeers) data.getItem(seleccionado);
								idCommentActivo =  d.getId();
								CommentActivo =  d.getComment();
								txtCommentDialogo.setText(CommentActivo);
								titleDialogo.setText(getResources().
										getString(R.string.comment_for_ipsec_peers)+" <"+d.getAddress()+">");
								comando = "/ip/ipsec/peer/set .id="+idCommentActivo.trim()+" comment=\"XXX\"";
							}else{
								// Tabs without a comment command, such as Servers, clear the id
								// here. The check below then skips the dialog, and comando keeps
								// its previous value unused.
								idCommentActivo = "";
								CommentActivo = "";
								titleDialogo.setText("");
							}


							// The dialog is built only when the branch found an id, so an
							// unsupported tab makes the click do nothing visible.
							if (!idCommentActivo.trim().equals("")){

								AlertDialog.Builder builder = new AlertDialog.Builder(Detalles.this);
								builder.setView(customComment)
								// Add action buttons
	           					       .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								           public void onClick(DialogInterface dialog, int id) {
								        	   
								        	   // A command is sent only if the trimmed text differs
								        	   // from the original comment. With original "a",
								        	   // typing " a " trims to "a", and nothing is sent.
								        	   if (!CommentDialogo.getText().toString().trim().equals(CommentActivo)){
								        		   
								        		   // The "XXX" placeholder set up by the branch above
								        		   // is replaced by the trimmed text here. The branches
								        		   // must keep exactly one "XXX" inside the quotes, or
								        		   // the text lands in the wrong place.
								        		   // The library reads quoted text up to the next same quote, with no
								        		   // escapes, so text that holds a double quote goes in single quotes.
								        		   String texto = CommentDialogo.getText().toString().trim();
								        		   ejecutarComando(texto.contains("\"") ? comando.replace("\"XXX\"", "'" + texto + "'") : comando.replace("XXX", texto));
								        		   
								        	   }
								           }
								       })
								       .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
								           // Cancel only closes the dialog; comando still holds
								           // the template, which the next comment click rebuilds.
								           public void onClick(DialogInterface dialog, int id) {
								                
								           }
								       });
								// The custom title replaces the default title bar, showing the
								// label and key field set in the branch.
								builder.setCustomTitle(customTitle);
								// Forces the inverted background of the old dialog theme, so the
								// inflated views get the contrast they expect.
								builder.setInverseBackgroundForced(true);
								builder.create();
								// show() creates the dialog and displays it.
								builder.show();
								
							}
							
						}

					}


				}
			}

		});

	}
	
	// Shows the last error message stored in the msj field; the argument is ignored
	public void msj(String m) {
		// Reads the msj field filled by a failed EjecutarComand. The OK button only closes the
		// dialog.
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_error_red_36dp)
				.setTitle(getResources().getString(R.string.error))
				.setMessage(msj)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	public void ejecutarComando(String cmd) {
		// Stores the command, then starts a new EjecutarComand, because an AsyncTask instance runs
		// only once. The command is passed as the execute argument, so a queued task keeps its own
		// text even after comando changes.
		comando = cmd;
		ejecutaCmd = new EjecutarComand();
		ejecutaCmd.execute(new String[] { cmd });
	}

	public void consultaDeta() {
		// Starts a new load of the current tab; the old consulta object is replaced, and later
		// backup or restore calls go to this one.
		consulta = new ConsultaDetalles(this, bundle.getString("tab"), this);
		consulta.execute(new String[] { "" });
	}

	@Override
	public void onResume() {
		// A showing dialog here means a command was still running when the screen left. The dialog
		// is closed and both tasks are cancelled, so no stale result arrives after the fresh load
		// below starts.
		if (dialog.isShowing()) {
			dialog.dismiss();
			if (ejecutaCmd != null) {
				ejecutaCmd.cancel(true);
			}
			if (consulta != null) {
				consulta.cancel(true);
			}
		}
		// The list is loaded on every resume, which covers the first start after onCreate as well
		// as coming back from the Add screen, so new records show up.
		consulta = new ConsultaDetalles(this, bundle.getString("tab"), this);
		consulta.execute(new String[] { "" });
		super.onResume();
	}

	@Override
	public void onPause() {
		// The dialog is closed so it does not outlive the screen, and both tasks are cancelled.
		// consulta is set by then, since onResume always runs before onPause.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (ejecutaCmd != null) {
			ejecutaCmd.cancel(true);
		}
		consulta.cancel(true);
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here in both cases. With a command running it only stops the
		// command; otherwise it returns to the options menu instead of simply finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (dialog != null) {
				if (dialog.isShowing()) {
					// Back while a command runs: cancel it and reload the details
					dialog.dismiss();
					// The cancelled command may have changed the router in part, so the list is
					// reloaded to show its real state.
					if (ejecutaCmd != null) {
						ejecutaCmd.cancel(true);
						consulta = new ConsultaDetalles(this,
								bundle.getString("tab"), this);
						consulta.execute(new String[] { "" });
					}
				} else {
					// CLEAR_TOP returns to an existing options menu and removes this screen above
					// it from the task.
					Intent i = new Intent(this, MenuOpcionesNuevo.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			} else {
				Intent i = new Intent(this, MenuOpcionesNuevo.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Returning true stops the default back handling, so the activity is not also finished by
		// the framework.
		return true;
	}

	@Override
	public void onDestroy() {
		// A dialog still showing when the activity is destroyed would leak its window, so it is
		// closed first.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	// Asks name, password and no-encrypt for a backup, or the password of the one checked .backup
	// file for a restore, and hands them to the current ConsultaDetalles
	public void dialogoBackup(final boolean backup) {
		// Checked rows are collected first even for a backup, where they are not used, so that a
		// restore can check them.
		List<Files> marcados = new ArrayList<Files>();
		SparseBooleanArray selec = miLista.getCheckedItemPositions();
		for (int i = 0; i < selec.size(); i++) {
			// The cast to Files relies on the backup and restore items being inflated only on the
			// File_List tab, where the adapter holds Files.
			if (selec.valueAt(i)) marcados.add((Files) miLista.getAdapter().getItem(selec.keyAt(i)));
		}
		// A restore needs exactly one checked file whose trimmed name ends in ".backup"; otherwise
		// the method returns silently. One "cfg.backup" passes; two files, or "cfg.rsc", do not.
		if (!backup && (marcados.size() != 1 || !marcados.get(0).getName().trim().endsWith(".backup"))) return;
		// A backup has no source file, so archivo stays empty and only the restore title shows a
		// file name.
		final String archivo = backup ? "" : marcados.get(0).getName().trim();
		View vista = getLayoutInflater().inflate(R.layout.dialogo_backup, null);
		final EditText txtNombre = (EditText) vista.findViewById(R.id.txtNombreBackup);
		final EditText txtPassword = (EditText) vista.findViewById(R.id.txtPasswordBackup);
		final CheckBox chkSinPassword = (CheckBox) vista.findViewById(R.id.chkSinPasswordBackup);
		// The name field is hidden for a restore, because the file comes from the checked row.
		txtNombre.setVisibility(backup ? View.VISIBLE : View.GONE);
		// The same checkbox means "don't encrypt" for a backup and "no password" for a restore.
		chkSinPassword.setText(backup ? R.string.backup_dont_encrypt : R.string.restore_no_password);
		new AlertDialog.Builder(this)
				.setTitle(backup ? getString(R.string.backup) : getString(R.string.restore) + " " + archivo)
				.setView(vista)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The backup name is trimmed but the password is passed as typed, spaces
						// included. consulta must already be set, which onResume ensures before
						// the menu can be used.
						if (backup) consulta.iniciarBackup(txtNombre.getText().toString().trim(), txtPassword.getText().toString(), chkSinPassword.isChecked());
						else consulta.iniciarRestore(archivo, txtPassword.getText().toString(), chkSinPassword.isChecked());
					}
				})
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public void actualizatabla() {
		// Posts the redraw to the UI thread, so it can be called from a background task; the
		// adapter must be an Adaptador.
		runOnUiThread(new Runnable() {
			public void run() {
				((Adaptador) miLista.getAdapter()).notifyDataSetChanged();
			}
		});
	}
}
