package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.telvedex.mikrowinbox.pro.objetos.BriBridge;
import com.telvedex.mikrowinbox.pro.objetos.CAPInterfaces;
import com.telvedex.mikrowinbox.pro.objetos.ILInterface;
import com.telvedex.mikrowinbox.pro.objetos.WInterface;
import com.telvedex.mikrowinbox.pro.utils.CheckableLinearLayout;
import com.telvedex.mikrowinbox.pro.utils.Parametros;
import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * Loads one tab's data from the router off the UI thread; doInBackground returns 0 when the query
 * ran or was skipped and 1 when the router rejected it, with the error text left in msj.
 */
public class ConsultaDetalles extends AsyncTask<String, Void, Integer> {
	ApiConnection conn;
	ListView miLista;
    String tab="";
    Detalles det=null;
	List<Map<String, String>> rs=null;
	ILInterface ipB=null;
    WInterface wi=null;
	CAPInterfaces capInt=null;
	BriBridge briInt=null;
	String msj="";
	Activity contexto;
	private ProgressDialog dialog;
	
	/**
	 * The dialog is built here, on the caller's thread, so that onPreExecute only has to show it;
	 * being cancelable, the user can dismiss it while the query is still running.
	 */
	public ConsultaDetalles(Activity contexto,String tab, Detalles d ) {   
        this.contexto=contexto;
        this.tab=tab;
        this.det=d;
    	this.dialog = new ProgressDialog(contexto);
		this.dialog.setMessage(contexto.getResources().getString(R.string.consult)+"...");
		this.dialog.setCancelable(true);
    }
	
	@Override
	protected void onPreExecute() {
		this.dialog.show();
		// The connection is read from Parametros once per task; if it is missing or no longer
		// connected, the task cancels itself, so doInBackground must not rely on conn being
		// non-null.
		conn=Parametros.getConn();
		if(conn!=null){
			if(!conn.isConnected())
			this.cancel(true);
		}else
		this.cancel(true);
	}

	@Override
	protected Integer doInBackground(String... arg) {
		// The active tab is recorded before any request is sent, so other code reading Parametros
		// sees which tab this result belongs to.
		Parametros.setTabActivo(this.tab);
		// Tags of earlier requests still pending on the same connection are cancelled first, so
		// their replies do not mix with this tab's rows.
		List tagLista=Parametros.getTag();
		if(tagLista!=null){
			// The stored tags are cleared only if every cancel succeeded; after the first failure
			// the loop stops and the remaining tags stay stored for a later task.
			boolean cancel=true;
			for(int i=0;i<tagLista.size();i++){
				try {
					conn.cancel(tagLista.get(i).toString());	
				} catch (MikrotikApiException e) {
					e.printStackTrace();
					cancel=false;
					break;
				}
			}
			if(cancel)
			Parametros.setTag(null);
		}
		// An unrecognised tab keeps "/cancel" as its command, so it sends a cancel instead of a
		// print and does not reach the "Error command" branch.
		String comando="/cancel";
		if(tab.equals("Servers")) comando="/ip/hotspot/print";
		else if(tab.equals("Server Profiles")) comando="/ip/hotspot/profile/print";
		else if(tab.equals("Users")) comando="/ip/hotspot/user/print";
		else if(tab.equals("User Profiles")) comando="/ip/hotspot/user/profile/print";
		else if(tab.equals("Active"))  comando="/ip/hotspot/active/print";
		else if(tab.equals("Hosts")) comando="/ip/hotspot/host/print";
		else if(tab.equals("IP Bindings")) comando="/ip/hotspot/ip-binding/getall";
		else if(tab.equals("Cookies")) comando="/ip/hotspot/cookie/print";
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
		// Every mapped tab and the fallback give a non-empty command, so the else branch is
		// reached only if a mapping is set to "".
		if(!comando.equals("")){
			try {
				// Some commands end in a "return" list that limits the fields sent back; for
				// example the Ports tab asks only for .id, interface, bridge, path-cost, disabled,
				// inactive, dynamic and comment.
				rs=conn.execute(comando);					
	        } catch (MikrotikApiException e) {
	        	// On failure rs is reset to null, so a caller checking rs sees no rows from an
	        	// earlier query.
	        	msj=e.getMessage();
	        	rs=null;
				e.printStackTrace();
				return 1;
			}
		}else msj="Error command"; 
		// A 0 result does not promise any rows: rs may still be null or empty if nothing was
		// executed or the router returned no entries.
		return 0;
	}


