/*
 * Scheduled job that refreshes the category duplicate status. It reads a JSON parameter and sets
 * the tenant context from its elsAccount field. It then takes a Redis distributed lock and calls
 * PurchaseCategoryDivisionService.refreshCategoryStatus. The lock is released and the tenant
 * context cleared in a finally block, whether the refresh succeeds or throws.
 */
package com.selbelor.modules.category.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.category.service.PurchaseCategoryDivisionService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 刷新品类重复状态定时任务
 */
@Service("refreshCategoryStatusJob")
class RefreshCategoryStatusJob implements JobRpcService {

	private static final Logger log = LoggerFactory.getLogger(RefreshCategoryStatusJob.class);

	/**
	 * Filled by the constructor and used only to take and release the job's distributed lock.
	 */
	@Autowired
	private RedisUtil redisUtil;

	// 定时任务分布式锁key
	private static final String LOCK_KEY = "refresh_category_status_";

	// 2分钟
	private static final Long LOCK_EXPIRE_TIME = 1000 * 60 * 2L;

	@Async
	@Override
	public void execute(final String parameter) {
		log.info(" 刷新品类分工状态定时任务 refreshCategoryStatusJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
		// A null or empty parameter is logged and the job returns before any tenant context or
		// lock is set.
		if (StrUtil.isEmpty(parameter)) {
			log.error("parameter must not be null.");
			return;
		}
		JSONObject paramObj = JSONObject.parseObject(parameter);

		String tenantId = paramObj.getString("elsAccount");
		// A blank elsAccount falls back to a fixed default tenant id, so the refresh always runs
		// under some tenant.
		if (StrUtil.isBlank(tenantId)) {
			tenantId = "3083188";
		}

		// 初始化租户上下文
		TenantContext.setTenant(tenantId);

		// The service is looked up only after the tenant context is set.
		PurchaseCategoryDivisionService purchaseCategoryDivisionService = SpringContextUtils.getBean(PurchaseCategoryDivisionService.class);
		// 获取分布式锁
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, "SRM", LOCK_EXPIRE_TIME)) {
			// The tenant set above is cleared before rejecting, so this thread does not keep it
			// while another run holds the lock.
			TenantContext.clear();
			throw new ELSBootException("当前数据实时同步中，无需重复操作！");
		}
		// 执行定时任务业务逻辑
		try {
			purchaseCategoryDivisionService.refreshCategoryStatus();
		} catch (Exception e) {
			// Any failure is rethrown wrapped; the finally block still releases the lock under the
			// same key and value used to take it.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			// 释放分布式锁
			redisUtil.releaseDistributedLock(LOCK_KEY, "SRM");
			TenantContext.clear();
		}

		// 清理租户上下文
		TenantContext.clear();

		log.info(" 刷新品类分工状态定时任务 refreshCategoryStatusJob 结束执行时间:" + DateUtils.getTimestamp() + parameter);
	}

	public RefreshCategoryStatusJob(final RedisUtil redisUtil) {
		this.redisUtil = redisUtil;
	}
}
