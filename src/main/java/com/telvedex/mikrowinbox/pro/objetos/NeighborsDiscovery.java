/*
 * Turns rows of string maps into NeighborsDiscovery objects holding an id, a name and a disabled
 * flag, with getAll returning the name alone.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NeighborsDiscovery {

    private String id;
    private String name;
    private boolean disabled;

    public NeighborsDiscovery(String id, String name, boolean disabled) {
        this.id = id;
        this.name = name;
        this.disabled = disabled;
    }

    public static ArrayList<NeighborsDiscovery> analizarNeighborsDiscovery(List<Map<String, String>> rows){
        ArrayList<NeighborsDiscovery> datos = new ArrayList<>();
        String tID, tname;
        boolean tdisabled;
        for (Map<String, String> r : rows) {
            tID = r.get(".id").toString().trim();
            // A missing name becomes an empty string, not the single space used for absent text in
            // the other parsers of this package.
            if (r.get("name") == null) {tname = "";} else {tname = r.get("name").toString().trim();}
            // The "discover" key wins whenever present, and "disabled" is read only without it;
            // discover "true" gives disabled false, while discover "yes" parses as false and so
            // gives disabled true.
            if (r.get("discover") == null) {
                // With neither key present the entry counts as enabled.
                if (r.get("disabled") == null) {tdisabled = false;} else {tdisabled = Boolean.valueOf(r.get("disabled")).booleanValue();}
            }
            // tdisabled = true quiere decir que no está habilitado (por eso negamos).
            else {tdisabled = !Boolean.valueOf(r.get("discover")).booleanValue();}

            datos.add(new NeighborsDiscovery(tID, tname, tdisabled));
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

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getAll(){
        return name;
    }
}
