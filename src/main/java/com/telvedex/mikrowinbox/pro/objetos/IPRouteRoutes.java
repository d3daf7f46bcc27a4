/*
 * Turns a list of route rows, each a map from attribute names such as "dst-address" or "gateway"
 * to string values, into a list of mutable route objects, one per row and in the same order. The
 * static analizarIPRouteRoutes reads every known key, trims the text values that are present, puts
 * a single space where a text key is absent and parses flags with Boolean.valueOf, then hands all
 * twenty-two values to the constructor. Getters and setters expose each field with no checks, and
 * getAll joins a subset of the text fields into one space-separated line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPRouteRoutes {

    /**
     * Taken from the ".id" key, the one key analizarIPRouteRoutes requires; it is trimmed but
     * never replaced by a space.
     */
    private String id;
    /**
     * This and the other text fields below hold the trimmed row value, or a single space when
     * analizarIPRouteRoutes found no key, so a parsed object never carries null here; the
     * constructor and setters still accept null.
     */
    private String dstAddress;
    private String gateway;
    private String gatewayStatus;
    private String checkGateway;
    private String distance;
    private String routingMark;
    private String type;
    private String prefSrc;
    private String comentario;
    /**
     * Each flag is true only when its key held "true" in any letter case; a missing key or any
     * other text, such as "yes", leaves it false.
     */
    private boolean disabled;
    private boolean active;
    private boolean dynamic;
    private boolean connect;
    /**
     * Read from the row key "static", not "statics".
     */
    private boolean statics;
    private boolean rip;
    private boolean bgp;
    private boolean ospf;
    private boolean mme;
    private boolean blackhole;
    private boolean unreachable;
    private boolean prohibit;

    /**
     * Stores each argument as given, in field order, with no null or format checks;
     * analizarIPRouteRoutes passes its values in this same order, and because neighbouring
     * parameters share a type, swapping two of them would still compile but fill the wrong field.
     */
    public IPRouteRoutes(String id, String dstAddress, String gateway, String gatewayStatus, String checkGateway, String distance, String routingMark, String type, String prefSrc, String comentario, boolean disabled, boolean active, boolean dynamic, boolean connect, boolean statics, boolean rip, boolean bgp, boolean ospf, boolean mme, boolean blackhole, boolean unreachable, boolean prohibit) {
        this.id = id;
        this.dstAddress = dstAddress;
        this.gateway = gateway;
        this.gatewayStatus = gatewayStatus;
        this.checkGateway = checkGateway;
        this.distance = distance;
        this.routingMark = routingMark;
        this.type = type;
        this.prefSrc = prefSrc;
        this.comentario = comentario;
        this.disabled = disabled;
        this.active = active;
        this.dynamic = dynamic;
        this.connect = connect;
        this.statics = statics;
        this.rip = rip;
        this.bgp = bgp;
        this.ospf = ospf;
        this.mme = mme;
        this.blackhole = blackhole;
        this.unreachable = unreachable;
        this.prohibit = prohibit;
    }

    /**
     * Builds a new list with one object per map, in input order; an empty list gives an empty
     * result and a null list throws NullPointerException at the loop. The maps are only read,
     * never changed.
     */
    public static ArrayList<IPRouteRoutes> analizarIPRouteRoutes(List<Map<String, String>> s){

        ArrayList<IPRouteRoutes> datos = new ArrayList<>();
        List<Map<String, String>> rs = s;
        for (Map<String, String> r : rs) {

            // The ".id" key has no fallback: a row without it makes get return null and toString
            // throw NullPointerException, which ends the whole call with no partial list returned.
            String tid = r.get(".id").toString().trim();
            String tdstAddress;
            // Absent keys become a single space while present values are trimmed, so a value of
            // only blanks ends as the empty string; for example a missing gateway gives " " but a
            // gateway of "   " gives "".
            if (r.get("dst-address") == null) { tdstAddress = " "; } else {  tdstAddress = r.get("dst-address").toString().trim(); }
            String tgateway;
            if (r.get("gateway") == null) { tgateway = " "; } else {  tgateway = r.get("gateway").toString().trim(); }
            String tgatewayStatus;
            if (r.get("gateway-status") == null) { tgatewayStatus = " "; } else {  tgatewayStatus = r.get("gateway-status").toString().trim(); }
            String tcheckGateway;
            if (r.get("check-gateway") == null) { tcheckGateway = " "; } else {  tcheckGateway = r.get("check-gateway").toString().trim(); }
            String tdistance;
            // distance stays text; nothing here checks that it is a number.
            if (r.get("distance") == null) { tdistance = " "; } else {  tdistance = r.get("distance").toString().trim(); }
            String troutingMark;
            if (r.get("routing-mark") == null) { troutingMark = " "; } else {  troutingMark = r.get("routing-mark").toString().trim(); }
            String ttype;
            if (r.get("type") == null) { ttype = " "; } else {  ttype = r.get("type").toString().trim(); }
            String tprefSrc;
            if (r.get("pref-src") == null) { tprefSrc = " "; } else {  tprefSrc = r.get("pref-src").toString().trim(); }
            String tCom;
            if (r.get("comment") == null) { tCom = " "; } else {  tCom = r.get("comment").toString().trim(); }
            boolean tdisabled = false;
            // Boolean.valueOf gives true only for "true" ignoring case, so "TRUE" yields true and
            // "yes" or "1" yield false; the null branch gives the same false.
            if (r.get("disabled") == null) { tdisabled = false; } else { tdisabled = Boolean.valueOf(r.get("disabled")); }
            boolean tactive = false;
            if (r.get("active") == null) { tactive = false; } else { tactive = Boolean.valueOf(r.get("active")); }
            boolean tdynamic = false;
            if (r.get("dynamic") == null) { tdynamic = false; } else { tdynamic = Boolean.valueOf(r.get("dynamic")); }
            boolean tconnect = false;
            if (r.get("connect") == null) { tconnect = false; } else { tconnect = Boolean.valueOf(r.get("connect")); }
            boolean tstatics = false;
            // The row key is "static", stored in the statics field.
            if (r.get("static") == null) { tstatics = false; } else { tstatics = Boolean.valueOf(r.get("static")); }
            boolean trip = false;
            if (r.get("rip") == null) { trip = false; } else { trip = Boolean.valueOf(r.get("rip")); }
            boolean tbgp = false;
            if (r.get("bgp") == null) { tbgp = false; } else { tbgp = Boolean.valueOf(r.get("bgp")); }
            boolean tospf = false;
            if (r.get("ospf") == null) { tospf = false; } else { tospf = Boolean.valueOf(r.get("ospf")); }
            boolean tmme = false;
            if (r.get("mme") == null) { tmme = false; } else { tmme = Boolean.valueOf(r.get("mme")); }
            boolean tblackhole = false;
            if (r.get("blackhole") == null) { tblackhole = false; } else { tblackhole = Boolean.valueOf(r.get("blackhole")); }
            boolean tunreachable = false;
            if (r.get("unreachable") == null) { tunreachable = false; } else { tunreachable = Boolean.valueOf(r.get("unreachable")); }
            boolean tprohibit = false;
            if (r.get("prohibit") == null) { tprohibit = false; } else { tprohibit = Boolean.valueOf(r.get("prohibit")); }

            // Argument order must match the constructor's parameter list, which follows the field
            // order.
            datos.add(new IPRouteRoutes(tid,  tdstAddress,  tgateway,  tgatewayStatus,  tcheckGateway,  tdistance,  troutingMark,  ttype,  tprefSrc,  tCom,  tdisabled, tactive, tdynamic, tconnect, tstatics, trip, tbgp, tospf, tmme, tblackhole, tunreachable, tprohibit));
        }
        return  datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getGatewayStatus() {
        return gatewayStatus;
    }

    public void setGatewayStatus(String gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public String getCheckGateway() {
        return checkGateway;
    }

    public void setCheckGateway(String checkGateway) {
        this.checkGateway = checkGateway;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRoutingMark() {
        return routingMark;
    }

    public void setRoutingMark(String routingMark) {
        this.routingMark = routingMark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrefSrc() {
        return prefSrc;
    }

    public void setPrefSrc(String prefSrc) {
        this.prefSrc = prefSrc;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public boolean isStatics() {
        return statics;
    }

    public void setStatics(boolean statics) {
        this.statics = statics;
    }

    public boolean isRip() {
        return rip;
    }

    public void setRip(boolean rip) {
        this.rip = rip;
    }

    public boolean isBgp() {
        return bgp;
    }

    public void setBgp(boolean bgp) {
        this.bgp = bgp;
    }

    public boolean isOspf() {
        return ospf;
    }

    public void setOspf(boolean ospf) {
        this.ospf = ospf;
    }

    public boolean isMme() {
        return mme;
    }

    public void setMme(boolean mme) {
        this.mme = mme;
    }

    public boolean isBlackhole() {
        return blackhole;
    }

    public void setBlackhole(boolean blackhole) {
        this.blackhole = blackhole;
    }

    public boolean isUnreachable() {
        return unreachable;
    }

    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    public boolean isProhibit() {
        return prohibit;
    }

    public void setProhibit(boolean prohibit) {
        this.prohibit = prohibit;
    }

    public String getAll(){
        // Joins dstAddress, gateway, gatewayStatus, prefSrc, routingMark and comentario with
        // single spaces, leaving out id, checkGateway, distance, type and every flag. A field
        // stored as " " adds its own space, so dstAddress "a" with a missing gateway starts as "a"
        // followed by three spaces before gatewayStatus; a null set through a setter prints as
        // "null".
        return    dstAddress + " " + gateway + " " +   gatewayStatus + " " +   prefSrc + " " +   routingMark+ " " +  comentario;
    }
}
