/*
 * Converts /ip/neighbor/print rows into Neighbors objects of nine trimmed fields, in input order,
 * and getAll joins all of them except the id into one line of text. valor puts a single space in
 * any field the router left out.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One row of /ip/neighbor/print (tab "Neighbors"); absent attributes become a single space.
 */
public class Neighbors {

    private String id;
    private String interfaz;
    private String address;
    private String macAddress;
    private String identity;
    private String platform;
    private String version;
    private String board;
    private String uptime;

    public Neighbors(String id, String interfaz, String address, String macAddress, String identity,
                     String platform, String version, String board, String uptime) {
        this.id = id;
        this.interfaz = interfaz;
        this.address = address;
        this.macAddress = macAddress;
        this.identity = identity;
        this.platform = platform;
        this.version = version;
        this.board = board;
        this.uptime = uptime;
    }

    public static ArrayList<Neighbors> analizarNeighbors(List<Map<String, String>> filas) {
        ArrayList<Neighbors> datos = new ArrayList<>();
        for (Map<String, String> r : filas) {
            // Only .id is read directly, so a row without it throws NullPointerException.
            datos.add(new Neighbors(r.get(".id").trim(), valor(r, "interface"), valor(r, "address"),
                    valor(r, "mac-address"), valor(r, "identity"), valor(r, "platform"),
                    valor(r, "version"), valor(r, "board"), valor(r, "uptime")));
        }
        return datos;
    }

    private static String valor(Map<String, String> r, String clave) {
        // e.g. " ether1 " gives "ether1", and a missing key gives " ".
        return r.get(clave) == null ? " " : r.get(clave).trim();
    }

    /**
     * Fields are joined with single spaces, so a missing field widens the gap, e.g. "ether1" with
     * no address gives "ether1" followed by three spaces before the MAC.
     */
    public String getAll() {
        return interfaz + " " + address + " " + macAddress + " " + identity + " " + platform + " "
                + version + " " + board + " " + uptime;
    }
}
