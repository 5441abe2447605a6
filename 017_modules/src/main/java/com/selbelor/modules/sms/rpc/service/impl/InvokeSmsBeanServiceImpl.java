/*
 * Implements the system module's InvokeSmsRpcService by passing each SMS send request straight to
 * an injected SmsRpcService bean.
 */
package com.selbelor.modules.sms.rpc.service.impl;

import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.sms.api.service.SmsRpcService;
import com.selbelor.modules.system.rpc.service.InvokeSmsRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvokeSmsBeanServiceImpl implements InvokeSmsRpcService {

	/**
	 * With required = false the application context still starts when no SmsRpcService bean
	 * exists, and this field then stays null.
	 */
	@Autowired(required = false)
	private SmsRpcService smsRpcService;

	/**
	 * 消息发送
	 * @param smsDto
	 */
	@Override
	public SmsResult sendSms(SmsDto smsDto) {
		// Hands over the same SmsDto and returns the service's SmsResult unchanged.
		return smsRpcService.sendSms(smsDto);
	}
}
