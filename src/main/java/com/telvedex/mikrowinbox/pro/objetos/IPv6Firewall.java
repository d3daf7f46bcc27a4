/*
 * Turns rows of string key/value pairs, one map per IPv6 firewall rule, into mutable IPv6Firewall
 * objects through the static analizarIPv6Firewall method. The method reads a fixed set of keys
 * from each row, trims the text values, fills in defaults for absent keys and passes everything to
 * the all-fields constructor in one call. After that the objects are plain holders with a getter
 * and setter per field. Nothing checks or links the fields, so any value written through a setter
 * is kept as given.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPv6Firewall {

    /**
     * Row identifier from the ".id" key; unlike the other text fields it has no default, and
     * objects built by the parser never hold null here.
     */
    private String id;
    /**
     * The text fields hold trimmed values from hyphenated keys (src-address becomes srcaddress and
     * so on); when the parser finds no key they hold a single space, not null or an empty string.
     */
    private String chain;
    private String action;
    private String protocol;
    private String srcaddress;
    private String dstaddress;
    private String connectionstate;
    private String ininterface;
    private String outinterface;
    private String srcport;
    private String dstport;
    private String connectiontype;
    /**
     * Filled from the "comment" key, not from a key with this field's name.
     */
    private String comentario;
    /**
     * The three flags come from Boolean.valueOf, so only the text "true" in any letter case sets
     * them; "yes", "1" or a missing key all give false.
     */
    private boolean dynamic;
    private boolean disabled;
    private boolean invalid;

    /**
     * Stores arguments as given with no null checks or trimming; the parser does the cleanup, so
     * objects built directly here may hold null or untrimmed text.
     */
    public IPv6Firewall(String id, String chain, String action, String protocol, String srcaddress, String dstaddress, String connectionstate, String ininterface, String outinterface, String srcport, String dstport, String connectiontype, String comentario, boolean dynamic, boolean disabled, boolean invalid) {
        this.id = id;
        this.chain = chain;
        this.action = action;
        this.protocol = protocol;
        this.srcaddress = srcaddress;
        this.dstaddress = dstaddress;
        this.connectionstate = connectionstate;
        this.ininterface = ininterface;
        this.outinterface = outinterface;
        this.srcport = srcport;
        this.dstport = dstport;
        this.connectiontype = connectiontype;
        this.comentario = comentario;
        this.dynamic = dynamic;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Builds one object per row, keeping the row order; an empty list of rows gives an empty
     * result, and each call returns a new ArrayList.
     */
    public static ArrayList<IPv6Firewall> analizarIPv6Firewall(List<Map<String, String>> rows){
        ArrayList<IPv6Firewall> datos = new ArrayList<>();
        String tID, tchain, taction, tprotocol, tsrcaddress, tdstaddress, tconnectionstate, tininterface, toutinterface, tsrcport, tdstport, tconnectiontype, tcomentario;
        boolean tdynamic, tdisabled, tinvalid;
        for (Map<String, String> r : rows) {

            // Every row must carry ".id": if the key is absent get returns null and toString
            // throws a NullPointerException, which ends the whole parse with no partial list
            // returned.
            tID = r.get(".id").toString().trim();

            // Each text column follows the same pattern: an absent key gives " ", otherwise the
            // value is trimmed, so "  input " becomes "input" and a value made only of spaces
            // becomes an empty string.
            if (r.get("chain") == null) {tchain = " ";} else {tchain = r.get("chain").toString().trim();}
            if (r.get("action") == null) {taction = " ";} else {taction = r.get("action").toString().trim();}
            if (r.get("protocol") == null) {tprotocol = " ";} else {tprotocol = r.get("protocol").toString().trim();}
            if (r.get("src-address") == null) {tsrcaddress = " ";} else {tsrcaddress = r.get("src-address").toString().trim();}
            if (r.get("dst-address") == null) {tdstaddress = " ";} else {tdstaddress = r.get("dst-address").toString().trim();}
            if (r.get("connection-state") == null) {tconnectionstate = " ";} else {tconnectionstate = r.get("connection-state").toString().trim();}
            if (r.get("in-interface") == null) {tininterface = " ";} else {tininterface = r.get("in-interface").toString().trim();}
            if (r.get("out-interface") == null) {toutinterface = " ";} else {toutinterface = r.get("out-interface").toString().trim();}
            if (r.get("src-port") == null) {tsrcport = " ";} else {tsrcport = r.get("src-port").toString().trim();}
            if (r.get("dst-port") == null) {tdstport = " ";} else {tdstport = r.get("dst-port").toString().trim();}
            if (r.get("connection-type") == null) {tconnectiontype = " ";} else {tconnectiontype = r.get("connection-type").toString().trim();}
            if (r.get("comment") == null) {tcomentario = " ";} else {tcomentario = r.get("comment").toString().trim();}
            // Boolean.valueOf does not trim, so a value such as " true" with a leading space
            // parses to false.
            if (r.get("dynamic") == null) {tdynamic = false;} else {tdynamic = Boolean.valueOf(r.get("dynamic")).booleanValue();}
            if (r.get("disabled") == null) {tdisabled = false;} else {tdisabled = Boolean.valueOf(r.get("disabled")).booleanValue();}
            if (r.get("invalid") == null) {tinvalid = false;} else {tinvalid = Boolean.valueOf(r.get("invalid")).booleanValue();}

            // Argument order must match the constructor: connection type and comment come before
            // the three flags.
            datos.add(new IPv6Firewall(tID, tchain, taction, tprotocol, tsrcaddress, tdstaddress, tconnectionstate, tininterface, toutinterface, tsrcport, tdstport, tconnectiontype, tcomentario, tdynamic, tdisabled, tinvalid));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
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

    public String getConnectionstate() {
        return connectionstate;
    }

    public void setConnectionstate(String connectionstate) {
        this.connectionstate = connectionstate;
    }

    public String getIninterface() {
        return ininterface;
    }

    public void setIninterface(String ininterface) {
        this.ininterface = ininterface;
    }

    public String getOutinterface() {
        return outinterface;
    }

    public void setOutinterface(String outinterface) {
        this.outinterface = outinterface;
    }

    public String getSrcport() {
        return srcport;
    }

    public void setSrcport(String srcport) {
        this.srcport = srcport;
    }

    public String getDstport() {
        return dstport;
    }

    public void setDstport(String dstport) {
        this.dstport = dstport;
    }

    public String getConnectiontype() {
        return connectiontype;
    }

    public void setConnectiontype(String connectiontype) {
        this.connectiontype = connectiontype;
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
}
