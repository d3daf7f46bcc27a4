/*
 * Turns rows of key/value strings into OSPFNBMANeighbor objects, one per row, and holds their
 * fields for later reading and editing. The static analizarOSPFNBMANeighbor walks the rows in
 * order and reads fixed keys from each. It trims the values that are present, substitutes defaults
 * for absent ones and then calls the constructor. Accessors expose each field with no checks, and
 * getAll joins the text fields into one space-separated string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFNBMANeighbor {
    private String id;
    private String instance;
    private String address;
    private String pollinterval;
    private String priority;
    /**
     * Set from the "disabled" key; a missing key gives false.
     */
    private boolean disabled;
    private String comentario;

    public OSPFNBMANeighbor(String id, String instance, String address, String pollinterval, String priority, boolean disabled, String comentario) {
        this.id = id;
        this.instance = instance;
        this.address = address;
        this.pollinterval = pollinterval;
        this.priority = priority;
        this.disabled = disabled;
        this.comentario = comentario;
    }
    /**
     * Returns a new list in input order, so an empty input gives an empty result. Every row must
     * hold ".id": if it is absent, get yields null, toString throws NullPointerException and no
     * list is returned.
     */
    public static ArrayList<OSPFNBMANeighbor> analizarOSPFNBMANeighbor(List<Map<String, String>> registros){
        ArrayList<OSPFNBMANeighbor> datos = new ArrayList<>();
        for(Map<String,String> fila: registros){
            String tID = fila.get(".id").toString().trim();
            String tinstance;
            // An absent key becomes a single space, never null, so the fields can be joined
            // without null checks. A present value made only of blanks trims to "", which differs
            // from the absent case.
            if (fila.get("instance") == null){
                tinstance = " ";
            }else{
                tinstance = fila.get("instance").toString().trim();
            }
            String taddress;
            if (fila.get("address") == null){
                taddress = " ";
            }else{
                taddress = fila.get("address").toString().trim();
            }
            String tpollinterval;
            if (fila.get("poll-interval") == null){
                tpollinterval = " ";
            }else{
                tpollinterval = fila.get("poll-interval").toString().trim();
            }
            String tpriority;
            if (fila.get("priority") == null){
                tpriority = " ";
            }else{
                tpriority = fila.get("priority").toString().trim();
            }
            boolean tdisabled;
            if (fila.get("disabled") == null){
                tdisabled = false;
            }else{
                // Boolean.valueOf gives true only for "true" in any letter case; "yes" or "1" give
                // false, the same as a missing key.
                tdisabled = Boolean.valueOf(fila.get("disabled"));
            }
            String tcomentario;
            if (fila.get("comment") == null){
                tcomentario = " ";
            }else{
                tcomentario = fila.get("comment").toString().trim();
            }
            datos.add(new OSPFNBMANeighbor(tID,tinstance,taddress,tpollinterval,tpriority,tdisabled,tcomentario));

        }
        return datos;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPollinterval() {
        return pollinterval;
    }

    public void setPollinterval(String pollinterval) {
        this.pollinterval = pollinterval;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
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
     * Joins five text fields and leaves out id and disabled. An absent field holds " ", so with
     * instance "default" and no address the result begins "default" followed by three spaces.
     */
    public String getAll(){
        return instance + " " +address+ " "+pollinterval + " " + priority + " " + comentario;
    }


}
