package com.selbelor.modules.email.api.service;

import com.selbelor.modules.email.api.dto.EmailSendResultDto;
import com.selbelor.modules.email.api.dto.SendEmailDto;

/**
 * @Description: 邮件API接口
 */

public interface EmailRpcService {

    /**
     * 发送邮件-放入队列 后台异步发送
     */
    void sendEmailToQueue(SendEmailDto sendEmailDto);


    /**
     * 立即发送邮件并返回发送结果
     */
    EmailSendResultDto sendEmailImmediately(SendEmailDto sendEmailDto);


    /**
     * 立即发送邮件(Ep)
     */
    void sendEmailEpImmediately(SendEmailDto sendEmailDto);
}
