/*
 * Turns rows of attribute maps into DHCPClient objects through the static analizarDHCPClient, one
 * per row and in row order. Twelve text fields besides the id are read by their hyphenated keys
 * and fall back to a single space when absent. "invalid" and "disabled" become booleans that
 * default to false. Field names do not always match keys: "comment" lands in comentario and
 * "default-route-distance" in defaultRoutetDistance. getAll joins eight fields into one
 * space-separated string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCPClient {
    private String id;
    private String address;
    private String interfaces;
    private String comentario;
    private boolean invalid;
    private boolean disabled;
    private String addDefaultRoute;
    private String defaultRoutetDistance;
    private String usePeerDns;
    private String usePeerNtp;
    private String gateway;
    private String dhcpServer;
    private String primaryDns;
    private String secondaryDns;
    private String status;

    /**
     * The parameter defaultRouteDistance is stored in the field defaultRoutetDistance, and the
     * getter and setter use that field name. The two booleans sit in positions five and six,
     * between the comment and the text settings.
     */
    public DHCPClient(String id, String address, String interfaces, String comentario, boolean invalid, boolean disabled, String addDefaultRoute, String defaultRouteDistance, String usePeerDns, String usePeerNtp, String gateway, String dhcpServer, String primaryDns, String secondaryDns, String status) {
        this.id = id;
        this.address = address;
        this.interfaces = interfaces;
        this.comentario = comentario;
        this.invalid = invalid;
        this.disabled = disabled;
        this.addDefaultRoute = addDefaultRoute;
        this.defaultRoutetDistance = defaultRouteDistance;
        this.usePeerDns = usePeerDns;
        this.usePeerNtp = usePeerNtp;
        this.gateway = gateway;
        this.dhcpServer = dhcpServer;
        this.primaryDns = primaryDns;
        this.secondaryDns = secondaryDns;
        this.status = status;
    }

    //Función para analizar y obtener los clientes DHCP de MikroTik
    public static ArrayList<DHCPClient> analizarDHCPClient(List<Map<String, String>> registros) {
        // A new list is built on each call. Empty input gives an empty list, while null input
        // throws NullPointerException at the loop.
        ArrayList<DHCPClient> datos = new ArrayList<>();

        for (Map<String, String> fila : registros) {
            // There is no null check on ".id". A row lacking it throws NullPointerException and
            // discards every row parsed so far in this call.
            String tID = fila.get(".id").toString().trim();
            // A missing key gives an untrimmed " ", while a present value is trimmed. So a missing
            // address is " ", but an address of "  " becomes "".
            String tadd = fila.get("address") == null ? " " : fila.get("address").toString().trim();
            String tInter = fila.get("interface") == null ? " " : fila.get("interface").toString().trim();
            String tCom = fila.get("comment") == null ? " " : fila.get("comment").toString().trim();
            // Boolean.valueOf yields true only for "true", ignoring case. "yes", "1", a padded "
            // true" and an absent key all give false.
            boolean tinvalid = fila.get("invalid") == null ? false : Boolean.valueOf(fila.get("invalid"));
            boolean tdisabled = fila.get("disabled") == null ? false : Boolean.valueOf(fila.get("disabled"));
            // Unlike invalid and disabled, add-default-route and the peer DNS and NTP settings
            // stay as text and are never converted to booleans.
            String tdr = fila.get("add-default-route") == null ? " " : fila.get("add-default-route").toString().trim();
            String tdrd = fila.get("default-route-distance") == null ? " " : fila.get("default-route-distance").toString().trim();
            String tusePeerDns = fila.get("use-peer-dns") == null ? " " : fila.get("use-peer-dns").toString().trim();
            String tusePeerNtp = fila.get("use-peer-ntp") == null ? " " : fila.get("use-peer-ntp").toString().trim();
            String tgateway = fila.get("gateway") == null ? " " : fila.get("gateway").toString().trim();
            String tdhcpServer = fila.get("dhcp-server") == null ? " " : fila.get("dhcp-server").toString().trim();
            String tprimaryDns = fila.get("primary-dns") == null ? " " : fila.get("primary-dns").toString().trim();
            String tsecondaryDns = fila.get("secondary-dns") == null ? " " : fila.get("secondary-dns").toString().trim();
            String tstatus = fila.get("status") == null ? " " : fila.get("status").toString().trim();

            // Constructor order puts the two booleans right after the comment. The thirteen
            // Strings would compile in any order among themselves, so a swap there would go
            // unnoticed.
            datos.add(new DHCPClient(tID, tadd, tInter, tCom, tinvalid, tdisabled, tdr, tdrd, tusePeerDns, tusePeerNtp, tgateway, tdhcpServer, tprimaryDns, tsecondaryDns, tstatus));
        }

        return datos;
    }

    public String getUsePeerNtp() {
        return usePeerNtp;
    }

    public void setUsePeerNtp(String usePeerNtp) {
        this.usePeerNtp = usePeerNtp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getAddDefaultRoute() {
        return addDefaultRoute;
    }

    public void setAddDefaultRoute(String addDefaultRoute) {
        this.addDefaultRoute = addDefaultRoute;
    }

    public String getDefaultRoutetDistance() {
        return defaultRoutetDistance;
    }

    public void setDefaultRoutetDistance(String defaultRoutetDistance) {
        this.defaultRoutetDistance = defaultRoutetDistance;
    }

    public String getUsePeerDns() {
        return usePeerDns;
    }

    public void setUsePeerDns(String usePeerDns) {
        this.usePeerDns = usePeerDns;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDhcpServer() {
        return dhcpServer;
    }

    public void setDhcpServer(String dhcpServer) {
        this.dhcpServer = dhcpServer;
    }

    public String getPrimaryDns() {
        return primaryDns;
    }

    public void setPrimaryDns(String primaryDns) {
        this.primaryDns = primaryDns;
    }

    public String getSecondaryDns() {
        return secondaryDns;
    }

    public void setSecondaryDns(String secondaryDns) {
        this.secondaryDns = secondaryDns;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The order is interface, address, status, gateway, primary DNS, secondary DNS, DHCP server,
     * then comment. If only interface "ether1" is present, each of the seven " " defaults adds a
     * separator plus a space, so "ether1" is followed by fourteen spaces.
     */
    public String getAll() {
        return interfaces + " " + address + " " + status + " " + gateway + " " + primaryDns + " " + secondaryDns + " " + dhcpServer + " " + comentario;
    }

}
