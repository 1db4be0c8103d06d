package com.melvavio.bussiness.file.entity;

/**
 * <p>
 * 定位信息类
 * </p>
 * 
 */
public class LocationInfoVo {

	/**
	 * 文件上传路径
	 */
	private String sourceAddress;
	
	/**
	 * 文件保存路径
	 */
	private String saveAddress;

	/**
	 * @return the sourceAddress
	 */
	public String getSourceAddress() {
		return sourceAddress;
	}

	/**
	 * @param sourceAddress the sourceAddress to set
	 */
	public void setSourceAddress(String sourceAddress) {
		// Setters store paths as given, with no check, so null or blank paths reach callers
		// unchanged.
		this.sourceAddress = sourceAddress;
	}

	/**
	 * @return the saveAddress
	 */
	public String getSaveAddress() {
		return saveAddress;
	}

	/**
	 * @param saveAddress the saveAddress to set
	 */
	public void setSaveAddress(String saveAddress) {
		this.saveAddress = saveAddress;
	}
	
	
}
