/*
 * Converts interface records, each a map from field name to text, into ILInterface objects, and
 * replaces raw type codes with readable labels. analizarILInterface has two modes picked by
 * llamado. Mode 0 keeps every record and puts a fixed text in l2mtu. Mode 1 keeps only the twelve
 * in/out tunnel types and reads l2mtu from the record. Each built object stores the same label in
 * both type and type2, and getAll reads type2.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILInterface {
    /**
     * l2mtu holds either the record's own value or, in mode 0, a fixed placeholder text, so its
     * content depends on which mode built the object.
     */
    private String id,name,type,l2mtu,comentario;
    private boolean dynamic,running,disabled,slave;
    /**
     * type2 is read only by getAll. setType does not update it, so after setType the type and the
     * text from getAll can differ.
     */
    private String type2;

    public ILInterface(String id, String name, String type, String l2mtu, String comentario, boolean dynamic, boolean running, boolean disabled, boolean slave, String type2) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.l2mtu = l2mtu;
        this.comentario = comentario;
        this.dynamic = dynamic;
        this.running = running;
        this.disabled = disabled;
        this.slave = slave;
        this.type2 = type2;
    }
    /**
     * With llamado 0, it returns one object per record. With llamado 1, it returns only records
     * whose type is one of the ppp, pptp, sstp, l2tp, ovpn or pppoe in/out codes. Any other
     * llamado skips both branches and returns an empty list. Output keeps input order.
     */
    public static ArrayList<ILInterface> analizarILInterface(List<Map<String, String>> registros,int llamado){

        ArrayList<ILInterface> datos = new ArrayList<>();

        List<Map<String, String>> rs = registros;

        // In this mode ".id" is read for every record before any check, so a map without it throws
        // NullPointerException.
        if (llamado == 0){

            for (Map<String,String> r : rs) {

                String  tID = r.get(".id").toString().trim(),tname,ttype,tl2mtu,tCom;
                boolean tdynamic,trunning,tdisabled,tslave;

                if(r.get("name") == null ) {tname=" ";} else {tname = r.get("name").toString().trim();}

                // A missing type becomes " ", which matches no code and passes through unchanged.
                // Codes not listed, such as "vlan", also stay as they are. "ether" and "cap" get
                // labels only in this mode.
                if(r.get("type") == null ) {ttype=" ";} else {ttype = r.get("type").toString().trim();}
                if(ttype.equals("ether")){
                    ttype = "Ethernet";
                }else if(ttype.equals("ppp-in")){
                    ttype = "PPP Server";
                }else if(ttype.equals("ppp-out")){
                    ttype = "PPP Client";
                }else if(ttype.equals("pptp-in")){
                    ttype = "PPTP Server";
                }else if(ttype.equals("pptp-out")){
                    ttype = "PPTP Client";
                }else if(ttype.equals("sstp-in")){
                    ttype = "SSTP Server";
                }else if(ttype.equals("sstp-out")){
                    ttype = "SSTP Client";
                }else if(ttype.equals("l2tp-in")){
                    ttype = "L2TP Server";
                }else if(ttype.equals("l2tp-out")){
                    ttype = "L2TP Client";
                }else if(ttype.equals("ovpn-in")){
                    ttype = "OVPN Server";
                }else if(ttype.equals("ovpn-out")){
                    ttype = "OVPN Client";
                }else if(ttype.equals("pppoe-in")){
                    ttype = "PPPoE Server";
                }else if(ttype.equals("pppoe-out")){
                    ttype = "PPPoE Client";
                }else if(ttype.equals("cap")){
                    ttype = "Interfaces";
                }

                // The record's "l2mtu" key is not read in this mode. Every object gets this same
                // fixed text, whatever the record holds.
                tl2mtu="0 bps / 0 bps";

                if(r.get("comment") == null ) {tCom=" ";} else {tCom = r.get("comment").toString().trim();}

                if(r.get("dynamic") == null ) {tdynamic=false;} else {tdynamic = Boolean.valueOf(r.get("dynamic"));}

                if(r.get("running") == null ) {trunning=false;} else {trunning = Boolean.valueOf(r.get("running"));}

                if(r.get("disabled") == null ) {tdisabled=false;} else {tdisabled = Boolean.valueOf(r.get("disabled"));}

                if(r.get("slave") == null ) {tslave=false;} else {tslave = Boolean.valueOf(r.get("slave"));}

                // ttype is passed for both type and type2, so after the mapping both hold the same
                // label, for example "PPPoE Client" for the code "pppoe-out".
                ILInterface dato = new ILInterface(tID,tname,ttype,tl2mtu,tCom,tdynamic,trunning,tdisabled,tslave,ttype);

                datos.add(dato);

            }

        }else if (llamado == 1){

            // The type is mapped first, and the record is dropped unless it matched. A record of
            // type "ether" or "cap", or with no type at all, never appears in this mode's result.
            for (Map<String,String> r : rs) {

                String  ttype;

                if(r.get("type") == null ) {ttype=" ";} else {ttype = r.get("type").toString().trim();}

                // valido becomes true only in the twelve branches below. For example, "l2tp-in"
                // becomes "L2TP Server" and is kept, while "bridge" leaves valido false and is
                // skipped.
                boolean valido=false;

                if (ttype.equals("ppp-in")) {

                    ttype = "PPP Server";
                    valido = true;

                } else if (ttype.equals("ppp-out")) {

                    ttype = "PPP Client";
                    valido = true;

                } else if (ttype.equals("pptp-in")) {

                    ttype = "PPTP Server";
                    valido = true;

                } else if (ttype.equals("pptp-out")) {

                    ttype = "PPTP Client";
                    valido = true;

                } else if (ttype.equals("sstp-in")) {

                    ttype = "SSTP Server";
                    valido = true;

                } else if (ttype.equals("sstp-out")) {

                    ttype = "SSTP Client";
                    valido = true;

                } else if (ttype.equals("l2tp-in")) {

                    ttype = "L2TP Server";
                    valido = true;

                } else if (ttype.equals("l2tp-out")) {

                    ttype = "L2TP Client";
                    valido = true;

                } else if (ttype.equals("ovpn-in")) {

                    ttype = "OVPN Server";
                    valido = true;

                } else if (ttype.equals("ovpn-out")) {

                    ttype = "OVPN Client";
                    valido = true;

                } else if (ttype.equals("pppoe-in")) {

                    ttype = "PPPoE Server";
                    valido = true;

                } else if (ttype.equals("pppoe-out")) {

                    ttype = "PPPoE Client";
                    valido = true;
                }

                // ".id" is read only for kept records, so a skipped record without ".id" does not
                // throw here. A kept record without it still throws NullPointerException.
                if (valido){
                    String  tID = r.get(".id").toString().trim(),tname,tl2mtu,tCom;
                    boolean tdynamic,trunning,tdisabled,tslave;

                    if(r.get("name") == null ) {tname=" ";} else {tname = r.get("name").toString().trim();}

                    // Here l2mtu comes from the record, trimmed, or one space when absent, unlike
                    // the fixed text used in mode 0.
                    if(r.get("l2mtu") == null ) {tl2mtu=" ";} else {tl2mtu = r.get("l2mtu").toString().trim();}

                    if(r.get("comment") == null ) {tCom=" ";} else {tCom = r.get("comment").toString().trim();}

                    if(r.get("dynamic") == null ) {tdynamic=false;} else {tdynamic = Boolean.valueOf(r.get("dynamic"));}

                    if(r.get("running") == null ) {trunning=false;} else {trunning = Boolean.valueOf(r.get("running"));}

                    if(r.get("disabled") == null ) {tdisabled=false;} else {tdisabled = Boolean.valueOf(r.get("disabled"));}

                    if(r.get("slave") == null ) {tslave=false;} else {tslave = Boolean.valueOf(r.get("slave"));}

                    ILInterface dato = new ILInterface(tID,tname,ttype,tl2mtu,tCom,tdynamic,trunning,tdisabled,tslave,ttype);

                    datos.add(dato);
                }
            }
        }

        // An empty input, or a llamado that is neither 0 nor 1, gives an empty list here.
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

    public String getType() {
        return type;
    }

    /**
     * Changes only type. type2, which getAll uses, keeps the label set at construction.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getL2mtu() {
        return l2mtu;
    }

    public void setL2mtu(String l2mtu) {
        this.l2mtu = l2mtu;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isSlave() {
        return slave;
    }

    public void setSlave(boolean slave) {
        this.slave = slave;
    }

    /**
     * Joins name, type2 and comment with single spaces. With name "pppoe-out1", type2 "PPPoE
     * Client" and a missing comment stored as " ", the result is "pppoe-out1 PPPoE Client"
     * followed by two spaces.
     */
    public String getAll (){
        return name + " " + type2 + " " + comentario;
    }
}
