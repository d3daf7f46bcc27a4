/*
 * Converts a list of string key/value rows describing radios into CAPRadio objects with four text
 * fields and two flags. analizarCAPRadio reads and trims each key, defaults absent text to a
 * single space and absent flags to false, and then calls the constructor. getAll joins the four
 * text fields into one string, and no state is shared between objects.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPRadio {

    private String radiomac,remotecapname,remotecapidentity,interfa;
    private String   id;
    private boolean local, provisioned;

    /**
     * Parameters are positional; the three adjacent Strings radiomac, remotecapname and
     * remotecapidentity can be swapped by mistake without any compile error.
     */
    public CAPRadio(String id, String radiomac,String remotecapname, String remotecapidentity,
                    String interfa, boolean local, boolean provisioned) {
        this.id = id;
        this.radiomac = radiomac;
        this.remotecapname = remotecapname;
        this.remotecapidentity = remotecapidentity;
        this.interfa = interfa;
        this.local = local;
        this.provisioned = provisioned;

    }
    /**
     * Produces one object per map in list order; an empty list gives an empty result, and a null
     * list throws NullPointerException.
     */
    public static ArrayList<CAPRadio> analizarCAPRadio(List<Map<String, String>> lista) {
        ArrayList<CAPRadio> datos = new ArrayList<>();
        for (Map<String, String> map : lista) {
            // .id must be present in each row; its value is dereferenced directly, so a missing
            // key throws NullPointerException and no list is returned.
            String tID = map.get(".id").toString().trim();
            String tradiomac;
            if (map.get("radio-mac") == null) {
                tradiomac = " ";
            } else {
                tradiomac = map.get("radio-mac").toString().trim();
            }
            String tremotecapname;
            if (map.get("remote-cap-name") == null) {
                tremotecapname = " ";
            } else {
                tremotecapname = map.get("remote-cap-name").toString().trim();
            }
            String tremotecapidentity;
            if (map.get("remote-cap-identity") == null) {
                tremotecapidentity = " ";
            } else {
                tremotecapidentity = map.get("remote-cap-identity").toString().trim();
            }
            String tinterfa;
            // The row key is "interface", and its value is stored in the field interfa.
            if (map.get("interface") == null) {
                tinterfa = " ";
            } else {
                tinterfa = map.get("interface").toString().trim();
            }
            boolean tlocal;
            if (map.get("local") == null) {
                tlocal = false;
            } else {
                // Boolean.valueOf gives true only for "true" in any letter case; other text and an
                // absent key both give false, and provisioned below follows the same rule.
                tlocal = Boolean.valueOf(map.get("local"));
            }
            boolean tprovisioned = (map.get("provisioned") == null) ? false : Boolean.valueOf(map.get("provisioned"));

            datos.add(new CAPRadio(tID, tradiomac, tremotecapname,tremotecapidentity, tinterfa,
                    tlocal, tprovisioned));
        }
        return datos;

    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRadiomac() {
        return radiomac;
    }

    public void setRadiomac(String radiomac) {
        this.radiomac = radiomac;
    }

    public String getRemotecapname() {
        return remotecapname;
    }

    public void setRemotecapname(String remotecapname) {
        this.remotecapname = remotecapname;
    }

    public String getRemotecapidentity() {
        return remotecapidentity;
    }

    public void setRemotecapidentity(String remotecapidentity) {
        this.remotecapidentity = remotecapidentity;
    }

    public String getInterfa() {
        return interfa;
    }

    public void setInterfa(String interfa) {
        this.interfa = interfa;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isProvisioned() {
        return provisioned;
    }

    public void setProvisioned(boolean provisioned) {
        this.provisioned = provisioned;
    }

    /**
     * Joins radiomac, remotecapname, remotecapidentity and interfa with single spaces, leaving out
     * id and both flags; each absent field still contributes its " " placeholder.
     */
    public String getAll() {
        return radiomac + " " + remotecapname + " " + remotecapidentity + " "+ interfa;
    }
}
