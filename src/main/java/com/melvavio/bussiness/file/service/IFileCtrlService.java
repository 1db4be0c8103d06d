package com.melvavio.bussiness.file.service;

import com.melvavio.bussiness.file.entity.FileCtrlInfoVo;
import com.melvavio.bussiness.file.entity.FileProcDtlVo;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;

import java.util.List;

/**
 * Operations on file control records and their processing detail rows. Each query comes in a plain
 * form and a paged form taking a Page.
 */
public interface IFileCtrlService {

	/**
	 * 描述：添加文件控制参数信息
	 * @param fileCtrlInfoVo
	 */
	public String doInsertFileCtrlInfo(FileCtrlInfoVo fileCtrlInfoVo) throws Exception;
	
	/**
	 * 描述：锁表查询文件控制参数信息
	 * @param fileCtrlInfoVo
	 */
	public List<FileCtrlInfoVo> findFileCtrlInfoLock(FileCtrlInfoVo fileCtrlInfoVo) throws Exception;
	
	/**
	 * 描述  更新文件控制参数信息
	 * @param fileCtrlInfoVo
	 */
	public void doUpdateFileCtrlInfo(FileCtrlInfoVo fileCtrlInfoVo) throws Exception;
	
	/**
	 * 描述  添加文件处理信息
	 * @param fileProcDtlList 文件解析记录List
	 */
	public void doInsertFileProcDtl(List<FileProcDtlVo> fileProcDtlList) throws Exception;
	
	/**
	 * 描述：查找指定文件控制信息
	 * @param filter 
	 */
	public ExtData<FileCtrlInfoVo> findFileCtrlInfo(List<Filter> filter) throws Exception;
	
	/**
	 * 描述：查找指定文件解析信息
	 * @param filter 
	 */
	public ExtData<FileProcDtlVo> findFileProcDtl(List<Filter> filter) throws Exception;
	
	/**
	 * 描述：分页查找指定文件控制信息
	 * @param filter 
	 * @param page   
	 */
	public ExtData<FileCtrlInfoVo> findFileCtrlInfo(List<Filter> filter,Page page) throws Exception;
	
	/**
	 * 描述：分页查找指定文件解析信息
	 * @param filter 
	 * @param page   
	 */
	public ExtData<FileProcDtlVo> findFileProcDtl(List<Filter> filter,Page page) throws Exception;
	
	/**
	 * 描述   查找指定文件控制信息
	 * @param fileCtrlInfo 
	 */
    public FileCtrlInfoVo findNewFileInfo(FileCtrlInfoVo fileCtrlInfo) throws Exception;



}
