package com.selbelor.modules.extend.common.api;

/**
 * 邮件发送服务接口
 */
public interface EmailSendExtRpcService {

    /**
     * 邮件发送
     *
     * @param emailTo      emailTo
     * @param emailTitle   emailTitle
     * @param emailContent emailContent
     */
    void send(String emailTo, String emailTitle, String emailContent);

    /**
     * 邮件发送
     *
     * @param emailTo      emailTo
     * @param emailTitle   emailTitle
     * @param emailContent emailContent
     */
    void sends(String emailTo, String emailTitle, String emailContent);
}
