/*
 * Turns rows of string maps describing OSPF areas into OSPFArea objects through analizarOSPFArea,
 * then serves them as mutable holders with a getter and setter per field. The parser reads fixed
 * keys from each row, trims text values, fills absent text keys with a single space and absent
 * flags with false, and passes all fifteen values to the constructor in one call. getAll builds a
 * one-line summary from five of the fields.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFArea {

    private String id;
    private String name;
    private String instance;
    private String type;
    private String areaid;
    private String translatorrole;
    /**
     * Cost and other numeric-looking values are kept as the trimmed text from the row; nothing
     * parses them as numbers.
     */
    private String defaultcost;
    private String injectsummarylsas;
    private boolean disabled;
    private boolean invalid;
    /**
     * Set from the "default" key; only the text "true" in any letter case makes it true.
     */
    private boolean defaults;
    /**
     * Filled from the "comment" key.
     */
    private String comentario;
    /**
     * The interfaces, active-interfaces and neighbors values are stored as one trimmed string
     * each, not split into lists.
     */
    private String interfaces;
    private String activeinterfaces;
    private String neighbors;

    /**
     * Stores arguments as given; the three flags sit between injectsummarylsas and comentario, so
     * callers must keep that order.
     */
    public OSPFArea(String id, String name, String instance, String type, String areaid, String translatorrole, String defaultcost, String injectsummarylsas, boolean disabled, boolean invalid, boolean defaults, String comentario, String interfaces, String activeinterfaces, String neighbors) {
        this.id = id;
        this.name = name;
        this.instance = instance;
        this.type = type;
        this.areaid = areaid;
        this.translatorrole = translatorrole;
        this.defaultcost = defaultcost;
        this.injectsummarylsas = injectsummarylsas;
        this.disabled = disabled;
        this.invalid = invalid;
        this.defaults = defaults;
        this.comentario = comentario;
        this.interfaces = interfaces;
        this.activeinterfaces = activeinterfaces;
        this.neighbors = neighbors;
    }

    /**
     * Returns a new list with one object per row in input order; an empty row list gives an empty
     * result.
     */
    public static ArrayList<OSPFArea> analizarOSPFArea(List<Map<String, String>> rows){
        ArrayList<OSPFArea> datos = new ArrayList<>();
        String tID, tname, tinstance, ttype, tareaid, ttranslatorrole, tdefaultcost, tinjectsummarylsas, tcomentario, tinterfaces, tactiveinterfaces, tneighbors;
        boolean tdisabled, tinvalid, tdefaults;
        for (Map<String, String> r : rows) {
            // A row missing ".id" makes toString throw a NullPointerException, so no list is
            // returned for that call.
            tID = r.get(".id").toString().trim();

            // Text pattern: an absent key gives " ", otherwise the trimmed value, so " backbone "
            // becomes "backbone".
            if (r.get("name") == null) {tname = " ";} else {tname = r.get("name").toString().trim();}
            if (r.get("instance") == null) {tinstance = " ";} else {tinstance = r.get("instance").toString().trim();}
            if (r.get("type") == null) {ttype = " ";} else {ttype = r.get("type").toString().trim();}
            if (r.get("area-id") == null) {tareaid = " ";} else {tareaid = r.get("area-id").toString().trim();}
            if (r.get("translator-role") == null) {ttranslatorrole = " ";} else {ttranslatorrole = r.get("translator-role").toString().trim();}
            if (r.get("default-cost") == null) {tdefaultcost = " ";} else {tdefaultcost = r.get("default-cost").toString().trim();}
            if (r.get("inject-summary-lsas") == null) {tinjectsummarylsas = " ";} else {tinjectsummarylsas = r.get("inject-summary-lsas").toString().trim();}
            // Boolean.valueOf ignores case but not spaces: "TRUE" gives true, while " true" or
            // "yes" give false.
            if (r.get("disabled") == null) {tdisabled = false;} else {tdisabled = Boolean.valueOf(r.get("disabled")).booleanValue();}
            if (r.get("invalid") == null) {tinvalid = false;} else {tinvalid = Boolean.valueOf(r.get("invalid")).booleanValue();}
            if (r.get("default") == null) {tdefaults = false;} else {tdefaults = Boolean.valueOf(r.get("default")).booleanValue();}
            if (r.get("comment") == null) {tcomentario = " ";} else {tcomentario = r.get("comment").toString().trim();}
            if (r.get("interfaces") == null) {tinterfaces = " ";} else {tinterfaces = r.get("interfaces").toString().trim();}
            if (r.get("active-interfaces") == null) {tactiveinterfaces = " ";} else {tactiveinterfaces = r.get("active-interfaces").toString().trim();}
            if (r.get("neighbors") == null) {tneighbors = " ";} else {tneighbors = r.get("neighbors").toString().trim();}

            // Fifteen positional String and boolean arguments; swapping two of the same type still
            // compiles, so edits here must be checked against the constructor.
            datos.add(new OSPFArea(tID, tname, tinstance, ttype, tareaid, ttranslatorrole, tdefaultcost, tinjectsummarylsas, tdisabled, tinvalid, tdefaults, tcomentario, tinterfaces, tactiveinterfaces, tneighbors));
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

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getTranslatorrole() {
        return translatorrole;
    }

    public void setTranslatorrole(String translatorrole) {
        this.translatorrole = translatorrole;
    }

    public String getDefaultcost() {
        return defaultcost;
    }

    public void setDefaultcost(String defaultcost) {
        this.defaultcost = defaultcost;
    }

    public String getInjectsummarylsas() {
        return injectsummarylsas;
    }

    public void setInjectsummarylsas(String injectsummarylsas) {
        this.injectsummarylsas = injectsummarylsas;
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

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getActiveinterfaces() {
        return activeinterfaces;
    }

    public void setActiveinterfaces(String activeinterfaces) {
        this.activeinterfaces = activeinterfaces;
    }

    public String getNeighbors() {
        return neighbors;
    }

    public void setNeighbors(String neighbors) {
        this.neighbors = neighbors;
    }

    /**
     * Joins name, instance, area id, type and comment in that order, so type follows area id
     * unlike the field order; an absent part shows as a single space, e.g. name "x" with no
     * instance gives "x" and then three spaces before the area id.
     */
    public String getAll(){
        return name + " " + instance + " " + areaid + " " + type + " " + comentario;
    }
}
