package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.touch.enumerate.MsgTouchTypeEnum;
import com.selbelor.modules.touch.service.TopManMsgTaskService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Talent SMS job: starts each SMS touch task set to start by itself, which hands the pending SMS
 * records to the spider.
 */
@Component("topManMsgSmsJob")
public class TopManMsgSmsJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(TopManMsgSmsJob.class);

    @Autowired
    private TopManMsgTaskService topManMsgTaskService;

    @Override
    public void execute(String parameter) {
        String account = TopManMsgJobSupport.account(parameter);
        // SMS tasks with auto-start set are taken, whatever their status. The outcome of
        // smsStartUp is not checked, so only an exception keeps a task from being counted.
        int done = TopManMsgJobSupport.eachTask(topManMsgTaskService, account, MsgTouchTypeEnum.SMS.getCode(), false,
                topManMsgTaskService::smsStartUp, log);
        log.info("topManMsgSmsJob account {} handled {} tasks", account, done);
    }
}
