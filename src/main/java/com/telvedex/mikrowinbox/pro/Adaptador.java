/*
 * Backs an Android list with rows of records and lets the caller narrow those rows to the ones
 * whose text contains a search string. Two list references drive it: the full list given to the
 * constructor, and the visible list that getCount, getItem and getView read from. filtar rebuilds
 * the visible list from the full list on every call, using a tab label to choose which record type
 * to cast to, and restores the full list when the search string is empty. Subclasses supply
 * vAdaptador, which getView calls to fill one inflated or recycled row view with one visible
 * record.
 */
package com.telvedex.mikrowinbox.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvedex.mikrowinbox.pro.objetos.Address;
import com.telvedex.mikrowinbox.pro.objetos.BriBridge;
import com.telvedex.mikrowinbox.pro.objetos.BriHosts;
import com.telvedex.mikrowinbox.pro.objetos.BriPorts;
import com.telvedex.mikrowinbox.pro.objetos.CAPAccessList;
import com.telvedex.mikrowinbox.pro.objetos.CAPChannels;
import com.telvedex.mikrowinbox.pro.objetos.CAPConfigurations;
import com.telvedex.mikrowinbox.pro.objetos.CAPDatapaths;
import com.telvedex.mikrowinbox.pro.objetos.CAPInterfaces;
import com.telvedex.mikrowinbox.pro.objetos.CAPProvisioning;
import com.telvedex.mikrowinbox.pro.objetos.CAPRadio;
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
import com.telvedex.mikrowinbox.pro.objetos.IPPoolUsedAddresses;
import com.telvedex.mikrowinbox.pro.objetos.IPRouteNexthop;
import com.telvedex.mikrowinbox.pro.objetos.IPRouteRoutes;
import com.telvedex.mikrowinbox.pro.objetos.IPRouteRule;
import com.telvedex.mikrowinbox.pro.objetos.IPRouteVRF;
import com.telvedex.mikrowinbox.pro.objetos.IPService;
import com.telvedex.mikrowinbox.pro.objetos.IPV6Address;
import com.telvedex.mikrowinbox.pro.objetos.IPv6DHCPClient;
import com.telvedex.mikrowinbox.pro.objetos.Log;
import com.telvedex.mikrowinbox.pro.objetos.Neighbors;
import com.telvedex.mikrowinbox.pro.objetos.NeighborsDiscovery;
import com.telvedex.mikrowinbox.pro.objetos.OSPFArea;
import com.telvedex.mikrowinbox.pro.objetos.OSPFAreaRanges;
import com.telvedex.mikrowinbox.pro.objetos.OSPFInstance;
import com.telvedex.mikrowinbox.pro.objetos.OSPFInterface;
import com.telvedex.mikrowinbox.pro.objetos.OSPFLsa;
import com.telvedex.mikrowinbox.pro.objetos.OSPFNBMANeighbor;
import com.telvedex.mikrowinbox.pro.objetos.OSPFNeighbor;
import com.telvedex.mikrowinbox.pro.objetos.OSPFNetwork;
import com.telvedex.mikrowinbox.pro.objetos.OSPFRoute;
import com.telvedex.mikrowinbox.pro.objetos.OSPFShamLink;
import com.telvedex.mikrowinbox.pro.objetos.OSPFVirtualLink;
import com.telvedex.mikrowinbox.pro.objetos.PPPActiveConn;
import com.telvedex.mikrowinbox.pro.objetos.PPPProfiles;
import com.telvedex.mikrowinbox.pro.objetos.PPPSecrets;
import com.telvedex.mikrowinbox.pro.objetos.PPPoEServers;
import com.telvedex.mikrowinbox.pro.objetos.QUInterface;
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

import java.util.ArrayList;

public abstract class Adaptador extends BaseAdapter {
    /**
     * Rows currently shown. getCount, getItem and getView index into this list, so a position
     * always means a place in the filtered view, not in the full data.
     */
    private ArrayList<?> registrosVisibles;
    /**
     * Full data set that every filter pass starts from. Only the constructor assigns it, so
     * neither setEntradas nor filtar changes what an empty filter restores.
     */
    private ArrayList<?> registrosTotales;
    /**
     * Used only to obtain the LayoutInflater when a row view has to be created.
     */
    private Context contexto;
    /**
     * Layout resource inflated for each new row. Every row of this adapter uses this same layout.
     */
    private int idLayout;

    /**
     * Binds one record to one row view. The view may be recycled from an earlier position and
     * still show that row's values, so an implementation has to set every field it displays, not
     * only the ones that differ. The record arrives as Object and must be cast to the element type
     * of the list the adapter was built with.
     */
    public abstract void vAdaptador(Object registro, View vista);

