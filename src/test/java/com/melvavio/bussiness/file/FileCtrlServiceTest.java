/*
 * Stores file control records and their per-line processing details through the file service, then
 * queries them back with Filter and Page. This covers exact and like matching, paging with totals,
 * sort order, the newest file of a type, and a state-based locked lookup. The tests share the
 * database without cleanup, and the name prefixes keep each test's matches to its own files.
 */
package com.melvavio.bussiness.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.melvavio.bussiness.file.entity.FileCode;
import com.melvavio.bussiness.file.entity.FileCtrlInfoVo;
import com.melvavio.bussiness.file.entity.FileProcDtlVo;
import com.melvavio.bussiness.file.service.IFileCtrlService;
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
public class FileCtrlServiceTest {

	@Autowired
	private IFileCtrlService service;

	/**
	 * All records are cash business files in the FILE_NEW state. The service returns the generated
	 * file id as a string.
	 */
	private String insert(String name, String type) throws Exception {
		FileCtrlInfoVo vo = new FileCtrlInfoVo();
		vo.setFileName(name);
		vo.setFileType(type);
		vo.setFileBusiType(FileCode.FileBusiType.CASH_FILE);
		vo.setFileState(FileCode.FileState.FILE_NEW);
		vo.setSourceAddress("/upload/" + name);
		vo.setSaveAddress("/save/" + name);
		return service.doInsertFileCtrlInfo(vo);
	}

	private static FileProcDtlVo dtl(String fileId, String lineNo, String state) {
		FileProcDtlVo vo = new FileProcDtlVo();
		vo.setFileId(fileId);
		vo.setLineNo(lineNo);
		vo.setLineContent("line " + lineNo);
		vo.setProcState(state);
		return vo;
	}

	@Test
	public void filesAndTheirDetailsAreStoredAndFound() throws Exception {
		String first = insert("cash-1.txt", FileCode.FileType.TOUR_CASH_FILE);
		String second = insert("cash-2.txt", FileCode.FileType.TOUR_CASH_FILE);
		// Two inserts in a row must get consecutive ids.
		assertEquals(Long.parseLong(first) + 1, Long.parseLong(second));

		// Three detail rows: two for the first file and one for the second.
		service.doInsertFileProcDtl(Arrays.asList(dtl(first, "1", "00"), dtl(first, "2", "01"), dtl(second, "1", "00")));
		// A numeric eq filter on fileId matches only the first file's two rows.
		List<Filter> byFile = new ArrayList<Filter>(Arrays.asList(new Filter("fileId", "numeric", first, "eq")));
		assertEquals(2, service.findFileProcDtl(byFile).getRoot().size());
		Page page = new Page();
		page.setStart("0");
		page.setLimit("1");
		page.setSort("lineNo");
		page.setDir("desc");
		ExtData<FileProcDtlVo> paged = service.findFileProcDtl(byFile, page);
		assertEquals(2, paged.getTotalProperty());
		assertEquals("line 2", paged.getRoot().get(0).getLineContent());

		// A string filter with no comparison does a like match, so "cash-" finds both files.
		List<Filter> byName = new ArrayList<Filter>(Arrays.asList(new Filter("fileName", "string", "cash-", null)));
		assertEquals(2, service.findFileCtrlInfo(byName).getRoot().size());
		// The same page now sorts by fileName descending, so cash-2.txt comes first.
		page.setSort("fileName");
		ExtData<FileCtrlInfoVo> files = service.findFileCtrlInfo(byName, page);
		assertEquals("cash-2.txt", files.getRoot().get(0).getFileName());
	}

	@Test
	public void stateUpdateLockedFindAndNewestFile() throws Exception {
		insert("refund-1.txt", FileCode.FileType.FFT_BILL_REFUND_FILE);
		String newest = insert("refund-2.txt", FileCode.FileType.FFT_BILL_REFUND_FILE);

		FileCtrlInfoVo query = new FileCtrlInfoVo();
		query.setFileType(FileCode.FileType.FFT_BILL_REFUND_FILE);
		// Returns the newest file of the type, which is the second insert. The check also confirms
		// its save address comes back.
		FileCtrlInfoVo found = service.findNewFileInfo(query);
		assertNotNull(found);
		assertEquals(newest, found.getFileId());
		assertEquals("/save/refund-2.txt", found.getSaveAddress());

		FileCtrlInfoVo done = new FileCtrlInfoVo();
		done.setFileId(newest);
		done.setFileState(FileCode.FileState.FILE_PROC_SUCCESS);
		// Only the id and the new state are set for the update.
		service.doUpdateFileCtrlInfo(done);

		query.setFileState(FileCode.FileState.FILE_NEW);
		// Once refund-2 has moved to success, a FILE_NEW lookup of this type finds only refund-1.
		List<FileCtrlInfoVo> open = service.findFileCtrlInfoLock(query);
		assertEquals(1, open.size());
		assertEquals("refund-1.txt", open.get(0).getFileName());
	}
}
