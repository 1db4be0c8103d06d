/*
 * Holds one row of a process's step history: which control record it belongs to, its step number,
 * the status before and after the change, a remark, and who made the change and when. The service
 * builds one per status change and passes it to the DAO for insertion. Reads of a process return a
 * list of these as its flow. The remaining fields carry display names, reward amounts and order
 * details alongside the step.
 */
package com.melvavio.bussiness.processCtrl.entity;

public class ProcessFlowVo {
	private String processRelResourceId;//进院流程序号
	/**
	 * Links the step to its control record; for a new process the service sets it to the sequence
	 * number returned by the insert.
	 */
	private String processSeqNo;//流程序号
	/**
	 * A decimal string counter: the service sets "1" for a new process, otherwise the highest
	 * stored step plus one, e.g. stored "3" gives "4".
	 */
	private String processStepNo;//流程步骤序号
	/**
	 * The service fills this with the text after the comma of the requested status, e.g. "A" from
	 * "B,A".
	 */
	private String beforeStepStatus;//原步骤状态
	/**
	 * The service fills this with the text before that comma, "B" in the "B,A" example, so the
	 * request string reads new status first.
	 */
	private String afterStepStatus;//新步骤状态
	private String beforeStepStatus_zh;//原步骤状态
	private String afterStepStatus_zh;//新步骤状态
	private String stepRemark;//步骤备注
	/**
	 * Set by the service from Tools.formatDate14 at the moment the step row is built.
	 */
	private String lastModifyTime;//最近一次修改时间
	private String lastModifyUser;//最后一次修改用户
	private String lastModifyUser_zh;//最后一次修改用户
	private String processType;//流程类型
	private String otherInfo;//其他信息
	private String fourOrderNo;
	private String orgRewards;//系统机构佣金
	private String orgTransactorRewards;//经办商家机构
	private String clientRewards;//系统为客户奖励金额
	private String orderName;
	/**
	 * The only numeric field here; as a Long it stays null until set.
	 */
	private Long orderAmt;
	
	public String getProcessRelResourceId() {
		return processRelResourceId;
	}
	public void setProcessRelResourceId(String processRelResourceId) {
		this.processRelResourceId = processRelResourceId;
	}
	public String getAfterStepStatus() {
		return afterStepStatus;
	}
	public void setAfterStepStatus(String afterStepStatus) {
		this.afterStepStatus = afterStepStatus;
	}
	public String getBeforeStepStatus() {
		return beforeStepStatus;
	}
	public void setBeforeStepStatus(String beforeStepStatus) {
		this.beforeStepStatus = beforeStepStatus;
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
	public String getProcessStepNo() {
		return processStepNo;
	}
	public void setProcessStepNo(String processStepNo) {
		this.processStepNo = processStepNo;
	}
	public String getStepRemark() {
		return stepRemark;
	}
	public void setStepRemark(String stepRemark) {
		this.stepRemark = stepRemark;
	}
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
	public String getLastModifyUser_zh() {
		return lastModifyUser_zh;
	}
	public void setLastModifyUser_zh(String lastModifyUser_zh) {
		this.lastModifyUser_zh = lastModifyUser_zh;
	}
	public String getOtherInfo() {
		return otherInfo;
	}
	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}
	public String getFourOrderNo() {
		return fourOrderNo;
	}
	public void setFourOrderNo(String fourOrderNo) {
		this.fourOrderNo = fourOrderNo;
	}
	public String getOrgRewards() {
		return orgRewards;
	}
	public void setOrgRewards(String orgRewards) {
		this.orgRewards = orgRewards;
	}
	public String getOrgTransactorRewards() {
		return orgTransactorRewards;
	}
	public void setOrgTransactorRewards(String orgTransactorRewards) {
		this.orgTransactorRewards = orgTransactorRewards;
	}
	public String getBeforeStepStatus_zh() {
		return beforeStepStatus_zh;
	}
	public void setBeforeStepStatus_zh(String beforeStepStatus_zh) {
		this.beforeStepStatus_zh = beforeStepStatus_zh;
	}
	public String getAfterStepStatus_zh() {
		return afterStepStatus_zh;
	}
	public void setAfterStepStatus_zh(String afterStepStatus_zh) {
		this.afterStepStatus_zh = afterStepStatus_zh;
	}
	public String getClientRewards() {
		return clientRewards;
	}
	public void setClientRewards(String clientRewards) {
		this.clientRewards = clientRewards;
	}
	public String getOrderName() {
		return orderName;
	}
	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}
	public Long getOrderAmt() {
		return orderAmt;
	}
	public void setOrderAmt(Long orderAmt) {
		this.orderAmt = orderAmt;
	}
	
	
}
