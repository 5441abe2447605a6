package com.selbelor.modules.email.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendLogDTO;
import com.selbelor.modules.email.entity.EmailSendLog;

import java.util.List;

/**
 * 邮件发送记录
 */
public interface EmailSendLogService extends IService<EmailSendLog> {

	/**
	 * 保存邮件发送记录
	 * @param msgConfigDTO
	 */
	EmailConfigDTO saveOrUpdateEmailSendRecord(EmailConfigDTO msgConfigDTO);

    /**
     * 发送错误,重试邮箱
     */
    void retry(String id);

    /**
     * 获取未发送的邮件发送记录
     * @return
     */
    List<EmailSendLogDTO> getNoSendEmailSendLog();
    /**
     * 修改发送总次数
     */
    void updateRetryCount(String id);

}
