/*
 * Scheduled job that clears per-day API call counts. It loads every tenant parameter config that
 * is marked as limited and typed as a daily limit, then resets the count for each one through the
 * config service.
 */
package com.selbelor.modules.system.job;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.apirecord.enumerate.LimitTypeEnum;
import com.selbelor.modules.system.entity.McnTenantParamConfig;
import com.selbelor.modules.system.service.McnTenantParamConfigService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @desc:   api每日清零定时器
 **/
@Component
public class ApiCountJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(ApiCountJob.class);

    @Autowired
    private McnTenantParamConfigService mcnTenantParamConfigService;

    @Override
    public void execute(String parameter) {
        log.info("================apiCountJob start =====================");
        // Only rows whose unlimited flag is the string "0" and whose fbk1 holds the day limit type
        // code are selected, so unlimited configs and configs with other limit types keep their
        // counts.
        List<McnTenantParamConfig> counts = mcnTenantParamConfigService.list(Wrappers.<McnTenantParamConfig>lambdaQuery()
                .eq(McnTenantParamConfig::getUnlimited, "0")
                .eq(McnTenantParamConfig::getFbk1, LimitTypeEnum.DAY.getCode()));
        if (CollUtil.isNotEmpty(counts)) {
            // Resets go out one config at a time, by config code and tenant account; an empty
            // result skips the loop.
            counts.forEach(count -> mcnTenantParamConfigService.resetCount(count.getConfigCode(), count.getElsAccount()));
        }
        log.info("================apiCountJob end ========================");
    }


}
