package com.selbelor.modules.system.util;

import com.selbelor.modules.email.ElsEmailExtendBuilder;
import com.selbelor.modules.extend.api.base.dto.ElsEmailConfigExtendDTO;

/**
 * 按传入的邮箱配置（发件服务器、账号、协议）发送其中的邮件，失败时抛出异常
 */
public class RafflesSendEmailUtil {

    private RafflesSendEmailUtil() {
    }

    @SuppressWarnings("unchecked")
    public static void sendMail(ElsEmailConfigExtendDTO emailConfig) {
        // The sender is built from the same config whose mail is sent, and any send failure
        // propagates as an exception.
        ElsEmailExtendBuilder.buildElsMailSender(emailConfig, null, null).sendEmailWithThrowException(emailConfig, null);
    }
}
