package com.melvavio.common.tools.commoncache;

/**
 * 全局公共的Cache访问接口。<br>
 */
public interface CommonAccessor extends GeneralAccess {

    /**
     * 【全局Cache原始接口】获取Cache原始对象。
     * @return Cache原始对象
     */
    public Object getNativeCache();

    /**
     * 【数据结构专用】获取指定的Cache数据结构的原始对象。
     * @param dataStructName Cache的数据结构名
     * @param key 数据结构的Key
     * @return Cache原始对象的数据结构<br>
     */
    public Object getDataStruct(String dataStructName, Object key);
}
