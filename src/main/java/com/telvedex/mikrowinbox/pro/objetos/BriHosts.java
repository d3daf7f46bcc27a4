/*
 * Turns rows of string-to-string maps into BriHosts records, each holding a MAC address,
 * interface, bridge and two flags. analizarBriHosts builds one record per row, in input order. It
 * trims any value that is present, fills a missing text field with " " and sets a missing flag to
 * false. getAll joins the three text fields with spaces.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BriHosts {
	private String id;
	private String macAddress;
	private String onInterface;
	private String bridge;
	private boolean local;
	private boolean externalFdb;

	public BriHosts(String id, String macAddress, String onInterface, String bridge, boolean local,
			boolean externalFdb) {
		super();
		this.id = id;
		this.macAddress = macAddress;
		this.onInterface = onInterface;
		this.bridge = bridge;
		this.local = local;
		this.externalFdb = externalFdb;
	}

	public static ArrayList<BriHosts> analizarBriHosts(List<Map<String, String>> rows) {

		ArrayList<BriHosts> datos = new ArrayList<BriHosts>();
		for (Map<String, String> row : rows) {
			// A row without ".id" throws NullPointerException, and no partial list is returned.
			String tID = row.get(".id").toString().trim();
			String tmacAddress;
			String tonInterface;
			String tbridge;
			boolean tlocal, texternalFdb;

			if (row.get("mac-address") == null) {
				tmacAddress = " ";
			} else {
				tmacAddress = row.get("mac-address").toString().trim();
			}
			if (row.get("on-interface") == null) {
				tonInterface = " ";
			} else {
				tonInterface = row.get("on-interface").toString().trim();
			}
			if (row.get("bridge") == null) {
				tbridge = " ";
			} else {
				tbridge = row.get("bridge").toString().trim();
			}
			if (row.get("local") == null) {
				tlocal = false;
			} else {
				// Only "true", ignoring letter case, gives true. Anything else present, for
				// example "yes", gives false.
				tlocal = Boolean.valueOf(row.get("local"));
			}
			if (row.get("external-fdb") == null) {
				texternalFdb = false;
			} else {
				// Here external-fdb becomes a boolean, while BriPorts keeps the same key as text.
				texternalFdb = Boolean.valueOf(row.get("external-fdb"));
			}
			datos.add(new BriHosts(tID, tmacAddress, tonInterface, tbridge, tlocal, texternalFdb));
		}
		return datos;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getOnInterface() {
		return onInterface;
	}

	public void setOnInterface(String onInterface) {
		this.onInterface = onInterface;
	}

	public String getBridge() {
		return bridge;
	}

	public void setBridge(String bridge) {
		this.bridge = bridge;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public boolean isExternalFdb() {
		return externalFdb;
	}

	public void setExternalFdb(boolean externalFdb) {
		this.externalFdb = externalFdb;
	}

	/**
	 * Example: MAC address "AA:BB:CC:00:11:22", interface "ether2" and a missing bridge give
	 * "AA:BB:CC:00:11:22 ether2  ". The missing bridge ends the string with two spaces.
	 */
	public String getAll() {
		return macAddress + " " + onInterface + " " + bridge;
	}

}
