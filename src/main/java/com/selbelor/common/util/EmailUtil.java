package com.selbelor.common.util;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;

import java.util.concurrent.ThreadPoolExecutor;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 按企业的邮箱配置发送邮件：立即发送（失败抛出异常），或放入后台线程池排队发送。
 * 企业未配置邮箱时用平台账号的配置（见 ElsEmailConfigRpcService.getEmailConfig）。
 */
public class EmailUtil {

    private static final Logger log = LoggerFactory.getLogger(EmailUtil.class);

    private EmailUtil() {
    }

    /**
     * 立即发送邮件，失败时抛出异常
     *
     * @param elsAccount 发件企业账号（取其邮箱配置）
     * @param subject    标题
     * @param content    正文
     * @param cc         抄送，多个以逗号分隔，可为空
     * @param to         收件人
     */
    public static void sendEmailEpImmediately(String elsAccount, String subject, String content, String cc, String[] to) {
        // The cc flag is derived from cc itself, so a blank cc is never sent as enabled.
        ElsEmailBuilder.sendEmailWithEp(getEmailConfig(elsAccount), to, subject, content, cc, StringUtils.isNotBlank(cc));
    }

    /**
     * 放入后台线程池发送邮件，发送失败只记日志；企业没有邮箱配置时立即抛出异常
     *
     * @param elsAccount 发件企业账号（取其邮箱配置）
     * @param subject    标题
     * @param content    正文
     * @param cc         抄送，多个以逗号分隔，可为空
     * @param to         收件人
     */
    public static void sendEmailToQueue(String elsAccount, String subject, String content, String cc, String[] to) {
        // The config is fetched on the caller's thread, so a missing config throws to the caller
        // instead of being lost in the pool.
        ElsEmailConfigDTO config = getEmailConfig(elsAccount);
        // The pool bean is looked up on every call by name and type.
        ThreadPoolExecutor executor = SpringContextUtils.getBean("srmPoolTaskExecutor", ThreadPoolExecutor.class);
        executor.execute(() -> {
            try {
                ElsEmailBuilder.sendEmailWithEp(config, to, subject, content, cc, StringUtils.isNotBlank(cc));
            } catch (Exception e) {
                // Send failures are only logged. The caller has already returned and never sees
                // them.
                log.error("邮件发送失败, 收件人:{}, 标题:{}", String.join(",", to), subject, e);
            }
        });
    }

    /**
     * 立即发送验证码邮件，失败时抛出异常
     *
     * @param elsAccount 发件企业账号（取其邮箱配置）
     * @param subject    标题
     * @param content    正文
     * @param email      收件人
     */
    public static void sendEmailAuthCode(String elsAccount, String subject, String content, String email) {
        // An auth code mail has no cc; the one address becomes the whole recipient array.
        sendEmailEpImmediately(elsAccount, subject, content, null, new String[]{email});
    }

    private static ElsEmailConfigDTO getEmailConfig(String elsAccount) {
        ElsEmailConfigDTO config = SrmRpcUtil.getExecuteServiceImpl(ElsEmailConfigRpcService.class).getEmailConfig(elsAccount);
        // A null config stops every send path here, immediate or queued.
        if (config == null) {
            throw new ELSBootException(I18nUtil.translate("", "未配置发件邮箱"));
        }
        // The returned config carries the account it was looked up for.
        config.setCurrentElsAccount(elsAccount);
        return config;
    }
}
