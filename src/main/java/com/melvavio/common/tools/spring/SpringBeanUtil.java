package com.melvavio.common.tools.spring;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 获取spring容器以及访问spring容器中的bean的工具类。
 */
public class SpringBeanUtil implements ApplicationContextAware {
    private static ApplicationContext applicationContext = null;
    private static Map<String, Object> beanMap = Collections.synchronizedMap(new HashMap<String, Object>());  
    private static ThreadLocal<Map<String, Object>> beanObject = new ThreadLocal<Map<String, Object>>();
    

    /**
     * Spring calls this when the class is declared as a bean. Until then every static method below
     * fails with a NullPointerException on the null context.
     */
    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException {
        SpringBeanUtil.applicationContext = applicationContext;
    }

    /**
     * 获取applicationContext
     */
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * 描述1：这里有什么限制 没有提供对静态变量的释放,单例的bean被缓存，多例的bean每次从容器获取
     * 描述2：这里有什么限制，没对首次加入threadlocal的内容做判断
     * 所以这是一个半成品
     */
    public static Object getBean(String name) throws BeansException {
    	// The first lookup of a singleton asks the context. Later calls on any thread return the
    	// stored instance from the one synchronized map that each thread's ThreadLocal refers to.
    	// A prototype is not stored: each call gets a new instance from the context.
    	if(!applicationContext.isSingleton(name)){
    		return applicationContext.getBean(name);
    	}
    	if(beanObject.get() == null || beanObject.get().get(name) == null){
    		beanMap.put(name, applicationContext.getBean(name));
    		beanObject.set(beanMap);
    	}
        return beanObject.get().get(name);
    }

    /**
     * 通过名称和class获取Bean
     */
    public static Object getBean(String name, Class clazz) throws BeansException {
        // Not cached: each call goes to the context.
        return applicationContext.getBean(name, clazz);
    }

    /**
     * 如果BeanFactory包含一个与所给名称匹配的bean定义则返回true
     */
    public static boolean containsBean(String name) {
        return applicationContext.containsBean(name);
    }

    /**
     * 判断以给定名字注册的bean定义是一个singleton还是prototype,如果与给定名字相应的bean定义没有被找到,将会抛出一个异常
     */
    public static boolean isSingleton(String name) throws NoSuchBeanDefinitionException {
        return applicationContext.isSingleton(name);
    }

    /**
     * 返回给定名称的bean类型
     */
    public static Class getType(String name) throws NoSuchBeanDefinitionException {
        return applicationContext.getType(name);
    }

    /**
     * 如果给定的bean名字在bean定义中有别名，则返回这些别名
     */
    public static String[] getAliases(String name) throws NoSuchBeanDefinitionException {
        return applicationContext.getAliases(name);
    }

}
