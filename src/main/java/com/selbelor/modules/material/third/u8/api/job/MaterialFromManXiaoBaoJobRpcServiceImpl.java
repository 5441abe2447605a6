/*
 * Job that, given any non-empty parameter, triggers the "getMaterialData" interface for the tenant
 * already bound to the thread. The parameter's content is only logged.
 */
package com.selbelor.modules.material.third.u8.api.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description: 物料主数据定时任务实现类
*/
@Slf4j
@Service
public class MaterialFromManXiaoBaoJobRpcServiceImpl implements JobRpcService {
	
	@Autowired
	private InterfaceUtil interfaceUtil;
	
	@Override
	public void execute(String parameter) {
		log.info("物料主数据定时任务 MaterialJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
		// A null or empty parameter ends the run with an error log and no interface call.
		if (StrUtil.isEmpty(parameter)) {
			log.error("parameter must not be null.");
			return;
		}
		// The call sends an empty JSON body under interface code "getMaterialData", the same code
		// GetMaterialListFromCQGGXkDbImpl uses to request each following page.
		interfaceUtil.callInterface(TenantContext.getTenant(), "getMaterialData", new JSONObject());
		log.info("物料主数据定时任务 MaterialJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
	}
}
