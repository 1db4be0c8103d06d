/*
 * Holds the element list and operation attributes that a cache call takes or returns. Both
 * collections are created lazily, so getElementsList and getOprAttrs return null until add,
 * setElementsList or setOprAttr has run. add(key, value) wraps the pair in a CacheElement and
 * appends it through fetchElementList.
 */
package com.melvavio.common.tools.commoncache.entity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Cache操作对象；<br>
 */
public class CacheOprUnit implements ICacheOprUnit {

	/** 元素集合 */
	private List<ICacheElement> elementsList;

	/**
	 * Operation attributes by name; stays null until the first setOprAttr call, and only String
	 * values are put in although the map type allows any Object.
	 */
	private Map<String, Object> oprAttrs;

	public CacheOprUnit() {
		super();
	}

	/**
	 * @see com.melvavio.common.tools.commoncache.entity.ICacheOprUnit#getElementsList()
	 */
	public List<ICacheElement> getElementsList() {
		return elementsList;
	}

	/**
	 * @see com.melvavio.common.tools.commoncache.entity.ICacheOprUnit#setElementsList(java.util.List)
	 */
	public void setElementsList(List<ICacheElement> elementsList) {
		this.elementsList = elementsList;
	}

	/**
	 * @see com.melvavio.common.tools.commoncache.entity.ICacheOprUnit#add(com.melvavio.common.tools.commoncache.entity.ICacheOprUnit.ICacheElement)
	 */
	public void add(ICacheElement element) {
		// Goes through fetchElementList so the first add creates the list instead of hitting a
		// null field.
		this.fetchElementList().add(element);
	}

	/**
	 * @see com.melvavio.common.tools.commoncache.entity.ICacheOprUnit#add(java.lang.Object,
	 *      java.lang.Object)
	 */
	public void add(Object key, Object value) {
		add(new CacheElement(key, value));
	}

	/**
	 * 获取元素集合
	 * 
	 * @return 集合
	 */
	private List<ICacheElement> fetchElementList() {
		if (this.elementsList == null) {
			// A LinkedList keeps insertion order; a list already installed by setElementsList is
			// reused, so adds go into the caller's own list.
			this.elementsList = new LinkedList<ICacheElement>();
		}
		return this.elementsList;
	}

	/**
	 * @see com.melvavio.common.tools.commoncache.entity.ICacheOprUnit#getOprAttrs()
	 */
	public Map<String, Object> getOprAttrs() {
		return oprAttrs;
	}

	/**
	 * @see com.melvavio.common.tools.commoncache.entity.ICacheOprUnit#setOprAttr(java.lang.String,
	 *      java.lang.String)
	 */
	public void setOprAttr(String attrName, String attrValue) {
		// Created on first use, so getOprAttrs returns null until this method has run once; a
		// repeated name overwrites the earlier value.
		if (this.oprAttrs == null) {
			this.oprAttrs = new HashMap<String, Object>();
		}
		this.oprAttrs.put(attrName, attrValue);
	}

}