    protected void onProgressUpdate(String... s) {
    }

    protected void onCancelled(int result) {
        dialog.dismiss();
    }

    public float pxFromDp(final Context context, final float dp) {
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
        int señal = señal_ * -1;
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
            señal_Calculada_dp = tam + 10;
        } else {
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
        if (vistaIn instanceof CheckableLinearLayout) {
            CheckableLinearLayout l = (CheckableLinearLayout) vistaIn;
            int hijosText = l.getChildCount();
            for (int j = 0; j < hijosText; ++j) {
                View vL = l.getChildAt(j);
                if (vL instanceof LinearLayout) {
                    LinearLayout vL2 = (LinearLayout) vL;
                    int hijosL = vL2.getChildCount();
                    for (int jL = 0; jL < hijosL; ++jL) {
                        View vT = vL2.getChildAt(jL);
                        if (vT instanceof TextView) {
                            TextView nameTV = (TextView) vT;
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
        ProgressDialog dialog;
        dialog = new ProgressDialog(contexto);
        dialog.setMessage(contexto.getResources().getString(R.string.file_generating_backup));
        dialog.setCancelable(false);
        String cmdBak = "/system/backup/save " + (nombreBackup.trim().equals("") ? "" : "name=\"" + nombreBackup + "\"") + " " + (noEncrypt ? "" : " password=\"" + passwd + "\"") + " dont-encrypt=" + (noEncrypt ? "yes" : "no");
        try {
            if (conn != null && conn.isConnected()) {
                dialog.show();
                conn.execute(cmdBak);  //enviar al MT el comando

                class reiniciarFilesTarea extends AsyncTask<String, Void, String> {
                    @Override
                    protected String doInBackground(String... params) {
                        String valorInterrupcion = "Interrupted";
                        try {
                            Thread.sleep(5000);
                            valorInterrupcion = "Executed";
                        } catch (InterruptedException ex) {
                        }
                        return valorInterrupcion;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        reiniciarFiles();
                    }
                }

                new reiniciarFilesTarea().execute("");    //iniciar tarea asincrona
            }
        } catch (MikrotikApiException e) {
            Toast.makeText(det, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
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
        ProgressDialog dialog;
        dialog = new ProgressDialog(contexto);
        dialog.setMessage(contexto.getResources().getString(R.string.file_restore_restoring));
        dialog.setCancelable(false);
        //ejecutar en el MT el comando para restaurar
        String cmdBak = "/system/backup/load name=\"" + ArchivoABuscar + "\"" + (no_pwd ? "" : " password=\"" + passwd + "\"");
        try {
            if (conn != null && conn.isConnected()) {
                dialog.show();
                conn.execute(cmdBak);  //enviar al MT el comando

                class reiniciarRestoreTarea extends AsyncTask<String, Void, String> {
                    @Override
                    protected String doInBackground(String... params) {
                        String valorInterrupcion = "Interrupted";
                        try {
                            Thread.sleep(5000);
                            valorInterrupcion = "Executed";
                        } catch (InterruptedException ex) {
                        }
                        return valorInterrupcion;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        Intent mainMD = new Intent(contexto, MikroWinboxProMD.class);
                        mainMD.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        contexto.startActivity(mainMD);
                    }
                }

                new reiniciarRestoreTarea().execute("");    //iniciar tarea asincrona
            }
        } catch (MikrotikApiException e) {
            Toast.makeText(det, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Metodo usado para reabrir el modulo de archivos y actualizar sus contenidos.
     */
    public void reiniciarFiles() {
        Intent mModulo = new Intent(contexto, Modulo.class);
        mModulo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contexto.startActivity(mModulo);
    }
}
