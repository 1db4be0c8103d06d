package com.melvavio.common.tools.commoncache;

import com.melvavio.common.tools.commoncache.entity.ICacheOprUnit;

import java.util.Comparator;
import java.util.Set;

/**
 * Cache access whose keys are kept in comparator() order; the range views take their bounds inside
 * an ICacheOprUnit rather than as plain keys.
 */
public interface SortedMap extends GeneralAccess {
    /**
     * @return 容量
     */
    int size();

    /**
     * @return true：空，false：非空
     */
    boolean isEmpty();

    /**
     * @return true：包含，false：不包含
     */
    boolean containsKey(Object key);

    /**
     * @return 用于排序的比较器
     */
    Comparator<Object> comparator();

    /**
     * @return 指定元素关键字范围的[smallerKey..biggerKey)子map
     */
    SortedMap subMap(ICacheOprUnit oprUnit);

    /**
     * @return 指定元素关键字范围之前的[from..toElement）子map
     */
    SortedMap headMap(ICacheOprUnit oprUnit);

    /**
     * @return 指定元素关键字范围之后的[fromElement..to]子map
     */
    SortedMap tailMap(ICacheOprUnit oprUnit);

    /**
     * @return 最小元素的关键字
     */
    Object firstKey();

    /**
     * @return 最大元素的关键字
     */
    Object lastKey();

    /**
     * @return 关键字集合
     */
    Set<Object> keySet();
}
