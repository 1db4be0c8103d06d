/*
 * Stand-in for the SMS gateway SDK's account (called members only).
 */
package com.esms.common.entity;

public class Account {

	private final String name;
	private final String password;

	public Account(String name, String password) {
		this.name = name;
		this.password = password;
	}
}
