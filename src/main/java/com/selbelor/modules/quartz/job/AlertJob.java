/*
 * Quartz job that runs one alert configuration. The job parameter is the configuration id, the
 * configuration's account becomes the current tenant, and unless it is inactive the Spring bean
 * named in it runs the alert.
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

/**
 * @Description: 预警定时任务
 */
public class AlertJob extends BaseJob{

	private final static Logger log = LoggerFactory.getLogger(AlertJob.class);

	@Override
	public void executeBusiness(String id) {
		ElsAlertConfigService alertConfigService = (ElsAlertConfigService) SpringContextUtils.getBean(ElsAlertConfigServiceImpl.class);
		ElsAlertConfig alertConfig = alertConfigService.getById(id);
		// 设置租户
		TenantContext.setTenant(alertConfig.getElsAccount());

		//未激活不处理数据
		if (EnableStatusEnum.INACTIVE.getCode().equals(alertConfig.getEnableStatus())) {
			log.error(id + "未激活，任务不执行");
			// Returning normally means BaseJob still saves this run as a success.
			return;
		}

		// 按配置中的服务名获取预警实现
		AlertService alertService = SpringContextUtils.getBean(alertConfig.getAlertService(), AlertService.class);
		// The bean name is read from the stored configuration, so each configuration can pick its
		// own AlertService implementation.
		alertService.runAlert(alertConfig);
	}
}
