package com.selbelor.modules.job;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.touch.enumerate.MsgTouchTypeEnum;
import com.selbelor.modules.touch.service.TopManMsgTaskService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Talent message reply job: asks the message spider for the replies of each running IM touch task
 * set to fetch replies by itself; the replies come back as reply messages.
 */
@Component("topManMsgReplyJob")
public class TopManMsgReplyJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(TopManMsgReplyJob.class);

    @Autowired
    private TopManMsgTaskService topManMsgTaskService;

    @Override
    public void execute(String parameter) {
        String account = TopManMsgJobSupport.account(parameter);
        // With autoReply true, only tasks with the auto-reply flag set and status "1" are taken. A
        // RuntimeException from one task's handleReply is logged and skipped.
        int done = TopManMsgJobSupport.eachTask(topManMsgTaskService, account, MsgTouchTypeEnum.IM.getCode(), true,
                topManMsgTaskService::handleReply, log);
        log.info("topManMsgReplyJob account {} handled {} tasks", account, done);
    }
}
