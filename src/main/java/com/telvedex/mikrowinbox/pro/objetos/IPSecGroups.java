/*
 * Parses rows, each a map with ".id", "name" and "default" keys, into IPSecGroups objects in input
 * order; a missing name becomes " ", and defaults is true only for "true" in any letter case.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecGroups {

    private String id;
    private String name;
    /**
     * Read from the row key "default".
     */
    private boolean defaults;

    public IPSecGroups(String id, String name, boolean defaults) {
        this.id = id;
        this.name = name;
        this.defaults = defaults;
    }

    public static ArrayList<IPSecGroups> analizarIPSecGroups(List<Map<String, String>> s){

        ArrayList<IPSecGroups> datos = new ArrayList<>();
        List<Map<String, String>> rs = s;
        for (Map<String, String> r : rs) {

            // A row without ".id" throws NullPointerException and aborts the whole list.
            String tID = r.get(".id").toString().trim();
            String tname;
            if (r.get("name") == null) { tname = " "; } else {  tname = r.get("name").toString().trim(); }
            boolean tdefault = false;
            if (r.get("default") == null) { tdefault = false; } else { tdefault = Boolean.valueOf(r.get("default")); }

            datos.add(new IPSecGroups( tID,  tname,  tdefault));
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

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }
}
