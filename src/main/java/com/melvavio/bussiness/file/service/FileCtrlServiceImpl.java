/*
 * Passes every file control and file processing detail operation straight through to the injected
 * IFileCtrlDao, adding no checks, transactions or conversions of its own. The only state is the
 * DAO reference, which setFileCtrlDao must set before any other call. Queries come in two forms,
 * filter-only and filter plus Page, and both return the DAO's ExtData unchanged.
 */
package com.melvavio.bussiness.file.service;

import com.melvavio.bussiness.file.dao.IFileCtrlDao;
import com.melvavio.bussiness.file.entity.FileCtrlInfoVo;
import com.melvavio.bussiness.file.entity.FileProcDtlVo;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

public class FileCtrlServiceImpl implements IFileCtrlService {
	
	/**
	 * Stays null until the setter runs, so any service method invoked before that throws
	 * NullPointerException.
	 */
	private IFileCtrlDao fileCtrlDao;

	public void setFileCtrlDao(IFileCtrlDao fileCtrlDao) {
		this.fileCtrlDao = fileCtrlDao;
	}

	public String doInsertFileCtrlInfo(FileCtrlInfoVo fileCtrlInfoVo)
			throws Exception {
		// Returns whatever String the DAO yields for the insert, unchanged.
		return fileCtrlDao.doInsertFileCtrlInfo(fileCtrlInfoVo);
	}

	public void doUpdateFileCtrlInfo(FileCtrlInfoVo fileCtrlInfoVo)
			throws Exception {
		fileCtrlDao.doUpdateFileCtrlInfo(fileCtrlInfoVo);
	}

	public void doInsertFileProcDtl(List<FileProcDtlVo> fileProcDtlList) throws Exception {
		fileCtrlDao.doInsertFileProcDtl(fileProcDtlList);
	}

	public ExtData<FileCtrlInfoVo> findFileCtrlInfo(List<Filter> filter)
			throws Exception {
		return fileCtrlDao.findFileCtrlInfo(filter);
	}

	public ExtData<FileProcDtlVo> findFileProcDtl(List<Filter> filter)
			throws Exception {
		return fileCtrlDao.findFileProcDtl(filter);
	}

	public ExtData<FileCtrlInfoVo> findFileCtrlInfo(List<Filter> filter,
			Page page) throws Exception {
		return fileCtrlDao.findFileCtrlInfo(filter, page);
	}

	public ExtData<FileProcDtlVo> findFileProcDtl(List<Filter> filter, Page page) throws Exception {
		return fileCtrlDao.findFileProcDtl(filter, page);
	}

	public List<FileCtrlInfoVo> findFileCtrlInfoLock(
			FileCtrlInfoVo fileCtrlInfoVo) throws Exception {
		return fileCtrlDao.findFileCtrlInfoLock(fileCtrlInfoVo);
	}

	public FileCtrlInfoVo findNewFileInfo(FileCtrlInfoVo fileCtrlInfoVo)
			throws Exception {
		return fileCtrlDao.findNewFileInfo(fileCtrlInfoVo);
	}

}
