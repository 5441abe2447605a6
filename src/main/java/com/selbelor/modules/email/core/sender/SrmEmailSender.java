package com.selbelor.modules.email.core.sender;

import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendResultDto;
import com.selbelor.modules.email.core.SrmEmailProtocol;

import java.util.List;

/**
 * Contract for an email sender. sendEmail reports failure in its result, while sendEmailEp throws.
 */
public interface SrmEmailSender {
    /**
     * 发送邮件
     * @param emailConfigDTO 邮件参数
     * @return 发送结果
     */
    EmailSendResultDto sendEmail(EmailConfigDTO emailConfigDTO);

    /**
     * 发送邮件抛出异常
     * @param emailConfigDTO
     */
    void sendEmailEp(EmailConfigDTO emailConfigDTO);

    /**
     * 返回支持发送邮件协议
     * @return
     */
    List<SrmEmailProtocol> getSupportProtocol();

    /**
     * 排序号
     * @return
     */
    int order();
}
