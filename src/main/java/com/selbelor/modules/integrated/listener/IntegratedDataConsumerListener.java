/*
 * Consumes integrated_data messages and applies them locally: dataType integrateData updates an
 * IntegratedBusinessData record, while integrateDataLink deletes and saves business data links.
 * Each message ID is first looked up through InvokeBaseRpcService so an already processed delivery
 * is only acknowledged, and afterwards the outcome is written back with updateRecord as status "1"
 * or "2" plus any error text. prepareStart must run before messages arrive, since it supplies the
 * push consumer that onMessage acknowledges through.
 */
package com.selbelor.modules.integrated.listener;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.integrated.entity.IntegratedBusinessData;
import com.selbelor.modules.integrated.entity.IntegratedBusinessDataLinks;
import com.selbelor.modules.integrated.service.IntegratedBusinessDataLinksService;
import com.selbelor.modules.integrated.service.IntegratedBusinessDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.tongtech.client.annotation.HTPMessageListener;
import com.tongtech.client.consumer.PullResult;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyContext;
import com.tongtech.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.tongtech.client.core.HTPPushConsumerLifecycleListener;
import com.tongtech.client.exception.HTPException;
import com.tongtech.client.htp.consumer.HTPPushConsumer;
import com.tongtech.client.support.HTPListenerConcurrently;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HTPMessageListener(
        namespace = "dongfangtonghtp",
        topic = "integrated_data",
        consumerGroup = "integrated_data"
)
public class IntegratedDataConsumerListener implements HTPListenerConcurrently, HTPPushConsumerLifecycleListener {
    private static final Logger log = LoggerFactory.getLogger(IntegratedDataConsumerListener.class);
    /**
     * Assigned in prepareStart and used to acknowledge every message that is not skipped for a
     * blank body.
     */
    private HTPPushConsumer pushConsumer;
    @Autowired
    private IntegratedBusinessDataService integratedBusinessDataService;
    @Autowired
    private IntegratedBusinessDataLinksService integratedBusinessDataLinksService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public ConsumeConcurrentlyStatus onMessage(PullResult pullResult, ConsumeConcurrentlyContext consumeConcurrentlyContext) {
        // An exception escaping this lambda ends onMessage and leaves the rest of the batch
        // unprocessed.
        pullResult.getMsgFoundList().forEach(messageExt -> {
            try {
                // Stays empty unless processing fails, and is passed to updateRecord either way.
                String errmsg = "";
                String  msgBody = new String(messageExt.getBody());
                if (StringUtils.isBlank(msgBody)) {
                    // Blank bodies return before any status lookup or record update and are not
                    // acknowledged.
                    return;
                }
                //判断消息是否已经消费
                String key = messageExt.getMsgId();
                // Status "1" means an earlier delivery with this message ID was processed. It is
                // acknowledged and returned early, so it is not recorded again.
                String status = invokeBaseRpcService.getMsgStatusById(key);
                if("1".equals(status)){
                    log.error("消息ID："+key+" 已经消费，不能重复消费！");
                    pushConsumer.acknowledge(messageExt);
                    return;
                }
                // Parsing happens outside the inner try, so malformed JSON escapes with no status
                // record and no acknowledgement.
                JSONObject bodyJson = JSONObject.parseObject(msgBody);
                log.info("接收消息,消息内容:" + bodyJson.toJSONString());
                // Everything inside this try decides the recorded status: reaching the end gives
                // "1", even when dataType matches neither branch, and any exception gives "2" with
                // its message.
                try {
                    //下发业务数据
                    if (bodyJson.containsKey("dataType")
                            && "integrateData".equals(bodyJson.getString("dataType"))
                            && bodyJson.containsKey("data")) {
                        JSONObject dataJSON = bodyJson.getJSONObject("data");
                        // The whole data object is mapped onto the entity, then dataJson is
                        // replaced with the text of its nested jsonData object; if jsonData is
                        // absent, getJSONObject yields null and the resulting NullPointerException
                        // is caught below as a failure.
                        IntegratedBusinessData integratedBusinessData = JSONObject.parseObject(bodyJson.getString("data"), IntegratedBusinessData.class);
                        integratedBusinessData.setDataJson(dataJSON.getJSONObject("jsonData").toJSONString());
                        integratedBusinessDataService.updateIntegratedData(integratedBusinessData);
                    }
                    // 下发业务关联关系
                    if (bodyJson.containsKey("dataType")
                            && "integrateDataLink".equals(bodyJson.getString("dataType"))) {
                        // 删除已删除的行项目
                        if (bodyJson.containsKey("delItemStringList")) {
                            // Item-level deletions run before head-level ones, and both run before
                            // the link saves of the same message.
                            List<String> delItemString = JSONArray.parseArray(bodyJson.getString("delItemStringList"), String.class);
                            integratedBusinessDataLinksService.deleteByBusinessIdList(delItemString, "item");
                        }
                        // 删除已删除的单头
                        if (bodyJson.containsKey("delHeadStringList")) {
                            List<String> delHeadString = JSONArray.parseArray(bodyJson.getString("delHeadStringList"), String.class);
                            integratedBusinessDataLinksService.deleteByBusinessIdList(delHeadString, "head");
                        }
                        // 更新关联关系
                        if (bodyJson.containsKey("jsonArray")) {
                            JSONArray bodyJsonArray = bodyJson.getJSONArray("jsonArray");
                            // For example, a jsonArray of two entries leads to two
                            // saveIntegratedBusinessDataLinks calls, each passed that entry's six
                            // fields.
                            List<IntegratedBusinessDataLinks> integratedBusinessDataLinksList = bodyJsonArray.toJavaList(IntegratedBusinessDataLinks.class);
                            for (IntegratedBusinessDataLinks integratedBusinessDataLinks : integratedBusinessDataLinksList) {
                                integratedBusinessDataLinksService.saveIntegratedBusinessDataLinks(integratedBusinessDataLinks.getElsAccount(),
                                        integratedBusinessDataLinks.getBusinessType(), integratedBusinessDataLinks.getBusinessDataType(), integratedBusinessDataLinks.getIntegratedId(), integratedBusinessDataLinks.getBusinessParentId(), integratedBusinessDataLinks.getBusinessId());
                            }
                        }
                    }
                    // 标记为已消费
                    status = "1";
                } catch (Exception e){
                    status = "2";
                   errmsg = e.getMessage();
                   log.error("save log failed:", e);
                } finally {
                    // Runs on success and failure alike; if updateRecord itself throws, the
                    // exception leaves onMessage before the message is acknowledged.
                    invokeBaseRpcService.updateRecord(key,status,errmsg);
                }
                //手动确认
                pushConsumer.acknowledge(messageExt);
            } catch (HTPException e) {
                // Wraps HTPException, as thrown by acknowledge, in an unchecked exception because
                // the forEach lambda cannot throw checked ones.
                throw new RuntimeException(e);
            }
        });
        // Reported once for the whole batch, after every message has been acknowledged or skipped.
        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
    }

    @Override
    public void prepareStart(HTPPushConsumer htpPushConsumer) {
        this.pushConsumer = htpPushConsumer;
        htpPushConsumer.setClientAcknowledge();
    }
}
