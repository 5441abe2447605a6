/*
 * Runs as a named scheduled job that triggers a full account pull on the sub-account service,
 * logging before and after.
 */
package com.selbelor.modules.system.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.system.service.impl.ElsSubAccountServiceImpl;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pullAccountSAPJob")
public class PullAccountSAPJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(PullAccountSAPJob.class);

    @Resource
    private ElsSubAccountServiceImpl elsSubAccountServiceImpl;

    @Override
    public void execute(String parameter) {
        log.info("定时任务用户数据拉取开始-------------->{} ", new Date());
        // The job parameter is ignored, so every run pulls the same way. An exception here
        // propagates and skips the closing log line.
        elsSubAccountServiceImpl.pullAccountSAP();
        log.info("定时任务用户数据拉取结束-------------- ");
    }
}
