package com.selbelor.modules.email.sender;

import com.selbelor.api.dto.ElsEmailConfigDTO;

import java.util.function.BiFunction;

/**
 * Sends mail built from ElsEmailConfigDTO; M is the provider's message type that an optional
 * enhancer can modify before sending. A null enhancer means no extra changes.
 */
public interface ElsMailExtendSender<M> {

    /**
     * 发送邮件
     *
     * @param config
     *            配置信息
     * @param messageEnhancer
     *            邮件增强器，可以实现特殊需求，例如日历 这里需要针对不同的邮件提供商进行制定
     * @return 结果
     */
    boolean sendEmail(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, M, M> messageEnhancer);

    /**
     * 发送邮件 出现异常向外抛出
     *
     * @param config
     *            配置信息
     * @param messageEnhancer
     *            邮件增强器，可以实现特殊需求，例如日历 这里需要针对不同的邮件提供商进行制定
     */
    void sendEmailWithThrowException(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, M, M> messageEnhancer);

}
