/*
 * Turns a list of attribute maps into HSServers objects that describe a server entry by name,
 * interface, address pool, profile, addresses per MAC and a disabled flag. The static
 * analizarHSServers reads each map in order, trims text values and fills empty-string defaults,
 * then builds one object per map. The getters and setters expose the fields, and getAll joins the
 * text fields into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSServers {
    private String id, name, interfaces, addressPool, profile, addressespermac;
    /**
     * disabled is the only field that is not text; analizarHSServers derives it from the map's
     * disabled value.
     */
    private boolean disabled;

    public HSServers(String id, String name, String interfaces, String addressPool, String profile, String addressespermac, boolean disabled) {
        this.id = id;
        this.name = name;
        this.interfaces = interfaces;
        this.addressPool = addressPool;
        this.profile = profile;
        this.addressespermac = addressespermac;
        this.disabled = disabled;
    }

    /**
     * The returned list has one entry per input map, in input order; an empty input gives an empty
     * list.
     */
    public static ArrayList<HSServers> analizarHSServers(List<Map<String, String>> list) {
        ArrayList<HSServers> datos = new ArrayList<>();
        //Se valida cada parametro, se extrae su valor y se crea el objeto para guardarlo en la lista
        List<Map<String, String>> res = new ArrayList<>();
        for (Map<String, String> retVal : list) {
            // The .id value is read with no default, so each map must carry one.
            String tID = retVal.get(".id").toString(),
                    tName, tInter, tAddr, tProf, taddressespermac;
            boolean tDisabled;

            // Every text field is trimmed and defaults to an empty string when its key is absent,
            // unlike the single-space defaults in the profile classes.
            tName = retVal.get("name") == null ? "" : retVal.get("name").toString().trim();
            // The value under the key interface lands in the interfaces field.
            tInter = retVal.get("interface") == null ? "" : retVal.get("interface").toString().trim();
            tAddr = retVal.get("address-pool") == null ? "" : retVal.get("address-pool").toString().trim();
            tProf = retVal.get("profile") == null ? "" : retVal.get("profile").toString().trim();
            // addresses-per-mac is kept as text, so no numeric check happens here.
            taddressespermac = retVal.get("addresses-per-mac") == null ? "" : retVal.get("addresses-per-mac").toString().trim();
            // Boolean.valueOf yields true only for "true" in any letter case, so a missing key or
            // any other text such as "yes" gives false.
            tDisabled = retVal.get("disabled") == null ? false : Boolean.valueOf(retVal.get("disabled"));

            HSServers dato = new HSServers(tID, tName, tInter, tAddr, tProf, taddressespermac, tDisabled);
            datos.add(dato);
        }
        return datos;
    }

    public String getAddressespermac() {
        return addressespermac;
    }

    public void setAddressespermac(String addressespermac) {
        this.addressespermac = addressespermac;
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

    public String getAddressPool() {
        return addressPool;
    }

    public void setAddressPool(String addressPool) {
        this.addressPool = addressPool;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Joins name, interfaces, profile, address pool and addresses per MAC in that order with
     * single spaces; id and the disabled flag are left out.
     */
    public String getAll() {
        return this.name + " " + this.interfaces + " " + this.profile + " " + this.addressPool + " " + this.addressespermac;
    }
}
