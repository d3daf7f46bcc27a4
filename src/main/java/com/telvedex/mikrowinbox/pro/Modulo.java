/*
 * Builds a tabbed screen for whichever router module the user picked from the menu. onCreate first
 * applies the app language from Parametros, then reads the module title, logo and selected menu id
 * that Parametros holds, and picks a pair of arrays: one of internal tab keys and one of localized
 * tab labels. Each tab hosts a Detalles activity, or DNS for the DNS settings tab, and receives
 * the trimmed key and its index as extras. The back key and home() both return to
 * MenuOpcionesNuevo with FLAG_ACTIVITY_CLEAR_TOP, so Parametros must be filled in before this
 * activity starts.
 */
package com.telvedex.mikrowinbox.pro;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.Locale;

/**
 * The API 17 target matches the layout-direction call in onCreate, which runs only when SDK_INT is
 * above 16; setBackground is an API 16 method called without a version check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Modulo extends TabActivity {

	/**
	 * Extras from the launching intent, which may be null; only its "numTab" entry is read, to
	 * choose the tab shown first.
	 */
	Bundle bundle;
	TextView nombreModulo = null;
	TextView logoOpcion = null;
	/**
	 * Static, so it holds the footer view of the most recently created instance and stays null
	 * until the first onCreate assigns it.
	 */
	public static TextView txtPieDetalle = null;

	/**
	 * Each key array pairs index by index with a localized label array built in onCreate, so both
	 * must keep the same length and order; keys are trimmed before being sent, so trailing or
	 * leading spaces never reach the hosted activity.
	 */
	private String[] tab_capsman = { "InterfacesCAP", "Provisioning",
			"Configurations", "ChannelsCAP", "Datapaths", "Security Cfg.",
			"Access ListCAP", "Remote Cap", "Radio", "Registration Table" };

	private String[] tab_interfaces = { "Interface  ", "Ethernet  ",
			"EoIP Tunnel  ", "IP Tunnel  ", "VLAN  " };

	private String[] tab_wireless = { "InterfaceW", "Access List  ",
			"Registration  ", "Connect List", "Security Profile", "Channels" };

	private String[] tab_bridge = { "Bridge  ", "Ports  ", "HostsBRI  " };

	private String[] tab_ppp = { "InterfacePPP", "PPPoE Servers ", "Secrets ",
			"Profiles ", "Active Connections " };

	private String[] tab_ARP = { "ARP List" };

	private String[] tab_address = { "Address List" };

	private String[] tab_dhcpserver = { "DHCP   ", "Networks    ", "Leases   " };

	private String[] tab_dns = { "DNS Settings", "DNS Static" };

	private String[] tab_dhcpclient = { "DHCP Client", "DCHP Client Optiones" };

	private String[] tab_pool = { "Pools", "Used Address" };

	private String[] tab_firewall = { "Filter Rules", "NAT", "Mangle",
			"Service Ports", "Address Lists" };

	private String[] tab_hotspot = { "Servers", "Server Profiles", "Users",
			"User Profiles", "Active", "Hosts", "IP Bindings",
			"Walled Garden", "Walled Garden IP List", "Cookies" };

	private String[] tab_ipsec = { "IPSecPolicies", "IPSecGroups",
			"IPSecPeers", "IPSecRemotePeers", "IPSecModeConfigs",
			"IPSecProposals", "IPSecInstalledSAs", "IPSecKeys", "IPSecUsers" };

	private String[] tab_neighbor = { "Neighbors", "Discovery Interfaces" };

	private String[] tab_queues = { "Simple Queues ", "Interface Queues ",
			"Queue Tree ", "Queue Type " };

	private String[] tab_routes = { "Routes ", "Nexthops ", "Rules ", "VRF " };

	/**
	 * The leading and trailing spaces in " Instance " are removed by trim(), so the hosted
	 * activity receives "Instance".
	 */
	private String[] tab_ospf = { "InterfaceOSPF ", " Instance ", "Network ",
			"Area", "Area Range", "Virtual Link", "Neighbor", "NBMA Neighbor",
			"Sham Link", "LSA", "RoutesOSPF" };

	private String[] tab_services = { "IP Service List " };

	private String[] tab_scheduler = { "Scheduler" };

	private String[] tab_script = { "Scripts", "Jobs", "Environment" };

	private String[] tab_graphing = { "Interface Rules", "Queue Rules",
			"Resource Rules", "Interface Graphs", "Queue Graphs",
			"Resource Graphs" };

	private String[] tab_log = { "Log " };

	private String[] tab_ipv6_address = { "AddressIPV6" };

	private String[] tab_ipv6_dhcp_client = { "DHCPv6_Client" };

	private String[] tab_ipv6_dhcp_server = { "DHCPv6_DHCP",
			"DHCPv6_bindings" };

	/**
	 * These keys differ from the IPv4 firewall keys, while their labels reuse the IPv4 firewall
	 * strings, so the hosted activity can tell the two apart although the tabs look the same.
	 */
	private String[] tab_ipv6_firewall = { "Filter_Rules_IPv6", "Mangle_IPv6",
			"Address_Lists_IPv6" };

	private String[] tab_ipv6_ND = { "ND_Ipv6_Interfaces", "ND_Ipv6_Prefixes" };

	private String[] tab_file = { "File_List" };

	/**
	 * Stays null unless the selected menu id matches a branch in onCreate; while null, no tabs are
	 * added at all.
	 */
	private String[] tab_nombre = null;

	/**
	 * Localized labels aligned with tab_nombre; tab_text[i] titles the tab whose key is
	 * tab_nombre[i].
	 */
	private String[] tab_text = null;


	/**
	 * Menu item id copied from Parametros and compared against R.id values to choose the module.
	 */
	private Integer numeroOpcion = 0;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The locale is changed before setContentView and before the getString calls below, so the
		// inflated layout and every tab label come out in the chosen language; changing it
		// afterwards would leave this screen in the old language.
		Resources res = getResources();
		// Change locale settings in the app.
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// Lowercasing the stored code gives the form Locale expects for a language, e.g. "ES"
		// becomes "es".
		conf.locale = new Locale((Parametros.getLanguageCode().toLowerCase()));
		// Layout direction exists only from API 17, so older devices keep the default direction.
		if (Build.VERSION.SDK_INT > 16) {
			conf.setLayoutDirection(conf.locale);
		}
		res.updateConfiguration(conf, dm);

		setContentView(R.layout.modulo);
		bundle = getIntent().getExtras();

		nombreModulo = (TextView) findViewById(R.id.nombreModulo);
		nombreModulo.setText(Parametros.getOANombreModulo());

		logoOpcion = (TextView) findViewById(R.id.logoOpcion);
		// Parametros supplies a ready drawable that becomes the header logo background.
		logoOpcion.setBackground(Parametros.getOALogoOpcion());

		numeroOpcion = Parametros.getNumeroOpcion();

		// Assigned to the shared static so other code can reach this screen's footer text view.
		txtPieDetalle = (TextView) findViewById(R.id.pieDetalle);

		// Se asignan los textos correspondientes a la etiqueta para el idioma

		String[] tab_capsman_text = {
				getResources().getString(R.string.tab_capsman_interfaces),
				getResources().getString(R.string.tab_capsman_provisioning),
				getResources().getString(R.string.tab_capsman_configurations),
				getResources().getString(R.string.tab_capsman_channels),
				getResources().getString(R.string.tab_capsman_datapaths),
				getResources().getString(R.string.tab_capsman_security_cfg),
				getResources().getString(R.string.tab_capsman_access_list),
				getResources().getString(R.string.tab_capsman_remote_cap),
				getResources().getString(R.string.tab_capsman_radio),
				getResources().getString(R.string.tab_capsman_registration_table) };

		String[] tab_interfaces_text = {
				getResources().getString(R.string.tab_interfaces_interface),
				getResources().getString(R.string.tab_interfaces_ethernet),
				getResources().getString(R.string.tab_interfaces_eoip_tunnel),
				getResources().getString(R.string.tab_interfaces_ip_tunnel),
				getResources().getString(R.string.tab_interfaces_vlan) };

		String[] tab_wireless_text = {
				getResources().getString(R.string.tab_wireless_interface),
				getResources().getString(R.string.tab_wireless_access_list),
				getResources().getString(R.string.tab_wireless_registration),
				getResources().getString(R.string.tab_wireless_connect_list),
				getResources().getString(R.string.tab_wireless_security_profile),
				getResources().getString(R.string.tab_wireless_channels) };

		String[] tab_bridge_text = {
				getResources().getString(R.string.tab_bridge_bridge),
				getResources().getString(R.string.tab_bridge_ports),
				getResources().getString(R.string.tab_bridge_hosts) };

		String[] tab_ppp_text = {
				getResources().getString(R.string.tab_ppp_interface),
				getResources().getString(R.string.tab_ppp_pppoe_servers),
				getResources().getString(R.string.tab_ppp_secrets),
				getResources().getString(R.string.tab_ppp_profiles),
				getResources().getString(R.string.tab_ppp_active_connections) };

		String[] tab_ARP_text = { getResources().getString(
				R.string.tab_arp_arp_list) };

		String[] tab_address_text = { getResources().getString(
				R.string.tab_address_address_list) };

		String[] tab_dhcpserver_text = {
				getResources().getString(R.string.tab_dhcpserver_dhcp),
				getResources().getString(R.string.tab_dhcpserver_networks),
				getResources().getString(R.string.tab_dhcpserver_leases) };

		String[] tab_dns_text = {
				getResources().getString(R.string.tab_dns_dns_settings),
				getResources().getString(R.string.tab_dns_dns_static) };

		String[] tab_dhcpclient_text = {
				getResources().getString(R.string.tab_dhcpclient_dhcp_client),
				getResources().getString(
						R.string.tab_dhcpclient_dhcp_client_options) };

		String[] tab_pool_text = {
				getResources().getString(R.string.tab_pool_pools),
				getResources().getString(R.string.tab_pool_used_address) };

		String[] tab_firewall_text = {
				getResources().getString(R.string.tab_firewall_filter_rules),
				getResources().getString(R.string.tab_firewall_nat),
				getResources().getString(R.string.tab_firewall_mangle),
				getResources().getString(R.string.tab_firewall_service_ports),
				getResources().getString(R.string.tab_firewall_address_lists) };

		String[] tab_hotspot_text = {
				getResources().getString(R.string.tab_hotspot_servers),
				getResources()
						.getString(R.string.tab_hotspot_server_profiles),
				getResources().getString(R.string.tab_hotspot_users),
				getResources().getString(R.string.tab_hotspot_user_profiles),
				getResources().getString(R.string.tab_hotspot_active),
				getResources().getString(R.string.tab_hotspot_hosts),
				getResources().getString(R.string.tab_hotspot_ip_bindings),
				getResources().getString(R.string.tab_hotspot_walled_garden),
				getResources().getString(
						R.string.tab_hotspot_walled_garden_ip_list),
				getResources().getString(R.string.tab_hotspot_cookies) };

		String[] tab_ipsec_text = {
				getResources().getString(R.string.tab_ipsec_policies),
				getResources().getString(R.string.tab_ipsec_groups),
				getResources().getString(R.string.tab_ipsec_peers),
				getResources().getString(R.string.tab_ipsec_remote_peers),
				getResources().getString(R.string.tab_ipsec_mode_configs),
				getResources().getString(R.string.tab_ipsec_proposals),
				getResources().getString(R.string.tab_ipsec_installed_sas),
				getResources().getString(R.string.tab_ipsec_keys),
				getResources().getString(R.string.tab_ipsec_users) };

		String[] tab_neighbor_text = {
				getResources().getString(R.string.tab_neighbor_neighbors),
				getResources().getString(
						R.string.tab_neighbor_discovery_interfaces) };

		String[] tab_queues_text = {
				getResources().getString(R.string.tab_queues_simple_sueues),
				getResources().getString(R.string.tab_queues_interface_queues),
				getResources().getString(R.string.tab_queues_queue_tree),
				getResources().getString(R.string.tab_queues_queue_type) };

		String[] tab_routes_text = {
				getResources().getString(R.string.tab_routes_routes),
				getResources().getString(R.string.tab_routes_nexthops),
				getResources().getString(R.string.tab_routes_rules),
				getResources().getString(R.string.tab_routes_vrf) };

		String[] tab_ospf_text = {
				getResources().getString(R.string.tab_ospf_Interface),
				getResources().getString(R.string.tab_ospf_Instance),
				getResources().getString(R.string.tab_ospf_Network),
				getResources().getString(R.string.tab_ospf_Area),
				getResources().getString(R.string.tab_ospf_Area_Range),
				getResources().getString(R.string.tab_ospf_Virtual_Link),
				getResources().getString(R.string.tab_ospf_Neighbor),
				getResources().getString(R.string.tab_ospf_NBMA_Neighbor),
				getResources().getString(R.string.tab_ospf_Sham_Link),
				getResources().getString(R.string.tab_ospf_LSA),
				getResources().getString(R.string.tab_ospf_Routes) };

		String[] tab_services_text = { getResources().getString(
				R.string.tab_services_ip_service_list) };

		String[] tab_scheduler_text = { getResources().getString(
				R.string.tab_scheduler_scheduler) };

		String[] tab_script_text = {
				getResources().getString(R.string.tab_script_scripts),
				getResources().getString(R.string.tab_script_jobs),
				getResources().getString(R.string.tab_script_environment) };

		String[] tab_graphing_text = {
				getResources().getString(R.string.tab_graphing_interface_rules),
				getResources().getString(R.string.tab_graphing_queue_rules),
				getResources().getString(R.string.tab_graphing_resource_rules),
				getResources()
						.getString(R.string.tab_graphing_interface_graphs),
				getResources().getString(R.string.tab_graphing_queue_graphs),
				getResources().getString(R.string.tab_graphing_resource_graphs) };

		String[] tab_log_text = { getResources().getString(
				R.string.tab_log_log) };

		String[] tab_ipv6_address_text = { getResources().getString(
				R.string.tab_ipv6_address_list) };

		String[] tab_ipv6_dhcp_client_text = { getResources().getString(
				R.string.tab_ipv6_dhcp_client_list) };

		String[] tab_ipv6_dhcp_server_text = {
				getResources().getString(R.string.tab_ipv6_dhcp_server_dhcp),
				getResources()
						.getString(R.string.tab_ipv6_dhcp_server_bindings) };

		// Reuses the IPv4 firewall label strings, so the IPv6 firewall tabs read the same as their
		// IPv4 counterparts.
		String[] tab_ipv6_firewall_text = {
				getResources().getString(R.string.tab_firewall_filter_rules),
				getResources().getString(R.string.tab_firewall_mangle),
				getResources().getString(R.string.tab_firewall_address_lists) };

		String[] tab_file_text = { getResources().getString(
				R.string.tab_file) };

		// Aqui se prepara el conjunto de cadenas para cada opcion seleccionada

		if (numeroOpcion == R.id.menu_CAPsMAN) {
			tab_nombre = tab_capsman;
			tab_text = tab_capsman_text;
		} else if (numeroOpcion == R.id.menu_Interface) {
			tab_nombre = tab_interfaces;
			tab_text = tab_interfaces_text;
		} else if (numeroOpcion == R.id.menu_Wireless) {
			tab_nombre = tab_wireless; // Pestañas del modulo
			tab_text = tab_wireless_text;
		} else if (numeroOpcion == R.id.menu_Bridge) {
			tab_nombre = tab_bridge;
			tab_text = tab_bridge_text;
		} else if (numeroOpcion == R.id.menu_PPP) {
			tab_nombre = tab_ppp;
			tab_text = tab_ppp_text;
		} else if (numeroOpcion == R.id.menu_ARP) {
			tab_nombre = tab_ARP;
			tab_text = tab_ARP_text;
		} else if (numeroOpcion == R.id.menu_Addresses) {
			tab_nombre = tab_address;
			tab_text = tab_address_text;
		} else if (numeroOpcion == R.id.menu_DHCPClient) {
			tab_nombre = tab_dhcpclient;
			tab_text = tab_dhcpclient_text;
		} else if (numeroOpcion == R.id.menu_DHCPServer) {
			tab_nombre = tab_dhcpserver;
			tab_text = tab_dhcpserver_text;
		} else if (numeroOpcion == R.id.menu_DNS) {
			tab_nombre = tab_dns;
			tab_text = tab_dns_text;
		} else if (numeroOpcion == R.id.menu_Pool) {
			tab_nombre = tab_pool;
			tab_text = tab_pool_text;
		} else if (numeroOpcion == R.id.menu_Firewall) {
			tab_nombre = tab_firewall;
			tab_text = tab_firewall_text;
		} else if (numeroOpcion == R.id.menu_Hostpot) {
			tab_nombre = tab_hotspot;
			tab_text = tab_hotspot_text;
		} else if (numeroOpcion == R.id.menu_Neighbors) {
			tab_nombre = tab_neighbor;
			tab_text = tab_neighbor_text;
		} else if (numeroOpcion == R.id.menu_Queues) {
			tab_nombre = tab_queues;
			tab_text = tab_queues_text;
		} else if (numeroOpcion == R.id.menu_Routes) {
			tab_nombre = tab_routes;
			tab_text = tab_routes_text;
		} else if (numeroOpcion == R.id.menu_OSPF) {
			tab_nombre = tab_ospf;
			tab_text = tab_ospf_text;
		} else if (numeroOpcion == R.id.menu_Services) {
			tab_nombre = tab_services;
			tab_text = tab_services_text;
		} else if (numeroOpcion == R.id.menu_Scheduler) {
			tab_nombre = tab_scheduler;
			tab_text = tab_scheduler_text;
		} else if (numeroOpcion == R.id.menu_Scrip) {
			tab_nombre = tab_script;
			tab_text = tab_script_text;
		} else if (numeroOpcion == R.id.menu_Graphing) {
			tab_nombre = tab_graphing;
			tab_text = tab_graphing_text;
		} else if (numeroOpcion == R.id.menu_Log) {
			tab_nombre = tab_log;
			tab_text = tab_log_text;
		} else if (numeroOpcion == R.id.menu_Addresses_ipv6) {
			tab_nombre = tab_ipv6_address;
			tab_text = tab_ipv6_address_text;
		} else if (numeroOpcion == R.id.menu_DHCPClient_ipv6) {
			tab_nombre = tab_ipv6_dhcp_client;
			tab_text = tab_ipv6_dhcp_client_text;
		} else if (numeroOpcion == R.id.menu_DHCPServer_ipv6) {
			tab_nombre = tab_ipv6_dhcp_server;
			tab_text = tab_ipv6_dhcp_server_text;
		} else if (numeroOpcion == R.id.menu_Firewall_ipv6) {
			tab_nombre = tab_ipv6_firewall;
			tab_text = tab_ipv6_firewall_text;
		} else if (numeroOpcion == R.id.menu_Files) {
			tab_nombre = tab_file;
			tab_text = tab_file_text;
		} else if (numeroOpcion == R.id.menu_Ipsec) {
			tab_nombre = tab_ipsec;
			tab_text = tab_ipsec_text;
		}

		TabHost mTabHost = getTabHost();
		// Draws dividers only between tab indicators, not before the first or after the last.
		mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

		if (tab_nombre != null) {

			// One tab per key; with the Bridge module, for example, this runs three times for
			// indices 0 to 2.
			for (int i = 0; i < tab_nombre.length; i++) {

				Intent intent = null;

				// Only the DNS settings tab of the DNS module gets its own activity; the DNS
				// Static tab and every other module tab use Detalles, which tells its content
				// apart by the "tab" and "numTab" extras.
				if (numeroOpcion == R.id.menu_DNS
						&& tab_nombre[i].trim().equals("DNS Settings")) {
					intent = new Intent(this, DNS.class);
				} else {
					intent = new Intent(this, Detalles.class);
				}

				// Trimmed key, e.g. "Ethernet  " is sent as "Ethernet".
				intent.putExtra("tab", tab_nombre[i].trim());
				// Position of the tab within its module, e.g. 2 for "Registration  " in the
				// wireless module.
				intent.putExtra("numTab", i);

				// Tags are "tab0", "tab1" and so on, unique within this host whatever the keys
				// are.
				TabHost.TabSpec spec = mTabHost.newTabSpec("tab" + i);
				// The tab widget is passed as parent so the indicator gets suitable layout params,
				// but attachToRoot is false because addTab attaches it.
				View tabIndicator = LayoutInflater.from(this).inflate(
						(R.layout.tab_indicador_md),
						getTabWidget(), false);
				TextView title = (TextView) tabIndicator
						.findViewById(R.id.title);
				// Requires tab_text to be at least as long as tab_nombre; a shorter label array
				// would throw on the missing index.
				title.setText(tab_text[i]);
				
				spec.setIndicator(tabIndicator);
				// Giving an Intent as content makes the TabHost start that activity inside the tab
				// when the tab is shown.
				spec.setContent(intent);
				mTabHost.addTab(spec);
			}
			// Defaults to the first tab; Bundle.getInt returns 0 when "numTab" is absent, so a
			// launch without that extra also opens tab 0.
			int tabActivar = 0;
			if (bundle != null) {
				tabActivar = bundle.getInt("numTab");
			}
			mTabHost.setCurrentTab(tabActivar);
		}
	}

	/**
	 * The View parameter is not used; the signature fits the form Android uses for click handlers
	 * named in a layout.
	 */
	public void home(View btn) {

		Intent i = new Intent(this, MenuOpcionesNuevo.class);
		// CLEAR_TOP finishes the activities stacked above an existing MenuOpcionesNuevo in the
		// task, so this screen does not stay on the back stack behind the menu.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back goes to the menu the same way home() does, instead of simply finishing this
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(this, MenuOpcionesNuevo.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);

			// Returning true consumes the key, so the default back handling does not also run.
			return true;
		}

		// Every other key goes to the default TabActivity handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only delegates to the superclass; there is no extra work on start.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
