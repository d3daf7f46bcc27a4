/*
 * Builds GRAResourceR objects from string-keyed records, keeping each record's id, allowed
 * address, store-on-disk setting and disabled flag. The static parser reads the record keys once.
 * After that each object is a plain mutable holder.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GRAResourceR {
	private String id;	
	private String allowAddress;
	private String storeOnDisk;	
	private boolean disabled;

	public GRAResourceR(String id, String allowAddress, String storeOnDisk, boolean disabled) {
		super();
		this.id = id;
		this.allowAddress = allowAddress;
		this.storeOnDisk = storeOnDisk;
		this.disabled = disabled;
	}

	/**
	 * Returns one object per record in input order and an empty list for empty input. A missing
	 * .id throws NullPointerException, and that value is not trimmed.
	 */
	public static ArrayList<GRAResourceR> analizarGRAInterfaceR(List<Map<String, String>> registros) {
		ArrayList<GRAResourceR> datos = new ArrayList<>();

		for (Map<String, String> r : registros) {
			String tID = r.get(".id").toString();
			String tallowAddress = r.get("allow-address") == null ? "" : r.get("allow-address").toString().trim();
			String tstoreOnDisk =  r.get("store-on-disk") == null ? "" : r.get("store-on-disk").toString().trim();
			// Yields true only when the value equals "true" ignoring case. An absent key or other
			// text gives false.
			boolean tdisabled = r.get("disabled") == null ? false : Boolean.valueOf(r.get("disabled"));

			datos.add(new GRAResourceR(tID, tallowAddress, tstoreOnDisk, tdisabled));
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
	 * @return the allowAddress to get
	 * 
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
		// With both text fields empty, the result is a single space rather than an empty string.
		return allowAddress + " " + storeOnDisk ;
	}
}
