/*
 * Declares one call that sends an SMS described by an SmsDto and returns an SmsResult.
 */
package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsResult;

public interface InvokeSmsRpcService {
    /**
     * 外部系统发送短信验证码接口
     * @param smsDto
     * @return
     */
    public SmsResult sendSms(SmsDto smsDto);
}
