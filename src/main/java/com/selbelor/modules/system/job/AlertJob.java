/*
 * Runs one alert: the job parameter is an alert configuration id, which is loaded, used to set the
 * tenant, checked for activity, and handed to the AlertService bean the configuration names.
 */
package com.selbelor.modules.system.job;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.quartz.job.BaseJob;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.enums.EnableStatusEnum;
import com.selbelor.modules.system.service.AlertService;
import com.selbelor.modules.system.service.ElsAlertConfigService;
import com.selbelor.modules.system.service.impl.ElsAlertConfigServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unchecked")
public class AlertJob extends BaseJob {
	private static final Logger log = LoggerFactory.getLogger(AlertJob.class);

	@Override
	public void executeBusiness(String id) {
		ElsAlertConfigService alertConfigService = SpringContextUtils.getBean(ElsAlertConfigServiceImpl.class);
		ElsAlertConfig alertConfig = alertConfigService.getById(id);
		// The tenant is set from the configuration's account before the status check and the
		// service lookup.
		TenantContext.setTenant(alertConfig.getElsAccount());
		//未激活，定时任务不会执行
		if (EnableStatusEnum.INACTIVE.getCode().equals(alertConfig.getEnableStatus())) {
			log.error(id + "未激活，任务不执行");
			return;
		}
		// The bean is looked up by the name stored in the configuration, so each configuration
		// picks its own AlertService implementation.
		AlertService alertService = SpringContextUtils.getBean(alertConfig.getAlertService(), AlertService.class);
		alertService.runAlert(alertConfig);
	}

}
