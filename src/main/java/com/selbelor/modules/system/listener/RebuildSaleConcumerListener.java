/*
 * Consumes messages from a message-queue topic, each carrying a JSON body, and for each one asks
 * PermissionService to turn the body into a list of persisted message records. It then replays
 * every record through buildSaleMenu and reports the outcome back through the base RPC service.
 * The broker hands over the consumer in prepareStart, which switches it to client acknowledgement
 * so that onMessage must acknowledge each message itself. Redis keys, shared by every call, stop a
 * record from being rebuilt twice within their expiry.
 */
package com.selbelor.modules.system.listener;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.trace.TraceIdUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.service.PermissionService;
import com.tongtech.client.annotation.HTPMessageListener;
import com.tongtech.client.consumer.PullResult;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyContext;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.tongtech.client.core.HTPPushConsumerLifecycleListener;
import com.tongtech.client.exception.HTPException;
import com.tongtech.client.htp.consumer.HTPPushConsumer;
import com.tongtech.client.support.HTPListenerConcurrently;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 监听采购订单变更后,相关产生的变更该采购的供应商,刷新该供应商的销售菜单信息
 */

@HTPMessageListener(
        consumerGroup = "re_build_sale_menu",
        topic = "re_build_sale_menu",
        namespace = "dongfangtonghtp"
)
public class RebuildSaleConcumerListener implements HTPListenerConcurrently, HTPPushConsumerLifecycleListener {

    private static final Logger log = LoggerFactory.getLogger(RebuildSaleConcumerListener.class);

    @Resource
    private PermissionService permissionServiceImpl;

    /**
     * Set only in prepareStart, so onMessage depends on that callback having run first; otherwise
     * acknowledge is called on null.
     */
    private HTPPushConsumer pushConsumer;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix for the Redis de-duplication key; the record id is appended, e.g. id 42 gives
     * "Srm:sale_jobauthorize:id:42".
     */
    private static final String JOBAUTHORIZE = "Srm:sale_jobauthorize:id:";

    @Override
    public ConsumeConcurrentlyStatus onMessage(PullResult pullResult, ConsumeConcurrentlyContext consumeConcurrentlyContext) {
        // Messages are handled one by one on the calling thread; an exception escaping one message
        // stops the remaining ones in this batch.
        pullResult.getMsgFoundList().forEach(messageExt -> {
            try {
                String msgBody = new String(messageExt.getBody());
                // A blank body is skipped without acknowledgement, because the early return also
                // bypasses the acknowledge call below.
                if (StringUtils.isBlank(msgBody)) {
                    return;
                }
                JSONObject body = JSONObject.parseObject(msgBody);
                String traceId;
                try {
                    traceId = body.getString("traceId");
                    // A generated id is written back into the body, so rebuildSaleMenuByMsg sees
                    // the same trace id that the logs use.
                    if (CharSequenceUtil.isEmpty(traceId)) {
                        traceId = "JOBAUTHORIZE" + TraceIdUtil.generateJobTraceId();
                        body.put("traceId", traceId);
                    }
                    TraceIdHolder.set(traceId);
                    log.info(":::接受到来自采购订单变更权限，更改销售权限的数据信息:{}", body);
                    List<MqMessagePersistenceDTO> dtoList = permissionServiceImpl.rebuildSaleMenuByMsg(body);
                    // Expects a non-empty elsAccount array in the body; only its first entry is
                    // used, and only for logging.
                    List<String> elsAccountList = body.getJSONArray("elsAccount").toJavaList(String.class);
                    String purchase = elsAccountList.get(0);
                    log.info("{}对采购:{}的供应商进行授权开始", traceId, purchase);
                    run(dtoList);
                    log.info("{}对采购:{}的供应商进行授权结束", traceId, purchase);
                } finally {
                    // Cleared in finally so the thread-bound trace id does not leak into the next
                    // message handled by this pooled thread.
                    TraceIdHolder.remove();
                }
                // Reached only when processing did not throw, so a failed message stays
                // unacknowledged.
                pushConsumer.acknowledge(messageExt);
            } catch (HTPException e) {
                // Only HTPException is wrapped here; other runtime exceptions propagate unchanged.
                throw new RuntimeException(e);
            }
        });
        log.info("push消息成功,结果：" + pullResult);
        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
    }


    /**
     * Each record's outcome is written back through invokeBaseRpcService whether it succeeds or
     * fails, except for records skipped as duplicates.
     */
    private void run(List<MqMessagePersistenceDTO> dtos) {
        for (MqMessagePersistenceDTO dto : dtos) {

            // 是否重复执行
            boolean b = redisUtil.hasKey(JOBAUTHORIZE + dto.getId());
            // The key is written before the rebuild runs, so a failing record is also blocked from
            // another attempt until the key expires.
            if (b) {
                continue;
            }
            //放入redis记录，保证一天内不重复执行
            redisUtil.set(JOBAUTHORIZE+ dto.getId(),dto.getId(),86400L);
            JSONObject body = JSONObject.parseObject(dto.getMessageData());

            try {
                // 修改状态：1成功、0失败
                String elsAccount = body.getString("elsAccount");
                // A body without toElsAccountList, addList or deleteList throws inside the try and
                // is recorded as a failure.
                List<String> toElsAccountList = body.getJSONArray("toElsAccountList").toJavaList(String.class);
                List<String> addList = body.getJSONArray("addList").toJavaList(String.class);
                List<String> deleteList = body.getJSONArray("deleteList").toJavaList(String.class);
                permissionServiceImpl.buildSaleMenu(toElsAccountList, elsAccount, addList, deleteList);
                dto.setSuccessFlag("1");
                dto.setUpdateTime(new Date());
            } catch (Exception e) {
                log.error(":::重新构建销售菜单异常:{},error:{}", e.getMessage());
                // Null counts as zero. On a record's first failure errorTimes goes from 0 to 1 and
                // the flag is left unchanged. On a later failure, with errorTimes already 1, the
                // flag becomes "0".
                Integer errorTimes = ObjectUtil.defaultIfNull(dto.getErrorTimes(), 0);
                if (errorTimes >= 1) {
                    dto.setSuccessFlag("0");
                } else {
                    dto.setErrorTimes(errorTimes + 1);
                }
                dto.setUpdateTime(new Date());
                dto.setErrorMessage(CharSequenceUtil.isEmpty(e.getMessage()) ? "重新构建销售菜单异常" : e.getMessage());
            }

            invokeBaseRpcService.update(dto);
        }
    }

    @Override
    public void prepareStart(HTPPushConsumer htpPushConsumer) {
        pushConsumer = htpPushConsumer;
        // Client acknowledgement is what makes the acknowledge call in onMessage necessary.
        pushConsumer.setClientAcknowledge();
    }
}
