package com.selbelor.modules.job;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.entity.TopManMsgTask;
import com.selbelor.modules.touch.service.TopManMsgTaskService;

import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * What the talent message jobs share: the account of the run (the job parameter's tenantId, else
 * elsAccount, else 100000) and the tasks of one touch type that the job handles, each on its own so
 * that one task that fails does not stop the others.
 */
final class TopManMsgJobSupport {

    private TopManMsgJobSupport() {
    }

    /**
     * Empty or whitespace parameters parse as an empty object, so they fall back to "100000". A
     * blank tenantId gives way to elsAccount. For example, {"tenantId":"","elsAccount":"A"} gives
     * "A".
     */
    static String account(String parameter) {
        JSONObject param = StringUtils.isBlank(parameter) ? new JSONObject() : JSONObject.parseObject(parameter);
        String account = StringUtils.defaultIfBlank(param.getString("tenantId"), param.getString("elsAccount"));
        return StringUtils.defaultIfBlank(account, "100000");
    }

    /** Runs the action on each task of the touch type with the given flag set; returns how many ran. */
    static int eachTask(TopManMsgTaskService service, String account, String touchType, boolean autoReply,
                        Consumer<TopManMsgTask> action, Logger log) {
        // The tenant is set before the query, so the list and every action run under this account.
        TenantContext.setTenant(account);
        // autoReply picks the auto-reply flag instead of auto-start and also requires status "1".
        // Deleted tasks are never listed.
        List<TopManMsgTask> tasks = service.list(Wrappers.<TopManMsgTask>lambdaQuery()
                .eq(BaseEntity::getElsAccount, account)
                .eq(TopManMsgTask::getTouchType, touchType)
                .eq(autoReply ? TopManMsgTask::getAutoReply : TopManMsgTask::getAutoStart, true)
                .eq(autoReply, TopManMsgTask::getStatus, "1")
                .eq(BaseEntity::getDeleted, CommonConstant.STATUS_NO));
        int done = 0;
        for (TopManMsgTask task : tasks) {
            try {
                // needCheck is reset before the action, so the action sees "0".
                task.setNeedCheck("0");
                action.accept(task);
                done++;
            } catch (RuntimeException e) {
                log.error("达人消息任务{}处理失败:{}", task.getId(), e.getMessage());
            }
        }
        return done;
    }
}
