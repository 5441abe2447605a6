/*
 * Runs one configured alert on a schedule. The job parameter is the alert configuration's database
 * id, and the tenant context is set from that configuration's account. An inactive configuration
 * is logged and skipped; any other status is handed to AlertService.runAlert.
 */
package com.selbelor.modules.quartz.job;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.enums.EnableStatusEnum;
import com.selbelor.modules.system.service.AlertService;
import com.selbelor.modules.system.service.ElsAlertConfigService;
import com.selbelor.modules.system.service.impl.ElsAlertConfigServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlertJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(AlertJob.class);

    @Override
    public void executeBusiness(String id) {
        //id就是告警的ID  就是数据库ID
        ElsAlertConfigService alertConfigService = SpringContextUtils.getBean(ElsAlertConfigServiceImpl.class);
        ElsAlertConfig alertConfig = alertConfigService.getById(id);
        // The tenant is set before the status check, so the later service call runs under this
        // configuration's account. If getById finds no row, this line throws on the null result.
        TenantContext.setTenant(alertConfig.getElsAccount());
        if(EnableStatusEnum.INACTIVE.getCode().equals(alertConfig.getEnableStatus())){
            log.error(id + "未激活，任务不执行");
            return;
        }
        AlertService alertService = SpringContextUtils.getBean(AlertService.class);
        alertService.runAlert(alertConfig);
    }
}
