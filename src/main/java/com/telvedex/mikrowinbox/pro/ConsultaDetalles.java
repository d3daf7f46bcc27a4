/*
 * Loads one table of settings from a router over the shared API connection and shows it as rows in
 * the Detalles list. The flow is onPreExecute, then doInBackground, then onPostExecute, or
 * onCancelled when there is no live connection. The tab label picks both the command sent in the
 * background and the parser and columns used on the UI thread; the raw rows travel between the two
 * phases in the rs and msj fields. The class also holds helpers for backup, restore, row text size
 * and signal-icon offset. iniciarBackup and iniciarRestore read the conn field, which only
 * onPreExecute fills, so they do nothing until this task has been executed.
 */
package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.telvedex.mikrowinbox.pro.objetos.BriBridge;
import com.telvedex.mikrowinbox.pro.objetos.CAPInterfaces;
import com.telvedex.mikrowinbox.pro.objetos.ILInterface;
import com.telvedex.mikrowinbox.pro.objetos.WInterface;
import com.telvedex.mikrowinbox.pro.objetos.*;
import com.telvedex.mikrowinbox.pro.utils.CheckableLinearLayout;
import com.telvedex.mikrowinbox.pro.utils.Parametros;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * The String parameters are ignored and the Integer result is a status code: 0 when the command
 * ran, or was not sent, and 1 when the router raised an error. In the second case msj holds the
 * error text.
 */
public class ConsultaDetalles extends AsyncTask<String, Void, Integer> {
	/**
	 * Copied from Parametros in onPreExecute and reused by doInBackground and by the backup and
	 * restore tasks; it stays null until onPreExecute runs.
	 */
	ApiConnection conn;
	/**
	 * Looked up in det's layout only in onPostExecute, so it is null before the task finishes.
	 */
	ListView miLista;
    /**
     * Exact label that picks the command, the parser, the edit behaviour and the active tab; the
     * comparisons are case-sensitive.
     */
    String tab="";
    /**
     * Activity that owns the listaDetalles view; it is also the context for the adapter, the Add
     * intent and the error toasts.
     */
    Detalles det=null;
	/**
	 * Raw rows returned by the router, one map of attribute name to value per record;
	 * doInBackground writes it and onPostExecute passes it to the parser.
	 */
	List<Map<String, String>> rs=null;
	ILInterface ipB=null;
    WInterface wi=null;
	CAPInterfaces capInt=null;
	BriBridge briInt=null;
	/**
	 * Error text passed from the background thread to det when the command fails.
	 */
	String msj="";
	/**
	 * Context for both progress dialogs, their string resources and the backup, restore and
	 * file-list navigation intents.
	 */
	Activity contexto;
	/**
	 * Progress dialog of the main query only; the backup and restore helpers make their own local
	 * dialogs.
	 */
	private ProgressDialog dialog;
	
	/**
	 * Build this on the UI thread and call execute once, as for any AsyncTask; contexto and d are
	 * normally the same Detalles screen.
	 */
	public ConsultaDetalles(Activity contexto,String tab, Detalles d ) {   
        this.contexto=contexto;
        this.tab=tab;
        this.det=d;
    	this.dialog = new ProgressDialog(contexto);
		this.dialog.setMessage(contexto.getResources().getString(R.string.consult)+"...");
		// Cancelable only lets the user dismiss the dialog: no cancel listener is attached, so the
		// query keeps running after a back press.
		this.dialog.setCancelable(true);
    }
	
	/**
	 * Checks the connection before any network work and shows the progress dialog first, so every
	 * exit path has to dismiss it.
	 */
	@Override
	protected void onPreExecute() {
		this.dialog.show();
		// Caches the shared connection in the field, which the background phase and the backup and
		// restore helpers use later.
		conn=Parametros.getConn();
		// When the connection is missing or closed, the task cancels itself; AsyncTask then calls
		// onCancelled instead of onPostExecute, and that is where the dialog is closed.
		if(conn!=null){
			if(!conn.isConnected())
			this.cancel(true);
		}else
		this.cancel(true);
	}

