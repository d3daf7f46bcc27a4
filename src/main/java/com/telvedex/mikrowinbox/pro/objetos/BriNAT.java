/*
 * Holds an id field, and getAll always returns an empty string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

public class BriNAT {
	private String id;

	public String getAll() {
		return "";
	}
}
