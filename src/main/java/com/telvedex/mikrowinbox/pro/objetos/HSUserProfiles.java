/*
 * Turns a list of attribute maps into HSUserProfiles objects holding an id, name, shared-user
 * count and rate limit as text. The static analizarHSUserProfiles builds one object per map in
 * input order, replacing missing values with placeholders. The getters and setters expose the
 * fields, and getAll joins name, shared users and rate limit into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSUserProfiles {
    private String id, name, sharedUsers, rateLimit;

    public HSUserProfiles(String id, String name, String sharedUsers, String rateLimit) {
        this.id = id;
        this.name = name;
        this.sharedUsers = sharedUsers;
        this.rateLimit = rateLimit;
    }

    /**
     * The returned list has one entry per input map, in input order; the .id entry is read with no
     * default, so each map needs one.
     */
    public static ArrayList<HSUserProfiles> analizarHSUserProfiles(List<Map<String, String>> list) {
        ArrayList<HSUserProfiles> datos = new ArrayList<>();
        //Se valida cada parametro, se extrae su valor y se crea el objeto para guardarlo en la lista
        List<Map<String, String>> res = new ArrayList<>();
        for (Map<String, String> retVal : list) {
            String tID = retVal.get(".id").toString(),
                    tName, tsUsers, tRateLimit;

            tName = retVal.get("name") == null ? "" : retVal.get("name").toString().trim();
            // shared-users is trimmed only for the comparison: a missing key or the value
            // unlimited both become a single space, while any other value, for example " 3", is
            // stored untrimmed.
            tsUsers = retVal.get("shared-users") == null ? " " : (retVal.get("shared-users").toString().trim().equals("unlimited") ? " " : retVal.get("shared-users").toString());
            // A missing rate-limit becomes a single space; a present one is stored as is, without
            // trimming.
            tRateLimit = retVal.get("rate-limit") == null ? " " : retVal.get("rate-limit").toString();

            HSUserProfiles dato = new HSUserProfiles(tID, tName, tsUsers, tRateLimit);
            datos.add(dato);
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

    public String getSharedUsers() {
        return sharedUsers;
    }

    public void setSharedUsers(String sharedUsers) {
        this.sharedUsers = sharedUsers;
    }

    public String getRateLimit() {
        return rateLimit;
    }

    public void setRateLimit(String rateLimit) {
        this.rateLimit = rateLimit;
    }

    /**
     * Joins name, shared users and rate limit with single spaces; an unlimited profile named p1
     * with no rate limit gives "p1" followed by four spaces.
     */
    public String getAll() {
        return this.name + " " + this.sharedUsers + " " + this.rateLimit;
    }
}
