/*
 * Consumes enquiry-publish messages whose body carries the enquiry head with its items, suppliers
 * and attachment lists under content, the sender under user and the tenant id under tenant. These
 * are restored into TenantContext and LoginUserContext, the enquiry is set to quoting, and
 * PurchaseEnquiryHeadService publishes it. The stream consumer skips already consumed messages,
 * writes the consumed or error outcome to the message record service, and on failure marks the
 * enquiry publish-failed and passes its data to insertData. publish runs the same steps inside an
 * @SrmTransaction with no record bookkeeping, and both clear the two contexts at the end.
 */
package com.selbelor.modules.enquiry.rocketMq.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.mq.api.service.MqMessageRecordRpcService;

import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Component;

/**
 * 发布询价单消息接收
 */
@Slf4j
@Component
public class PublishEnquiryConsumer {

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    /**
     * The same string "publishEnquiryMsg" is the last argument EnquiryMqUtil passes when it saves
     * a message record.
     */
    @Bean("publishEnquiryMsg")
    public Consumer<Message<String>> receive() {

        return message -> {
            String key = (String) message.getHeaders().get("MQ_MESSAGE_ID");
            String msgStatus = SrmRpcUtil.getExecuteServiceImpl(MqMessageRecordRpcService.class).getMsgStatusById(key);
            // Only the exact status "consumed", which this consumer writes on success, stops
            // processing; a message recorded as "error" runs again if it arrives again.
            if ("consumed".equals(msgStatus)) {
                log.error("消息ID："+ key +" 已经消费，不能重复消费！");
                return;
            }
            String errorInfo = "";
            String msgBody = message.getPayload();
            JSONObject body = JSONObject.parseObject(msgBody);

            // Parsing happens before the try, so a malformed body escapes without the finally
            // block's record update; headVO has to exist here because the catch block uses it.
            PurchaseEnquiryHeadVO headVO = JSONObject.toJavaObject(body.getJSONObject("content"), com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO.class);

            try {
                LoginUser user = JSONObject.toJavaObject(body.getJSONObject("user"), LoginUser.class);
                String tenant = body.getString("tenant");
                TenantContext.setTenant(tenant);
                LoginUserContext.setUser(user);

                PurchaseEnquiryHead head = new PurchaseEnquiryHead();
                head.setId(headVO.getId());
                // The stored head is set to quoting before publishEnquiry runs, and the VO gets
                // the same status below so the data handed to publishEnquiry agrees with the row.
                head.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
                purchaseEnquiryHeadService.updateById(head);
                // 报价中
                headVO.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
                purchaseEnquiryHeadService.publishEnquiry(headVO, headVO.getPurchaseEnquiryItemList(), headVO.getEnquirySupplierListList(),
                        headVO.getPurchaseAttachmentDemandList(), user.getEnterpriseName(), user, false);
                // Set only after publishEnquiry returns, so "consumed" is recorded just for a full
                // success.
                msgStatus = "consumed";
            } catch (Exception e) {
                log.error("PublishEnquiryConsumer_receive_msgBody:"+ msgBody, e);
                errorInfo = e.getMessage();
                msgStatus = "error";
                // Any failure in the try, including a missing user, lands here; if these calls
                // throw as well, the finally block still records the error status already set.
                PurchaseEnquiryHead head = new PurchaseEnquiryHead();
                head.setId(headVO.getId());
                head.setEnquiryStatus(EnquiryStatusEnum.PUBLISH_FAILED.getValue());
                purchaseEnquiryHeadService.updateById(head);
                purchaseEnquiryHeadService.insertData(headVO, headVO.getPurchaseEnquiryItemList(), headVO.getEnquirySupplierListList(),
                        headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseAttachmentList());
            } finally {
                // Runs on success and failure alike, storing the outcome and error message under
                // the message id, then clears tenant and user so they are not left set for later
                // work.
                SrmRpcUtil.getExecuteServiceImpl(MqMessageRecordRpcService.class).updateRecord(key, msgStatus, errorInfo);
                TenantContext.clear();
                LoginUserContext.clear();
            }
        };
    }

    /**
     * 消费者回调方法
     * @param msgBody
     */
    @SrmTransaction
    public void publish(String msgBody) {
        // No catch here: exceptions reach the caller, the contexts are still cleared in finally,
        // and no status record is written.
        try {
            JSONObject body = JSONObject.parseObject(msgBody);

            PurchaseEnquiryHeadVO headVO = JSONObject.toJavaObject(
                    body.getJSONObject("content"), com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO.class);
            LoginUser user = JSONObject.toJavaObject(body.getJSONObject("user"), LoginUser.class);
            String tenant = body.getString("tenant");
            TenantContext.setTenant(tenant);
            LoginUserContext.setUser(user);

            PurchaseEnquiryHead head = new PurchaseEnquiryHead();
            head.setId(headVO.getId());
            head.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
            purchaseEnquiryHeadService.updateById(head);

            headVO.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
            purchaseEnquiryHeadService.publishEnquiry(headVO, headVO.getPurchaseEnquiryItemList(), headVO.getEnquirySupplierListList(),
                    headVO.getPurchaseAttachmentDemandList(), user.getEnterpriseName(), user,false);
        } finally {
            TenantContext.clear();
            LoginUserContext.clear();
        }

    }
}