	/**
	 * Runs off the UI thread: first it cancels any tagged commands still pending on the
	 * connection, then it maps the tab to one API command and runs it synchronously.
	 */
	@Override
	protected Integer doInBackground(String... arg) {
		// Records which tab is now showing before the query starts, so other code that reads
		// Parametros sees the new tab even while the rows are still loading.
		Parametros.setTabActivo(this.tab);
		// List of tags of commands left running on the connection, read from shared state; it is a
		// raw list and each entry is turned into a tag string with toString.
		List tagLista=Parametros.getTag();
		if(tagLista!=null){
			// Stays true only if every tag was cancelled without an exception; it decides whether
			// the shared list is cleared.
			boolean cancel=true;
			for(int i=0;i<tagLista.size();i++){
				try {
					// Asks the API to stop the command started under this tag, so its replies no
					// longer share the connection with the query below.
					conn.cancel(tagLista.get(i).toString());	
				} catch (MikrotikApiException e) {
					e.printStackTrace();
					// On the first failure the loop stops and the list is kept. For example, with
					// tags a, b, c where b fails, a has been cancelled but all three stay stored
					// and will be tried again on the next run.
					cancel=false;
					break;
				}
			}
			// Clears the shared list only after a full pass, so no tag is dropped without a cancel
			// attempt.
			if(cancel)
			Parametros.setTag(null);
		}
		// Tab labels that match no branch below keep this value, so the router is sent a plain
		// cancel command instead of a print.
		String comando="/cancel";
		// Each tab label maps to exactly one menu path. Several labels share a path but are parsed
		// differently later; for example, Interface and InterfacePPP both send /interface/print.
		// Commands that end in return name only the fields the router should send back, as for
		// Scripts, Ports, LSA and File_List.
		if(tab.equals("Servers")) comando="/ip/hotspot/print";
		else if(tab.equals("Server Profiles")) comando="/ip/hotspot/profile/print";
		else if(tab.equals("Users")) comando="/ip/hotspot/user/print";
		else if(tab.equals("User Profiles")) comando="/ip/hotspot/user/profile/print";
		else if(tab.equals("Active"))  comando="/ip/hotspot/active/print";
		else if(tab.equals("Hosts")) comando="/ip/hotspot/host/print";
		else if(tab.equals("IP Bindings")) comando="/ip/hotspot/ip-binding/getall";
		else if(tab.equals("Cookies")) comando="/ip/hotspot/cookie/print";
		else if(tab.equals("Walled Garden")) comando="/ip/hotspot/walled-garden/print";
		else if(tab.equals("Walled Garden IP List")) comando="/ip/hotspot/walled-garden/ip/print";
		else if(tab.equals("Filter Rules")) comando="/ip/firewall/filter/print";
		else if(tab.equals("NAT")) comando="/ip/firewall/nat/print";
		else if(tab.equals("Mangle")) comando="/ip/firewall/mangle/print";
		else if(tab.equals("Service Ports")) comando="/ip/firewall/service-port/print";
		else if(tab.equals("Address Lists")) comando="/ip/firewall/address-list/print";
		else if(tab.equals("Address List")) comando="/ip/address/print";
		else if(tab.equals("Interface")) comando="/interface/print";
		else if(tab.equals("Ethernet")) comando="/interface/ethernet/print";
		else if(tab.equals("EoIP Tunnel")) comando="/interface/eoip/print";
		else if(tab.equals("IP Tunnel")) comando="/interface/ipip/print";
		else if(tab.equals("VLAN")) comando="/interface/vlan/print";
		else if(tab.equals("InterfacePPP")) comando="/interface/print";
		else if(tab.equals("PPPoE Servers")) comando="/interface/pppoe-server/server/print";
		else if(tab.equals("Secrets")) comando="/ppp/secret/print";
		else if(tab.equals("Profiles")) comando="/ppp/profile/print";
		else if(tab.equals("Active Connections")) comando="/ppp/active/print";
		else if(tab.equals("Simple Queues")) comando="/queue/simple/print";
		else if(tab.equals("Interface Queues")) comando="/queue/interface/print";
		else if(tab.equals("Queue Tree")) comando="/queue/tree/print";
		else if(tab.equals("Queue Type")) comando="/queue/type/print";
		else if(tab.equals("DHCP Client")) comando="/ip/dhcp-client/print";
		else if(tab.equals("DHCP")) comando="/ip/dhcp-server/print";
		else if(tab.equals("Networks")) comando="/ip/dhcp-server/network/print";
		else if(tab.equals("Leases")) comando="/ip/dhcp-server/lease/print";
		else if(tab.equals("Pools")) comando="/ip/pool/print";
		else if(tab.equals("Used Address")) comando="/ip/pool/used/print";
		else if(tab.equals("Neighbors")) comando="/ip/neighbor/print";
		else if(tab.equals("Discovery Interfaces")) comando="/ip/neighbor/discovery/print";
		else if(tab.equals("Interface Rules")) comando="/tool/graphing/interface/print";
		else if(tab.equals("ARP List")) comando="/ip/arp/print";
		else if(tab.equals("Routes")) comando="/ip/route/print";
		else if(tab.equals("Nexthops")) comando="/ip/route/nexthop/print";
		else if(tab.equals("Rules")) comando="/ip/route/rule/print";
		else if(tab.equals("VRF")) comando="/ip/route/vrf/print";
		else if(tab.equals("IP Service List")) comando="/ip/service/print";
		else if(tab.equals("Log")) comando="/log/print";
		else if(tab.equals("Scheduler")) comando="/system/scheduler/print";
		else if(tab.equals("Scripts")) comando="/system/script/print return .id,name,owner,last-started,run-count";
		else if(tab.equals("Jobs")) comando="/system/script/job/print";
		else if(tab.equals("Environment")) comando="/system/script/environment/print";
		else if(tab.equals("DNS Static")) comando="/ip/dns/static/print";
		else if(tab.equals("InterfaceW")) comando="/interface/wireless/print";
		else if(tab.equals("Access List")) comando="/interface/wireless/access-list/print";
		else if(tab.equals("Registration")) comando="/interface/wireless/registration-table/print";
		else if(tab.equals("Connect List")) comando="/interface/wireless/connect-list/print";
		else if(tab.equals("Security Profile")) comando="/interface/wireless/security-profiles/print";
		else if(tab.equals("Channels")) comando="/interface/wireless/channels/print";
		else if(tab.equals("Bridge")) comando="/interface/bridge/print";
		else if(tab.equals("Ports")) comando="/interface/bridge/port/print return .id,interface,bridge,path-cost,disabled,inactive,dynamic,comment";
		else if(tab.equals("HostsBRI")) comando="/interface/bridge/host/print";
    	else if(tab.equals("InterfacesCAP")) comando="/caps-man/interface/getall";
		else if(tab.equals("Provisioning")) comando="/caps-man/provisioning/getall";
		else if(tab.equals("Configurations")) comando="/caps-man/configuration/getall";
		else if(tab.equals("ChannelsCAP")) comando="/caps-man/channel/getall";
		else if(tab.equals("Datapaths")) comando="/caps-man/datapath/getall";
		else if(tab.equals("Security Cfg.")) comando="/caps-man/security/getall";
		else if(tab.equals("Access ListCAP")) comando="/caps-man/access-list/getall";
		else if(tab.equals("Remote Cap")) comando="/caps-man/remote-cap/getall";
		else if(tab.equals("Radio")) comando="/caps-man/radio/getall";
		else if(tab.equals("Registration Table")) comando="/caps-man/registration-table/getall";
		else if(tab.equals("InterfaceOSPF")) comando="/routing/ospf/interface/getall";
		else if(tab.equals("Instance")) comando="/routing/ospf/instance/getall";
		else if(tab.equals("Network")) comando="/routing/ospf/network/getall";
		else if(tab.equals("Area")) comando="/routing/ospf/area/getall";
		else if(tab.equals("Area Range")) comando="/routing/ospf/area/range/getall";
		else if(tab.equals("Virtual Link")) comando="/routing/ospf/virtual-link/getall";
		else if(tab.equals("Neighbor")) comando="/routing/ospf/neighbor/getall";
		else if(tab.equals("NBMA Neighbor")) comando="/routing/ospf/nbma-neighbor/getall";
		else if(tab.equals("Sham Link")) comando="/routing/ospf/sham-link/getall";
		else if(tab.equals("LSA")) comando="/routing/ospf/lsa/print return .id,instance,area,type,id,originator,age";
		else if(tab.equals("RoutesOSPF")) comando="/routing/ospf/route/getall";
		else if(tab.equals("AS Border Router")) comando="/routing/ospf/as-border-router/getall";
		else if(tab.equals("Area Border Router")) comando="/routing/ospf/area-border-router/getall";
		else if(tab.equals("AddressIPV6")) comando="/ipv6/address/getall";
		else if(tab.equals("DHCPv6_Client")) comando="/ipv6/dhcp-client/getall";
		else if(tab.equals("DHCPv6_DHCP")) comando="/ipv6/dhcp-server/getall";
		else if(tab.equals("DHCPv6_bindings")) comando="/ipv6/dhcp-server/binding/getall";
		else if(tab.equals("IPSecPolicies")) comando="/ip/ipsec/policy/getall";
		else if(tab.equals("IPSecGroups")) comando="/ip/ipsec/policy/group/getall";
		else if(tab.equals("IPSecPeers")) comando="/ip/ipsec/peer/getall";
		else if(tab.equals("IPSecRemotePeers")) comando="/ip/ipsec/remote-peers/getall";
		else if(tab.equals("IPSecModeConfigs")) comando="/ip/ipsec/mode-config/getall";
		else if(tab.equals("IPSecProposals")) comando="/ip/ipsec/proposal/getall";
		else if(tab.equals("IPSecInstalledSAs")) comando="/ip/ipsec/installed-sa/getall";
		else if(tab.equals("IPSecKeys")) comando="/ip/ipsec/key/getall";
		else if(tab.equals("IPSecUsers")) comando="/ip/ipsec/user/getall";
		else if(tab.equals("File_List")) comando="/file/print  return .id,name,type,size,creation-time";
		// The chosen command is sent whenever the string is not empty, which also covers the
		// /cancel fallback.
		if(!comando.equals("")){
			try {
				// Blocks until the router has answered in full and returns one map per record; for
				// a table with no entries the list is empty and the parser gets no rows.
				rs=conn.execute(comando);					
	        } catch (MikrotikApiException e) {
	        	// Keeps the router's message for det to show; rs is reset so no partial or earlier
	        	// result is parsed.
	        	msj=e.getMessage();
	        	rs=null;
				e.printStackTrace();
				// Status 1 sends onPostExecute down its error path.
				return 1;
			}
		}else msj="Error command"; 
		// 0 means only that no exception was raised; the rows may still be empty.
		return 0;
	}

