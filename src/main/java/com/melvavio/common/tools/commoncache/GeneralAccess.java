package com.melvavio.common.tools.commoncache;

import com.melvavio.common.tools.commoncache.entity.ICacheOprUnit;

/**
 * 全局公共的Cache通用操作接口。<br>
 */
public interface GeneralAccess {
    
    // -------------------------------- 通用基本接口 --------------------------------
    /**
     * 【所有Cache公共操作】获取Cache中的数据，如果不存在，返回null。
     * 
     * @param key KEY
     * @return 数据
     */
    public Object get(Object key);
    
    /**
     * 【所有Cache公共操作】获取Cache中的数据，如果不存在，返回null。
     * 
     * @param oprUnit CACHE操作对象
     * @return ICacheOprUnit 数据集合
     */
    public ICacheOprUnit get(ICacheOprUnit oprUnit);
    
    /**
     * 【所有Cache公共操作】将数据放入Cache中。
     * 
     * @param key KEY
     * @param value VALUE
     */
    public void set(Object key, Object value);
    
    /**
     * 【所有Cache公共操作】将数据放入Cache中。
     * 
     * @param oprUnit CACHE操作对象
     */
    public void set(ICacheOprUnit oprUnit);
    
    /**
     * 【所有Cache公共操作】移除Cache中指定的数据。
     * 
     * @param key KEY
     */
    public void remove(Object key);
    
    /**
     * 【所有Cache公共操作】移除Cache中指定的数据。
     * 
     * @param oprUnit CACHE操作对象
     */
    public void remove(ICacheOprUnit oprUnit);
}
