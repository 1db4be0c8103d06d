/*
 * Serializable carrier for an operating user's id. TxnMessageSendServiceTest passes one when
 * inserting and deleting a parameter.
 */
package com.melvavio.sys.entity;

import java.io.Serializable;

/**
 * 操作用户
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userID;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
