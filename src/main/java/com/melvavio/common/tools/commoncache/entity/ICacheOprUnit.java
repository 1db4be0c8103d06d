package com.melvavio.common.tools.commoncache.entity;

import java.util.List;
import java.util.Map;

/**
 * Cache操作对象；<br>
 * 	包括Cache的元素集合与操作属性，作为Cache操作的入口对象；<br>
 */
public interface ICacheOprUnit {

    /**
     * 获取元素集合
     * 
     * @return 元素集
     */
    public abstract List<ICacheElement> getElementsList();

    /**
     * 设置元素集合
     * 
     * @param elements 元素集
     */
    public abstract void setElementsList(List<ICacheElement> elements);

    /**
     * 在元素集合中增加一个元素
     * 
     * @param element 元素
     */
    public abstract void add(ICacheElement element);

    /**
     * 在元素集合中增加一个元素
     * 
     * @param key 关键字
     * @param value 值
     */
    public abstract void add(Object key, Object value);

    /**
     * 获取Cache操作的属性集
     * 
     * @return 属性集
     */
    public abstract Map<String, Object> getOprAttrs();

    /**
     * 设置Cache操作的属性
     * 
     * @param attrName 属性名
     * @param attrValue 属性值
     */
    public abstract void setOprAttr(String attrName, String attrValue);

    // -------------------------------- 相关【内部类】的声明 --------------------------------

    /**
     * Cache数据元素实体；<br>
     */
    public static interface ICacheElement {

        /**
         * Key of one cache entry carried by an operation unit.
         */
        public abstract Object getKey();

        public abstract void setKey(Object key);

        public abstract Object getValue();

        public abstract void setValue(Object value);

        /**
         * Per-element attributes, separate from the unit-wide getOprAttrs; setElementAttr takes
         * any Object, while setOprAttr takes only Strings.
         */
        public abstract Map<String, Object> getElementAttrs();

        public abstract void setElementAttr(String attrName, Object attrValue);
    }
}
