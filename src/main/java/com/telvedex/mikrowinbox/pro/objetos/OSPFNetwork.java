/*
 * Builds OSPFNetwork objects from rows of key/value strings, one per row in input order.
 * analizarOSPFNetwork reads the id, network, area, two flags and a comment from each row. It trims
 * text, defaults missing text to a single space and missing flags to false, and then constructs
 * each object. Getters and setters give unchecked access, and getAll joins network, area and
 * comment.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFNetwork {
    private String id;
    private String network;
    private String area;
    private boolean disabled;
    private boolean invalid;
    private String comentario;

    public OSPFNetwork(String id, String network, String area, boolean disabled, boolean invalid, String comentario) {
        this.id = id;
        this.network = network;
        this.area = area;
        this.disabled = disabled;
        this.invalid = invalid;
        this.comentario = comentario;
    }
    /**
     * Every row needs ".id"; if it is missing, toString is called on null and NullPointerException
     * ends the parse. An empty input list yields an empty result.
     */
    public static ArrayList<OSPFNetwork> analizarOSPFNetwork(List<Map<String, String>> registros){
        ArrayList<OSPFNetwork> datos = new ArrayList<>();
        for(Map<String,String> fila: registros){
            String tID = fila.get(".id").toString().trim();
            String tnetwork;
            if (fila.get("network") == null){
                tnetwork = " ";
            }else{
                tnetwork = fila.get("network").toString().trim();
            }
            String tarea;
            if (fila.get("area") == null){
                tarea = " ";
            }else{
                tarea = fila.get("area").toString().trim();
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
                // Boolean.valueOf returns true only for "true" ignoring case. Any other text, such
                // as "yes", gives false, so invalid is set only by that exact word.
                tinvalid = Boolean.valueOf(fila.get("invalid"));
            }
            String tcomentario;
            if (fila.get("comment") == null){
                tcomentario = " ";
            }else{
                tcomentario = fila.get("comment").toString().trim();
            }
            datos.add(new OSPFNetwork(tID,tnetwork,tarea,tdisabled,tinvalid,tcomentario));

        }

        return datos;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Flags and id are omitted. With network "n1", no area and comment "c", the result is "n1
     * c", with the absent area's space between two separators.
     */
    public String getAll(){
        return network + " " +area+ " "+comentario;
    }


}
