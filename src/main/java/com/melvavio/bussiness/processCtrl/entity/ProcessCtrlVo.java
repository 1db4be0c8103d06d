/*
 * Mutable bean for one processing flow: its type and status, the resource it relates to, free-form
 * extra info, a version counter, audit fields and its list of flow records. It does not parse the
 * combined status, bump the version or fill flowList. The code that loads or saves it has to do
 * all three.
 */
package com.melvavio.bussiness.processCtrl.entity;

import java.util.List;

/**
 * 处理流程：processStatus 形如 "新步骤,原步骤"，version 用于并发更新校验
 */
public class ProcessCtrlVo {

	private String processSeqNo;// 流程序号
	private String processType;// 流程类型
	/**
	 * Splitting on the comma gives the new step first. For "B,A", index 0 is the step moved to and
	 * index 1 is the step moved from.
	 */
	private String processStatus;// 流程状态
	private String processRelInfo;// 流程关联信息
	/**
	 * The resource id and processRelInfo are opaque Strings here. Their meaning depends on
	 * processType.
	 */
	private String processRelResourceId;// 流程关联资源ID
	private String additionalInfo;// 附加信息
	private String stepRemark;// 步骤备注
	/**
	 * The version is a Long, so it is null until loaded or set. Code that compares or increments
	 * it must handle null before unboxing.
	 */
	private Long version;// 版本号
	private String createTime;// 创建时间
	private String lastModifyTime;// 最后修改时间
	private String lastModifyUser;// 最后修改用户
	/**
	 * The getter returns this same list rather than a copy, so changes made through it show in
	 * this object. The list is null until setFlowList is called.
	 */
	private List<ProcessFlowVo> flowList;// 流程流水

	public String getProcessSeqNo() {
		return processSeqNo;
	}

	public void setProcessSeqNo(String processSeqNo) {
		this.processSeqNo = processSeqNo;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getProcessStatus() {
		return processStatus;
	}

	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}

	public String getProcessRelInfo() {
		return processRelInfo;
	}

	public void setProcessRelInfo(String processRelInfo) {
		this.processRelInfo = processRelInfo;
	}

	public String getProcessRelResourceId() {
		return processRelResourceId;
	}

	public void setProcessRelResourceId(String processRelResourceId) {
		this.processRelResourceId = processRelResourceId;
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public String getStepRemark() {
		return stepRemark;
	}

	public void setStepRemark(String stepRemark) {
		this.stepRemark = stepRemark;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getLastModifyUser() {
		return lastModifyUser;
	}

	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public List<ProcessFlowVo> getFlowList() {
		return flowList;
	}

	public void setFlowList(List<ProcessFlowVo> flowList) {
		this.flowList = flowList;
	}
}
