/*
 * Sends mail through a fixed sequence that subclasses fill in: before() validates the config, a
 * subclass's doSend method builds and sends the message, and after() logs the outcome and persists
 * it. sendEmail turns the subclass's SendResult into a boolean. sendEmailWithThrowException
 * rethrows the failure instead, and first evicts the cached sender for default configurations.
 * Persistence goes through an EmailRpcPersistence bean looked up from the Spring context.
 */
package com.selbelor.modules.email.sender;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.enumerate.MailProtocolType;
import com.selbelor.modules.email.EmailSenderCacheExtendManager;
import com.selbelor.rpc.service.EmailRpcPersistence;

import java.util.List;
import java.util.function.BiFunction;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractElsMailExtendSender<M> implements ElsMailExtendSender<M> {

    private static final Logger log = LoggerFactory.getLogger(AbstractElsMailExtendSender.class);

    /**
     * Protocol types handled by the subclass; CommonMailExtendSender returns smtp, pop3 and imap.
     */
    protected abstract List<MailProtocolType> supportType();

    /**
     * 发送后的操作
     */
    protected void after(ElsEmailConfigDTO config, boolean result, String msg) {
        log.info("发送邮件标题:{}给:{}，持久化:{},发送结果:{},信息:{}", config.getSubject(), config.getTo(),
                config.isPersistenceWhileFailed(), result, msg);
        // Successful sends are always persisted. A failed send is persisted only when the
        // persist-on-failure flag is true; for example, result false with the flag false is only
        // logged.
        if (result || BooleanUtil.isTrue(config.isPersistenceWhileFailed())) {
            log.info("持久化邮件，发送邮件标题:{}给:{}，持久化:{},发送结果:{},信息:{}", config.getSubject(),
                    config.getTo(), config.isPersistenceWhileFailed(), result, msg);
            // The bean is fetched from the Spring context on each persisted send rather than
            // injected, so the application context must already be running.
            EmailRpcPersistence emailPersistence = SpringContextUtils.getBean(EmailRpcPersistence.class);
            emailPersistence.logger(config, result, msg);
        }
    }

    /**
     * 发送前的参数校验
     */
    protected void before(ElsEmailConfigDTO config) {
        // 1.收件人信息
        if (null == config.getTo() || config.getTo().length == 0) {
            // Checks run in the order recipients, subject, body, credentials, and the first empty
            // one throws. Both entry points call this outside any try, so an invalid config never
            // reaches after() and is neither logged as sent nor persisted.
            throw new ELSBootException(I18nUtil.translate("", "邮件收件人不能为空))"));
        }
        // 2.邮件主题
        if (StringUtils.isEmpty(config.getSubject())) {
            throw new ELSBootException(I18nUtil.translate("", "邮件标题不能为空))"));
        }
        // 3.邮件正文
        if (StringUtils.isEmpty(config.getContent())) {
            throw new ELSBootException(I18nUtil.translate("", "邮件正文不能为空))"));
        }
        // 4.邮件发送者信息
        if (StringUtils.isEmpty(config.getEmailUsername())
                || StringUtils.isEmpty(config.getEmailPassword())) {
            // Username and password must both be present; CommonMailExtendSender also uses the
            // username as the From address.
            throw new ELSBootException(I18nUtil.translate("", "邮件发送者信息不能为空))"));
        }
    }

    /**
     * Validation errors still propagate as exceptions; only failures inside doSendEmail are
     * reduced to a false return.
     */
    @Override
    public boolean sendEmail(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, M, M> messageEnhancer) {
        // 1.发送前的参数校验
        before(config);
        // 2.执行具体的方法
        SendResult result = doSendEmail(config, messageEnhancer);
        // 3.发送后的操作
        after(config, result.isResult(), result.getMsg());
        return result.isResult();
    }

    protected abstract SendResult doSendEmail(ElsEmailConfigDTO config,
            BiFunction<ElsEmailConfigDTO, M, M> messageEnhancer);

    protected abstract void doSendEmailWithThrowException(ElsEmailConfigDTO config,
            BiFunction<ElsEmailConfigDTO, M, M> messageEnhancer);

    @Override
    public void sendEmailWithThrowException(ElsEmailConfigDTO config,
            BiFunction<ElsEmailConfigDTO, M, M> messageEnhancer) {
        before(config);
        boolean result = true;
        String msg = null;
        try {
            this.doSendEmailWithThrowException(config, messageEnhancer);
        } catch (Exception e) {
            result = false;
            msg = e.getMessage();
            // 如果是默认的邮件配置，发送异常，需要将缓存中的邮件清除缓存,以便重新生成
            if (CharSequenceUtil.isNotEmpty(config.getElsAccount()) && null == messageEnhancer) {
                String key = config.getElsAccount() + "_" + config.getEmailHost() + "_"
                        + config.getEmailUsername() + "_" + config.getType();
                EmailSenderCacheExtendManager.remove(key);
            }
            // The original exception is rethrown unchanged; the finally block still records the
            // failure first.
            throw e;
        } finally {
            // This runs on both paths: with true and a null message on success, and with false and
            // the exception message on failure.
            after(config, result, msg);
        }
    }

    /**
     * Carries the subclass's outcome and message into after() for the non-throwing path.
     */
    @Getter
    @Setter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class SendResult {

        private boolean result;

        private String msg;

    }
}
