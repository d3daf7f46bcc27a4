/*
 * Converts rows of string key/value pairs into PPPProfiles objects that carry a name, two
 * addresses, a rate limit and a comment, all as text. analizarPPPProfiles reads each row in order,
 * puts a single space in place of each absent key, trims each present value and builds one object
 * per row. The accessors and getAll work on each object alone afterwards.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PPPProfiles {
    private String id;
    private String name;
    private String localAddress;
    private String remoteAddress;
    private String rateLimit;
    /**
     * Filled from the row's "comment" key, not from a key with this field's name.
     */
    private String comentario;

    public PPPProfiles(String id, String name, String localAddress, String remoteAddress, String rateLimit, String comentario) {
        this.id = id;
        this.name = name;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.rateLimit = rateLimit;
        this.comentario = comentario;
    }

    /**
     * The output keeps input order and length, and an empty list yields an empty list. Every key
     * except ".id" may be missing.
     */
    public static ArrayList<PPPProfiles> analizarPPPProfiles(List<Map<String, String>> maps){
        ArrayList<PPPProfiles> datos = new ArrayList<>();
        String tID, tname, tLA, tRA, tRate, tComment;

        for(Map<String, String> row : maps){
            // A row lacking ".id" throws NullPointerException here, and the whole call then fails
            // without returning the rows already built.
            tID = row.get(".id").toString().trim();

            if(row.get("name")== null){
                // Missing keys map to a single space, while present values are trimmed. A present
                // value of all blanks therefore becomes "", not " ".
                tname = " ";
            }else{
                tname = row.get("name").toString().trim();
            }
            if(row.get("local-address")== null){
                tLA = " ";
            }else{
                tLA = row.get("local-address").toString().trim();
            }
            if(row.get("remote-address")== null){
                tRA = " ";
            }else{
                tRA = row.get("remote-address").toString().trim();
            }
            if(row.get("rate-limit")== null){
                tRate = " ";
            }else{
                tRate = row.get("rate-limit").toString().trim();
            }
            if(row.get("comment") == null){
                tComment = " ";
            }else{
                tComment = row.get("comment").toString().trim();
            }

            datos.add(new PPPProfiles(tID,tname,tLA,tRA,tRate,tComment));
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

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public String getRateLimit() {
        return rateLimit;
    }

    public void setRateLimit(String rateLimit) {
        this.rateLimit = rateLimit;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getAll(){
        // Leaves out id and joins the rest in field order. For example, name "p1", local address
        // "a", remote address "b" and no rate limit or comment give "p1 a b" followed by four
        // spaces, because each absent field contributes a separator plus its own single-space
        // default.
        return name+" "+localAddress+" "+remoteAddress+" "+rateLimit+" "+comentario;
    }

}
