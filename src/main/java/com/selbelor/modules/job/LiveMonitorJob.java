/*
 * Job entry point exposed through JobRpcService: each execute call logs the incoming parameter,
 * then runs the monitor service's updpateCompleteStatus between start and end log lines.
 */
package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.monitor.service.LivesMonitorService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.stereotype.Component;

@Component
@EnableScheduling
@Slf4j
public class LiveMonitorJob implements JobRpcService {
    @Resource
    private LivesMonitorService livesMonitorService;

    @Override
    public void execute(String parameter) {
        log.info("ddddddddddddddddddddd:"+parameter);
        log.info("------------start LiveMonitorJob-----------");
        livesMonitorService.updpateCompleteStatus();
        log.info("------------end LiveMonitorJob-----------");
    }
}
