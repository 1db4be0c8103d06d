/*
 * Serializable bean holding the outcome of processing one line of a file. It stores the file id,
 * the line number and text, the state and message, and the creation time.
 */
package com.melvavio.bussiness.file.entity;

import java.io.Serializable;

/**
 * 文件处理明细：文件中一行记录的处理结果
 */
public class FileProcDtlVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String procDtlId;// 明细ID
	private String fileId;// 文件ID
	/**
	 * The line number is a String, so sorting on it compares text: "10" sorts before "9" unless
	 * the values are zero-padded.
	 */
	private String lineNo;// 行号
	/**
	 * The full line text is kept so that a failed line can be shown or reprocessed without reading
	 * the file again.
	 */
	private String lineContent;// 行内容
	private String procState;// 处理状态
	private String procInfo;// 处理说明
	private String createTime;// 创建时间

	public String getProcDtlId() {
		return procDtlId;
	}

	public void setProcDtlId(String procDtlId) {
		this.procDtlId = procDtlId;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getLineContent() {
		return lineContent;
	}

	public void setLineContent(String lineContent) {
		this.lineContent = lineContent;
	}

	public String getProcState() {
		return procState;
	}

	public void setProcState(String procState) {
		this.procState = procState;
	}

	public String getProcInfo() {
		return procInfo;
	}

	public void setProcInfo(String procInfo) {
		this.procInfo = procInfo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
