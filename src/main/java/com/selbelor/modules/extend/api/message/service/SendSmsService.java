package com.selbelor.modules.extend.api.message.service;

/**
 * Sends one SMS built from a template. A false result reports a failed send instead of throwing.
 */
public interface SendSmsService {

    /**
     * 发送短信
     * @param phoneNumber
     * @param smsTemplate
     * @return
     */
    boolean sendSms(String phoneNumber, String smsTemplate);
}
