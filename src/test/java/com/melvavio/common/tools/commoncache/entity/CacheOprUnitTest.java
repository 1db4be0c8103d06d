/*
 * Checks how CacheOprUnit collects key/value elements and operation attributes.
 */
package com.melvavio.common.tools.commoncache.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CacheOprUnitTest {

	@Test
	public void elementsAndAttributesAreCollected() {
		CacheOprUnit unit = new CacheOprUnit();
		// The element list and the attribute map start as null. The first add or setOprAttr
		// creates them.
		assertNull(unit.getElementsList());
		assertNull(unit.getOprAttrs());
		unit.add("k1", "v1");
		assertEquals("k1", unit.getElementsList().get(0).getKey());
		assertEquals("v1", unit.getElementsList().get(0).getValue());

		List<ICacheOprUnit.ICacheElement> own = new ArrayList<ICacheOprUnit.ICacheElement>();
		// A list set from outside is used as given: adding through the unit grows that same list.
		unit.setElementsList(own);
		unit.add(new CacheElement("k2", "v2"));
		assertEquals(1, own.size());
		unit.setOprAttr("expire", "60");
		assertEquals("60", unit.getOprAttrs().get("expire"));
	}
}
