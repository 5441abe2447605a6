package com.selbelor.modules.history.rocketMq.listener;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.history.entity.ElsInitialTable;
import com.selbelor.modules.history.service.ElsInitialTableService;

import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

/**
 * 初始化数据
 * @Description: InitData
 */
@Component
@Slf4j
public class InitTableConsumer {
    @Autowired
    private ElsInitialTableService elsInitialTableService;

    /**
     * Registered under the bean name initData, which is how the binding finds this consumer.
     */
    @Bean("initData")
    public Consumer<String> receive() {
        return msgBody -> {
            try {
                // Null, empty or whitespace-only bodies are ignored before parsing.
                if(StrUtil.isBlank(msgBody)){
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(msgBody);
                ElsInitialTable elsInitialTable = JSONObject.toJavaObject(jsonObject, ElsInitialTable.class);
                // Messages missing either relation id or business info JSON are dropped silently,
                // without logging or saving.
                if(StrUtil.isBlank(elsInitialTable.getRelationId()) || StrUtil.isBlank(elsInitialTable.getBusinessInfoJson())){
                    return;
                }
                log.info("InitTableConsumer_receive_msgBody: " + msgBody);
                elsInitialTableService.saveElsInitialTable(elsInitialTable);
            } catch (Exception ex) {
                log.error("InitTableConsumer_receive_msgBody:" + msgBody, ex);
                // The rethrow propagates the failure to the caller of this consumer instead of
                // treating the message as consumed; the error is logged first with the raw body.
                throw ex;
            }
        };
    }
}
