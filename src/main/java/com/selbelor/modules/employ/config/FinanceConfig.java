package com.selbelor.modules.employ.config;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 财务系统（员工与部门同步的接收方）配置 finance.config.*：tokenUrl、userUrl、departmentUrl、clientId、clientSecret
 */
@Data
@Component
@ConfigurationProperties(prefix = "finance")
public class FinanceConfig {

    /**
     * Bound from finance.config.* and starts empty, so an unset key reads as null rather than
     * failing startup.
     */
    private Map<String, String> config = new HashMap<>();
}