	/**
	 * Muestra las filas de la pestaña en la lista de Detalles, con el objeto de objetos que
	 * esperan Adaptador.filtar y los botones de Detalles; si el router dio error muestra su mensaje.
	 */
	@Override
	protected void onPostExecute(Integer result) {
		// Closed before the branch so that both the error path and the success path end with the
		// dialog gone.
		if (dialog.isShowing()) dialog.dismiss();
		if (result == 1) {
			// Hands the error text to the Detalles field first and then calls its msj method with
			// an empty argument; the order matters because the method runs after the field is set.
			det.msj = msj;
			det.msj("");
			// Returns early so the list keeps whatever adapter it had before and no parser runs on
			// the null rs.
			return;
		}
		// Starts as an empty list, so a tab that has no parser branch below ends up with an
		// adapter of zero rows.
		ArrayList<?> lista = new ArrayList<Object>();
		// Each analizar method turns the raw maps into one typed record per row; campos later
		// recognises these types with instanceof. ILInterface is called with 0 for Interface and 1
		// for InterfacePPP, so one parser serves both tabs.
		if(tab.equals("Servers")) lista=HSServers.analizarHSServers(rs);
		else if(tab.equals("Server Profiles")) lista=HSServerProfiles.analizarHSServerProfiles(rs);
		else if(tab.equals("Users")) lista=HSUsers.analizarHSUsers(rs);
		else if(tab.equals("User Profiles")) lista=HSUserProfiles.analizarHSUserProfiles(rs);
		else if(tab.equals("Active")) lista=HSActive.analizarHSActive(rs);
		else if(tab.equals("Hosts")) lista=HSHosts.analizarHSHosts(rs);
		else if(tab.equals("IP Bindings")) lista=HSIpBindings.analizarHSIpBindings(rs);
		else if(tab.equals("Cookies")) lista=HSCookies.analizarHSCookies(rs);
		else if(tab.equals("Walled Garden")) lista=HSWalledGarden.analizarHSWalledGarden(rs);
		else if(tab.equals("Walled Garden IP List")) lista=HSWalledGardenIP.analizarHSWalledGardenIP(rs);
		else if(tab.equals("Filter Rules")) lista=FWFilterRule.analizarFWFilterRule(rs);
		else if(tab.equals("NAT")) lista=FWNat.analizarFWNat(rs);
		else if(tab.equals("Mangle")) lista=FWMangle.analizarFWMangle(rs);
		else if(tab.equals("Service Ports")) lista=FWServicePorts.analizarFWServicePorts(rs);
		else if(tab.equals("Address Lists")) lista=FWAddressList.analizarFWAddressList(rs);
		else if(tab.equals("Address List")) lista=Address.analizarAddress(rs);
		else if(tab.equals("Interface")) lista=ILInterface.analizarILInterface(rs, 0);
		else if(tab.equals("InterfacePPP")) lista=ILInterface.analizarILInterface(rs, 1);
		else if(tab.equals("Ethernet")) lista=ILEthernet.analizarILEthernet(rs);
		else if(tab.equals("EoIP Tunnel")) lista=ILEoIPTunel.analizarILEoIPTunel(rs);
		else if(tab.equals("IP Tunnel")) lista=ILIPTunnel.analizarILIPTunnel(rs);
		else if(tab.equals("VLAN")) lista=ILVLAN.analizarILVLAN(rs);
		else if(tab.equals("PPPoE Servers")) lista=PPPoEServers.analizarPPPoEServers(rs);
		else if(tab.equals("Secrets")) lista=PPPSecrets.analizarPPPSecrets(rs);
		else if(tab.equals("Profiles")) lista=PPPProfiles.analizarPPPProfiles(rs);
		else if(tab.equals("Active Connections")) lista=PPPActiveConn.analizarPPPActiveConn(rs);
		else if(tab.equals("Simple Queues")) lista=QUSimple.analizarQUSimple(rs);
		else if(tab.equals("Interface Queues")) lista=QUInterface.analizarQUInterface(rs);
		else if(tab.equals("Queue Tree")) lista=QUTree.analizarQUTree(rs);
		else if(tab.equals("Queue Type")) lista=QUType.analizarQUType(rs);
		else if(tab.equals("DHCP Client")) lista=DHCPClient.analizarDHCPClient(rs);
		else if(tab.equals("DHCP")) lista=DHCP.analizarDHCP(rs);
		else if(tab.equals("Networks")) lista=DHCPServerNetworks.analizarDHCPServerNetworks(rs);
		else if(tab.equals("Leases")) lista=DHCPServerLeases.analizarDHCPServerLeases(rs);
		else if(tab.equals("Pools")) lista=IPPool.analizarIPPool(rs);
		else if(tab.equals("Used Address")) lista=IPPoolUsedAddresses.analizarIPPoolUsedAddresses(rs);
		else if(tab.equals("Neighbors")) lista=Neighbors.analizarNeighbors(rs);
		else if(tab.equals("Discovery Interfaces")) lista=NeighborsDiscovery.analizarNeighborsDiscovery(rs);
		else if(tab.equals("Interface Rules")) lista=GRAInterfaceR.analizarGRAInterfaceR(rs);
		else if(tab.equals("ARP List")) lista=IPARPList.analizarIPARPList(rs);
		else if(tab.equals("Routes")) lista=IPRouteRoutes.analizarIPRouteRoutes(rs);
		else if(tab.equals("Nexthops")) lista=IPRouteNexthop.analizarIPRouteNexthop(rs);
		else if(tab.equals("Rules")) lista=IPRouteRule.analizarIPRouteRule(rs);
		else if(tab.equals("VRF")) lista=IPRouteVRF.analizarIPRouteVRF(rs);
		else if(tab.equals("IP Service List")) lista=IPService.analizarIPService(rs);
		else if(tab.equals("Log")) lista=Log.analizarLog(rs);
		else if(tab.equals("Scheduler")) lista=Scheduler.analizarScheduler(rs);
		else if(tab.equals("Scripts")) lista=SLScripts.analizarSLScripts(rs);
		else if(tab.equals("Jobs")) lista=SLJobs.analizarSLJobs(rs);
		else if(tab.equals("Environment")) lista=SLEnvironment.analizarSLEnvironment(rs);
		else if(tab.equals("DNS Static")) lista=DNSStatic.analizarDNSStatic(rs);
		else if(tab.equals("InterfaceW")) lista=WInterface.analizarWInterface(rs);
		else if(tab.equals("Access List")) lista=WAccessList.analizarWAccessList(rs);
		else if(tab.equals("Registration")) lista=WRegistration.analizarWRegistration(rs);
		else if(tab.equals("Connect List")) lista=WConnectList.analizarWConnectList(rs);
		else if(tab.equals("Security Profile")) lista=WSecurityProfiles.analizarWSecurityProfiles(rs);
		else if(tab.equals("Channels")) lista=WChannels.analizarWChannels(rs);
		else if(tab.equals("Bridge")) lista=BriBridge.analizarBriBridge(rs);
		else if(tab.equals("Ports")) lista=BriPorts.analizarBriPorts(rs);
		else if(tab.equals("HostsBRI")) lista=BriHosts.analizarBriHosts(rs);
		else if(tab.equals("InterfacesCAP")) lista=CAPInterfaces.analizarCAPInterfaces(rs);
		else if(tab.equals("Provisioning")) lista=CAPProvisioning.analizarCAPProvisioning(rs);
		else if(tab.equals("Configurations")) lista=CAPConfigurations.analizarCAPConfigurations(rs);
		else if(tab.equals("ChannelsCAP")) lista=CAPChannels.analizarCAPChannels(rs);
		else if(tab.equals("Datapaths")) lista=CAPDatapaths.analizarCAPDatapaths(rs);
		else if(tab.equals("Security Cfg.")) lista=CAPSecurity.analizarCAPSecurity(rs);
		else if(tab.equals("Access ListCAP")) lista=CAPAccessList.analizarCAPAccessList(rs);
		else if(tab.equals("Remote Cap")) lista=CAPRemoteCap.analizarCAPRemoteCap(rs);
		else if(tab.equals("Radio")) lista=CAPRadio.analizarCAPRadio(rs);
		else if(tab.equals("Registration Table")) lista=CAPRegistration.analizarCAPRegistration(rs);
		else if(tab.equals("InterfaceOSPF")) lista=OSPFInterface.analizarOSPFInterface(rs);
		else if(tab.equals("Instance")) lista=OSPFInstance.analizarOSPFInstance(rs);
		else if(tab.equals("Network")) lista=OSPFNetwork.analizarOSPFNetwork(rs);
		else if(tab.equals("Area")) lista=OSPFArea.analizarOSPFArea(rs);
		else if(tab.equals("Area Range")) lista=OSPFAreaRanges.analizarOSPFAreaRanges(rs);
		else if(tab.equals("Virtual Link")) lista=OSPFVirtualLink.analizarOSPFVirtualLink(rs);
		else if(tab.equals("Neighbor")) lista=OSPFNeighbor.analizarOSPFNeighbor(rs);
		else if(tab.equals("NBMA Neighbor")) lista=OSPFNBMANeighbor.analizarOSPFNBMANeighbor(rs);
		else if(tab.equals("Sham Link")) lista=OSPFShamLink.analizarOSPFShamLink(rs);
		else if(tab.equals("LSA")) lista=OSPFLsa.analizarOSPFLsa(rs);
		else if(tab.equals("RoutesOSPF")) lista=OSPFRoute.analizarOSPFRoute(rs);
		else if(tab.equals("AddressIPV6")) lista=IPV6Address.analizarIPV6Address(rs);
		else if(tab.equals("DHCPv6_Client")) lista=IPv6DHCPClient.analizarIPv6DHCPClient(rs);
		else if(tab.equals("DHCPv6_DHCP")) lista=IPv6DHCPServer.analizarIPv6DHCPServer(rs);
		else if(tab.equals("IPSecPolicies")) lista=IPSecPolicies.analizarIPSecPolicies(rs);
		else if(tab.equals("IPSecGroups")) lista=IPSecGroups.analizarIPSecGroups(rs);
		else if(tab.equals("IPSecPeers")) lista=IPSecPeers.analizarIPSecPeers(rs);
		else if(tab.equals("IPSecRemotePeers")) lista=IPSecRemotePeers.analizarIPSecRemotePeers(rs);
		else if(tab.equals("IPSecModeConfigs")) lista=IPSecModeConfigs.analizarIPSecModeConfigs(rs);
		else if(tab.equals("IPSecProposals")) lista=IPSecProposals.analizarIPSecProposals(rs);
		else if(tab.equals("IPSecInstalledSAs")) lista=IPSecInstalledSAs.analizarIPSecInstalledSAs(rs);
		else if(tab.equals("IPSecKeys")) lista=IPSecKeys.analizarIPSecKeys(rs);
		else if(tab.equals("IPSecUsers")) lista=IPSecUsers.analizarIPSecUsers(rs);
		else if(tab.equals("File_List")) lista=Files.analizarFiles(rs);

		// View ids in column order. Index 0 gets the status letters from estado and indexes 1 to 4
		// get the record's main fields.
		final int[] vistas = {R.id.estatus, R.id.campo1, R.id.campo2, R.id.campo3, R.id.campo4};
		// Each record is bound through the vAdaptador override, which takes the record and its row
		// view; the anonymous class uses the task's private helpers campos and actualizarTextSize.
		Adaptador adaptador = new Adaptador(det, R.layout.linea_detalle, lista) {
			@Override
			public void vAdaptador(Object registro, View vista) {
				// The array may hold fewer than five entries, or none when the record type is not
				// known.
				String[] c = campos(registro);
				// Any column past the end of the array is set to an empty string instead of
				// keeping older text. For example, QUType gives three values, so campo3 and campo4
				// are blanked.
				for (int k = 0; k < vistas.length; k++)
					((TextView) vista.findViewById(vistas[k])).setText(k < c.length ? c[k] : "");
				// Applies the size from Parametros to the row's text every time a row is bound.
				actualizarTextSize(vista);
			}
		};
		miLista = (ListView) det.findViewById(R.id.listaDetalles);
		// Replaces any adapter left from an earlier tab, so each run shows only the current tab's
		// rows.
		miLista.setAdapter(adaptador);
		// EstadisticasHSUser y el mapa de usuarios leen los usuarios de este adaptador
		if (tab.equals("Users")) Parametros.setData(adaptador);
		// Un toque largo abre el formulario de Add en modo edicion en las pestañas que lo tienen
		if (tab.equals("Users") || tab.equals("IP Bindings") || tab.equals("DHCP Client") || tab.equals("ARP List")
				|| tab.equals("Address List") || tab.equals("Secrets") || tab.equals("DNS Static")
				|| tab.equals("Access List") || tab.equals("VLAN") || tab.equals("Bridge") || tab.equals("Ports")
				|| tab.equals("Simple Queues")) {
			// The listener is added only for the listed tabs; other tabs get no long-press handler
			// from this code.
			miLista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					// The pressed record is stored in shared state before Add starts, so the form
					// can fill itself from that object.
					Parametros.setEditando(parent.getItemAtPosition(position));
					Intent i = new Intent(det, Add.class);
					// CLEAR_TOP means that if an Add activity is already in the task, the
					// activities above it are finished and that instance is reused.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("tab", tab);
					// The tab extra and editar=true together tell Add which table to edit and that
					// it is editing a record, not creating one.
					i.putExtra("editar", true);
					det.startActivity(i);
					// Returning true consumes the long press, so no ordinary click is sent for the
					// same touch.
					return true;
				}
			});
		}
	}

	// Letras de estado de una fila: X deshabilitado, I invalido o inactivo, D dinamico, R corriendo
	private String estado(boolean x, boolean i, boolean d, boolean r) {
		// Letters are always in the order X, I, D, R, each present only when its flag is set. For
		// example, estado(true, false, true, false) gives XD, and all false gives an empty status
		// column.
		return (x ? "X" : "") + (i ? "I" : "") + (d ? "D" : "") + (r ? "R" : "");
	}

	// Estado y campos principales de un registro, en el orden de las columnas de linea_detalle
	private String[] campos(Object o) {
		// Each record class returns its own fixed list of columns; the checks run top to bottom
		// and the first matching type returns.
		if (o instanceof HSServers) { HSServers r = (HSServers) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getName(), r.getInterfaces(), r.getAddressPool(), r.getProfile()}; }
		if (o instanceof HSServerProfiles) { HSServerProfiles r = (HSServerProfiles) o; return new String[]{"", r.getName(), r.getDnsName(), r.getHtmlDirectory(), r.getRateLimit()}; }
		if (o instanceof HSUsers) { HSUsers r = (HSUsers) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), false), r.getName(), r.getAddress(), r.getProfile(), r.getComentario()}; }
		if (o instanceof HSUserProfiles) { HSUserProfiles r = (HSUserProfiles) o; return new String[]{"", r.getName(), r.getSharedUsers(), r.getRateLimit()}; }
		if (o instanceof HSActive) { HSActive r = (HSActive) o; return new String[]{"", r.getUser(), r.getAddress(), r.getMacAddress(), r.getLoginBy()}; }
		if (o instanceof HSHosts) { HSHosts r = (HSHosts) o; return new String[]{"", r.getMacAddress(), r.getAddress(), r.getServer(), r.getComentario()}; }
		if (o instanceof HSIpBindings) { HSIpBindings r = (HSIpBindings) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getMacAddress(), r.getAddress(), r.getType(), r.getComentario()}; }
		if (o instanceof HSWalledGarden) { HSWalledGarden r = (HSWalledGarden) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), false), r.getDsthost(), r.getPath(), r.getAction(), r.getComment()}; }
		if (o instanceof HSWalledGardenIP) { HSWalledGardenIP r = (HSWalledGardenIP) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), false), r.getDsthost(), r.getProtocol(), r.getAction(), r.getComment()}; }
		if (o instanceof HSCookies) { HSCookies r = (HSCookies) o; return new String[]{"", r.getUser(), r.getMacAddress(), r.getDomain(), r.getExpiresIn()}; }
		if (o instanceof FWFilterRule) { FWFilterRule r = (FWFilterRule) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getChain(), r.getAction(), r.getProtocol(), r.getComentario()}; }
		if (o instanceof FWNat) { FWNat r = (FWNat) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getChain(), r.getAction(), r.getProtocol(), r.getComentario()}; }
		if (o instanceof FWMangle) { FWMangle r = (FWMangle) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getChain(), r.getAction(), r.getProtocol(), r.getComentario()}; }
		if (o instanceof FWServicePorts) { FWServicePorts r = (FWServicePorts) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getName(), r.getPuerto()}; }
		// An empty string is put in campo3 so that the comment still falls in campo4.
		if (o instanceof FWAddressList) { FWAddressList r = (FWAddressList) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), false), r.getList(), r.getAddress(), "", r.getComentario()}; }
		if (o instanceof Address) { Address r = (Address) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getAddress(), r.getNetwork(), r.getInterfa(), r.getComentario()}; }
		if (o instanceof ILInterface) { ILInterface r = (ILInterface) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), r.isRunning()), r.getName(), r.getType(), r.getL2mtu(), r.getComentario()}; }
		if (o instanceof ILEthernet) { ILEthernet r = (ILEthernet) o; return new String[]{estado(r.isDisabled(), false, false, r.isRunning()), r.getName(), r.getMacAddress(), r.getMarterPort(), r.getComentario()}; }
		if (o instanceof ILEoIPTunel) { ILEoIPTunel r = (ILEoIPTunel) o; return new String[]{estado(r.isDisabled(), false, false, r.isRunning()), r.getName(), r.getRemoteAddress(), r.getTunnelId(), r.getComentario()}; }
		if (o instanceof ILIPTunnel) { ILIPTunnel r = (ILIPTunnel) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), r.isRunning()), r.getName(), r.getLocalAddress(), r.getRemoteAddress(), r.getComentario()}; }
		if (o instanceof ILVLAN) { ILVLAN r = (ILVLAN) o; return new String[]{estado(r.isDisabled(), false, false, r.isRunning()), r.getName(), r.getvLANId(), r.getInterfaces(), r.getComentario()}; }
		if (o instanceof PPPoEServers) { PPPoEServers r = (PPPoEServers) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getServiceName(), r.getInterfaces(), r.getDefaultProfile()}; }
		if (o instanceof PPPSecrets) { PPPSecrets r = (PPPSecrets) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getName(), r.getService(), r.getProfile(), r.getComentario()}; }
		if (o instanceof PPPProfiles) { PPPProfiles r = (PPPProfiles) o; return new String[]{"", r.getName(), r.getLocalAddress(), r.getRemoteAddress(), r.getComentario()}; }
		if (o instanceof PPPActiveConn) { PPPActiveConn r = (PPPActiveConn) o; return new String[]{"", r.getName(), r.getService(), r.getAddress(), r.getUptime()}; }
		if (o instanceof QUSimple) { QUSimple r = (QUSimple) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getName(), r.getTargetAddress(), r.getMaxLimit(), r.getComentario()}; }
		if (o instanceof QUInterface) { QUInterface r = (QUInterface) o; return new String[]{estado(false, false, r.isDynamic(), false), r.getName(), r.getQueue(), r.getDefaultQueue()}; }
		if (o instanceof QUTree) { QUTree r = (QUTree) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getName(), r.getParent(), r.getPacketMark(), r.getComentario()}; }
		if (o instanceof QUType) { QUType r = (QUType) o; return new String[]{"", r.getName(), r.getKind()}; }
		if (o instanceof DHCPClient) { DHCPClient r = (DHCPClient) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getInterfaces(), r.getStatus(), r.getAddress(), r.getComentario()}; }
		if (o instanceof DHCP) { DHCP r = (DHCP) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getName(), r.getInterfaces(), r.getAddressPool(), r.getLeaseTime()}; }
		if (o instanceof DHCPServerNetworks) { DHCPServerNetworks r = (DHCPServerNetworks) o; return new String[]{"", r.getAddress(), r.getGateway(), r.getDnsServers(), r.getComentario()}; }
		if (o instanceof DHCPServerLeases) { DHCPServerLeases r = (DHCPServerLeases) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), false), r.getAddress(), r.getMacAddress(), r.getStatus(), r.getComentario()}; }
		if (o instanceof IPPool) { IPPool r = (IPPool) o; return new String[]{"", r.getName(), r.getRanges(), r.getNextPool()}; }
		if (o instanceof IPPoolUsedAddresses) { IPPoolUsedAddresses r = (IPPoolUsedAddresses) o; return new String[]{"", r.getPool(), r.getAddress(), r.getOwner(), r.getInfo()}; }
		// The whole record is returned as one string from getAll, shown in campo1; the other
		// columns stay blank.
		if (o instanceof Neighbors) return new String[]{"", ((Neighbors) o).getAll()};
		if (o instanceof NeighborsDiscovery) { NeighborsDiscovery r = (NeighborsDiscovery) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getName()}; }
		if (o instanceof GRAInterfaceR) { GRAInterfaceR r = (GRAInterfaceR) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getInterfaces(), r.getAllowAddress(), r.getStoreOnDisk()}; }
		if (o instanceof IPARPList) { IPARPList r = (IPARPList) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getAddress(), r.getMacAddress(), r.getInterfaces(), r.getComment()}; }
		// An A is added after the estado letters for active routes. For example, a dynamic active
		// route gives DA, and a disabled dynamic active one gives XDA.
		if (o instanceof IPRouteRoutes) { IPRouteRoutes r = (IPRouteRoutes) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), false) + (r.isActive() ? "A" : ""), r.getDstAddress(), r.getGateway(), r.getDistance(), r.getComentario()}; }
		if (o instanceof IPRouteNexthop) { IPRouteNexthop r = (IPRouteNexthop) o; return new String[]{"", r.getAddress(), r.getGwState(), r.getInterfaces(), r.getScope()}; }
		if (o instanceof IPRouteRule) { IPRouteRule r = (IPRouteRule) o; return new String[]{estado(r.isDisabled(), r.isInactive(), false, false), r.getSrcAddress(), r.getDstAddress(), r.getAction(), r.getComentario()}; }
		if (o instanceof IPRouteVRF) { IPRouteVRF r = (IPRouteVRF) o; return new String[]{estado(r.isDisabled(), r.isInactive(), false, false), r.getRoutingMark(), r.getInterfaces(), r.getRouteDistinguisher(), r.getComentario()}; }
		if (o instanceof IPService) { IPService r = (IPService) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getName(), r.getPort(), r.getAddress(), r.getCertificate()}; }
		if (o instanceof Log) { Log r = (Log) o; return new String[]{"", r.getTime(), r.getTopics(), r.getMessage()}; }
		if (o instanceof Scheduler) { Scheduler r = (Scheduler) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getName(), r.getInterval(), r.getNextRun(), r.getComentario()}; }
		if (o instanceof SLScripts) { SLScripts r = (SLScripts) o; return new String[]{estado(false, r.isInvalid(), false, false), r.getName(), r.getOwner(), r.getLastStarted(), r.getRunCount()}; }
		if (o instanceof SLJobs) { SLJobs r = (SLJobs) o; return new String[]{"", r.getType(), r.getOwner(), r.getStarted(), r.getPolicy()}; }
		if (o instanceof SLEnvironment) return new String[]{"", ((SLEnvironment) o).getAll()};
		if (o instanceof DNSStatic) { DNSStatic r = (DNSStatic) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), false), r.getName(), r.getAddress(), r.getTtl(), r.getComentario()}; }
		if (o instanceof WInterface) { WInterface r = (WInterface) o; return new String[]{estado(r.isDisabled(), false, false, r.isRunning()), r.getName(), r.getSsid(), r.getMode(), r.getComentario()}; }
		if (o instanceof WAccessList) { WAccessList r = (WAccessList) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getMacaddress(), r.getInterfaces(), r.getSignalrange(), r.getComentario()}; }
		if (o instanceof WRegistration) { WRegistration r = (WRegistration) o; return new String[]{"", r.getMacAddress(), r.getInterfaces(), r.getSignalStrength(), r.getUptime()}; }
		if (o instanceof WConnectList) { WConnectList r = (WConnectList) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getInterfaces(), r.getMacaddress(), r.getSsid(), r.getComentario()}; }
		if (o instanceof WSecurityProfiles) { WSecurityProfiles r = (WSecurityProfiles) o; return new String[]{"", r.getName(), r.getMode(), r.getAuthenticationtypes(), r.getUnicastciphers()}; }
		if (o instanceof WChannels) { WChannels r = (WChannels) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getName(), r.getFrequency(), r.getBand(), r.getComentario()}; }
		if (o instanceof BriBridge) { BriBridge r = (BriBridge) o; return new String[]{estado(r.isDisabled(), false, false, r.isRunning()), r.getName(), r.getMacaddress(), r.getProtocolMode(), r.getComentario()}; }
		// Ports can show three letters at once, since disabled, inactive and dynamic are all read;
		// for example, an inactive dynamic port gives ID.
		if (o instanceof BriPorts) { BriPorts r = (BriPorts) o; return new String[]{estado(r.isDisabled(), r.isInactive(), r.isDynamic(), false), r.getInterfaces(), r.getBridge(), r.getPathCost(), r.getComentario()}; }
		if (o instanceof BriHosts) { BriHosts r = (BriHosts) o; return new String[]{"", r.getMacAddress(), r.getOnInterface(), r.getBridge()}; }
		// CAPsMAN interfaces are the only records that pass all four flags to estado, so one row
		// can show up to XIDR.
		if (o instanceof CAPInterfaces) { CAPInterfaces r = (CAPInterfaces) o; return new String[]{estado(r.isDisabled(), r.isInactive(), r.isDynamic(), r.isRunning()), r.getName(), r.getMacaddress(), r.getConfiguration(), r.getComment()}; }
		if (o instanceof CAPProvisioning) { CAPProvisioning r = (CAPProvisioning) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getRadioMac(), r.getAction(), r.getMasterConfiguration(), r.getComment()}; }
		if (o instanceof CAPConfigurations) { CAPConfigurations r = (CAPConfigurations) o; return new String[]{"", r.getName(), r.getSsid(), r.getChannel(), r.getComment()}; }
		if (o instanceof CAPChannels) { CAPChannels r = (CAPChannels) o; return new String[]{"", r.getName(), r.getFrequency(), r.getBand(), r.getComment()}; }
		if (o instanceof CAPDatapaths) { CAPDatapaths r = (CAPDatapaths) o; return new String[]{"", r.getName(), r.getBridge(), r.getVlanid(), r.getComment()}; }
		if (o instanceof CAPSecurity) { CAPSecurity r = (CAPSecurity) o; return new String[]{"", r.getName(), r.getAuthenticationtypes(), r.getEncryption(), r.getComment()}; }
		if (o instanceof CAPAccessList) { CAPAccessList r = (CAPAccessList) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getMacaddress(), r.getInterfa(), r.getAction(), r.getComment()}; }
		if (o instanceof CAPRemoteCap) { CAPRemoteCap r = (CAPRemoteCap) o; return new String[]{"", r.getName(), r.getAddress(), r.getState(), r.getIdentity()}; }
		if (o instanceof CAPRadio) { CAPRadio r = (CAPRadio) o; return new String[]{"", r.getRadiomac(), r.getRemotecapname(), r.getInterfa()}; }
		if (o instanceof CAPRegistration) { CAPRegistration r = (CAPRegistration) o; return new String[]{"", r.getMacaddress(), r.getInterfa(), r.getSsid(), r.getUptime()}; }
		if (o instanceof OSPFInterface) { OSPFInterface r = (OSPFInterface) o; return new String[]{estado(r.isDisabled(), r.isInactive(), r.isDynamic(), false), r.getInterfaces(), r.getCost(), r.getNetworktype(), r.getState()}; }
		if (o instanceof OSPFInstance) { OSPFInstance r = (OSPFInstance) o; return new String[]{estado(r.isDisable(), false, false, false), r.getName(), r.getRouterid(), r.getState(), r.getComentario()}; }
		// Like the address-list case, a blank is put in campo3 so that the comment stays in the
		// last column.
		if (o instanceof OSPFNetwork) { OSPFNetwork r = (OSPFNetwork) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getNetwork(), r.getArea(), "", r.getComentario()}; }
		if (o instanceof OSPFArea) { OSPFArea r = (OSPFArea) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getName(), r.getAreaid(), r.getType(), r.getComentario()}; }
		if (o instanceof OSPFAreaRanges) { OSPFAreaRanges r = (OSPFAreaRanges) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getArea(), r.getRange(), r.getCost(), r.getComentario()}; }
		if (o instanceof OSPFVirtualLink) { OSPFVirtualLink r = (OSPFVirtualLink) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getNeighborid(), r.getTransitarea(), r.getAuthentication()}; }
		if (o instanceof OSPFNeighbor) { OSPFNeighbor r = (OSPFNeighbor) o; return new String[]{"", r.getRouterid(), r.getAddress(), r.getInterfaces(), r.getState()}; }
		if (o instanceof OSPFNBMANeighbor) { OSPFNBMANeighbor r = (OSPFNBMANeighbor) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getInstance(), r.getAddress(), r.getPriority(), r.getComentario()}; }
		if (o instanceof OSPFShamLink) { OSPFShamLink r = (OSPFShamLink) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), false, false), r.getSrcaddress(), r.getDstaddress(), r.getArea(), r.getComentario()}; }
		if (o instanceof OSPFLsa) { OSPFLsa r = (OSPFLsa) o; return new String[]{"", r.getType(), r.getIdA(), r.getOriginator(), r.getAge()}; }
		if (o instanceof OSPFRoute) { OSPFRoute r = (OSPFRoute) o; return new String[]{"", r.getDstaddress(), r.getState(), r.getGateway(), r.getInterfaces()}; }
		if (o instanceof IPV6Address) { IPV6Address r = (IPV6Address) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getAddress(), r.getFrom_pool(), r.getInterfaces(), r.getComentario()}; }
		if (o instanceof IPv6DHCPClient) { IPv6DHCPClient r = (IPv6DHCPClient) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getInterfaces(), r.getPoolname(), r.getStatus()}; }
		if (o instanceof IPv6DHCPServer) { IPv6DHCPServer r = (IPv6DHCPServer) o; return new String[]{estado(r.isDisabled(), r.isInvalid(), r.isDynamic(), false), r.getName(), r.getInterfaces(), r.getAddresspool(), r.getLeasetime()}; }
		if (o instanceof IPSecPolicies) { IPSecPolicies r = (IPSecPolicies) o; return new String[]{estado(r.isDisabled(), r.isInactive(), r.isDynamic(), false), r.getSrcaddress(), r.getDstaddress(), r.getAction(), r.getComment()}; }
		if (o instanceof IPSecGroups) return new String[]{"", ((IPSecGroups) o).getName()};
		if (o instanceof IPSecPeers) { IPSecPeers r = (IPSecPeers) o; return new String[]{estado(r.isDisabled(), false, r.isDynamic(), false), r.getAddress(), r.getAuthmethod(), r.getExchangemode(), r.getComment()}; }
		if (o instanceof IPSecRemotePeers) { IPSecRemotePeers r = (IPSecRemotePeers) o; return new String[]{"", r.getLocalAddress(), r.getRemoteAddress()}; }
		if (o instanceof IPSecModeConfigs) { IPSecModeConfigs r = (IPSecModeConfigs) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getName(), r.getAddresspool(), r.getSplitinclude()}; }
		if (o instanceof IPSecProposals) { IPSecProposals r = (IPSecProposals) o; return new String[]{estado(r.isDisabled(), false, false, false), r.getName(), r.getAuthalgorithms(), r.getEncalgorithms(), r.getLifetime()}; }
		if (o instanceof IPSecInstalledSAs) { IPSecInstalledSAs r = (IPSecInstalledSAs) o; return new String[]{"", r.getSpi(), r.getSrcAddress(), r.getDstAddress(), r.getEncAlgorithm()}; }
		if (o instanceof IPSecKeys) { IPSecKeys r = (IPSecKeys) o; return new String[]{"", r.getName(), r.getKeysize()}; }
		if (o instanceof IPSecUsers) return new String[]{"", ((IPSecUsers) o).getName()};
		if (o instanceof Files) { Files r = (Files) o; return new String[]{"", r.getName(), r.getType(), r.getSize(), r.getCreationtime()}; }
		// A record of a type not listed above gives an empty array, so all five columns of its row
		// are blank.
		return new String[0];
	}


    protected void onProgressUpdate(String... s) {
    }

    // Integer, not int, so that it overrides AsyncTask.onCancelled and the dialog closes on cancel
    @Override
    protected void onCancelled(Integer result) {
        // Reached through the self-cancel in onPreExecute; without it the dialog shown there would
        // stay on screen, because onPostExecute is not called for a cancelled task.
        dialog.dismiss();
    }

    public float pxFromDp(final Context context, final float dp) {
        // Multiplies by the screen density; for example, 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Determina la posición correspondiente, en el eje X, del icono indicativo del nivel de
     * recepcion superior del dispositivo WiFi.
     *
     * @param señal_ El nivel de recepción la señal WiFi. Recibe en negativo por lo que
     *              la convierte a positivo para los cálculos.
     * @param tam    El tamaño del icono indicativo del nivel de recepción
     * @return El tamaño ppredeterminado que se debe aplicar al margin del icono.
     */
    public int determinarNivelSeñal_dp(int señal_, int tam) {
        int señal_Calculada_dp;
        // The level arrives as a negative value, so it is negated; for example, -58 becomes 58.
        int señal = señal_ * -1;
        // Exactly 0 is treated as no signal and gets the minimal offset of 2, whatever tam is.
        if (señal == 0) {
            señal_Calculada_dp = 2;
        } else if (señal <= 40) {
            señal_Calculada_dp = tam + 90;
        } else if (señal > 40 && señal <= 45) {
            señal_Calculada_dp = tam + 88;
        } else if (señal > 45 && señal <= 50) {
            señal_Calculada_dp = tam + 85;
        } else if (señal > 50 && señal <= 55) {
            señal_Calculada_dp = tam + 83;
        } else if (señal > 55 && señal <= 60) {
            // For example, an input of -58 gives 58, which falls in this range; with tam 20 the
            // result is 100.
            señal_Calculada_dp = tam + 80;
        } else if (señal > 60 && señal <= 65) {
            señal_Calculada_dp = tam + 75;
        } else if (señal > 65 && señal <= 69) {
            señal_Calculada_dp = tam + 60;
        } else if (señal > 69 && señal <= 73) {
            señal_Calculada_dp = tam + 53;
        } else if (señal > 73 && señal <= 80) {
            señal_Calculada_dp = tam + 45;
        } else if (señal > 80 && señal <= 82) {
            señal_Calculada_dp = tam + 35;
        } else if (señal > 82 && señal <= 84) {
            señal_Calculada_dp = tam + 30;
        } else if (señal > 84 && señal <= 89) {
            señal_Calculada_dp = tam + 25;
        } else if (señal > 89 && señal <= 94) {
            señal_Calculada_dp = tam + 15;
        } else if (señal > 94 && señal <= 100) {
            // From here on, weaker signals give smaller offsets; for example, -95 with tam 20
            // gives 30.
            señal_Calculada_dp = tam + 10;
        } else {
            // Levels weaker than 100, such as -101, fall back to the same offset of 2 as a zero
            // reading.
            señal_Calculada_dp = 2;
        }
        return señal_Calculada_dp;
    }

    /**
     * Metodo usado para ajustar el tamaño de las fuentes de la lista desplegable de interfaces.
     *
     * @param vistaIn La vista que muestra la lista de interfaces
     */
    public void actualizarTextSize(View vistaIn) {
        // Only rows whose root is a CheckableLinearLayout are resized; any other row view is left
        // as it is.
        if (vistaIn instanceof CheckableLinearLayout) {
            CheckableLinearLayout l = (CheckableLinearLayout) vistaIn;
            int hijosText = l.getChildCount();
            // Walks exactly two levels, the LinearLayout children of the row and their TextView
            // children. A TextView placed directly under the root or nested deeper is not resized.
            for (int j = 0; j < hijosText; ++j) {
                View vL = l.getChildAt(j);
                if (vL instanceof LinearLayout) {
                    LinearLayout vL2 = (LinearLayout) vL;
                    int hijosL = vL2.getChildCount();
                    for (int jL = 0; jL < hijosL; ++jL) {
                        View vT = vL2.getChildAt(jL);
                        if (vT instanceof TextView) {
                            TextView nameTV = (TextView) vT;
                            // Uses dip units, so the value from Parametros is a device-independent
                            // size and not a pixel count.
                            nameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Parametros.getTextSize());
                        }
                    }
                }
            }
        }
    }

    /**
     * Inicia el proceso para generar un backup en un dispositivo, se puede indicar el nombre del
     * archivo y tambien la contraseña que se quiere usar para codificarlo, tambien se provee la
     * opcion de no codificar el mismo. Luego de finalizado, el proceso invoca un método para
     * refrezcar el menu de archivos instalados en el dispositivo.
     *
     * @param nombreBackup El nombre que se le aplicará al backup
     * @param passwd       El password para codificar el backup
     * @param noEncrypt    True o false, codificar o no el backup en el dispositivo.
     */
    public void iniciarBackup(String nombreBackup, final String passwd, final boolean noEncrypt) {
        // A local dialog that hides the task's own field; it is not cancelable, so it stays until
        // the backup task ends.
        final ProgressDialog dialog;
        dialog = new ProgressDialog(contexto);
        dialog.setMessage(contexto.getResources().getString(R.string.file_generating_backup));
        dialog.setCancelable(false);
        // For example, name bk1, password pw and noEncrypt false give /system/backup/save
        // name="bk1"  password="pw" dont-encrypt=no. A blank name with noEncrypt true gives only
        // the dont-encrypt=yes option, and the router picks the file name.
        final String cmdBak = "/system/backup/save " + (nombreBackup.trim().equals("") ? "" : "name=\"" + nombreBackup + "\"") + " " + (noEncrypt ? "" : " password=\"" + passwd + "\"") + " dont-encrypt=" + (noEncrypt ? "yes" : "no");
        // If conn is null or closed, nothing is sent and no dialog or message is shown; conn is
        // null until this task's onPreExecute has run.
        if (conn != null && conn.isConnected()) {
            dialog.show();

            // A local task class; it captures cmdBak, the local dialog and the outer task's conn,
            // so the command is sent off the UI thread on the same shared connection.
            class reiniciarFilesTarea extends AsyncTask<String, Void, String> {
                String error = null;

                @Override
                protected String doInBackground(String... params) {
                    try {
                        // Any exception from the router ends the task with a null result and keeps
                        // the message for the toast.
                        conn.execute(cmdBak);  //enviar al MT el comando
                    } catch (MikrotikApiException e) {
                        error = e.getMessage();
                        e.printStackTrace();
                        return null;
                    }
                    // The result starts as Interrupted and changes to Executed only if the full
                    // sleep completes.
                    String valorInterrupcion = "Interrupted";
                    try {
                        // Waits five seconds after the command returns, before the file list is
                        // reopened.
                        Thread.sleep(5000);
                        valorInterrupcion = "Executed";
                    } catch (InterruptedException ex) {
                    }
                    // Both Executed and Interrupted are non-null, so onPostExecute treats either
                    // one as success.
                    return valorInterrupcion;
                }

                @Override
                protected void onPostExecute(String result) {
                    if (dialog.isShowing()) dialog.dismiss();
                    // Null is returned only from the exception branch, so this is the single
                    // failure path.
                    if (result == null) {
                        // Shows the router's error text over the Detalles screen; the file list is
                        // not refreshed.
                        Toast.makeText(det, error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reopens the Modulo screen only after a successful backup, so the list is
                    // reloaded from the router.
                    reiniciarFiles();
                }
            }

            // Starts the task with a dummy argument that doInBackground ignores.
            new reiniciarFilesTarea().execute("");    //iniciar tarea asincrona
        }
    }

    /**
     * Inicia el proceso de restauración de un backup, el mismo se puede especificar el
     * nombre del archivo a restaurar y tambien un password si el mismo fue generado con codificacion.
     * Luego de finalizado el proceso se reinicia la App.
     *
     * @param ArchivoABuscar Nombre del archivo a restaurar
     * @param passwd         El password para decodificar el mismo si fue codificado
     * @param no_pwd         True o false para indicar si el archivo fue codificado o no.
     */
    public void iniciarRestore(final String ArchivoABuscar, final String passwd, boolean no_pwd) {
        // A local dialog that hides the field; it is not cancelable, so the screen stays blocked
        // until the task ends.
        final ProgressDialog dialog;
        dialog = new ProgressDialog(contexto);
        dialog.setMessage(contexto.getResources().getString(R.string.file_restore_restoring));
        dialog.setCancelable(false);
        //ejecutar en el MT el comando para restaurar
        final String cmdBak = "/system/backup/load name=\"" + ArchivoABuscar + "\"" + (no_pwd ? "" : " password=\"" + passwd + "\"");
        // Without a live connection, nothing happens and nothing is shown, as in iniciarBackup.
        if (conn != null && conn.isConnected()) {
            dialog.show();

            class reiniciarRestoreTarea extends AsyncTask<String, Void, String> {
                String error = null;

                @Override
                protected String doInBackground(String... params) {
                    try {
                        // Sent on the shared connection. A MikrotikApiException from the router
                        // leaves a null result and the message for the toast.
                        conn.execute(cmdBak);  //enviar al MT el comando
                    } catch (MikrotikApiException e) {
                        error = e.getMessage();
                        e.printStackTrace();
                        return null;
                    }
                    String valorInterrupcion = "Interrupted";
                    try {
                        // Waits five seconds after the command returns before the app is reopened;
                        // an interruption skips the rest of the wait.
                        Thread.sleep(5000);
                        valorInterrupcion = "Executed";
                    } catch (InterruptedException ex) {
                    }
                    // Executed and Interrupted both count as success in onPostExecute, because
                    // only null means failure.
                    return valorInterrupcion;
                }

                @Override
                protected void onPostExecute(String result) {
                    if (dialog.isShowing()) dialog.dismiss();
                    if (result == null) {
                        // On failure the user stays on the current screen and sees the router's
                        // message.
                        Toast.makeText(det, error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // After a restore, the main screen is started with CLEAR_TOP. If it is already
                    // in the task, every activity above it is finished, which takes the user back
                    // to the start of the app.
                    Intent mainMD = new Intent(contexto, MikroWinboxProMD.class);
                    mainMD.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    contexto.startActivity(mainMD);
                }
            }

            new reiniciarRestoreTarea().execute("");    //iniciar tarea asincrona
        }
    }

    /**
     * Metodo usado para reabrir el modulo de archivos y actualizar sus contenidos.
     */
    public void reiniciarFiles() {
        // Started from contexto with CLEAR_TOP, so an existing Modulo instance in the task is
        // brought to the front and the screens above it are closed.
        Intent mModulo = new Intent(contexto, Modulo.class);
        mModulo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contexto.startActivity(mModulo);
    }
}
