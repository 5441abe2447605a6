/*
 * Persists request logs that arrive as JSON on the "inputLog" binding. Each log is split into a
 * head row saved without its request and response parameters. When the els.config.saveLogDetaill
 * property is "1", a detail row holding those parameters is also saved, linked to the head's id.
 */
package com.selbelor.modules.message.listener;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.entity.LogDetail;
import com.selbelor.modules.log.service.LogDetailService;
import com.selbelor.modules.log.service.LogService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.Date;
import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class LogMessageConsumer {
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private LogService logService;

    @Resource
    private LogDetailService logDetailService;

    /**
     * Read once, through the Spring context, when the class is initialised, so later changes to
     * the property are not seen.
     */
    private static final String SAVE_LOG_DETAILL = SpringContextUtils.getBean(Environment.class).getProperty("els.config.saveLogDetaill");

    @Bean("inputLog")
    public Consumer<Message<String>> receive() {
        return (message) -> {
            String msgBody = message.getPayload();
            log.info("receive log:" + msgBody);
            try {
                // Inside the try block this local named log hides the Lombok logger, so log here
                // is the entity; the catch block sees the logger again.
                Log log = JSONObject.parseObject(msgBody, Log.class);
                LogDetail detail = new LogDetail();
                detail.setRequestParam(log.getRequestParam());
                detail.setResponseParam(log.getResponseParam());
                detail.setElsAccount(log.getElsAccount());
                // The parameters are copied to the detail first, then cleared so the head row is
                // saved without them.
                log.setRequestParam(null);
                log.setResponseParam(null);
                // logMonth holds the year and month at the time of consumption, in yyyy-MM form,
                // not the time of the logged request.
                log.setLogMonth(DateUtil.format(new Date(), "yyyy-MM"));
                logService.save(log);
                if("1".equals(SAVE_LOG_DETAILL)){
                    // The head is saved first so that its id is available to link the detail.
                    detail.setHeadId(log.getId());
                    logDetailService.save(detail);
                }
            } catch (Exception e) {
                // Failures are logged and swallowed, so the consumer returns normally.
                log.error("save log failed:", e);
            }
        };
    }




}
