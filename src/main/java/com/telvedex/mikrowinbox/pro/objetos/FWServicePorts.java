/*
 * Converts a list of string maps into FWServicePorts objects, each holding a name, a port text and
 * two flags, with getters, setters and a one-line name-and-port text from getAll.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FWServicePorts {
    private String id;
    private String name;
    private String puerto;
    private boolean disabled;
    private boolean invalid;

    public FWServicePorts(String id, String name, String puerto, boolean disabled, boolean invalid) {
        this.id = id;
        this.name = name;
        this.puerto = puerto;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Keeps input order, and each map needs ".id", which is stored untrimmed and throws
     * NullPointerException when absent. Unlike the firewall rule classes, an absent name or ports
     * becomes "" rather than a space.
     */
    public static ArrayList<FWServicePorts> analizarFWServicePorts(List<Map<String, String>> list) {
        ArrayList<FWServicePorts> datos = new ArrayList<>();
        for (Map<String, String> r : list) {
            String tID = r.get(".id").toString();
            String tName = (r.get("name") == null ? "" : r.get("name").toString().trim());
            String tpuerto = (r.get("ports") == null ? "" : r.get("ports").toString().trim());
            // Both flags are true only when the text is "true" in any letter case; absent or other
            // values give false.
            boolean tdisabled = (r.get("disabled") == null ? false : Boolean.valueOf(r.get("disabled")));
            boolean tinvalid = (r.get("invalid") == null ? false : Boolean.valueOf(r.get("invalid")));
            datos.add(new FWServicePorts(tID, tName, tpuerto, tdisabled, tinvalid));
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

    public String getPuerto() {
        return puerto;
    }

    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    /**
     * Name and port joined by one space: "ftp" and "21" give "ftp 21", and when both were absent
     * the result is a single space.
     */
    public String getAll() {
        return name + " " + puerto;
    }
}
