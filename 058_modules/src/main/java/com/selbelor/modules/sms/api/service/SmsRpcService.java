/*
 * Remote contract for sending text messages, either from a template request or from a message
 * object.
 */
package com.selbelor.modules.sms.api.service;

import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsMsgDTO;
import com.selbelor.modules.sms.api.dto.SmsResult;

/**
 * @Description: SmsRpcService
 */
public interface SmsRpcService {
	/**
	 * @Description: 模板短信发送
	 * @param: smsDto
	 */
	SmsResult sendSms(SmsDto smsDto);

    /**
     * Sends from a message object and, unlike sendSms, returns no result.
     */
    void sendSMS(SmsMsgDTO smsMsgDTO);
}
