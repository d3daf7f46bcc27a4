/*
 * Maps route next-hop records into IPRouteNexthop objects. analizarIPRouteNexthop reads seven text
 * keys per record and stores them trimmed, substituting a single space for each absent one, and
 * getAll joins four of the results. Every field is a string; no boolean flags are kept.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPRouteNexthop {
    private String id;
    private String address;
    private String gwState;
    private String forwardingNexthop;
    private String interfaces;
    private String scope;
    private String checkGateway;
    private String table;

    /**
     * Stores the values exactly as given, so parsed objects carry a single space rather than null
     * or empty for each missing key.
     */
    public IPRouteNexthop(String id, String address, String gwState, String forwardingNexthop, String interfaces, String scope, String checkGateway, String table) {
        this.id = id;
        this.address = address;
        this.gwState = gwState;
        this.forwardingNexthop = forwardingNexthop;
        this.interfaces = interfaces;
        this.scope = scope;
        this.checkGateway = checkGateway;
        this.table = table;
    }

    /**
     * Produces one object per map in input order; a null list, a null map or a map without .id
     * throws NullPointerException.
     */
    public static ArrayList<IPRouteNexthop> analizarIPRouteNexthop(List<Map<String, String>> entradas) {
        ArrayList<IPRouteNexthop> datos = new ArrayList<IPRouteNexthop>();

        List<Map<String, String>> registros = entradas;
        for (Map<String, String> r : registros) {
            String tid = r.get(".id").toString().trim();
            // The one-space default differs from a present but blank value, which trims to the
            // empty string, so code testing for absence must compare against a single space and
            // not use isEmpty().
            String taddress = r.get("address") == null ? " " : r.get("address").toString().trim();
            String tgwState = r.get("gw-state") == null ? " " : r.get("gw-state").toString().trim();
            String tforwardingNexthop = r.get("forwarding-nexthop") == null ? " " : r.get("forwarding-nexthop").toString().trim();
            String tinterfaces = r.get("interface") == null ? " " : r.get("interface").toString().trim();
            String tscope = r.get("scope") == null ? " " : r.get("scope").toString().trim();
            String tcheckGateway = r.get("check-gateway") == null ? " " : r.get("check-gateway").toString().trim();
            String ttable = r.get("table") == null ? " " : r.get("table").toString().trim();
            datos.add(new IPRouteNexthop(tid, taddress, tgwState, tforwardingNexthop, tinterfaces, tscope, tcheckGateway, ttable));
        }

        return datos;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGwState() {
        return gwState;
    }

    public void setGwState(String gwState) {
        this.gwState = gwState;
    }

    public String getForwardingNexthop() {
        return forwardingNexthop;
    }

    public void setForwardingNexthop(String forwardingNexthop) {
        this.forwardingNexthop = forwardingNexthop;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCheckGateway() {
        return checkGateway;
    }

    public void setCheckGateway(String checkGateway) {
        this.checkGateway = checkGateway;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getAll() {
        return address + " " + interfaces + " " + table + " " + gwState;
    }
}
