package com.melvavio.bussiness.file.dao;

import com.melvavio.bussiness.file.entity.FileCtrlInfoVo;
import com.melvavio.bussiness.file.entity.FileProcDtlVo;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

/**
 * <p>
 * 文件相关数据库操作
 * </p>
 * 
 */
public interface IFileCtrlDao {

	/**
	 * 插入文件记录
	 * @param fileCtrlInfoVo
	 * @return
	 * @throws Exception
	 */
	public String doInsertFileCtrlInfo(FileCtrlInfoVo fileCtrlInfoVo) throws Exception;
	
	/**
	 * 查询文件列表
	 * @param fileCtrlInfoVo
	 * @return
	 * @throws Exception
	 */
	public List<FileCtrlInfoVo> findFileCtrlInfoLock(FileCtrlInfoVo fileCtrlInfoVo) throws Exception;

	/**
	 * 更新文件状态
	 * @param fileCtrlInfoVo
	 * @throws Exception
	 */
	public void doUpdateFileCtrlInfo(FileCtrlInfoVo fileCtrlInfoVo) throws Exception;
	
	/**
	 * 批量插入文件处理明细
	 * @param fileProcDtlVoList
	 * @throws Exception
	 */
	public void doInsertFileProcDtl(List<FileProcDtlVo> fileProcDtlVoList) throws Exception;
	
	/**
	 * 查询文件列表
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public ExtData<FileCtrlInfoVo> findFileCtrlInfo( List<Filter> list) throws Exception;
	/**
	 * 查询文件处理列表
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public ExtData<FileProcDtlVo> findFileProcDtl( List<Filter> list) throws Exception;

	/**
	 * 查询文件列表,分页
	 * @param list
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public ExtData<FileCtrlInfoVo> findFileCtrlInfo( List<Filter> list, Page page) throws Exception;
	
	/**
	 * 查询文件处理列表,分页
	 * @param list
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public ExtData<FileProcDtlVo> findFileProcDtl( List<Filter> list, Page page) throws Exception;

	/**
	 * 下载时查询最新文件信息
	 * @param fileCtrlInfoVo
	 * @return
	 * @throws Exception
	 */
	public FileCtrlInfoVo findNewFileInfo(FileCtrlInfoVo fileCtrlInfoVo) throws Exception;
}
