/*
 * Builds GRAInterfaceR objects from string-keyed records, keeping each record's id, interface
 * value, allowed address, store-on-disk setting and disabled flag. analizarGRAInterfaceR is the
 * only code that reads record keys and turns the text into field types. After that each object is
 * a plain mutable holder, and getAll joins its three text fields.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GRAInterfaceR {
	private String id;
	private String interfaces;
	private String allowAddress;
	private String storeOnDisk;
	private boolean disabled;

	public GRAInterfaceR(String id, String interfaces, String allowAddress, String storeOnDisk, boolean disabled) {
		super();
		this.id = id;
		this.interfaces = interfaces;
		this.allowAddress = allowAddress;
		this.storeOnDisk = storeOnDisk;
		this.disabled = disabled;
	}

	/**
	 * Keeps input order and returns an empty list for empty input. A record without .id throws
	 * NullPointerException. The .id value is stored untrimmed, unlike the other text fields.
	 */
	public static ArrayList<GRAInterfaceR> analizarGRAInterfaceR(List<Map<String, String>> registros) {
		ArrayList<GRAInterfaceR> datos = new ArrayList<>();

		for (Map<String, String> r : registros) {
			String tID = r.get(".id").toString();
			// Missing text keys become the empty string here, not the single space used by the
			// file and hotspot parsers.
			String tinterfaces =  r.get("interface") == null ? "" : r.get("interface").toString().trim();
			String tallowAddress =  r.get("allow-address") == null ? "" : r.get("allow-address").toString().trim();
			String tstoreOnDisk = r.get("store-on-disk") == null ? "" : r.get("store-on-disk").toString().trim();
			// Boolean.valueOf gives true only for "true" in any letter case. "yes", "TRUE " with a
			// trailing space, or any other text gives false, the same as an absent key.
			boolean tdisabled = r.get("disabled") == null ? false : Boolean.valueOf(r.get("disabled"));

			datos.add(new GRAInterfaceR(tID, tinterfaces, tallowAddress, tstoreOnDisk, tdisabled));
		}
		return datos;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @return interfaces the interfaces to get
	 * 
	 */
	public String getInterfaces() {
		return interfaces;
	}

	/**
	 * @param interfaces
	 *            the interfaces to set
	 */
	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}
	
	

	/**
	 * @return the allowAddress
	 */
	public String getAllowAddress() {
		return allowAddress;
	}

	/**
	 * @param allowAddress
	 *            the allowAddress to set
	 */
	public void setAllowAddress(String allowAddress) {
		this.allowAddress = allowAddress;
	}
	
	/**
	 * @return the storeOnDisk
	 */
	public String getStoreOnDisk() {
		return storeOnDisk;
	}

	/**
	 * @param storeOnDisk
	 *            the storeOnDisk to set
	 */
	public void setStoreOnDisk(String storeOnDisk) {
		this.storeOnDisk = storeOnDisk;
	}

	/**
	 * @return the disabled
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * @param disabled
	 *            the disabled to set
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
	
	public String getAll() {
		// Values are joined with single spaces. An empty allowAddress between interface "ether1"
		// and store-on-disk "disk" yields "ether1  disk".
		return interfaces + " " + allowAddress + " " + storeOnDisk ;
	}
}
