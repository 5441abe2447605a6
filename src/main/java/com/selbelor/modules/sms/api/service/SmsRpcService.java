package com.selbelor.modules.sms.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsMsgDTO;
import com.selbelor.modules.sms.api.dto.SmsResult;

/**
 * Remote contract for sending SMS, with three entry points taking different input shapes.
 */
public interface SmsRpcService {
    /**
     * 发送短信
     * @param smsDto
     * @return
     */
    SmsResult sendSms(SmsDto smsDto);

    /**
     * 调用短信接口
     * @param msg
     */
    void sendSMS(SmsMsgDTO msg);

    /**
     * 调用短信接口(模板短信)
     * @param phones 电话
     * @param paramObj 短信参数
     */
    void sendSmsCode(String phones, JSONObject paramObj);

}
