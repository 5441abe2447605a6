/*
 * Reads enterprise WeChat self-built app and service-provider settings from the Spring
 * Environment, all under the justauth.type.WECHAT_ENTERPRISE_DEVELOP prefix. Each field
 * initializer fetches the Environment through SpringContextUtils.getBean when the bean is
 * constructed, so a key that is not set leaves its field null. Lombok @Data generates getters for
 * every field.
 */
package com.selbelor.common.system.wp;

import com.selbelor.common.util.SpringContextUtils;

import lombok.Data;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * 企业微信开发者平台自建应用、服务商配置
 */
@Configuration
@Data
public class WechatEnterpriseProperties {

    private final String customCorpId = SpringContextUtils.getBean(Environment.class).getProperty("justauth.type.WECHAT_ENTERPRISE_DEVELOP.client-id");

    private final String providerSecret = SpringContextUtils.getBean(Environment.class).getProperty("justauth.type.WECHAT_ENTERPRISE_DEVELOP.provider-secret");

    private final String customAppToken = SpringContextUtils.getBean(Environment.class).getProperty("justauth.type.WECHAT_ENTERPRISE_DEVELOP.custom-app-token");

    private final String customAppKey = SpringContextUtils.getBean(Environment.class).getProperty("justauth.type.WECHAT_ENTERPRISE_DEVELOP.custom-app-key");

    private String suiteId = SpringContextUtils.getBean(Environment.class).getProperty("justauth.type.WECHAT_ENTERPRISE_DEVELOP.suite-id");

    private String suiteSecret = SpringContextUtils.getBean(Environment.class).getProperty("justauth.type.WECHAT_ENTERPRISE_DEVELOP.suite-secret");

}