    /**
     * Both lists start as the same reference, so before any filter the visible rows are exactly
     * the passed list. Changes made to that list through either reference show in both until
     * filtar or setEntradas replaces the visible one.
     */
    public Adaptador(Context contexto, int idLayout, ArrayList<?> entradas) {
        super();
        this.contexto = contexto;
        this.registrosVisibles = entradas;
        this.registrosTotales = entradas;
        this.idLayout = idLayout;
    }

    @Override
    public View getView(int i, View v, ViewGroup parent) {
        // A null view means the list has no recycled row to reuse for this position, so a new one
        // is inflated. Otherwise the old view is refilled, which keeps scrolling from creating one
        // view per record.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) contexto.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root returns the layout's root view unattached; the list
            // attaches it once getView returns it.
            v = vi.inflate(idLayout, null);
        }
        // Index i is a position in the visible list, so after filtering, row 0 shows the first
        // match rather than the first record of the full data.
        vAdaptador(registrosVisibles.get(i), v);
        return v;
    }

    @Override
    public int getCount() {
        // After filtar narrows 10 records to 3, this returns 3. filtar does not call
        // notifyDataSetChanged, so observers of the adapter learn the new count only when the
        // caller does.
        return registrosVisibles.size();
    }

    @Override
    public Object getItem(int position) {
        // Uses the same index space as getView, so a tap at position p maps to the p-th filtered
        // record, not the p-th record of the full data.
        return registrosVisibles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the visible position, so it is not tied to a record. A record at index 3
        // of the full data that becomes the second match gets id 1 while filtered, and id 3 again
        // once the filter is cleared.
        return position;
    }

    public ArrayList<?> getEntradas() {
        // Returns the live visible list, not a copy. With no filter active it is the same object
        // as the full list, so adding to it also changes what a cleared filter shows.
        return this.registrosVisibles;
    }

    public void setEntradas(ArrayList<?> e) {
        // Replaces only the visible list; the full list is untouched. The next filtar call,
        // including one with an empty string, therefore works from the constructor's list and
        // discards the list set here.
        this.registrosVisibles = e;
    }

    // Shows only the rows whose getAll() text contains the filter; an empty filter shows every row.
    public boolean filtar(String prepro, String tab) {
        // prepro must not be null, since equals is called on it. Each call works from the full
        // list, not from the current visible rows. Typing "10.1" after "10." and then deleting
        // back to "10." therefore widens the results correctly instead of staying narrowed.
        if (prepro.equals("")) {
            // Restores the original reference. tab is not read on this path, so an empty filter
            // works even for a tab label that no branch knows.
            registrosVisibles = registrosTotales;
        } else {
            // Stays an empty list if no branch below matches tab. In that case the adapter shows
            // no rows at all for any non-empty filter.
            ArrayList<?> dataTmp = new ArrayList<>();
            // The tab label is compared with exact, case-sensitive equals and only picks the
            // record type to cast to. Labels like "Servers" and "Server Profiles" never shadow
            // each other, and the order of the branches does not matter. A null tab throws here.
            if (tab.equals("Servers")) {
                // Each branch collects matches in a list typed to its record class so that getAll
                // can be called, then hands that list to the wildcard dataTmp.
                ArrayList<HSServers> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    // Every element of the full list must be of this branch's type. A tab label
                    // that does not match the list's contents ends in a ClassCastException on the
                    // first element. A null element passes the cast but throws once getAll is
                    // called on it.
                    HSServers registro = (HSServers) registrosTotales.get(i);
                    // If getAll returns a String, this is a case-sensitive substring test: the
                    // filter "ether" keeps a record whose text contains "ether1" but not one that
                    // only has "Ether". Records are visited in index order, so matches keep their
                    // original relative order, and a record present twice is kept twice.
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                // The full list is never modified; only a fresh list becomes visible, so the next
                // empty filter can restore every record. An empty full list leaves this fresh list
                // empty too.
                dataTmp = dataTmp2;
            }else if (tab.equals("Server Profiles")) {
                ArrayList<HSServerProfiles> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    HSServerProfiles registro = (HSServerProfiles) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Users")) {
                ArrayList<HSUsers> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    HSUsers registro = (HSUsers) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("User Profiles")) {
                ArrayList<HSUserProfiles> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    HSUserProfiles registro = (HSUserProfiles) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Active")) {
                ArrayList<HSActive> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    HSActive registro = (HSActive) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Hosts")) {
                ArrayList<HSHosts> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    HSHosts registro = (HSHosts) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("IP Bindings")) {
                ArrayList<HSIpBindings> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    HSIpBindings registro = (HSIpBindings) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Cookies")) {
                ArrayList<HSCookies> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    HSCookies registro = (HSCookies) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Filter Rules")) {
                ArrayList<FWFilterRule> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    FWFilterRule registro = (FWFilterRule) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("NAT")) {
                ArrayList<FWNat> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    FWNat registro = (FWNat) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Mangle")) {
                ArrayList<FWMangle> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    FWMangle registro = (FWMangle) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Service Ports")) {
                ArrayList<FWServicePorts> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    FWServicePorts registro = (FWServicePorts) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Address Lists")) {
                ArrayList<FWAddressList> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    FWAddressList registro = (FWAddressList) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Address List")) {
                ArrayList<Address> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    Address registro = (Address) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Interface")) {
                ArrayList<ILInterface> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    ILInterface registro = (ILInterface) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Ethernet")) {
                ArrayList<ILEthernet> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    ILEthernet registro = (ILEthernet) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("EoIP Tunnel")) {
                ArrayList<ILEoIPTunel> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    ILEoIPTunel registro = (ILEoIPTunel) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("IP Tunnel")) {
                ArrayList<ILIPTunnel> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    ILIPTunnel registro = (ILIPTunnel) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("VLAN")) {
                ArrayList<ILVLAN> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    ILVLAN registro = (ILVLAN) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("InterfacePPP")) {
                ArrayList<ILInterface> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    ILInterface registro = (ILInterface) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("PPPoE Servers")) {
                ArrayList<PPPoEServers> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    PPPoEServers registro = (PPPoEServers) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Secrets")) {
                ArrayList<PPPSecrets> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    PPPSecrets registro = (PPPSecrets) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Profiles")) {
                ArrayList<PPPProfiles> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    PPPProfiles registro = (PPPProfiles) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Active Connections")) {
                ArrayList<PPPActiveConn> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    PPPActiveConn registro = (PPPActiveConn) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Simple Queues")) {
                ArrayList<QUSimple> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    QUSimple registro = (QUSimple) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Interface Queues")) {
                ArrayList<QUInterface> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    QUInterface registro = (QUInterface) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Queue Tree")) {
                ArrayList<QUTree> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    QUTree registro = (QUTree) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Queue Type")) {
                ArrayList<QUType> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    QUType registro = (QUType) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("DHCP Client")) {
                ArrayList<DHCPClient> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    DHCPClient registro = (DHCPClient) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("DHCP")) {
                ArrayList<DHCP> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    DHCP registro = (DHCP) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Networks")) {
                ArrayList<DHCPServerNetworks> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    DHCPServerNetworks registro = (DHCPServerNetworks) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Leases")) {
                ArrayList<DHCPServerLeases> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    DHCPServerLeases registro = (DHCPServerLeases) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Pools")) {
                ArrayList<IPPool> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPPool registro = (IPPool) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Used Address")) {
                ArrayList<IPPoolUsedAddresses> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPPoolUsedAddresses registro = (IPPoolUsedAddresses) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Neighbors")) {
                ArrayList<Neighbors> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    Neighbors registro = (Neighbors) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Discovery Interfaces")) {
                ArrayList<NeighborsDiscovery> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    NeighborsDiscovery registro = (NeighborsDiscovery) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Interface Rules")) {
                ArrayList<GRAInterfaceR> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    GRAInterfaceR registro = (GRAInterfaceR) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("ARP List")) {
                ArrayList<IPARPList> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPARPList registro = (IPARPList) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Routes")) {
                ArrayList<IPRouteRoutes> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPRouteRoutes registro = (IPRouteRoutes) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Nexthops")) {
                ArrayList<IPRouteNexthop> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPRouteNexthop registro = (IPRouteNexthop) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Rules")) {
                ArrayList<IPRouteRule> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPRouteRule registro = (IPRouteRule) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("VRF")) {
                ArrayList<IPRouteVRF> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPRouteVRF registro = (IPRouteVRF) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("IP Service List")) {
                ArrayList<IPService> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPService registro = (IPService) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Log")) {
                ArrayList<Log> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    Log registro = (Log) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Scheduler")) {
                ArrayList<Scheduler> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    Scheduler registro = (Scheduler) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Scripts")) {
                ArrayList<SLScripts> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    SLScripts registro = (SLScripts) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Jobs")) {
                ArrayList<SLJobs> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    SLJobs registro = (SLJobs) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Environment")) {
                ArrayList<SLEnvironment> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    SLEnvironment registro = (SLEnvironment) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("DNS Static")) {
                ArrayList<DNSStatic> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    DNSStatic registro = (DNSStatic) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("InterfaceW")) {
                ArrayList<WInterface> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    WInterface registro = (WInterface) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Access List")) {
                ArrayList<WAccessList> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    WAccessList registro = (WAccessList) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Registration")) {
                ArrayList<WRegistration> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    WRegistration registro = (WRegistration) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Connect List")) {
                ArrayList<WConnectList> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    WConnectList registro = (WConnectList) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Security Profile")) {
                ArrayList<WSecurityProfiles> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    WSecurityProfiles registro = (WSecurityProfiles) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Channels")) {
                ArrayList<WChannels> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    WChannels registro = (WChannels) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Bridge")) {
                ArrayList<BriBridge> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    BriBridge registro = (BriBridge) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Ports")) {
                ArrayList<BriPorts> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    BriPorts registro = (BriPorts) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("HostsBRI")) {
                ArrayList<BriHosts> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    BriHosts registro = (BriHosts) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("InterfacesCAP")) {
                ArrayList<CAPInterfaces> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPInterfaces registro = (CAPInterfaces) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Provisioning")) {
                ArrayList<CAPProvisioning> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPProvisioning registro = (CAPProvisioning) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Configurations")) {
                ArrayList<CAPConfigurations> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPConfigurations registro = (CAPConfigurations) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("ChannelsCAP")) {
                ArrayList<CAPChannels> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPChannels registro = (CAPChannels) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Datapaths")) {
                ArrayList<CAPDatapaths> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPDatapaths registro = (CAPDatapaths) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Security Cfg.")) {
                ArrayList<CAPSecurity> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPSecurity registro = (CAPSecurity) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Access ListCAP")) {
                ArrayList<CAPAccessList> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPAccessList registro = (CAPAccessList) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Remote Cap")) {
                ArrayList<CAPRemoteCap> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPRemoteCap registro = (CAPRemoteCap) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Radio")) {
                ArrayList<CAPRadio> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPRadio registro = (CAPRadio) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Registration Table")) {
                ArrayList<CAPRegistration> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    CAPRegistration registro = (CAPRegistration) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("InterfaceOSPF")) {
                ArrayList<OSPFInterface> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFInterface registro = (OSPFInterface) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Instance")) {
                ArrayList<OSPFInstance> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFInstance registro = (OSPFInstance) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Network")) {
                ArrayList<OSPFNetwork> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFNetwork registro = (OSPFNetwork) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Area")) {
                ArrayList<OSPFArea> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFArea registro = (OSPFArea) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Area Range")) {
                ArrayList<OSPFAreaRanges> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFAreaRanges registro = (OSPFAreaRanges) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Virtual Link")) {
                ArrayList<OSPFVirtualLink> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFVirtualLink registro = (OSPFVirtualLink) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Neighbor")) {
                ArrayList<OSPFNeighbor> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFNeighbor registro = (OSPFNeighbor) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("NBMA Neighbor")) {
                ArrayList<OSPFNBMANeighbor> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFNBMANeighbor registro = (OSPFNBMANeighbor) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("Sham Link")) {
                ArrayList<OSPFShamLink> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFShamLink registro = (OSPFShamLink) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("LSA")) {
                ArrayList<OSPFLsa> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFLsa registro = (OSPFLsa) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("RoutesOSPF")) {
                ArrayList<OSPFRoute> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    OSPFRoute registro = (OSPFRoute) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("AddressIPV6")) {
                ArrayList<IPV6Address> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPV6Address registro = (IPV6Address) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }else if (tab.equals("DHCPv6_Client")) {
                ArrayList<IPv6DHCPClient> dataTmp2 = new ArrayList<>();
                for (int i = 0; i < registrosTotales.size(); i++) {
                    IPv6DHCPClient registro = (IPv6DHCPClient) registrosTotales.get(i);
                    if (registro.getAll().contains(prepro)) {
                        dataTmp2.add(registro);
                    }
                }
                dataTmp = dataTmp2;
            }
            // Whichever list the matched branch built, or the empty one if none matched, becomes
            // the visible rows. With 10 records of which 3 contain the filter, getCount now
            // returns 3 and getItem(0) returns the first of those 3.
            registrosVisibles = dataTmp;
        }
        // Every path returns true, so the result says nothing about whether any row matched. A
        // caller has to check getCount to detect an empty result.
        return true;
    }
}
