/*
 * Runs the file control and file processing detail tables through iBATIS mapped statements in the
 * fileManage namespace. Writes go through single insert or update calls, except the detail rows,
 * which are sent as one JDBC batch. Reads either return a whole filtered result without a count or
 * a paged result for a Page. Row locking and the latest-file lookup are delegated to their own
 * statements.
 */
package com.melvavio.bussiness.file.dao;

import com.melvavio.bussiness.file.entity.FileCtrlInfoVo;
import com.melvavio.bussiness.file.entity.FileProcDtlVo;
import com.melvavio.ibatis.util.ExtendSqlMapClientDaoSupport;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.util.List;

public class FileCtrlDaoImpl extends ExtendSqlMapClientDaoSupport implements
		IFileCtrlDao {
	/**
	 * Statement ids must match the ids in the fileManage SQL map, or the call fails at runtime.
	 */
	private static final String insert_file_ctrl_info = "fileManage.insert_file_ctrl_info";
	private static final String insert_file_proc_dtl = "fileManage.insert_file_proc_dtl";
	private static final String select_file_ctrl_info = "fileManage.select_file_ctrl_info";
	private static final String select_file_proc_dtl = "fileManage.select_file_proc_dtl";
	private static final String update_file_ctrl_info = "fileManage.update_file_ctrl_info";
	private static final String select_file_ctrl_info_lock = "fileManage.select_file_ctrl_info_lock";
	private static final String select_new_file_info = "fileManage.select_new_file_info";
	
	/**
	 * Returns the insert statement's result cast to String, so the statement must yield a String
	 * key or null.
	 */
	public String doInsertFileCtrlInfo(FileCtrlInfoVo vo) throws Exception {
		return (String) this.getExtendSqlMapClientTemplate().insert(insert_file_ctrl_info, vo);
	}
	
	public void doUpdateFileCtrlInfo(FileCtrlInfoVo vo) throws Exception {
		this.getExtendSqlMapClientTemplate().update(update_file_ctrl_info, vo);
	}
	
	/**
	 * startBatch must come before the inserts so they are queued rather than run one by one;
	 * executeBatch then sends them together. An empty list starts and executes an empty batch.
	 */
	public void doInsertFileProcDtl(List<FileProcDtlVo> list) throws Exception {
		SqlMapClient sqlMapClient = getExtendSqlMapClientTemplate().getSqlMapClient();
		sqlMapClient.startBatch();
		for(FileProcDtlVo uplFileProcDtlVo:list){
			sqlMapClient.insert(insert_file_proc_dtl,uplFileProcDtlVo);
		}
		sqlMapClient.executeBatch();
	}
	
	/**
	 * NoCount variant returns all matching rows with no total-count query.
	 */
	public ExtData<FileCtrlInfoVo> findFileCtrlInfo(List<Filter> list) throws Exception {
		return this.getExtendSqlMapClientTemplate().queryExtendForExtDataAllNoCount(select_file_ctrl_info, list);
	}
	
	public ExtData<FileProcDtlVo> findFileProcDtl(List<Filter> list) throws Exception {
		return this.getExtendSqlMapClientTemplate().queryExtendForExtDataAllNoCount(select_file_proc_dtl, list);
	}

	/**
	 * Paged overloads pass the Page to the template so the result is limited to that page.
	 */
	public ExtData<FileCtrlInfoVo> findFileCtrlInfo(List<Filter> list, Page page) throws Exception {
		return this.getExtendSqlMapClientTemplate().queryExtendForExtData(select_file_ctrl_info, list, page);
	}
	public ExtData<FileProcDtlVo> findFileProcDtl(List<Filter> list, Page page) throws Exception {
		return this.getExtendSqlMapClientTemplate().queryExtendForExtData(select_file_proc_dtl, list, page);
	}

	/**
	 * queryForList returns a raw List, hence the unchecked conversion to the element type.
	 */
	@SuppressWarnings("unchecked")
	public List<FileCtrlInfoVo> findFileCtrlInfoLock(FileCtrlInfoVo fileCtrlInfoVo) throws Exception {
		return this.getExtendSqlMapClientTemplate().queryForList(select_file_ctrl_info_lock, fileCtrlInfoVo);
	}

	/**
	 * 下载时查询最新文件信息
	 * @param fileCtrlInfoVo
	 * @return
	 * @throws Exception
	 */
	public FileCtrlInfoVo findNewFileInfo(FileCtrlInfoVo fileCtrlInfoVo)throws Exception {
		
		// Expects at most one row. It returns null when no row matches.
		return (FileCtrlInfoVo) this.getExtendSqlMapClientTemplate().queryForObject(select_new_file_info, fileCtrlInfoVo);
		
	}

}
