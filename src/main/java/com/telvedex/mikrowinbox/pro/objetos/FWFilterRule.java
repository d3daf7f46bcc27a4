/*
 * Converts a list of string maps, one map per filter rule, into FWFilterRule objects whose fields
 * can then be read or changed through getters and setters. analizarFWFilterRule is the only code
 * here that reads the raw maps. It trims text values, fills absent ones with a single space, turns
 * flag strings into booleans and rewrites the protocol name as a number-and-name label before
 * calling the constructor. getAll then joins the text fields into one space-separated line. No
 * state is shared between calls or between instances.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FWFilterRule {
    private String id;
    private String action;
    private String chain;
    /**
     * Trimmed text of the map's "comment" entry, or a single space when that entry is absent.
     */
    private String comentario;
    /**
     * Holds the label built by analizarFWFilterRule, such as "6 (tcp)", or "" when the raw
     * protocol was absent or not in its table; the raw name itself is not kept.
     */
    private String protocol;
    /**
     * The three flags are false unless the source map held text that Boolean.valueOf reads as
     * true.
     */
    private boolean dynamic;
    private boolean invalid;
    private boolean disabled;
    private String srcAddress;
    private String dstAddress;
    private String srcPort;
    private String dstPort;
    private String inInterface;
    private String outInterface;

    /**
     * Stores every argument as given, with no trimming or defaults. The argument order differs
     * from the FWMangle and FWNat constructors, so a positional call cannot be copied between
     * them.
     */
    public FWFilterRule(String id, String action, String chain, String comentario, String protocol, boolean dynamic, boolean invalid, boolean disabled, String srcAddress, String dstAddress, String srcPort, String dstPort, String inInterface, String outInterface) {
        this.id = id;
        this.action = action;
        this.chain = chain;
        this.comentario = comentario;
        this.protocol = protocol;
        this.dynamic = dynamic;
        this.invalid = invalid;
        this.disabled = disabled;
        this.srcAddress = srcAddress;
        this.dstAddress = dstAddress;
        this.srcPort = srcPort;
        this.dstPort = dstPort;
        this.inInterface = inInterface;
        this.outInterface = outInterface;
    }

    /**
     * Returns one rule per input map, in input order, and an empty list gives an empty result.
     * Every map must contain ".id", because its value is dereferenced without a null check. A map
     * without it throws NullPointerException partway through the loop, and the rules already built
     * are lost with the unreturned list.
     */
    public static ArrayList<FWFilterRule> analizarFWFilterRule (List<Map<String,String>> list){
        ArrayList<FWFilterRule> datos = new ArrayList<FWFilterRule>();
        String tID;
        String tAct;
        String tCha;
        String tCom;
        String tPro;
        boolean tdynamic;
        boolean tinvalid;
        boolean tdisabled;
        String tsrcAddress;
        String tdstAddress;
        String tsrcPort;
        String tdstPort;
        String tinInterface;
        String toutInterface;

        // Maps a protocol name to the label "IP protocol number (name)" and is rebuilt on every
        // call. It lists 25 names, and matching is exact and case-sensitive, so "TCP" or a numeric
        // "6" find nothing.
        Map<String, String> prot = new HashMap<String, String>();
        prot.put("tcp","6 (tcp)");
        prot.put("udp","17 (udp)");
        prot.put("ipsec-esp","50 (ipsec-esp)");
        prot.put("icmp","1 (icmp)");
        prot.put("igmp","2 (igmp)");
        prot.put("ggp","3 (ggp)");
        prot.put("ip-encap","4 (ip-encap)");
        prot.put("st","5 (st)");
        prot.put("egp","8 (egp)");
        prot.put("pup","12 (pup)");
        prot.put("hmp","20 (hmp)");
        prot.put("xns-idp","22 (xns-idp)");
        prot.put("rdp","27 (rdp)");
        prot.put("iso-tp4","29 (iso-tp4)");
        prot.put("xtp","36 (xtp)");
        prot.put("ddp","37 (ddp)");
        prot.put("idpr-cmtp","39 (idpr-cmtp)");
        prot.put("gre","47 (gre)");
        prot.put("ipsec-ah","51 (ipsec-ah)");
        prot.put("rspf","73 (rspf)");
        prot.put("vmtp","81 (vmtp)");
        prot.put("ospf","89 (ospf)");
        prot.put("ipip","94 (ipip)");
        prot.put("encap","98 (encap)");
        prot.put("vrrp","112 (vrrp)");

        for (Map<String, String> r : list){
            tID = r.get(".id").toString().trim();
            // An absent entry becomes " " (one space) rather than "", so getters never return null
            // for these text fields when built here.
            tAct = (r.get("action") == null ? " " : r.get("action").toString().trim());
            tCha = (r.get("chain") == null ? " " : r.get("chain").toString().trim());
            tCom = (r.get("comment") == null ? " " : r.get("comment").toString().trim());
            tPro = (r.get("protocol") == null ? " " : r.get("protocol").toString().trim());
            // Boolean.valueOf gives true only for "true" in any letter case; "yes", "1" and "" all
            // give false, the same as an absent entry.
            tdynamic = (r.get("dynamic") == null ? false : Boolean.valueOf(r.get("dynamic")));
            tinvalid = (r.get("invalid") == null ? false : Boolean.valueOf(r.get("invalid")));
            tdisabled = (r.get("disabled") == null ? false : Boolean.valueOf(r.get("disabled")));
            tsrcAddress = (r.get("src-address") == null ? " " : r.get("src-address").toString().trim());
            tdstAddress = (r.get("dst-address") == null ? " " : r.get("dst-address").toString().trim());
            tsrcPort = (r.get("src-port") == null ? " " : r.get("src-port").toString().trim());
            tdstPort = (r.get("dst-port") == null ? " " : r.get("dst-port").toString().trim());
            tinInterface = (r.get("in-interface") == null ? " " : r.get("in-interface").toString().trim());
            toutInterface = (r.get("out-interface") == null ? " " : r.get("out-interface").toString().trim());
            // The raw protocol is replaced by its label here: "udp" becomes "17 (udp)", while an
            // absent entry (held as " ") or an unlisted name such as "sctp" yields "".
            datos.add(new FWFilterRule(tID, tAct, tCha, tCom, (prot.get(tPro) == null? "" : prot.get(tPro)), tdynamic, tinvalid,tdisabled,tsrcAddress,tdstAddress,tsrcPort,tdstPort,tinInterface,toutInterface));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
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

    public String getSrcAddress() {
        return srcAddress;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
    }

    public String getSrcPort() {
        return srcPort;
    }

    public void setSrcPort(String srcPort) {
        this.srcPort = srcPort;
    }

    public String getDstPort() {
        return dstPort;
    }

    public void setDstPort(String dstPort) {
        this.dstPort = dstPort;
    }

    public String getInInterface() {
        return inInterface;
    }

    public void setInInterface(String inInterface) {
        this.inInterface = inInterface;
    }

    public String getOutInterface() {
        return outInterface;
    }

    public void setOutInterface(String outInterface) {
        this.outInterface = outInterface;
    }

    /**
     * Joins action, chain, addresses, protocol, ports, interfaces and comment with single spaces;
     * id and the three flags are left out. Because absent fields hold " " and an unmatched
     * protocol holds "", missing values show up as runs of spaces instead of disappearing, so the
     * position of a value in the line is not fixed by word count.
     */
    public String getAll (){
        return action + " " + chain + " " + srcAddress + " " + dstAddress + " " + protocol + " " + srcPort + " " + dstPort + " " + inInterface + " " + outInterface + " " + comentario;
    }

}
