/*
 * Stand-in for a type of the SMS web service's generated client (called members only).
 */
package business.otherservice.sendSMS;

public class RetBeanOfSendSMS {

	private String ifSuccess;
	private String errCode;

	public String getIfSuccess() {
		return ifSuccess;
	}

	public void setIfSuccess(String ifSuccess) {
		this.ifSuccess = ifSuccess;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
}
