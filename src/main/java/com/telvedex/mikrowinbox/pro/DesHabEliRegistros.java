/*
 * Runs disable, enable or remove on a list of router records over the shared MikroTik API
 * connection, off the UI thread, then reloads the detail screen. The constructor picks the verb
 * and the progress text from operacion. onPreExecute shows the dialog, takes the connection from
 * Parametros and cancels when none is connected. doInBackground maps the tab title to a menu path
 * and sends one command per id. onPostExecute or onCancelled closes the dialog, and only
 * onPostExecute shows the success toast and starts ConsultaDetalles to refresh det.
 */
package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

public class DesHabEliRegistros extends AsyncTask<String, Void, Integer> {
	ApiConnection conn = null;
	ConsultaDetalles consulta;
	String tab = "";
	/**
	 * Raw list of record ids; only each element's toString() is used, and for a PPP interface
	 * removal each element must have the form "<id>==<type>".
	 */
	List ids = new ArrayList();
	Detalles det=null;
	int operacion=0; // 0 = disable, 1 = enable, 2 = remove
	/**
	 * API verb appended to each menu path; it stays disable for operacion 0 and for any value
	 * other than 1 or 2.
	 */
	String comando1="disable";
	Activity contexto;
		
	private ProgressDialog dialog;
	
	public DesHabEliRegistros(Activity contexto, String tab, List ids, Detalles d, int operacion) {
		
		this.contexto = contexto;
		
		this.tab = tab;
		this.ids = ids;
		
		this.det=d;
		this.operacion = operacion;
		
		dialog = new ProgressDialog(contexto);
		// Defaults to the disabled text; operacion 1 or 2 overrides both this and comando1 below,
		// so message and verb always agree.
		String msjDialogo = contexto.getResources().getString(R.string.disabled);
		
		if (operacion == 1){
			msjDialogo = contexto.getResources().getString(R.string.enabled);
			comando1 = "enable";

		} else if (operacion == 2){
			msjDialogo = contexto.getResources().getString(R.string.remove);
			comando1 = "remove";
		
		}
		
		
		
		// Non-cancelable, so the user cannot dismiss it while commands run; only onPostExecute or
		// onCancelled closes it.
		dialog.setMessage(msjDialogo+"...");
		dialog.setCancelable(false);
		
	}
	
	@Override
	protected void onPreExecute() {
		
		// Shown before the connection check, so even a cancelled task has an open dialog that
		// onCancelled must dismiss.
		dialog.show();
		
		conn = Parametros.getConn();
		// A null or disconnected connection cancels the task; under AsyncTask rules onCancelled
		// then runs instead of onPostExecute, so there is no toast and no reload.
		if (conn != null){
			if (!conn.isConnected()) this.cancel(true);
		}
		else this.cancel(true);
		
	}

