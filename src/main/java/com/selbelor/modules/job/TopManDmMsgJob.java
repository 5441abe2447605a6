package com.selbelor.modules.job;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.enumerate.MsgTouchTypeEnum;
import com.selbelor.modules.touch.service.TopManMsgRecordService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Talent private message job: a private message handed to the touch app that the app has not
 * reported within a day (sent or failed) is handed out again, so the next app that asks for
 * messages gets it.
 */
@Component("topManDmMsgJob")
public class TopManDmMsgJob implements JobRpcService {

    /**
     * The tenant is set before the update, and els_account is also a condition, so the reset stays
     * within this account.
     */
    private static final Logger log = LoggerFactory.getLogger(TopManDmMsgJob.class);

    /** Hours after which an unreported private message is handed out again. */
    static final int RETRY_HOURS = 24;

    @Autowired
    private TopManMsgRecordService topManMsgRecordService;

    @Override
    public void execute(String parameter) {
        String account = TopManMsgJobSupport.account(parameter);
        TenantContext.setTenant(account);
        // The cut-off is the run time minus RETRY_HOURS. A run at 10:00 resets records last
        // updated before 10:00 the day before.
        Date before = DateUtil.offsetHour(new Date(), -RETRY_HOURS);
        UpdateWrapper<TopManMsgRecord> wrapper = new UpdateWrapper<>();
        // Only DM records already handed out (is_push 1) and still at send_status 0 go back to
        // is_push 0. Records updated after the cut-off are left alone.
        wrapper.eq("els_account", account)
                .eq("touch_type", MsgTouchTypeEnum.DM.getCode())
                .eq("is_push", "1")
                .eq("send_status", "0")
                .lt("update_time", before)
                .set("is_push", "0");
        // False when no record matched, which is the usual case.
        boolean changed = topManMsgRecordService.update(wrapper);
        log.info("topManDmMsgJob account {} handed out again: {}", account, changed);
    }
}
