/*
 * Builds GRAQueueR objects from string-keyed records, keeping each record's id, simple-queue
 * value, allowed address, store-on-disk setting, allow-target value and disabled flag. The static
 * parser is the only code that reads record keys. After that each object is a mutable holder read
 * through getters and getAll.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GRAQueueR {
	private String id;
	private String simpleQueue;
	private String allowAddress;
	private String storeOnDisk;
	/**
	 * Filled from the allow-target key and reachable through its getter, but getAll does not
	 * include it.
	 */
	private String allowTarget;	
	private boolean disabled;

	public GRAQueueR(String id, String simpleQueue, String allowAddress, String storeOnDisk, String allowTarget, boolean disabled) {
		super();
		this.id = id;
		this.simpleQueue = simpleQueue;
		this.allowAddress = allowAddress;
		this.storeOnDisk = storeOnDisk;
		this.allowTarget = allowTarget;
		this.disabled = disabled;
	}

	/**
	 * Returns one GRAQueueR per record in input order, or an empty list for empty input. A record
	 * without .id throws NullPointerException, and .id is stored untrimmed.
	 */
	public static ArrayList<GRAQueueR> analizarGRAInterfaceR(List<Map<String, String>> registros) {
		ArrayList<GRAQueueR> datos = new ArrayList<>();

		for (Map<String, String> r : registros) {
			String tID = r.get(".id").toString();
			// Missing text keys become the empty string. Present values are trimmed, so " q1 " is
			// stored as "q1".
			String tsimpleQueue = r.get("simple-queue") == null ? "" : r.get("simple-queue").toString().trim();
			String tallowAddress = r.get("allow-address") == null ? "" : r.get("allow-address").toString().trim();
			String tstoreOnDisk =  r.get("store-on-disk") == null ? "" : r.get("store-on-disk").toString().trim();
			String tallowTarget =  r.get("allow-target") == null ? "" : r.get("allow-target").toString().trim();
			// An absent disabled key and any text other than "true", ignoring case, both yield
			// false.
			boolean tdisabled = r.get("disabled") == null ? false : Boolean.valueOf(r.get("disabled"));

			datos.add(new GRAQueueR(tID, tsimpleQueue, tallowAddress, tstoreOnDisk, tallowTarget, tdisabled));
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

	/**
	 * @return the simpleQueue
	 */
	public String getSimpleQueue() {
		return simpleQueue;
	}

	/**
	 * @param simpleQueue to set
	 */
	public void setSimpleQueue(String simpleQueue) {
		this.simpleQueue = simpleQueue;
	}

	/**
	 * @return the allowTarget
	 */
	public String getAllowTarget() {
		return allowTarget;
	}

	/**
	 * @param allowTarget to set
	 */
	public void setAllowTarget(String allowTarget) {
		this.allowTarget = allowTarget;
	}
	
	public String getAll() {
		// Joins simpleQueue, allowAddress and storeOnDisk with single spaces. For "q1", an empty
		// address and "disk", the result is "q1  disk".
		return simpleQueue + " " + allowAddress + " " + storeOnDisk ;
	}
}
