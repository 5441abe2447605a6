/*
 * Runs the price-record status change as a job, reached either through the RPC job entry or
 * through the daily cron, and both paths go through execute. execute takes a Redis lock before
 * calling changePriceStatusForJob and releases it in a finally block. If the lock is not obtained,
 * the job throws instead of running.
 */
package com.selbelor.modules.price.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Scheduled;

@RpcService("purchaseInformationRecordsRpcStatusChangeJob")
public class SrmPriceStatusChangeJob implements JobRpcService {
	private static final Logger logger = LoggerFactory.getLogger(SrmPriceStatusChangeJob.class);
	private final String LOCK_PREFIX = "purchaseInformationRecords_schedule_srmPriceStatusChangeJob";
	private final long EXPIRE_TIME =600009L;
    @Autowired
    private RedisUtil redisUtil;
    
	@Autowired
	@Lazy
	private PurchaseInformationRecordsService purchaseInformationRecordsService;
	

	@Override
	public void execute(String parameter) {
		String requestId="100000";
		// Acquire and release use the same key and the same constant request id. If the lock is
		// not obtained, the job fails rather than waiting, so a second run started while one is
		// under way ends with an error.
		Boolean lockSuccess =redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME);
		if(!lockSuccess){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_umdWFzEHrLSiKRcWVxPVBRc_268e90d8"," 价格主数据状态更改任务正在执行，请不要重复执行"));
		}
		try{
			logger.info("SrmPriceStatusChangeJob start");
			purchaseInformationRecordsService.changePriceStatusForJob();
			logger.info("SrmPriceStatusChangeJob end");
		}catch(Exception e){
			logger.info(Thread.currentThread().getName()+"价格主数据状态更改任务出现异常:",e);
			// The exception is logged with the thread name and then rethrown so the caller still
			// sees the failure; the finally block releases the lock on both paths.
			throw e;
		}finally{
			redisUtil.releaseDistributedLock(LOCK_PREFIX,requestId);
		}
		
	}
	/**
	 * The cron fires at 00:20 every day and passes null, which execute never reads.
	 */
	@Scheduled(cron="0 20 0 ? * *")//每天0：20分执行一次
	public void doScheduled() {
		execute(null);
	}

}
