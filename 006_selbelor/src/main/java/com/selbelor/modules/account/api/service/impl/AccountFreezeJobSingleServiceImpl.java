/*
 * Scheduled job that freezes sub-accounts. It fetches ElsSubAccountService from the Spring
 * context, runs its accountFreezeJob, and logs one line before the run and one after.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.service.ElsSubAccountService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.scheduling.annotation.Async;

@RpcService("accountFreezeJobServiceImpl")
@Slf4j
public class AccountFreezeJobSingleServiceImpl implements JobRpcService {

	/**
	 * With Spring async support enabled, the caller returns at once and the freeze runs on another
	 * thread. The finish line is logged only after accountFreezeJob returns.
	 */
	@Async
	@Override
	public void execute(String parameter) {
		log.info(" 用户冻结定时任务 accountFreezeJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
		ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
		elsSubAccountService.accountFreezeJob();
		log.info(" 用户冻结定时任务 accountFreezeJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
	}

}
