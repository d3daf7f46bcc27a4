/*
 * Maps rows of attribute maps into DHCP objects through the static analizarDHCP, one object per
 * row in row order. It reads "name", "interface", "lease-time", "address-pool", "add-arp",
 * "invalid" and "disabled". Text fields fall back to the empty string rather than a space, and the
 * two flags become booleans. getAll joins the five text fields, leaving out id and both flags.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCP {
    private String id;
    private String name;
    private String interfaces;
    private String leaseTime;
    private String addressPool;
    private String addArp;
    private boolean invalid;
    private boolean disabled;

    public DHCP(String id, String name, String interfaces, String leaseTime, String addressPool, String addArp, boolean invalid, boolean disabled) {
        this.id = id;
        this.name = name;
        this.interfaces = interfaces;
        this.leaseTime = leaseTime;
        this.addressPool = addressPool;
        this.addArp = addArp;
        this.invalid = invalid;
        this.disabled = disabled;
    }

    //Función para analizar y obtener los servidores DHCP de MikroTik
    public static ArrayList<DHCP> analizarDHCP(List<Map<String, String>> registros) {
        ArrayList<DHCP> datos = new ArrayList<>();

        for (Map<String, String> fila : registros) {
            // ".id" is read unchecked, so a row without it throws NullPointerException and the
            // call returns nothing.
            String tID = fila.get(".id").toString().trim();
            // Unlike the other parsers in this package, missing values here become "" instead of "
            // ". So a missing name and a blank name both end up as "".
            String tName = fila.get("name") == null ? "" : fila.get("name").toString().trim();
            String tInter = fila.get("interface") == null ? "" : fila.get("interface").toString().trim();
            String tleaseTime = fila.get("lease-time") == null ? "" : fila.get("lease-time").toString().trim();
            String taddressPool = fila.get("address-pool") == null ? "" : fila.get("address-pool").toString().trim();
            String taddArp = fila.get("add-arp") == null ? "" : fila.get("add-arp").toString().trim();
            // Boolean.valueOf is true only for "true" in any letter case. A missing key, "yes" or
            // "false" all give false. The value is not trimmed, so " true" also gives false.
            boolean tinvalid = fila.get("invalid") == null ? false : Boolean.valueOf(fila.get("invalid"));
            boolean tdisabled = fila.get("disabled") == null ? false : Boolean.valueOf(fila.get("disabled"));

            datos.add(new DHCP(tID, tName, tInter, tleaseTime, taddressPool, taddArp, tinvalid, tdisabled));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getLeaseTime() {
        return leaseTime;
    }

    public void setLeaseTime(String leaseTime) {
        this.leaseTime = leaseTime;
    }

    public String getAddressPool() {
        return addressPool;
    }

    public void setAddressPool(String addressPool) {
        this.addressPool = addressPool;
    }

    public String getAddArp() {
        return addArp;
    }

    public void setAddArp(String addArp) {
        this.addArp = addArp;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * With name "srv", interface "ether2", lease time "10m", pool "p1" and an absent add-arp, the
     * result is "srv ether2 10m p1 " with a trailing space.
     */
    public String getAll() {
        return name + " " + interfaces + " " + leaseTime + " " + addressPool + " " + addArp;
    }
}
