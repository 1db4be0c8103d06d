/*
 * Tests the SMS-send record service inside the Spring context from applicationContext.xml. The
 * test inserts two records, changes the send state of the first by id, and then reads both back
 * with a filtered, paged query sorted by id. It expects ids to be handed out one after another,
 * the update to touch exactly one row, and the first record's content to survive the update.
 */
package com.melvavio.bussiness.msservice;

import static org.junit.Assert.assertEquals;

import com.melvavio.bussiness.msservice.entity.DBMessageVo;
import com.melvavio.bussiness.msservice.service.ISaveMessageService;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SaveMessageServiceTest {

	@Autowired
	private ISaveMessageService service;

	@Test
	public void savedMessagesAreFoundAndUpdated() throws Exception {
		DBMessageVo vo = new DBMessageVo();
		vo.setTargetNo("13900000001");
		vo.setContent("hello");
		vo.setShowContent("hello");
		vo.setSendState("01");
		// The insert returns the generated id. The same vo is saved again with new content, so a
		// second row is created, and the test expects the next id: if first is 7, second must be
		// 8.
		Long first = service.doInsertSmsSend(vo);
		vo.setContent("again");
		Long second = service.doInsertSmsSend(vo);
		assertEquals(first + 1, second.longValue());

		// A fresh vo carries only the id and the new state "00". The later check that content is
		// still "hello" shows the update must not blank the fields this vo leaves null.
		DBMessageVo sent = new DBMessageVo();
		sent.setId(first);
		sent.setSendState("00");
		assertEquals(1, service.doUpdateSmsSend(sent));

		// A Filter takes the field name, value type, value and comparison. Both rows share this
		// target number, so the query should match both.
		List<Filter> filter = new ArrayList<Filter>(Arrays.asList(new Filter("targetNo", "string", "13900000001", "eq")));
		Page page = new Page();
		page.setStart("0");
		page.setLimit("10");
		// Start and limit are passed as strings. Sorting by id puts the first insert at index 0,
		// so index 1 is the second row, still in state "01".
		page.setSort("id");
		ExtData<DBMessageVo> found = service.findSmsSend(filter, page);
		assertEquals(2, found.getTotalProperty());
		assertEquals(first, found.getRoot().get(0).getId());
		assertEquals("00", found.getRoot().get(0).getSendState());
		assertEquals("hello", found.getRoot().get(0).getContent());
		assertEquals("01", found.getRoot().get(1).getSendState());
	}
}
