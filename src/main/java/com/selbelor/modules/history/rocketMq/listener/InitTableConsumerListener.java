/*
 * Consumes messages from the init_table topic, turning each JSON body into an ElsInitialTable and
 * saving it through ElsInitialTableService when both its relation ID and business info JSON are
 * present. prepareStart must run before any message arrives, because it stores the push consumer
 * that onMessage uses to acknowledge each message and calls setClientAcknowledge on it.
 */
package com.selbelor.modules.history.rocketMq.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.history.entity.ElsInitialTable;
import com.selbelor.modules.history.service.ElsInitialTableService;
import com.tongtech.client.annotation.HTPMessageListener;
import com.tongtech.client.consumer.PullResult;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyContext;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.tongtech.client.core.HTPPushConsumerLifecycleListener;
import com.tongtech.client.exception.HTPException;
import com.tongtech.client.htp.consumer.HTPPushConsumer;
import com.tongtech.client.support.HTPListenerConcurrently;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HTPMessageListener(
        namespace = "dongfangtonghtp",
        topic = "init_table",
        consumerGroup = "init_table"
)
public class InitTableConsumerListener implements HTPListenerConcurrently, HTPPushConsumerLifecycleListener {
    private static final Logger log = LoggerFactory.getLogger(InitTableConsumerListener.class);
    /**
     * Assigned only in prepareStart; onMessage dereferences it for every acknowledged message, so
     * it must be set before the first delivery.
     */
    private HTPPushConsumer pushConsumer;
    @Autowired
    private ElsInitialTableService elsInitialTableService;

    @Override
    public ConsumeConcurrentlyStatus onMessage(PullResult pullResult, ConsumeConcurrentlyContext consumeConcurrentlyContext) {
        // Messages in the pulled batch are handled one at a time; an exception escaping this
        // lambda ends onMessage, so later messages in the batch are not processed.
        pullResult.getMsgFoundList().forEach(messageExt -> {
            try {
                // 获取消息体中的数据
                String msgBody = new String(messageExt.getBody());
                log.info("push消息成功,initTable_msgBody 结果：" + msgBody);
                if (StringUtils.isBlank(msgBody)) {
                    // A blank body is skipped without calling acknowledge.
                    return;
                }
                // 将消息主体转为json
                JSONObject bodyJson = JSONObject.parseObject(msgBody);
                // 将json数据转为实体，入库
                ElsInitialTable elsInitialTable = JSONObject.toJavaObject(bodyJson, ElsInitialTable.class);
                // Records missing either field are not saved but are still acknowledged below.
                if(StringUtils.isNotBlank(elsInitialTable.getRelationId())
                        && StringUtils.isNotBlank(elsInitialTable.getBusinessInfoJson())){
                    elsInitialTableService.saveElsInitialTable(elsInitialTable);
                }
                //手动确认
                pushConsumer.acknowledge(messageExt);
            } catch (HTPException e) {
                // HTPException, as thrown by acknowledge, is rethrown unchecked because the
                // forEach lambda cannot throw checked exceptions; fastjson parse errors are
                // already unchecked and are not caught here.
                throw new RuntimeException(e);
            }
        });
        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
    }

    @Override
    public void prepareStart(HTPPushConsumer htpPushConsumer) {
        // Keeps the consumer so onMessage can acknowledge messages through it.
        this.pushConsumer = htpPushConsumer;
        htpPushConsumer.setClientAcknowledge();
    }
}
