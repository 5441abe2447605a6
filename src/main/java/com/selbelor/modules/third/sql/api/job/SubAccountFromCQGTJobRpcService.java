/*
 * Runs a scheduled user-account job that calls the sub-account service's ERP pull under its own
 * Redis lock key, refusing a run while another holds it. Work happens only after the lock is
 * acquired, and the finally block releases it on every exit path.
 */
package com.selbelor.modules.third.sql.api.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.service.ElsSubAccountService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 用户定时任务
 *
 */
@RpcService
@Slf4j
public class SubAccountFromCQGTJobRpcService implements JobRpcService {

	@Autowired
	private ElsSubAccountService elsSubAccountService;
	@Autowired
	private RedisUtil redisUtil;

	@Override
	public void execute(String parameter) {
		
		String requestId = "SubAccountFromCQGTJob";
		String LOCK_PREFIX = "SubAccount_schedule_subAccountFromCQGTJob";
		long EXPIRE_TIME = 50 * 1000L;
		
		// The lock key and request id differ from the dictionary job's, so the two jobs never
		// block each other; the expiry is 50 000 ms.
		if(!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
		}
		log.info("用户定时任务 SubAccountFromCQGTJobRpcService 开始执行时间:" + DateUtils.getTimestamp() + parameter);
		
		try {
			elsSubAccountService.getDataByErp();
		} catch (Exception e) {
			// The exception propagates unchanged after finally runs, so the completion log below
			// is skipped on failure.
			throw e;
		} finally {
			redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
		}
		
		// Logged only after a successful pull; a null parameter appears as "null".
		log.info("用户定时任务 SubAccountFromCQGTJobRpcService 执行完成时间:" + DateUtils.getTimestamp() + parameter);
		
	}

}
