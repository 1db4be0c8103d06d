/*
 * Key and value pair with an optional attribute map that is created on first use.
 */
package com.melvavio.common.tools.commoncache.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache数据元素实体
 */
public class CacheElement implements ICacheOprUnit.ICacheElement {

	private Object key;
	private Object value;
	private Map<String, Object> elementAttrs;

	public CacheElement(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	public Object getKey() {
		return key;
	}

	public void setKey(Object key) {
		this.key = key;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Returns null until setElementAttr has been called once. After that it returns the live map
	 * rather than a copy.
	 */
	public Map<String, Object> getElementAttrs() {
		return elementAttrs;
	}

	public void setElementAttr(String attrName, Object attrValue) {
		if (this.elementAttrs == null) {
			this.elementAttrs = new HashMap<String, Object>();
		}
		// Setting a name that already exists replaces its earlier value.
		this.elementAttrs.put(attrName, attrValue);
	}
}
