/*
 * Spring FactoryBean that hands out the configured target bean only while enabledFlag is true and
 * a target is set, and null otherwise. getObject runs processTarget, which flattens the target
 * (array, Collection or single object) into a list without null entries. beanList2Object then
 * reshapes that list to match getObjectType: an array of the declared component type, a new
 * collection, or one object. getObjectType prefers targetClass and falls back to the target's
 * runtime class, so setting targetClass to Set turns a List target into a LinkedHashSet.
 */
package com.melvavio.common.tools.factory;

import java.lang.reflect.Array;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import org.springframework.beans.factory.FactoryBean;

/**
 * 用于应对开关，当开关处于关闭状态时，获取到的对象为：null；当开关处于开启状态时，获取到的对象为指定的Bean；<br>
 *  输出对象的扩展，请重写processTarget；<br>
 */
public class SwitchFactoryBean implements FactoryBean<Object> {

    /** 是否默认单件对象（默认的单件命名让人不好区分，这里加上Default前缀） */
    protected static boolean DEFAULT_IS_SINGLETON = true;
    /** 生成的对象是否单件模式（默认使用SwitchFactoryBean.DEFAULT_IS_SINGLETON） */
    private boolean isSingleton = DEFAULT_IS_SINGLETON;

    /** 指定被代理的目标Class */
    private Class<?> targetClass;

    /** 被代理的目标Bean对象 */
    private Object targetBean;
    
    /** 默认启用：是*/
    private static boolean DEFAULT_ENABLED_FLAG = true;
    /** 启用标志，可用于控制开关的启用，true：启用，false：禁用；<br>
     * 	默认使用：{@link #DEFAULT_ENABLED_FLAG} */
    private boolean enabledFlag = DEFAULT_ENABLED_FLAG;

    /**
     * 再次组装Target实体，根据输出类型，进行集合的转换，根据类型来判断输出<br>
     * @return 组装后的实体；<br>
     * @throws Exception 异常
     */
    protected Object processTarget() throws Exception {
        Object retObj = null;
        // A disabled switch or a missing target gives null; the null check also keeps
        // buildBeanList from calling getClass on null.
        if (null != this.targetBean && this.enabledFlag) {//开关开启状态
            retObj = beanList2Object(buildBeanList(this.targetBean));
        }
        return retObj;
    }

    /**
     * 从来源对象获得实体的集合，忽略其中的null元素；<br>
     * @param obj 来源的对象；
     * 	支持：数组对象、{@link Collection}对象、单一对象；<br>
     * @return 实体集合
     */
    private List<Object> buildBeanList(Object obj) {
        List<Object> list = new ArrayList<Object>();
        Class<?> cla = obj.getClass();
        // Arrays must have a reference component type, because the Object[] cast rejects a
        // primitive array such as int[] with ClassCastException.
        if (cla.isArray()) {
            for (Object item : (Object[]) obj) {
                if (null != item) {
                    list.add(item);
                }
            }
        } else if (Collection.class.isAssignableFrom(cla)) {
            for (Object item : (Collection<?>) obj) {
                if (null != item) {
                    list.add(item);
                }
            }
        } else {
            if (null != obj) {
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * 将实体集合按声明类型转换成输出对象：数组、集合，或者唯一的实体；<br>
     * @param list 实体集合；
     * @return 输出对象
     */
    private Object beanList2Object(List<Object> list) throws Exception {
        Object retObj = null;
        // The declared type, not the target's runtime type, decides the output shape; with
        // targetClass unset it equals the target's class, so an ArrayList target comes back as a
        // fresh ArrayList without its null entries.
        Class<?> declaredType = this.getObjectType();//FactoryBean的声明类型
        // Example: declared String[] and two strings give a new String[2]; an element of another
        // type makes toArray throw ArrayStoreException.
        if (declaredType.isArray()) {//声明类型为数组
            // An array of the declared component type, such as String[].
            retObj = list.toArray((Object[]) Array.newInstance(declaredType.getComponentType(), list.size()));
        } else if (Collection.class.isAssignableFrom(declaredType)) {//声明类型为集合时，实例化后放入全部实体
            // Interfaces cannot be instantiated, so newCollection picks an implementation; a
            // concrete class needs an accessible no-argument constructor for newInstance.
            @SuppressWarnings("unchecked")
            Collection<Object> col = (Collection<Object>) (declaredType.isInterface()
                ? newCollection(declaredType) : declaredType.newInstance());//Collection不存在限定类型
            col.addAll(list);
            retObj = col;
        } else {
            // A non-collection declared type accepts at most one non-null entry, e.g. an array
            // target of 3 beans with targetClass set to a plain class throws "bean size over, 3".
            if (list.size() > 1) {//非集合类型却有多个实体
                throw new IllegalArgumentException(
                    MessageFormat.format("bean size over, {0}", list.size()));
            }
            // A target holding only nulls leaves the list empty, so the factory yields null.
            retObj = list.isEmpty() ? null : list.get(0);
        }
        return retObj;

    }

    /**
     * 为集合接口（如List、Set、Queue、SortedSet）选取一个实现类的实例；<br>
     */
    private static Collection<?> newCollection(Class<?> type) throws Exception {
        // Candidates are tried in order: Collection and List get ArrayList, Queue and Deque get
        // LinkedList, Set gets LinkedHashSet, SortedSet and NavigableSet get TreeSet.
        for (Class<?> impl : new Class<?>[] { ArrayList.class, LinkedList.class, LinkedHashSet.class, TreeSet.class }) {
            if (type.isAssignableFrom(impl)) {
                return (Collection<?>) impl.newInstance();
            }
        }
        // Any other collection interface, such as BlockingQueue, matches no candidate and ends
        // here.
        throw new IllegalArgumentException(MessageFormat.format("no collection for {0}", type.getName()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.springframework.beans.factory.FactoryBean#getObject()
     */
    public Object getObject() throws Exception {
        return processTarget();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.springframework.beans.factory.FactoryBean#getObjectType()
     */
    public Class<?> getObjectType() {
        // Null when neither targetClass nor targetBean is set, which FactoryBean treats as a type
        // not known in advance.
        return null == this.targetClass ? (null == this.targetBean ? null : this.targetBean
            .getClass()) : this.targetClass;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.springframework.beans.factory.FactoryBean#isSingleton()
     */
    public boolean isSingleton() {
        return this.isSingleton;
    }

    public void setSingleton(boolean isSingleton) {
        this.isSingleton = isSingleton;
    }

    public Class<?> getTargetClass() {
        return this.targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public Object getTargetBean() {
        return this.targetBean;
    }

    public void setTargetBean(Object targetBean) {
        this.targetBean = targetBean;
    }

    public boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        // Read each time processTarget runs; with isSingleton true Spring caches the first object,
        // so a later change only affects non-singleton use.
        this.enabledFlag = enabledFlag;
    }


}
