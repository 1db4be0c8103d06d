/*
 * Sends and receives messages through core services picked per message type. For sending, each
 * Message is checked, then the MESSAGE_SERVICES parameter for its type names the Spring bean that
 * does the work. The text is built from an SMS_MODEL template, or from the joined params if there
 * is no template, and is sent once per target, with a result code recorded on the Message.
 * Receiving pulls incoming messages from a bean found the same way. Both paths encrypt content
 * when the safe level is LEVEL_SECOND, save each item through saveMessageService when asked, and
 * collect the returned ids on the Message.
 */
package com.melvavio.bussiness.msservice.service;

import com.melvavio.bussiness.msservice.core.IRecdiveMsgCoreService;
import com.melvavio.bussiness.msservice.core.ISendMsgCoreService;
import com.melvavio.bussiness.msservice.core.entity.MsgRequest;
import com.melvavio.bussiness.msservice.core.entity.MsgResponse;
import com.melvavio.bussiness.msservice.core.entity.ReceiveMsgRequest;
import com.melvavio.bussiness.msservice.core.entity.ReceiveMsgResponse;
import com.melvavio.bussiness.msservice.entity.DBMessageVo;
import com.melvavio.bussiness.msservice.entity.Message;
import com.melvavio.bussiness.msservice.entity.MessageCode;
import com.melvavio.bussiness.msservice.entity.MessageOperation;
import com.melvavio.bussiness.sysparameter.dao.ISysParameterDao;
import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.common.tools.Tools;
import com.melvavio.common.tools.spring.SpringBeanUtil;
import com.light.common.securitysuit.IHsmAppCustomer;
import com.light.common.securitysuit.entity.ResponseDataVo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.geronimo.mail.util.Hex;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class SendMessageServiceImpl implements ISendMessageService {
	protected final Log log = LogFactory.getLog(SendMessageServiceImpl.class);
	private ISaveMessageService saveMessageService;
	private ISysParameterDao sysParamdao;
	/**
	 * Used only by doEncryptKey; all three collaborators come in through setters and are used
	 * without null checks.
	 */
	private IHsmAppCustomer hsmAppCustomer;

	@Override
	public List<Message> sendMessage(List<Message> messages) throws Exception {
		if (CollectionUtils.isEmpty(messages)) {
			return messages;
		}
		for (Message msg : messages) {
			MessageOperation mesOperation = msg.getMessageOperation();
			// Needs a type, at least one target and a non-null params array; an empty params array
			// passes this check.
			if (!StringUtils.hasText(msg.getMessageType())
					|| CollectionUtils.isEmpty(msg.getTargets())
					|| msg.getParams() == null) {
				msg.setRepCode(MessageCode.messageRepCode.PARM_ERROR);
				continue;
			}

			// Each param must have text and may hold "||" at most once, as value||flag. For
			// example "a||1" splits into two parts and passes, while "a||1||x" splits into three
			// and gives MOD_PARM_ERROR.
			for (String param : msg.getParams()) {
				if (!StringUtils.hasText(param)) {
					msg.setRepCode(MessageCode.messageRepCode.PARM_ERROR);
					break;
				}

				String s[] = param.split("\\|\\|");
				if (s.length > 2) {
					msg.setRepCode(MessageCode.messageRepCode.MOD_PARM_ERROR);
					break;
				}

			}
			// A repCode set by the param loop ends work on this message; a message that arrives
			// with a repCode already set is skipped the same way.
			if (StringUtils.hasText(msg.getRepCode())) {
				continue;
			}
			SysParameterVo R_sysparam = sysParamdao
					.findSysParameterByGroupIdAndId(new SysParameterVo("MESSAGE_SERVICES", msg.getMessageType()));
			// The MESSAGE_SERVICES parameter keyed by message type holds the name of the Spring
			// bean that sends this type; a type without one gets "0001".
			if (R_sysparam == null) {
				msg.setRepCode(MessageCode.messageRepCode.PARM_ERROR);
				continue;
			}
			// The cast relies on the configured bean implementing ISendMsgCoreService.
			ISendMsgCoreService sendmsgCore = (ISendMsgCoreService) SpringBeanUtil.getBean(R_sysparam.getParamVal());
			// Gets one id per target whose record is saved; it is set on the message even when
			// empty.
			List<String> saveMesIds = new ArrayList<String>();
			MsgResponse mesResp = null;
			for (String target : msg.getTargets()) {
				MsgRequest mesReq = new MsgRequest();
				mesReq.setTargetNo(target);
				// The text is built twice for each target. The second copy swaps params flagged
				// "1" for "****" and is what the logs and the stored show content use.
				mesReq.setMessage(getMsgWithSmsModel(msg, false));
				mesReq.setShowMessage(getMsgWithSmsModel(msg, true));
				mesReq.setSubject(msg.getSubject());
				mesReq.setType(MessageCode.momtType.MT);
				// 短信发送
				try {
					// Optional pause in milliseconds before each send.
					if(mesOperation != null && mesOperation.getSleepTime() != null){
						Thread.sleep(mesOperation.getSleepTime());
					}
					mesResp = sendmsgCore.send(mesReq);
				} catch (Exception e) {
					log.error("targetNo:" + target + ",msg:"
							+ mesReq.getShowMessage() + "}", e);
					msg.setRepCode(MessageCode.messageRepCode.OTHER_ERROR);
					mesResp = new MsgResponse();
					mesResp.setIfSuccess(false);
					mesResp.setErrCode(msg.getRepCode());
				}
				// Replaces a null reply with an empty response so that getErrCode and isIfSuccess
				// below can be called on it.
				if (mesResp == null) {
					mesResp = new MsgResponse();
				}
				// Each target overwrites repCode, so the message ends with the outcome of its last
				// target.
				if (mesResp != null && mesResp.isIfSuccess()) {
					msg.setRepCode(MessageCode.messageRepCode.SUCCESS);
				} else {
					msg.setRepCode(MessageCode.messageRepCode.OTHER_ERROR);
					log.error("{errorCode:" + mesResp.getErrCode()
							+ ",targetNo:" + target + ",msg:"
							+ mesReq.getShowMessage() + "}");
				}
				// Encryption runs after the send, so the target receives plain text while the
				// saved record holds the hex result in both content fields.
				if (mesOperation != null && StringUtils.hasText(mesOperation.getSafeLevel())
						&& mesOperation.getSafeLevel().equals(MessageCode.messageSafeLevel.LEVEL_SECOND)) {
					String encryText = doEncryptKey(mesReq.getMessage());
					mesReq.setMessage(encryText);
					mesReq.setShowMessage(encryText);
				}
				if (mesOperation != null && StringUtils.hasText(mesOperation.getSaveFlag()) 
						&& mesOperation.getSaveFlag().equals(MessageCode.messageSaveFlag.SAVE)) {
					// The record stores SUCCESS or NOSUCCESS together with the core service's
					// error code.
					Long saveMesid = saveMessage(mesReq,
							mesOperation,
							mesResp.isIfSuccess() ? MessageCode.messageIfSuccess.SUCCESS : MessageCode.messageIfSuccess.NOSUCCESS,
							mesResp.getErrCode(), msg.getMessageType());
					saveMesIds.add(String.valueOf(saveMesid));
				}
			}
			msg.setSaveMesIds(saveMesIds);
		}
		return messages;
	}

	@Override
	public List<Message> sendMessage(List<Message> messages,
			MessageOperation mesOperation) throws Exception {
		if (!CollectionUtils.isEmpty(messages)) {
			for (Message msg : messages) {
				msg.setMessageOperation(mesOperation);
			}
			return sendMessage(messages);
		}
		return null;

	}

	@Override
	public Message receiveMessage(Message receMessage) throws Exception {

		if (null == receMessage) {
			return receMessage;
		}
		MessageOperation mesOperation = receMessage.getMessageOperation();
		if (!StringUtils.hasText(receMessage.getMessageType())) {
			receMessage.setRepCode(MessageCode.messageRepCode.PARM_ERROR);
			return receMessage;
		}

		SysParameterVo R_sysparam = sysParamdao
				.findSysParameterByGroupIdAndId(new SysParameterVo("MESSAGE_SERVICES", receMessage.getMessageType()));
		if (R_sysparam == null) {
			receMessage.setRepCode(MessageCode.messageRepCode.PARM_ERROR);
			return receMessage;
		}

		IRecdiveMsgCoreService recdiveMsgCore = (IRecdiveMsgCoreService) SpringBeanUtil.getBean(R_sysparam.getParamVal());

		List<String> saveMesIds = new ArrayList<String>();
		ReceiveMsgRequest reqParam = new ReceiveMsgRequest();
		// When params are present, the first one must be all digits and becomes the batch size, so
		// "20" gives 20. Without params no size is set. A digit string beyond int range makes
		// Integer.valueOf throw.
		if (receMessage.getParams() != null) {
			if (receMessage.getParams().length == 0 || !Pattern.compile("\\d+$").matcher(receMessage.getParams()[0])
					.matches()) {
				receMessage.setRepCode(MessageCode.messageRepCode.PARM_ERROR);
				return receMessage;
			}
			reqParam.setSize(Integer.valueOf(receMessage.getParams()[0]));
		}
		List<ReceiveMsgResponse> mesResList = null;
		List<MsgRequest> mesReqList = new ArrayList<MsgRequest>();
		// 接受短信
		try {
			if(mesOperation != null && mesOperation.getSleepTime() != null){
				Thread.sleep(mesOperation.getSleepTime());
			}
			// Receiving and the conversion into MO requests share one try block, so any exception
			// returns OTHER_ERROR with nothing saved.
			mesResList = recdiveMsgCore.receive(reqParam);
			if (!CollectionUtils.isEmpty(mesResList)) {
				for (ReceiveMsgResponse mes : mesResList) {
					MsgRequest mesReq = new MsgRequest();
					mesReq.setMessage(mes.getContent());
					mesReq.setShowMessage(mes.getContent());
					mesReq.setTargetNo(mes.getTargerNo());
					mesReq.setType(MessageCode.momtType.MO);
					mesReqList.add(mesReq);
				}
			}
		} catch (Exception e) {
			log.error("消息接收出现异常", e);
			receMessage.setRepCode(MessageCode.messageRepCode.OTHER_ERROR);
			return receMessage;
		}
		
		if (!CollectionUtils.isEmpty(mesReqList)) {
			for (MsgRequest mesReq : mesReqList) {
				if (mesOperation != null
						&& StringUtils.hasText(mesOperation.getSafeLevel())
						&& mesOperation.getSafeLevel().equals(MessageCode.messageSafeLevel.LEVEL_SECOND)) {
					String encryText = doEncryptKey(mesReq.getMessage());
					mesReq.setMessage(encryText);
					mesReq.setShowMessage(encryText);
				}
				// Received messages are always stored as SUCCESS with no error info.
				if (mesOperation != null && StringUtils.hasText(mesOperation.getSaveFlag())
						&& mesOperation.getSaveFlag().equals(MessageCode.messageSaveFlag.SAVE)) {
					Long saveMesid = saveMessage(mesReq, mesOperation,
							MessageCode.messageIfSuccess.SUCCESS, null, receMessage.getMessageType());
					saveMesIds.add(String.valueOf(saveMesid));
				}
			}
		}

		receMessage.setSaveMesIds(saveMesIds);
		return receMessage;
	}

	/**
	 * 拼接需要发送的短信
	 * 
	 * @param isShow
	 *            true 判断是否需要屏蔽信息
	 */
	private String getMsgWithSmsModel(Message message, boolean isShow)
			throws Exception {
		String[] params = message.getParams();
		String msg = "";
		SysParameterVo P_sysparam = new SysParameterVo();
		P_sysparam.setParamCategoryId("SMS_MODEL");
		P_sysparam.setParamId(message.getModelNo());
		// Looks up the template by modelNo under SMS_MODEL, and replace swaps every #n# for the
		// nth param. For example, the template "code #1#" with params {"1234||1"} gives "code
		// 1234", or "code ****" when isShow is true. With no template, the params are joined with
		// no separator.
		SysParameterVo R_sysparam = sysParamdao
				.findSysParameterByGroupIdAndId(P_sysparam);
		if (null == R_sysparam) {
			if (null != params) {
				for (String param : params) {
					msg += getParamInfo(param, isShow);
				}
			}
		} else {
			msg = R_sysparam.getParamVal();
			int i = 0;
			if (params != null) {
				for (String param : params) {
					msg = msg.replace("#" + (++i) + "#",
							getParamInfo(param, isShow));
				}
			}
		}
		return msg;
	}

	private Long saveMessage(MsgRequest msgRequest,
			MessageOperation messageOperation, String sendState,
			String sendErrInfo, String messageType) throws Exception {
		// Logs the show content, so masked params stay masked in the log.
		log.info("targetNo=" + msgRequest.getTargetNo() + ",sendContent="
				+ msgRequest.getShowMessage());
		DBMessageVo dbvo = new DBMessageVo();
		dbvo.setContent(msgRequest.getMessage());
		dbvo.setShowContent(msgRequest.getShowMessage());
		dbvo.setCreateTime(Tools.formatDate(99));
		dbvo.setFactSendCount("1");
		dbvo.setTargetNo(msgRequest.getTargetNo());
		dbvo.setMomtType(msgRequest.getType());
		dbvo.setSendErrInfo(sendErrInfo);
		dbvo.setSendForm("1");
		dbvo.setSendState(sendState);
		// The safe level falls back to LEVEL_FIRST when the operation gives none.
		if (messageOperation != null
				&& StringUtils.hasText(messageOperation.getSafeLevel())) {
			dbvo.setSmsLevel(messageOperation.getSafeLevel());
		} else {
			dbvo.setSmsLevel(MessageCode.messageSafeLevel.LEVEL_FIRST);
		}
		dbvo.setSmsType(MessageCode.SmsType.getSmsType().get(messageType));
		dbvo.setSmsValidDate(Tools.formatDate(0));
		dbvo.setCreateDate(Tools.formatDate(0));
		return saveMessageService.doInsertSmsSend(dbvo);
	}

	/**
	 * 解析参数，格式为 值||屏蔽标志
	 * 
	 * @param isShow
	 *            true 判断是否需要屏蔽信息
	 */
	private String getParamInfo(String param, boolean isShow) throws Exception {
		// Only an exact two-part split is read as value and flag, and flag "1" masks only in show
		// mode. A param with no "||" is returned whole; "a||" also comes back whole, because split
		// drops the trailing empty part.
		String[] params = param.split("\\|\\|");
		if (params.length == 2) {
			if (params[1].equals("1") && isShow) {
				return "****";
			} else {
				return params[0];
			}
		} else {
			return param;
		}
	}

	/**
	 * 密钥加密
	 */
	private String doEncryptKey(String origin) throws Exception {
		// Byte form of a space, used to pad the plaintext.
		byte[] SPACE_CHAR = Tools
				.hex2Byte(new String(Hex.encode(" ".getBytes())));
		byte[] tempMessage = Tools.hex2Byte(new String(Hex.encode(origin
				.getBytes())));
		int orgLen = tempMessage.length;
		// Pads to a multiple of 8 bytes with spaces. For example, 13 bytes give left 5 and a
		// 16-byte array, with positions 13 to 15 set to the space byte.
		int left = orgLen % 8;
		int source_position = 0;
		byte[] plaintext = new byte[orgLen + 8 - left];
		System.arraycopy(tempMessage, 0, plaintext, 0, orgLen);
		if (left != 0) {
			for (int i = left; i < 8; i++) {
				System.arraycopy(SPACE_CHAR, 0, plaintext,
						source_position + orgLen, SPACE_CHAR.length);
				source_position++;
			}
		}

		// A null reply becomes an exception; it is not caught in either caller, so it escapes
		// sendMessage or receiveMessage.
		ResponseDataVo rdv = hsmAppCustomer.secEncryptDataByZMK(plaintext);
		if (null == rdv) {
			throw new Exception("exception.secPinkeyFaild");
		}
		// The first element of responseDateLen says how many bytes of the reply to keep, and those
		// bytes are returned as hex.
		plaintext = new byte[rdv.getResponseDateLen()[0]];
		System.arraycopy(rdv.getResponseDate(), 0, plaintext, 0,
				plaintext.length);
		return Tools.byte2Hex(plaintext);
	}

	public ISysParameterDao getSysParamdao() {
		return sysParamdao;
	}

	public void setSysParamdao(ISysParameterDao sysParamdao) {
		this.sysParamdao = sysParamdao;
	}

	public ISaveMessageService getSaveMessageService() {
		return saveMessageService;
	}

	public void setSaveMessageService(ISaveMessageService saveMessageService) {
		this.saveMessageService = saveMessageService;
	}

	public IHsmAppCustomer getHsmAppCustomer() {
		return hsmAppCustomer;
	}

	public void setHsmAppCustomer(IHsmAppCustomer hsmAppCustomer) {
		this.hsmAppCustomer = hsmAppCustomer;
	}
}
