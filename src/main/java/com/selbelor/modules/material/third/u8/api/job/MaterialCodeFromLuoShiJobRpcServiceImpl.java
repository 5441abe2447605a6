/*
 * Scheduled job that pulls material classification data from the ERP into the platform through
 * PurchaseMaterialCodeService.getDataByErp. execute first binds the purchase tenant to the thread.
 * If no user is bound, it also binds a fallback login user. It then takes a Redis lock so an
 * overlapping run fails fast, and frees the lock in finally. doScheduled triggers execute every
 * day at 23:59 with a null parameter.
 */
package com.selbelor.modules.material.third.u8.api.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * @desc 物料分类定时任务实现类，从ERP系统拉取数据到协同平台
**/
@Slf4j
@Service
public class MaterialCodeFromLuoShiJobRpcServiceImpl implements JobRpcService {
	
	/** 默认redis分布式锁前缀*/
	private final String LOCK_PREFIX = "material_schedule_materialFromLuoShiJob";
	
	/** 默认锁过期时间 50s*/
	private final long EXPIRE_TIME = 50_000L;

	@Autowired
	private RedisUtil redisUtil;

	@Autowired
	private PurchaseMaterialCodeService purchaseMaterialCodeService;
	
	
	/**
	 * @description 定时任务获取物料helper逻辑
	 **/
	@Override
	public void execute(String parameter) {
		TenantContext.setTenant(SysUtil.getPurchaseAccount());
		LoginUser loginUser = SysUtil.getLoginUser();
		// Scheduled runs have no request user, so a user with the purchase account and sub-account
		// "1001" is bound for the service code that follows.
		if (loginUser == null) {
			loginUser = new LoginUser();
			loginUser.setElsAccount(SysUtil.getPurchaseAccount());
			loginUser.setSubAccount("1001");
			LoginUserContext.setUser(loginUser);
		}
		String requestId = "materialFromLuoShiJob";
		// The lock key and request id match those in MaterialFromLuoShiJobRpcServiceImpl, so while
		// either job holds the lock the other throws here.
		if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
		}
		try {
			log.info("物料分类定时任务 MaterialJobRpcServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
			purchaseMaterialCodeService.getDataByErp();
			log.info("物料分类定时任务 MaterialJobRpcServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
		}catch (Exception e){
			log.info(Thread.currentThread().getName() + "获取U8C物料主数据出现异常:",e);
			// The exception is rethrown after logging so the caller sees the failure, and the
			// finally block still frees the lock.
			throw e;
		} finally {
			redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
		}
	}

	
	/** 
	 * @desc 定时任务 物料分类定时任务--每日23点59分 */
	@Scheduled(cron = "0 59 23 * * *")
	public void doScheduled() {
		// The scheduled path passes null, so both log lines end with the text "null".
		execute(null);
	}
}
