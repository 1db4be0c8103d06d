/*
 * Stand-in for a type of the unified message platform's generated web service client (called members only).
 */
package com.spring.webservice;

import java.util.ArrayList;
import java.util.List;

public class SendTargets {

	private List<String> target = new ArrayList<String>();

	public List<String> getTarget() {
		return target;
	}
}
