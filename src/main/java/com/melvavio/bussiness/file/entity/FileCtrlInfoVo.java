/*
 * Serializable bean for one stored file: its id and name, its type, business type and state codes,
 * where it came from and where it was saved, and audit fields. It has no behaviour beyond getters
 * and setters. The same fileId field appears on FileProcDtlVo.
 */
package com.melvavio.bussiness.file.entity;

import java.io.Serializable;

/**
 * 文件控制信息：类型、业务类型与状态取 FileCode 中的代码，地址同 LocationInfoVo
 */
public class FileCtrlInfoVo implements Serializable {

	/**
	 * The version id is fixed at 1L, so serialized forms made before a field is added still
	 * deserialize, with the new field left null.
	 */
	private static final long serialVersionUID = 1L;

	private String fileId;// 文件ID
	private String fileName;// 文件名
	/**
	 * The type, business type and state are free Strings. Any value can be set here, because
	 * nothing checks them against the codes.
	 */
	private String fileType;// 文件类型
	private String fileBusiType;// 业务所属类型
	private String fileState;// 文件状态
	private String sourceAddress;// 文件上传路径
	private String saveAddress;// 文件保存路径
	/**
	 * Times are Strings with no format enforced here. Ordering or comparing them only works if
	 * every writer uses the same fixed-width pattern.
	 */
	private String createTime;// 创建时间
	private String lastModifyUser;// 最后修改用户
	private String lastModifyTime;// 最后修改时间

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileBusiType() {
		return fileBusiType;
	}

	public void setFileBusiType(String fileBusiType) {
		this.fileBusiType = fileBusiType;
	}

	public String getFileState() {
		return fileState;
	}

	public void setFileState(String fileState) {
		this.fileState = fileState;
	}

	public String getSourceAddress() {
		return sourceAddress;
	}

	public void setSourceAddress(String sourceAddress) {
		this.sourceAddress = sourceAddress;
	}

	public String getSaveAddress() {
		return saveAddress;
	}

	public void setSaveAddress(String saveAddress) {
		this.saveAddress = saveAddress;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLastModifyUser() {
		return lastModifyUser;
	}

	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
}
