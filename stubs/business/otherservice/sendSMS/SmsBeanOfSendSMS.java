/*
 * Stand-in for a type of the SMS web service's generated client (called members only).
 */
package business.otherservice.sendSMS;

public class SmsBeanOfSendSMS {

	private String phoneNo;
	private int bizFlag;
	private int sysFlag;
	private String smsContent;

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setBizFlag(int bizFlag) {
		this.bizFlag = bizFlag;
	}

	public void setSysFlag(int sysFlag) {
		this.sysFlag = sysFlag;
	}

	public String getSmsContent() {
		return smsContent;
	}

	public void setSmsContent(String smsContent) {
		this.smsContent = smsContent;
	}
}
