/*
 * Checks SwitchFactoryBean the way Spring uses it. The bean it yields is the target when enabled
 * and null when disabled. When a target class is given, the target is reshaped to that class. A
 * fresh context per case keeps the cases independent.
 */
package com.melvavio.common.tools.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.context.support.GenericApplicationContext;

public class SwitchFactoryBeanTest {

	/**
	 * Builds a one-bean context whose "switched" bean is whatever the factory returns for these
	 * three properties.
	 */
	private static Object bean(Object target, Class<?> targetClass, boolean enabled) {
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBeanDefinition("switched", BeanDefinitionBuilder.rootBeanDefinition(SwitchFactoryBean.class)
				.addPropertyValue("targetBean", target).addPropertyValue("targetClass", targetClass)
				.addPropertyValue("enabledFlag", enabled).getBeanDefinition());
		context.refresh();
		return context.getBean("switched");
	}

	@Test
	public void givesTheTargetInTheDeclaredShapeOrNullWhenOff() {
		assertEquals("on", bean("on", null, true));
		assertNull(bean("on", null, false));
		// Lists, arrays and sets convert into each other. Nulls are dropped on the way into an
		// array, and duplicates collapse in a Set.
		Object array = bean(Arrays.asList("a", null, "b"), String[].class, true);
		assertTrue(array instanceof String[]);
		assertArrayEquals(new Object[] { "a", "b" }, (Object[]) array);
		Object list = bean(new String[] { "x" }, ArrayList.class, true);
		assertTrue(list instanceof ArrayList);
		assertEquals(Arrays.asList("x"), list);
		assertEquals(Arrays.asList("y"), bean(new String[] { "y" }, List.class, true));
		assertEquals(Collections.singleton("z"), bean(Arrays.asList("z", "z"), Set.class, true));
		// A single-valued class takes the only element. An empty collection gives null, and two or
		// more elements make creation fail with "bean size over, 2".
		assertNull(bean(new ArrayList<String>(), String.class, true));
		try {
			bean(Arrays.asList("a", "b"), String.class, true);
			fail();
		} catch (BeanCreationException e) {
			// The factory's exception arrives wrapped in BeanCreationException, so the message is
			// read from the most specific cause.
			assertEquals("bean size over, 2", e.getMostSpecificCause().getMessage());
		}
	}
}
