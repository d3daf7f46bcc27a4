/*
 * Parses string-keyed records into HSCookies objects, keeping each record's id, user, MAC address,
 * expiry text and domain. analizarHSCookies reads record keys once, in input order. After that
 * each object is a mutable holder, and getAll joins user, domain, MAC and expiry.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSCookies {
	private String id;
	private String user;
	private String macAddress;
	private String expiresIn;
	private String domain;

	public HSCookies(String id, String user, String macAddress, String expiresIn, String domain) {
		super();
		this.id = id;
		this.user = user;
		this.macAddress = macAddress;
		this.expiresIn = expiresIn;
		this.domain = domain;
	}

	/**
	 * Returns an empty list for empty input. Each record needs a .id entry, since its value is
	 * used without a null check, and that value is trimmed.
	 */
	public static ArrayList<HSCookies> analizarHSCookies(List<Map<String, String>> registros) {

		ArrayList<HSCookies> datos = new ArrayList<>();

		for (Map<String, String> r : registros) {
			String tID = r.get(".id").toString().trim();
			// Every optional key falls back to a single space, so no field is null after parsing.
			// The expiry is kept as the raw trimmed text and is not converted to a duration.
			String tuser = r.get("user") == null ? " " : r.get("user").toString().trim();
			String tMac = r.get("mac-address") == null ? " " : r.get("mac-address").toString().trim();
			String texpiresIn = r.get("expires-in") == null ? " " : r.get("expires-in").toString().trim();
			String tdomain = r.get("domain") == null ? " " : r.get("domain").toString().trim();
			
			
			datos.add(new HSCookies(tID, tuser, tMac, texpiresIn, tdomain));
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
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * @return the macAddress
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * @param macAddress
	 *            the macAddress to set
	 */
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * 
	 * @return the expiresIn to get
	 * 
	 */
	public String getExpiresIn() {
		return expiresIn;
	}

	/**
	 * @param expiresIn
	 *            the expiresIn to set
	 */
	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	/**
	 * @return the domain
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * @param domain the domain to set
	 */
	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public String getAll() {
		// The order differs from the field order: domain comes before MAC. For user "u1", domain
		// "x", MAC "AA" and expiry "1h", the result is "u1 x AA 1h".
		return user + " " + domain + " " + macAddress + " " + expiresIn;
	}
}
