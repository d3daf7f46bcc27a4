/*
 * Converts a list of rows holding a routing mark, interfaces, a route distinguisher and import and
 * export route targets into mutable IPRouteVRF objects, one per row in the same order.
 * analizarIPRouteVRF trims each of the six text attributes or uses " " when one is absent, reads
 * the disabled and inactive flags with Boolean.valueOf, and passes the values to the constructor.
 * Accessors expose the fields with no checks, and getAll builds one space-separated line from the
 * six text fields.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPRouteVRF  {

    private String id;
    private String comentario;
    private String routingMark;
    /**
     * Read from the plural row key "interfaces" and kept as one trimmed string, not split into
     * separate names.
     */
    private String interfaces;
    private String routeDistinguisher;
    /**
     * Import and export route targets are each kept as a single trimmed string, exactly as the row
     * gave it.
     */
    private String importRouteTargets;
    private String exportRouteTargets;

    private boolean disabled;
    private boolean inactive;

    /**
     * Stores values as given without checks; the six String parameters must keep this order at the
     * call in analizarIPRouteVRF, since a swap would compile silently.
     */
    public IPRouteVRF(String id, String comentario, String routingMark, String interfaces, String routeDistinguisher, String importRouteTargets, String exportRouteTargets, boolean disabled, boolean inactive) {
        this.id = id;
        this.comentario = comentario;
        this.routingMark = routingMark;
        this.interfaces = interfaces;
        this.routeDistinguisher = routeDistinguisher;
        this.importRouteTargets = importRouteTargets;
        this.exportRouteTargets = exportRouteTargets;
        this.disabled = disabled;
        this.inactive = inactive;
    }



    /**
     * Returns a new list in input order, empty for an empty input; a null list or a row lacking
     * ".id" throws NullPointerException.
     */
    public static ArrayList<IPRouteVRF> analizarIPRouteVRF(List<Map<String, String>> s){

        ArrayList<IPRouteVRF> datos = new ArrayList<>();
        List<Map<String, String>> rs = s;
        for (Map<String, String> r : rs) {

            // ".id" is required; when it is missing, toString on null throws and the loop stops
            // with no list returned.
            String tid = r.get(".id").toString().trim();
            String tcomentario;
            if (r.get("comment") == null) { tcomentario = " "; } else {  tcomentario = r.get("comment").toString().trim(); }
            String troutingMark;
            if (r.get("routing-mark") == null) { troutingMark = " "; } else {  troutingMark = r.get("routing-mark").toString().trim(); }
            String tinterfaces;
            // A missing key yields " " rather than "", so a check for an unset value must compare
            // against a single space or trim first.
            if (r.get("interfaces") == null) { tinterfaces = " "; } else {  tinterfaces = r.get("interfaces").toString().trim(); }
            String trouteDistinguisher;
            if (r.get("route-distinguisher") == null) { trouteDistinguisher = " "; } else {  trouteDistinguisher = r.get("route-distinguisher").toString().trim(); }
            String timportRouteTargets;
            if (r.get("import-route-targets") == null) { timportRouteTargets = " "; } else {  timportRouteTargets = r.get("import-route-targets").toString().trim(); }
            String texportRouteTargets;
            if (r.get("export-route-targets") == null) { texportRouteTargets = " "; } else {  texportRouteTargets = r.get("export-route-targets").toString().trim(); }
            boolean tdisabled = false;
            // Only "true" in any letter case sets a flag; a missing key or other text leaves it
            // false.
            if (r.get("disabled") == null) { tdisabled = false; } else { tdisabled = Boolean.valueOf(r.get("disabled")); }
            boolean tinactive = false;
            if (r.get("inactive") == null) { tinactive = false; } else { tinactive = Boolean.valueOf(r.get("inactive")); }

            datos.add(new IPRouteVRF( tid,  tcomentario,  troutingMark,  tinterfaces,  trouteDistinguisher,  timportRouteTargets,  texportRouteTargets,  tdisabled, tinactive));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getRoutingMark() {
        return routingMark;
    }

    public void setRoutingMark(String routingMark) {
        this.routingMark = routingMark;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getRouteDistinguisher() {
        return routeDistinguisher;
    }

    public void setRouteDistinguisher(String routeDistinguisher) {
        this.routeDistinguisher = routeDistinguisher;
    }

    public String getImportRouteTargets() {
        return importRouteTargets;
    }

    public void setImportRouteTargets(String importRouteTargets) {
        this.importRouteTargets = importRouteTargets;
    }

    public String getExportRouteTargets() {
        return exportRouteTargets;
    }

    public void setExportRouteTargets(String exportRouteTargets) {
        this.exportRouteTargets = exportRouteTargets;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }


    /**
     * Leaves out id and both flags and starts with comentario; for example comentario "x" with a
     * missing routingMark gives "x" followed by three spaces before interfaces.
     */
    public String getAll(){
        // Fields are joined with single spaces, and missing ones add " ".
        return    comentario + " " + routingMark + " " + interfaces + " " +   routeDistinguisher+ " " + importRouteTargets + " " + exportRouteTargets  ;
    }
}
