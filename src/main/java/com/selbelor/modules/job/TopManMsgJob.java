package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.touch.enumerate.MsgTouchTypeEnum;
import com.selbelor.modules.touch.service.TopManMsgTaskService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Talent message job: starts each IM touch task set to start by itself, which hands the next
 * greetings and chat messages to the message spider.
 */
@Component("topManMsgJob")
public class TopManMsgJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(TopManMsgJob.class);

    @Autowired
    private TopManMsgTaskService topManMsgTaskService;

    @Override
    public void execute(String parameter) {
        String account = TopManMsgJobSupport.account(parameter);
        // With autoReply false, tasks are picked by their auto-start flag, whatever their status.
        int done = TopManMsgJobSupport.eachTask(topManMsgTaskService, account, MsgTouchTypeEnum.IM.getCode(), false, task -> {
            // A start that does not happen comes back as an unsuccessful result, not an exception.
            // It is only logged, and the task still counts in done.
            Result<?> result = topManMsgTaskService.startUp(task);
            if (!result.isSuccess()) {
                log.info("达人消息任务{}未启动:{}", task.getId(), result.getMessage());
            }
        }, log);
        log.info("topManMsgJob account {} handled {} tasks", account, done);
    }
}
