package com.selbelor.common.util;

import com.selbelor.config.StaticConfigEls;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.env.Environment;

/**
 * 读取部署配置（application.yml 中 els 开头的配置）
 */
public class ConfigUtil {

    /** 未配置采购方主账号时使用的账号 */
    private static final String DEFAULT_PURCHASE_ACCOUNT = "100000";

    /** 未配置部署方式时按本地（私有化）部署处理 */
    private static final String DEFAULT_DEPLOY_WAY = "local";

    private ConfigUtil() {
    }

    /**
     * 采购方主账号 els.config.purchaseAccount
     */
    public static String getPurchaseAccount() {
        // A blank value falls back to the default account, the same as a missing one.
        String purchaseAccount = SpringContextUtils.getBean(StaticConfigEls.class).getConfig().get("purchaseAccount");
        return StringUtils.isNotBlank(purchaseAccount) ? purchaseAccount : DEFAULT_PURCHASE_ACCOUNT;
    }

    /**
     * 本系统对外访问地址 els.config.service.address
     */
    public static String getServiceAddress() {
        // No default: returns null when not configured.
        return getYmlConfigValue("els.config.service.address");
    }

    /**
     * 部署方式 els.config.deployWay：cloud、saas 或 local
     */
    public static String getDeployWay() {
        String deployWay = getYmlConfigValue("els.config.deployWay");
        return StringUtils.isNotBlank(deployWay) ? deployWay : DEFAULT_DEPLOY_WAY;
    }

    /**
     * 环境标识 els.env，用来区分共用一个 Redis 的多套环境
     */
    public static String getEnvId() {
        // Empty string when unset, so string concatenation gives no "null" text.
        String env = getYmlConfigValue("els.env");
        return env == null ? "" : env;
    }

    /**
     * 按完整键名读配置，未配置时返回 null
     */
    public static String getYmlConfigValue(String key) {
        // The key must be the full property path, e.g. els.env, not a suffix.
        return SpringContextUtils.getBean(Environment.class).getProperty(key);
    }
}
