/*
 * Turns rows of string-keyed maps into QUTree objects, each holding an id, name, parent, packet
 * mark, comment and two flags. analizarQUTree reads every key with a null check. It stores a
 * single space for any missing text and false for any missing flag. The getters and setters then
 * expose the fields one by one, and getAll joins the text fields into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QUTree {
    
    private String id;
    private String name;
    private String parent;
    private String packetMark;
    private String comentario;
    private boolean invalid;
    private boolean disabled;
    
    public QUTree(String id,String name,String parent, String packetMark, String comentario,boolean invalid,boolean disabled) {
        this.id = id;
        this.name = name;
        this.parent=parent;
        this.packetMark=packetMark;
        this.comentario = comentario;
        this.invalid=invalid;
        this.disabled=disabled;
    }
    
    /**
     * Returns one object per row in input order; an empty input gives an empty list. The .id entry
     * is read without a null check, so every row is expected to have it.
     */
    public static ArrayList<QUTree> analizarQUTree(List<Map<String, String>> filas){
    ArrayList<QUTree> datos = new ArrayList<>();
        for (Map<String, String> r : filas) {
            String tID = r.get(".id").toString().trim();
            String tName;
            if (r.get("name")== null) {
                tName = " ";
            } else {
                tName = r.get("name").toString().trim();
            }
            String tparent;
            // A missing parent becomes " " here, whereas QUSimple stores "" for the same key, so
            // comparisons of parents across the two types have to allow for both.
            if (r.get("parent")== null) {
                tparent = " ";
            } else {
                tparent = r.get("parent").toString().trim();
            }
            String tpM;
            if (r.get("packet-mark")== null) {
                tpM = " ";
            } else {
                tpM = r.get("packet-mark").toString().trim();
            }
            String tCom;
            if (r.get("comment")== null) {
                tCom = " ";
            } else {
                tCom = r.get("comment").toString().trim();
            }
            boolean tinvalid;
            if (r.get("invalid")== null) {
                tinvalid= false;
            } else {
                // The result is true only when the text is "true" in any letter case; any other
                // value counts as false.
                tinvalid= Boolean.valueOf(r.get("invalid"));
            }
            boolean tdisabled= (r.get("disabled")== null) ? false : Boolean.valueOf(r.get("disabled"));
            
            // Arguments follow the constructor order: id, name, parent, packet mark, comment,
            // invalid, disabled.
            datos.add(new QUTree(tID, tName, tparent, tpM, tCom, tinvalid, tdisabled));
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

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getPacketMark() {
        return packetMark;
    }

    public void setPacketMark(String packetMark) {
        this.packetMark = packetMark;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * The output order is name, packetMark, parent, comentario, which differs from the field
     * order. Name "up", mark "pm1", parent "global" and no comment give "up pm1 global  ".
     */
    public String getAll(){
        String all;
        all= name+" "+packetMark+" "+parent+" "+comentario;
        
    
    return all;
    }
} // Terminamos la clase de las colas tipo tree
