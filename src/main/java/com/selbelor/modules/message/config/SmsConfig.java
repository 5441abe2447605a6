package com.selbelor.modules.message.config;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 阿里云短信配置：签名与验证码短信模板（els.sms.aliyun.sign-name、els.sms.aliyun.template.verification），
 * 与 {@link com.selbelor.common.util.DySmsEnum} 的模板配置放在一起。
 */
@Data
@Component
public class SmsConfig {

    /**
     * 短信签名
     */
    @Value("${els.sms.aliyun.sign-name:}")
    private String signName;

    /**
     * 验证码短信模板编码
     */
    @Value("${els.sms.aliyun.template.verification:}")
    private String verificationTemplateCode;
}
