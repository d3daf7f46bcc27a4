/*
 * Turns a list of attribute maps into HSServerProfiles objects, each holding an id, name, DNS
 * name, HTML directory and rate limit as strings. The static analizarHSServerProfiles walks the
 * maps in order and builds one object per map, filling placeholders for missing keys. The getters
 * and setters then expose each field, and getAll joins three of them into one line of text.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSServerProfiles {
    /**
     * All five values are kept as text exactly as analizarHSServerProfiles produced them,
     * including its single-space placeholders.
     */
    private String id, name, dnsName, htmlDirectory, rateLimit;

    public HSServerProfiles(String id, String name, String dnsName, String htmlDirectory, String rateLimit) {
        this.id = id;
        this.name = name;
        this.dnsName = dnsName;
        this.htmlDirectory = htmlDirectory;
        this.rateLimit = rateLimit;
    }
    /**
     * The returned list has one entry per input map, in input order; an empty input gives an empty
     * list.
     */
    public static ArrayList<HSServerProfiles> analizarHSServerProfiles(List<Map<String, String>> list) {
        ArrayList<HSServerProfiles> datos = new ArrayList<>();
        //Se valida cada parametro, se extrae su valor y se crea el objeto para guardarlo en la lista
        List<Map<String, String>> res = new ArrayList<>();
        for (Map<String, String> retVal : list) {
            // The .id entry is read with no default, so each map must carry one; only the other
            // keys fall back to placeholders.
            String tID = retVal.get(".id").toString();
            String tName, tDnsName, tHtmlD, tRateLimit;

            // Only the name is trimmed and defaults to an empty string; the other three default to
            // a single space and keep their raw spacing, so a caller testing for "" must also
            // allow for " ".
            tName = retVal.get("name") == null ? "" : retVal.get("name").toString().trim();
            tDnsName = retVal.get("dns-name") == null ? " " : retVal.get("dns-name").toString();
            tHtmlD = retVal.get("html-directory") == null ? " " : retVal.get("html-directory").toString();
            tRateLimit = retVal.get("rate-limit") == null ? " " : retVal.get("rate-limit").toString();

            HSServerProfiles dato = new HSServerProfiles(tID, tName, tDnsName, tHtmlD, tRateLimit);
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

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public String getHtmlDirectory() {
        return htmlDirectory;
    }

    public void setHtmlDirectory(String htmlDirectory) {
        this.htmlDirectory = htmlDirectory;
    }

    public String getRateLimit() {
        return rateLimit;
    }

    public void setRateLimit(String rateLimit) {
        this.rateLimit = rateLimit;
    }

    /**
     * Joins name, DNS name and HTML directory with single spaces, leaving out id and rate limit; a
     * profile named hs1 with the other keys missing gives "hs1" followed by four spaces.
     */
    public String getAll() {
        return this.name + " " + this.dnsName + " " + this.htmlDirectory;
    }
}
