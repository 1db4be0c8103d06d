/*
 * Serializable bean for one system parameter row. A row is identified by its category together
 * with its id, and also carries a value, a name, a description, a state and audit fields.
 */
package com.melvavio.bussiness.sysparameter.entity;

import java.io.Serializable;

/**
 * 系统参数
 */
public class SysParameterVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String paramCategoryId;// 参数组
	private String paramId;// 参数ID
	/**
	 * The value is always a String. Numeric or boolean parameters have to be parsed by the caller.
	 */
	private String paramVal;// 参数值
	private String paramName;// 参数名称
	private String paramDesc;// 参数描述
	/**
	 * The state is a free String, and nothing here decides whether a row with a given state is
	 * used.
	 */
	private String paramStat;// 参数状态
	private String lastModifyUser;// 最后修改用户
	private String lastModifyTime;// 最后修改时间

	public SysParameterVo() {
	}

	/**
	 * Builds a lookup key with only the category and id set. Every other field stays null, so a
	 * query that treats null fields as "no condition" matches on these two alone.
	 */
	public SysParameterVo(String paramCategoryId, String paramId) {
		this.paramCategoryId = paramCategoryId;
		this.paramId = paramId;
	}

	public String getParamCategoryId() {
		return paramCategoryId;
	}

	public void setParamCategoryId(String paramCategoryId) {
		this.paramCategoryId = paramCategoryId;
	}

	public String getParamId() {
		return paramId;
	}

	public void setParamId(String paramId) {
		this.paramId = paramId;
	}

	public String getParamVal() {
		return paramVal;
	}

	public void setParamVal(String paramVal) {
		this.paramVal = paramVal;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamDesc() {
		return paramDesc;
	}

	public void setParamDesc(String paramDesc) {
		this.paramDesc = paramDesc;
	}

	public String getParamStat() {
		return paramStat;
	}

	public void setParamStat(String paramStat) {
		this.paramStat = paramStat;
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
