/*
 * Runs as a named scheduled job. It reads elsAccount from the JSON parameter string, hands it to
 * the sub-account service's incremental pull, and logs a start line and an end line around the
 * call.
 */
package com.selbelor.modules.system.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.system.service.impl.ElsSubAccountServiceImpl;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("incrementalUserSAPJob")
public class IncrementalUserSAPJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(IncrementalUserSAPJob.class);

    @Resource
    private ElsSubAccountServiceImpl elsSubAccountServiceImpl;

    @Override
    public void execute(String parameter) {
        log.info("定时任务用户数据增量拉取开始-------------->{} ", new Date());
        // The parameter must be non-empty JSON object text. parseObject yields null for null or
        // empty input, which would fail on the next line. A missing elsAccount key passes null on
        // to the service.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        elsSubAccountServiceImpl.incrementalUserSAPJob(elsAccount);
        // Reached only if the service call returns normally.
        log.info("定时任务用户数据增量拉取结束-------------- ");
    }
}
