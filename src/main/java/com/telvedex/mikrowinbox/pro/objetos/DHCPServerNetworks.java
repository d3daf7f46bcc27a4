/*
 * Models one DHCP network entry and builds these objects from reply rows.
 * analizarDHCPServerNetworks reads the id, the comment and six settings per row and trims them. It
 * replaces an absent comment with one space but any other absent setting with an empty string.
 * Each row yields one object in input order, and getAll concatenates six fields with spaces.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCPServerNetworks {

    private String id, address, comentario, gateway, dnsServers, domain, winsServers, netServer;

    /**
     * comentario comes second here, before address, which differs from the field declaration
     * order; the parser's call follows this parameter order.
     */
    public DHCPServerNetworks(String id, String comentario, String address, String gateway,
                              String dnsServers, String domain, String winsServers, String netServer) {
        this.id = id;
        this.address = address;
        this.comentario = comentario;
        this.gateway = gateway;
        this.dnsServers = dnsServers;
        this.domain = domain;
        this.winsServers = winsServers;
        this.netServer = netServer;
    }

    public static ArrayList<DHCPServerNetworks> analizarDHCPServerNetworks(List<Map<String, String>> response) {

        ArrayList<DHCPServerNetworks> datos = new ArrayList<DHCPServerNetworks>();
        String tID, tCom, taddress, tgateway, tdnsServers, tdomain, twinsServers, tnetServer;

        for (Map<String, String> row : response) {

            // No default is applied to .id, so a row lacking it throws NullPointerException and
            // aborts the parse.
            tID = row.get(".id").toString().trim();
            tCom = (row.get("comment") == null) ? " " : row.get("comment").toString().trim();
            taddress = (row.get("address") == null) ? "" : row.get("address").toString().trim();
            tgateway = (row.get("gateway") == null) ? "" : row.get("gateway").toString().trim();
            // The reply keys dns-server, wins-server and next-server feed dnsServers, winsServers
            // and netServer, so the key names differ from the field names they fill.
            tdnsServers = (row.get("dns-server") == null) ? "" : row.get("dns-server").toString().trim();
            tdomain = (row.get("domain") == null) ? "" : row.get("domain").toString().trim();
            twinsServers = (row.get("wins-server") == null) ? "" : row.get("wins-server").toString().trim();
            tnetServer = (row.get("next-server") == null) ? "" : row.get("next-server").toString().trim();

            datos.add(new DHCPServerNetworks(tID, tCom, taddress, tgateway, tdnsServers,
                    tdomain, twinsServers, tnetServer));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String ID) {
        this.id = ID;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDnsServers() {
        return dnsServers;
    }

    public void setDnsServers(String dnsServers) {
        this.dnsServers = dnsServers;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getWinsServers() {
        return winsServers;
    }

    public void setWinsServers(String winsServers) {
        this.winsServers = winsServers;
    }

    public String getNetServer() {
        return netServer;
    }

    public void setNetServer(String netServer) {
        this.netServer = netServer;
    }

    public String getAll() {
        return address + " " + gateway + " " + dnsServers + " " + winsServers + " " + netServer + " " + comentario;
    }
}
