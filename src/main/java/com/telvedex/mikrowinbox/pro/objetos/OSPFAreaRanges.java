/*
 * Turns rows of string maps into OSPFAreaRanges objects with id, area, range, cost, advertise,
 * disabled and comment, and offers getAll as a one-line summary. The parser rewrites the advertise
 * value, so objects it builds carry "no" for a missing key and "yes" for "true".
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFAreaRanges {

    private String id;
    private String area;
    private String range;
    private String cost;
    /**
     * Text, not a flag: parsed objects hold "yes", "no" or whatever other text the row held, such
     * as "false".
     */
    private String advertise;
    private boolean disabled;
    private String comentario;

    public OSPFAreaRanges(String id, String area, String range, String cost, String advertise, boolean disabled, String comentario) {
        this.id = id;
        this.area = area;
        this.range = range;
        this.cost = cost;
        this.advertise = advertise;
        this.disabled = disabled;
        this.comentario = comentario;
    }

    public static ArrayList<OSPFAreaRanges> analizarOSPFAreaRanges(List<Map<String, String>> rows){
        ArrayList<OSPFAreaRanges> datos = new ArrayList<>();
        String tID, tarea, trange, tcost, tadvertise, tcomentario;
        boolean tdisabled;
        for (Map<String, String> r : rows) {
            // A missing ".id" key makes toString throw a NullPointerException and aborts the
            // parse.
            tID = r.get(".id").toString().trim();

            if (r.get("area") == null) {tarea = " ";} else {tarea = r.get("area").toString().trim();}
            if (r.get("range") == null) {trange = " ";} else {trange = r.get("range").toString().trim();}
            if (r.get("cost") == null) {tcost = " ";} else {tcost = r.get("cost").toString().trim();}
            // An absent advertise key defaults to "no" rather than the single space used for the
            // other text keys.
            if (r.get("advertise") == null) {tadvertise = "no";} else {tadvertise = r.get("advertise").toString().trim();}
            // Only the exact lowercase "true" is rewritten to "yes"; "True" or "false" pass
            // through unchanged, so the field does not always hold yes or no.
            if (tadvertise.trim().equals("true")) {tadvertise = "yes";}
            if (r.get("disabled") == null) {tdisabled = false;} else {tdisabled = Boolean.valueOf(r.get("disabled")).booleanValue();}
            if (r.get("comment") == null) {tcomentario = " ";} else {tcomentario = r.get("comment").toString().trim();}

            datos.add(new OSPFAreaRanges(tID, tarea, trange, tcost, tadvertise, tdisabled, tcomentario));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getAdvertise() {
        return advertise;
    }

    public void setAdvertise(String advertise) {
        this.advertise = advertise;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Joins area, range, cost and comment with single spaces; id, advertise and disabled are left
     * out.
     */
    public String getAll(){
        return area + " " + range + " " + cost + " " + comentario;
    }
}
