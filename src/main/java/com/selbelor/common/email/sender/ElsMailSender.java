package com.selbelor.common.email.sender;

import cn.hutool.core.util.ArrayUtil;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.rpc.service.EmailRpcPersistence;

import java.util.function.BiFunction;

import org.apache.commons.lang3.StringUtils;

/**
 * 按 ElsEmailConfigDTO 发送邮件。M 是具体邮件服务的消息类型，messageEnhancer 可在发送前改写消息
 * （如加日历），传 null 表示不改写。
 */
public interface ElsMailSender<M> {

    /**
     * 发送邮件，失败不抛异常
     *
     * @param config          配置及本次发送内容
     * @param messageEnhancer 消息增强器
     * @return 是否发送成功
     */
    boolean sendEmail(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, M, M> messageEnhancer);

    /**
     * 发送邮件，失败时向外抛出异常
     *
     * @param config          配置及本次发送内容
     * @param messageEnhancer 消息增强器
     */
    void sendEmailWithThrowException(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, M, M> messageEnhancer);

    /**
     * 发送前校验：收件人、标题、正文、发件人账号密码都不能为空，遇到第一个缺项即抛出。
     */
    default void checkBeforeSend(ElsEmailConfigDTO config) {
        if (ArrayUtil.isEmpty(config.getTo())) {
            throw new ELSBootException(I18nUtil.translate("", "邮件收件人不能为空"));
        }
        if (StringUtils.isEmpty(config.getSubject())) {
            throw new ELSBootException(I18nUtil.translate("", "邮件标题不能为空"));
        }
        if (StringUtils.isEmpty(config.getContent())) {
            throw new ELSBootException(I18nUtil.translate("", "邮件正文不能为空"));
        }
        // The password is required here even though the senders shown use only the account name,
        // as the From address.
        if (StringUtils.isEmpty(config.getEmailUsername()) || StringUtils.isEmpty(config.getEmailPassword())) {
            throw new ELSBootException(I18nUtil.translate("", "邮件发送者信息不能为空"));
        }
    }

    /**
     * 发送后记录日志：成功总是记录；失败只在 persistenceWhileFailed 为 true 时记录。
     */
    default void persistAfterSend(ElsEmailConfigDTO config, boolean success, String msg) {
        // The bean is looked up on every call, so implementations need not be Spring beans; an
        // exception from logging reaches the caller even after a successful send.
        if (success || config.isPersistenceWhileFailed()) {
            SpringContextUtils.getBean(EmailRpcPersistence.class).logger(config, success, msg);
        }
    }
}
