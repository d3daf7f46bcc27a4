/*
 * Converts rows of attribute maps, keyed by names such as "state", "board" and "base-mac", into
 * CAPRemoteCap objects through the static analizarCAPRemoteCap, keeping row order. Every text
 * field except the id falls back to a single space when its key is absent, so parsed objects hold
 * no null fields. getAll joins eight of those fields into one space-separated string, starting
 * with the address and ending with the state.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPRemoteCap {
    private String id;
    private String state;
    private String name;
    private String radios;
    private String address;
    private String board;
    private String serial;
    private String basemac;
    private String version;
    private String identity;

    public CAPRemoteCap(String id, String state, String name, String radios, String address, String board, String serial, String basemac, String version, String identity) {
        this.id = id;
        this.state = state;
        this.name = name;
        this.radios = radios;
        this.address = address;
        this.board = board;
        this.serial = serial;
        this.basemac = basemac;
        this.version = version;
        this.identity = identity;
    }

    //Función para analizar y obtener los CAP remotos de MikroTik
    public static ArrayList<CAPRemoteCap> analizarCAPRemoteCap(List<Map<String, String>> registros) {
        // Each call builds a fresh list. An empty registros gives an empty result, while a null
        // registros throws NullPointerException at the loop.
        ArrayList<CAPRemoteCap> datos = new ArrayList<>();

        for (Map<String, String> fila : registros) {
            // Only ".id" is read without a null check. A row lacking it throws
            // NullPointerException, and the rows already parsed are lost with the failed call.
            String tID = fila.get(".id").toString().trim();
            // The " " default is not trimmed, whereas present values are. So an absent "state"
            // gives " ", and a value of "  " gives "".
            String tstate = fila.get("state") == null ? " " : fila.get("state").toString().trim();
            String tname = fila.get("name") == null ? " " : fila.get("name").toString().trim();
            String tradios = fila.get("radios") == null ? " " : fila.get("radios").toString().trim();
            String taddress = fila.get("address") == null ? " " : fila.get("address").toString().trim();
            String tboard = fila.get("board") == null ? " " : fila.get("board").toString().trim();
            String tserial = fila.get("serial") == null ? " " : fila.get("serial").toString().trim();
            String tbasemac = fila.get("base-mac") == null ? " " : fila.get("base-mac").toString().trim();
            String tversion = fila.get("version") == null ? " " : fila.get("version").toString().trim();
            String tidentity = fila.get("identity") == null ? " " : fila.get("identity").toString().trim();

            // Arguments follow constructor order. Since all ten parameters are String, a swapped
            // pair would compile and store values in the wrong fields.
            datos.add(new CAPRemoteCap(tID, tstate, tname, tradios, taddress, tboard, tserial, tbasemac, tversion, tidentity));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRadios() {
        return radios;
    }

    public void setRadios(String radios) {
        this.radios = radios;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getBasemac() {
        return basemac;
    }

    public void setBasemac(String basemac) {
        this.basemac = basemac;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * The order here differs from the constructor: address, name, board, serial, version,
     * identity, base MAC, then state. Radios and id are left out.
     */
    public String getAll() {
        return address + " " + name + " " + board + " " + serial + " " + version + " " + identity + " " + basemac + " " + state;
    }
}