	@Override
	protected Integer doInBackground(String... params) {
		
		// Fallback for a tab title that matches no branch; it has no .id= placeholder, so the
		// replace below leaves it unchanged and it is sent as is once per id.
		String comando = "/cancel";
		// Each branch yields "<menu path>/<verb> .id=". For example, tab Users with operacion 2
		// gives "/ip/hotspot/user/remove .id=". Titles are matched exactly and case-sensitively.
		if (tab.equals("Servers")){
			comando = "/ip/hotspot/"+comando1+" .id="; 
		
		} else if (tab.equals("Server Profiles")){
				comando = "/ip/hotspot/profile/"+comando1+" .id="; 
		
		} else if (tab.equals("Users")){
				comando = "/ip/hotspot/user/"+comando1+" .id="; 
		
		} else if (tab.equals("User Profiles")){
				comando = "/ip/hotspot/user/profile/"+comando1+" .id="; 
			
		} else if (tab.equals("Active")){
				comando = "/ip/hotspot/active/"+comando1+" .id="; 
			
		} else if (tab.equals("Hosts")){
				comando = "/ip/hotspot/host/"+comando1+" .id="; 
			
		} else if (tab.equals("IP Bindings")){
				comando = "/ip/hotspot/ip-binding/"+comando1+" .id="; 
			
		} else if (tab.equals("Cookies")){
				comando = "/ip/hotspot/cookie/"+comando1+" .id="; 
			
		} else if (tab.equals("Filter Rules")){
				comando = "/ip/firewall/filter/"+comando1+" .id="; 
			
		} else if (tab.equals("NAT")){
				comando = "/ip/firewall/nat/"+comando1+" .id="; 
			
		} else if (tab.equals("Mangle")){
				comando = "/ip/firewall/mangle/"+comando1+" .id="; 
			
		} else if (tab.equals("Service Ports")){
				comando = "/ip/firewall/service-port/"+comando1+" .id="; 
			
		} else if (tab.equals("Address Lists")){
				comando = "/ip/firewall/address-list/"+comando1+" .id="; 
			
		} 
		else if (tab.equals("Address List")){
				comando = "/ip/address/"+comando1+" .id="; 
			
		} else if (tab.equals("Interface")){
				comando = "/interface/"+comando1+" .id="; 
			
		} else if (tab.equals("Ethernet")){
				comando = "/interface/ethernet/"+comando1+" .id="; 
			
		} else if (tab.equals("EoIP Tunnel")){
				comando = "/interface/eoip/"+comando1+" .id="; 
			
		} else if (tab.equals("IP Tunnel")){
				comando = "/interface/ipip/"+comando1+" .id="; 
			
		} else if (tab.equals("VLAN")){
				comando = "/interface/vlan/"+comando1+" .id="; 
			
		} else if (tab.equals("InterfacePPP")){
			// Enable and disable go straight to /interface; only remove (operacion 2) needs the
			// type-specific path below.
			comando = "/interface/"+comando1+" .id=";
			// "==" is replaced later by the PPP interface type taken from the id
			if (operacion > 1)	comando = "/interface/==/"+comando1+" .id=";
			
		} else if (tab.equals("PPPoE Servers")){
				comando = "/interface/pppoe-server/server/"+comando1+" .id=";
		
		} else if (tab.equals("Secrets")){
			comando = "/ppp/secret/"+comando1+" .id=";
			
		} else if (tab.equals("Profiles")){
			comando = "/ppp/profile/"+comando1+" .id=";
		
		} else if (tab.equals("Active Connections")){
			comando = "/ppp/active/"+comando1+" .id=";
		
		} else if (tab.equals("Simple Queues")){
			comando = "/queue/simple/"+comando1+" .id=";
		
		} else if (tab.equals("Queue Tree")){
			comando = "/queue/tree/"+comando1+" .id=";
		
		} else if (tab.equals("Queue Type")){
			comando = "/queue/type/"+comando1+" .id=";
		
		} else if (tab.equals("DHCP Client")){
			comando = "/ip/dhcp-client/"+comando1+" .id=";
		
		} else if (tab.equals("DHCP")){
			comando = "/ip/dhcp-server/"+comando1+" .id=";
		
		} else if (tab.equals("Networks")){
			comando = "/ip/dhcp-server/network/"+comando1+" .id=";
		
		} else if (tab.equals("Leases")){
			comando = "/ip/dhcp-server/lease/"+comando1+" .id=";
		
		} else if (tab.equals("Pools")){
			comando = "/ip/pool/"+comando1+" .id=";
		
		} else if (tab.equals("Discovery Interfaces")){
			comando = "/ip/neighbor/discovery/"+comando1+" .id=";
			String v = Parametros.getVersion().trim();
			// The major version is the text before the first dot, so "6.45.1" gives 6. Above 5 the
			// entry is toggled with set discover=yes/no instead of the verb, and any verb but
			// enable, remove included, gives no.
			Integer n = Integer.valueOf(v.substring(0, v.indexOf(".")));
			if (n > 5){
				// The .id= is still filled in later, so enable on id *3 sends
				// "/ip/neighbor/discovery/set .id=*3  discover=yes".
				comando = "/ip/neighbor/discovery/set .id= discover="+ (comando1.equals("enable")?"yes":"no");
			}
			
		} else if (tab.equals("ARP List")){
			comando = "/ip/arp/"+comando1+" .id=";
		
		} else if (tab.equals("Routes")){
			comando = "/ip/route/"+comando1+" .id=";
		
		} else if (tab.equals("Rules")){
			comando = "/ip/route/rule/"+comando1+" .id=";
		
		} else if (tab.equals("VRF")){
			comando = "/ip/route/vrf/"+comando1+" .id=";
		
		} else if (tab.equals("IP Service List")){
			comando = "/ip/service/"+comando1+" .id=";
		
		} else if (tab.equals("Scheduler")){
			comando = "/system/scheduler/"+comando1+" .id=";
		
		} else if (tab.equals("Scripts")){
			comando = "/system/script/"+comando1+" .id=";
		
		} else if (tab.equals("Jobs")){
			comando = "/system/script/job/"+comando1+" .id=";
		
		} else if (tab.equals("Environment")){
			comando = "/system/script/environment/"+comando1+" .id=";
		
		} else if (tab.equals("Interface Rules")){
			comando = "/tool/graphing/interface/"+comando1+" .id=";
		
		} else if (tab.equals("DNS Static")){
			comando = "/ip/dns/static/"+comando1+" .id=";
		
		} else if (tab.equals("InterfaceW")){
			comando = "/interface/wireless/"+comando1+" .id=";
		
		} else if (tab.equals("Access List")){
			comando = "/interface/wireless/access-list/"+comando1+" .id=";
		
		} else if (tab.equals("Registration")){
			comando = "/interface/wireless/registration-table/"+comando1+" .id=";
		
		} else if (tab.equals("Connect List")){
			comando = "/interface/wireless/connect-list/"+comando1+" .id=";
		
		} else if (tab.equals("Security Profile")){
			comando = "/interface/wireless/security-profiles/"+comando1+" .id=";
		
		} else if (tab.equals("Channels")){
			comando = "/interface/wireless/channels/"+comando1+" .id=";
		
		} else if (tab.equals("Bridge")){
			comando = "/interface/bridge/"+comando1+" .id=";
		
		} else if (tab.equals("Ports")){
			comando = "/interface/bridge/port/"+comando1+" .id=";
		
		} else if (tab.equals("InterfacesCAP")){
			comando = "/caps-man/interface/"+comando1+" .id=";
		
		} else if (tab.equals("Provisioning")){
			comando = "/caps-man/provisioning/"+comando1+" .id=";
		
		} else if (tab.equals("Configurations")){
			comando = "/caps-man/configuration/"+comando1+" .id=";
		
		} else if (tab.equals("ChannelsCAP")){
			comando = "/caps-man/channel/"+comando1+" .id=";
		
		} else if (tab.equals("Datapaths")){
			comando = "/caps-man/datapath/"+comando1+" .id=";
		
		} else if (tab.equals("Security Cfg.")){
			comando = "/caps-man/security/"+comando1+" .id=";
		
		} else if (tab.equals("Access ListCAP")){
			comando = "/caps-man/access-list/"+comando1+" .id=";
		
		} else if (tab.equals("Remote Cap")){
			comando = "/caps-man/remote-cap/"+comando1+" .id=";
		
		} else if (tab.equals("Registration Table")){
			comando = "/caps-man/registration-table/"+comando1+" .id=";
		
		} else if (tab.equals("InterfaceOSPF")){
			comando = "/routing/ospf/interface/"+comando1+" .id=";
		
		} else if (tab.equals("Instance")){
			comando = "/routing/ospf/instance/"+comando1+" .id=";
		
		} else if (tab.equals("Network")){
			comando = "/routing/ospf/network/"+comando1+" .id=";
		
		} else if (tab.equals("Area")){
			comando = "/routing/ospf/area/"+comando1+" .id=";
		
		} else if (tab.equals("Area Range")){
			comando = "/routing/ospf/area/range/"+comando1+" .id=";
		
		} else if (tab.equals("Virtual Link")){
			comando = "/routing/ospf/virtual-link/"+comando1+" .id=";
		
		} else if (tab.equals("NBMA Neighbor")){
			comando = "/routing/ospf/nbma-neighbor/"+comando1+" .id=";

		} else if (tab.equals("Sham Link")){
			comando = "/routing/ospf/sham-link/"+comando1+" .id=";

		} else if (tab.equals("AddressIPV6")){
			comando = "/ipv6/address/"+comando1+" .id=";

		} else if (tab.equals("DHCPv6_Client")){
			comando = "/ipv6/dhcp-client/"+comando1+" .id=";

		} else if (tab.equals("File_List")){
			comando = "/file/"+comando1+" .id=";

		} else if (tab.equals("IPSecPolicies")){
			comando = "/ip/ipsec/policy/"+comando1+" .id=";

		} else if (tab.equals("IPSecGroups")){
			comando = "/ip/ipsec/policy/group/"+comando1+" .id=";

		} else if (tab.equals("IPSecPeers")){
			comando = "/ip/ipsec/peer/"+comando1+" .id=";

		} else if (tab.equals("IPSecModeConfigs")){
			comando = "/ip/ipsec/mode-config/"+comando1+" .id=";

		} else if (tab.equals("IPSecProposals")){
			comando = "/ip/ipsec/proposal/"+comando1+" .id=";

		} else if (tab.equals("IPSecKeys")){
			comando = "/ip/ipsec/key/"+comando1+" .id=";

		} else if (tab.equals("IPSecUsers")){
			comando = "/ip/ipsec/user/"+comando1+" .id=";
		}

		if (!comando.equals(""))
			try{
				String cmd;
				String id;
				String ppp;

				// Commands go out one by one in list order. A MikrotikApiException on any id ends
				// the loop and returns 1, leaving earlier ids already applied and later ones
				// untouched.
				for (int i=0; i<ids.size();i++){
					
					// Only a PPP interface removal uses the split format; every other case inserts
					// the whole element as the id.
					if(tab.equals("InterfacePPP")&&operacion>1) {
						// entries have the form "<id>==<interface type>"
						id = ids.get(i).toString().substring(0, ids.get(i).toString().indexOf("=="));
						// The type is everything after the first "==", and the id before it cannot
						// contain "==", so replacing "==" in cmd hits only the path placeholder.
						// For example, "*7==pppoe-in" gives "/interface/pppoe-in/remove .id=*7 ".
						ppp = ids.get(i).toString().substring(ids.get(i).toString().indexOf("==") + 2, ids.get(i).toString().length());
						cmd = comando.replace(".id=", ".id="+id+" ");
						conn.execute(cmd.replace("==", ppp));
					} else {

						// The trailing space keeps the id apart from any text that follows the
						// placeholder, e.g. "/ip/route/disable .id=*5 ".
						conn.execute(comando.replace(".id=", ".id="+ids.get(i)+" "));
					}
					try {
						// Sends are spaced 50 ms apart; an interruption is only logged and the
						// loop goes on.
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
	        
			} catch (MikrotikApiException e) {
	            e.printStackTrace();
	            // A failure code skips the success toast in onPostExecute, but the reload still
	            // happens.
	            return 1;
	        }
		
		return 0;

	}

	@Override
	protected void onPostExecute(Integer result) {
		// The success toast only shows when every command went through;
		// the toast and the reload use det, not contexto.
		if (result == 0)
			Toast.makeText(det, det.getResources().getString(R.string.successful), Toast.LENGTH_LONG).show();
		dialog.dismiss();
		
		// The list is reloaded whatever the result, so it also reflects commands that went through
		// before a failure.
		consulta = new ConsultaDetalles(det, tab, det);
		consulta.execute("");

	}
	
	@Override
	protected void onCancelled(Integer result) {
		// A cancelled task skips onPostExecute, so this is the only place its dialog is closed.
		dialog.dismiss();
	}


}
