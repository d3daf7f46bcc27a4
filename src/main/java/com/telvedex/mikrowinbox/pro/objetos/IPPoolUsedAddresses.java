/*
 * Converts records of addresses in use from pools into IPPoolUsedAddresses holders, one per map in
 * list order, with getAll joining their text fields.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPPoolUsedAddresses {

    private String id;
    private String pool;
    private String address;
    private String owner;
    private String info;

    public IPPoolUsedAddresses(String id, String pool, String address, String owner, String info) {
        this.id = id;
        this.pool = pool;
        this.address = address;
        this.owner = owner;
        this.info = info;
    }

    /**
     * Each of pool, address, owner and info is trimmed or, when absent, set to the empty string;
     * only .id has no default, so a record lacking it throws NullPointerException, as does a null
     * list.
     */
    public static ArrayList<IPPoolUsedAddresses> analizarIPPoolUsedAddresses(List<Map<String, String>> entradas) {
        ArrayList<IPPoolUsedAddresses> datos = new ArrayList<IPPoolUsedAddresses>();

        List<Map<String, String>> registros = entradas;
        for (Map<String, String> r : registros) {
            String tID = r.get(".id").toString().trim();
            String tpool = r.get("pool") == null ? "" : r.get("pool").toString().trim();
            String taddress = r.get("address") == null ? "" : r.get("address").toString().trim();
            String towner = r.get("owner") == null ? "" : r.get("owner").toString().trim();
            String tinfo = r.get("info") == null ? "" : r.get("info").toString().trim();
            datos.add(new IPPoolUsedAddresses(tID, tpool, taddress, towner, tinfo));
        }

        return datos;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAll() {
        return address + " " + info + " " + owner + " " + pool;
    }

}
