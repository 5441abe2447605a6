/*
 * Runs the sub-account freeze job when the scheduler calls execute, logging start and finish with
 * a timestamp and the job parameter. With Spring async support enabled, @Async runs the work off
 * the caller's thread.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.service.ElsSubAccountService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 用户冻结定时任务
 */
@Service("accountFreezeJobServiceImpl")
public class AccountFreezeJobSingleServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(AccountFreezeJobSingleServiceImpl.class);

    @Async
    @Override
    public void execute(String parameter) {
        log.info(" 用户冻结定时任务 accountFreezeJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // The service is fetched from the Spring context at call time rather than injected. The
        // parameter appears only in the logs and is not passed to the job.
        ElsSubAccountService elsSubAccountService = (ElsSubAccountService) SpringContextUtils.getBean(ElsSubAccountService.class);
        elsSubAccountService.accountFreezeJob();
        // If the freeze job throws, this finish log is skipped.
        log.info(" 用户冻结定时任务 accountFreezeJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
