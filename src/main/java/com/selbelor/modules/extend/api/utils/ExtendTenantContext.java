/*
 * Extends TenantContext with static values read from configuration at startup (the configured
 * tenant accounts and a service address), a per-thread default tenant, and a lookup of
 * ElsSubAccount by id. The static getters work only after init has run on the Spring bean; before
 * that, get(0) throws IndexOutOfBoundsException.
 */
package com.selbelor.modules.extend.api.utils;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.mapstruct.ap.internal.util.Strings;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 扩展els公共包里的TenantContext类
 *
 **/
@Component
public class ExtendTenantContext extends TenantContext{

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Resource
    private RedisUtil redisUtil;

    private static final String USER_CACHE_KEY = "sys:org:user:";

    private static final List<String> CONFIG_TENANT = new ArrayList<>();

    private static final List<String> SERVICE_ADDRESS = new ArrayList<>(1);

    @Value("${els.config.purchaseAccount}")
    private String elsAccount;

    @Value("${els.config.service.address}")
    private String serviceAddr;

    /**
     * The property is split on commas without trimming, so "a, b" yields "a" and " b";
     * getDefaultConfigTenant returns only the first entry.
     */
    @PostConstruct
    public void init() {
        // 配置的租户账号可用逗号分隔多个
        CONFIG_TENANT.addAll(elsAccount.contains(",") ? Arrays.asList(elsAccount.split(",")) : Collections.singletonList(elsAccount));
        SERVICE_ADDRESS.add(serviceAddr);
    }

    public ElsSubAccount getElsSubAccountById(String id) {
        // Null or empty ids return null without querying the service.
        if (Strings.isEmpty(id)) {
            return null;
        }
        return elsSubAccountService.getById(id);
    }

    public static String getDefaultConfigServiceAddr() {
        return SERVICE_ADDRESS.get(0);
    }

    public static String getDefaultConfigTenant() {
        return CONFIG_TENANT.get(0);
    }

    /**
     * Each thread sees its own value; call clearDefaultTenant when done so a pooled thread does
     * not carry the tenant into its next task.
     */
    private static final ThreadLocal<String> defaultCurrentTenant = new ThreadLocal<>();

    public static void setDefaultTenant(String tenant) {
        defaultCurrentTenant.set(tenant);
    }

    public static String getDefaultTenant() {
        return defaultCurrentTenant.get();
    }

    public static void clearDefaultTenant() {
        defaultCurrentTenant.remove();
    }

    public String getServiceAddr() {
        return serviceAddr;
    }
}
