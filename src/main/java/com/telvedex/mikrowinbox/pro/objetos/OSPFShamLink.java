/*
 * Turns rows of key/value strings into OSPFShamLink objects, one per row. analizarOSPFShamLink
 * reads from each row the id, four text keys, three flag keys and a comment. It trims present
 * text, uses a single space for absent text and false for absent flags, and passes everything to
 * the constructor in a fixed positional order. The fields are then readable and writable through
 * accessors, and getAll summarises the text fields.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFShamLink {
    private String id;
    private String srcaddress;
    private String dstaddress;
    private String area;
    private String cost;
    private boolean disabled;
    private boolean invalid;
    /**
     * Filled from the "up" key by the same rules as the other flags. A row without that key reads
     * as false, the same as an explicit value other than "true".
     */
    private boolean up;
    private String comentario;

    /**
     * Three booleans follow the four string fields. Their order (disabled, invalid, up) must match
     * the call in analizarOSPFShamLink, because swapping them would still compile.
     */
    public OSPFShamLink(String id, String srcaddress, String dstaddress, String area, String cost, boolean disabled, boolean invalid, boolean up, String comentario) {
        this.id = id;
        this.srcaddress = srcaddress;
        this.dstaddress = dstaddress;
        this.area = area;
        this.cost = cost;
        this.disabled = disabled;
        this.invalid = invalid;
        this.up = up;
        this.comentario = comentario;
    }
    /**
     * Returns a new list in input order, empty for empty input. A row missing ".id" causes
     * NullPointerException on toString and ends the parse.
     */
    public static ArrayList<OSPFShamLink> analizarOSPFShamLink(List<Map<String, String>> registros){
        ArrayList<OSPFShamLink> datos = new ArrayList<>();
        for(Map<String,String> fila: registros){
            String tID = fila.get(".id").toString().trim();
            String tsrcaddress;
            if (fila.get("src-address") == null){
                tsrcaddress = " ";
            }else{
                tsrcaddress = fila.get("src-address").toString().trim();
            }
            String tdstaddress;
            if (fila.get("dst-address") == null){
                tdstaddress = " ";
            }else{
                tdstaddress = fila.get("dst-address").toString().trim();
            }
            String tarea;
            if (fila.get("area") == null){
                tarea = " ";
            }else{
                tarea = fila.get("area").toString().trim();
            }
            String tcost;
            if (fila.get("cost") == null){
                tcost = " ";
            }else{
                tcost = fila.get("cost").toString().trim();
            }
            boolean tdisabled;
            if (fila.get("disabled") == null){
                tdisabled = false;
            }else{
                tdisabled = Boolean.valueOf(fila.get("disabled"));
            }
            boolean tinvalid;
            if (fila.get("invalid") == null){
                tinvalid = false;
            }else{
                tinvalid = Boolean.valueOf(fila.get("invalid"));
            }
            boolean tup;
            if (fila.get("up") == null){
                tup = false;
            }else{
                // Boolean.valueOf matches "true" in any case, so "TRUE" gives true and "yes" gives
                // false.
                tup = Boolean.valueOf(fila.get("up"));
            }
            String tcomentario;
            if (fila.get("comment") == null){
                tcomentario = " ";
            }else{
                tcomentario = fila.get("comment").toString().trim();
            }
            datos.add(new OSPFShamLink(tID,tsrcaddress,tdstaddress,tarea,tcost,tdisabled,tinvalid,tup,tcomentario));

        }
        return datos;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrcaddress() {
        return srcaddress;
    }

    public void setSrcaddress(String srcaddress) {
        this.srcaddress = srcaddress;
    }

    public String getDstaddress() {
        return dstaddress;
    }

    public void setDstaddress(String dstaddress) {
        this.dstaddress = dstaddress;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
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

    public boolean isUp() {
        return up;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getAll(){
        // The order is source, area, destination, cost and comment, so area sits between the two
        // addresses; flags and id are left out. With src "s", no area, dst "d", cost "5" and
        // comment "c", the result is "s   d 5 c".
        return srcaddress + " " +area+ " "+dstaddress+ " " + cost + " " +comentario;
    }


}
