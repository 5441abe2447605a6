package com.selbelor.modules.base.api.service;

import com.selbelor.modules.email.api.dto.EmailConfigDTO;

/**
 * 邮件发送记录：发信后把本次发送（配置、收件人、内容、结果）记入发送日志
 */
public interface BaseEmailRpcPersistence {

    /**
     * 记录一次发送
     *
     * @param config 本次发送的邮件配置与内容、结果
     */
    void logger(EmailConfigDTO config);
}
