/*
 * Checks that SpringBeanUtil.getBean resolves names through the context it was handed, so
 * prototype scope is honoured.
 */
package com.melvavio.common.tools.spring;

import static org.junit.Assert.assertNotSame;

import java.util.ArrayList;

import org.junit.Test;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

public class SpringBeanUtilTest {

	@Test
	public void aPrototypeIsNewOnEachCall() {
		// SpringBeanUtil holds its context statically, and refreshing this context hands it the
		// new one. The previous context is saved and restored in finally so other tests keep
		// theirs.
		ApplicationContext previous = SpringBeanUtil.getApplicationContext();
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBeanDefinition("spring", BeanDefinitionBuilder.rootBeanDefinition(SpringBeanUtil.class).getBeanDefinition());
		context.registerBeanDefinition("testPrototypeList", BeanDefinitionBuilder.rootBeanDefinition(ArrayList.class)
				.setScope(BeanDefinition.SCOPE_PROTOTYPE).getBeanDefinition());
		context.refresh();
		try {
			// A prototype bean is created anew on every lookup, so the two calls must return
			// different instances.
			assertNotSame(SpringBeanUtil.getBean("testPrototypeList"), SpringBeanUtil.getBean("testPrototypeList"));
		} finally {
			new SpringBeanUtil().setApplicationContext(previous);
		}
	}
}
