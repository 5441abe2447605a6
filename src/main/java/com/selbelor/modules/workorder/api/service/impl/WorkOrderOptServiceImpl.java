/*
 * Applies a status change to a work order and announces it twice. invoke writes the new status,
 * handler, ratings and solution onto the head, saves the accompanying record and publishes it on a
 * Redis topic. It then reloads the head and passes it to sendMsgToSubAccount, which gets receivers
 * from a supplier RPC bean, reached reflectively through the private invoke overload, and sends
 * one bus message. Failures in that notification stage are logged and swallowed, so SUCCESS is
 * returned once the update and the record save are done.
 */
package com.selbelor.modules.workorder.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.BusMessageUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.workorder.entity.WorkOrderHead;
import com.selbelor.modules.workorder.entity.WorkOrderRecord;
import com.selbelor.modules.workorder.enumerate.ContentTypeEnum;
import com.selbelor.modules.workorder.enumerate.RecordSendStatusEnum;
import com.selbelor.modules.workorder.enumerate.WorkOrderStatusEnum;
import com.selbelor.modules.workorder.service.WorkOrderApiService;
import com.selbelor.modules.workorder.service.WorkOrderHeadService;
import com.selbelor.modules.workorder.service.WorkOrderRecordService;
import com.google.common.collect.Lists;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service(value = "optWorkOrder")
public class WorkOrderOptServiceImpl implements WorkOrderApiService {
    @Autowired
    private WorkOrderRecordService workOrderRecordService;
    @Autowired
    private WorkOrderHeadService workOrderHeadService;
    @Autowired
    private RedisUtil redisUtil;
    @Override
    public String invoke(JSONObject param) {
        final String id = param.getString("id");
        final String currentStatus = param.getString("currentStatus");
        // The head is built from scratch with only the id and the request's fields rather than
        // loaded first; the full row is read later, for the notification.
        WorkOrderHead updateHead = new WorkOrderHead();
        updateHead.setId(id);
        updateHead.setOrderStatus(currentStatus);
        updateHead.setOrderHandler(param.getString("recipient"));
        updateHead.setProcessSpeed(param.getBigDecimal("processSpeed"));
        updateHead.setServiceAttitude(param.getBigDecimal("serviceAttitude"));
        updateHead.setServiceQuality(param.getBigDecimal("serviceQuality"));
        updateHead.setOrderSolution(param.getString("orderSolution"));
        // completeTime is stamped only when the new status equals FINISHED and the request has no
        // processSpeed. For example, status FINISHED with processSpeed 5 stores the ratings but
        // leaves completeTime untouched.
        if(currentStatus.equals(WorkOrderStatusEnum.FINISHED.getValue())&&param.getBigDecimal("processSpeed") == null){
            updateHead.setCompleteTime(new Date());
        }
        workOrderHeadService.updateById(updateHead);
        // The record comes from the nested "record" object; its contentType and sendStatus are
        // overwritten whatever the caller sent.
        WorkOrderRecord orderRecord = JSON.parseObject(param.getJSONObject("record").toJSONString(),WorkOrderRecord.class);
        orderRecord.setContentType(ContentTypeEnum.OTHER.getValue());
        orderRecord.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
        workOrderRecordService.save(orderRecord);
        JSONObject msgBody = SysUtil.objectToJSON2(orderRecord);
        // Subscribers receive the record's fields with id set to the owning head's id, replacing
        // any record id in the body.
        msgBody.put("id",orderRecord.getHeadId());
        redisUtil.publish("order-record-topic", msgBody.toJSONString());

        // 工单变更处理，消息通知
        WorkOrderHead orderHead = workOrderHeadService.getById(id);
        if(orderHead == null){
            // A missing head skips only the notification; the head update, record save and Redis
            // publish above have already happened.
            return "SUCCESS";
        }
        // The sender is a fixed system user built in code, not the caller. Its elsAccount also
        // becomes the tenant during the bus send.
        LoginUser loginUser = new LoginUser();
        loginUser.setElsAccount("100000");
        loginUser.setSubAccount("admin");
        loginUser.setRealname("system");
        loginUser.setCompanyName("示例企业");
        loginUser.setCompanyShortName("示例企业");
        loginUser.setEnterpriseName("示例企业股份公司");
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        com.alibaba.fastjson.JSONObject object = dictTranslateService.parseJson(orderHead, new DictTranslateAspectParam());
        // Receivers are keyed by the head's submitAccount, with the head's creator as the only
        // requested sub-account. sendMsgToSubAccount uses the keys for one lookup and the whole
        // map for the other.
        Map<String, List<String>> receiveElsAccountMap = new HashMap<>();
        receiveElsAccountMap.put(orderHead.getSubmitAccount(), Lists.newArrayList(orderHead.getCreateBy()));
        sendMsgToSubAccount(orderHead.getSubmitAccount(),"workOrder" ,"workOrder_Change",loginUser,receiveElsAccountMap, object, "id=" + orderHead.getId());
        return "SUCCESS";
    }

    protected void sendMessage(String busAccount, String businessType, String operateType, String businessId, String businessBean, List<String> toElsAccountList, LoginUser loginUser) {
        TenantContext.setTenant(loginUser.getElsAccount());
        try {
            if (StrUtil.isBlank(busAccount) || toElsAccountList == null || toElsAccountList.isEmpty() || StrUtil.isBlank(businessId)
                    || StrUtil.isBlank(businessBean) || StrUtil.isBlank(businessType) || StrUtil.isBlank(operateType)) {
                return;
            }
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgId", IdWorker.getIdStr());
            msgObj.put("busAccount", busAccount);
            msgObj.put("elsAccount", TenantContext.getTenant());
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessId", businessId);
            msgObj.put("businessBean", businessBean);
            msgObj.put("sendObj", loginUser);
            msgObj.put("toElsAccountList", JSONArray.parseArray(JSON.toJSONString(toElsAccountList)));
            BusMessageUtil.sendBusMsg(msgObj.toJSONString(), businessId);
        } finally {
            TenantContext.clear();
        }
    }

    /**
     * Gets the CoreInvokeSupplierRpcService bean by class name, finds the public method matching
     * methodName and argsClass, and casts its result to a map. Any failure, such as the class not
     * being loadable or the method being absent, is logged with the method name and becomes an
     * empty map. Callers then see no receivers rather than an exception.
     */
    private Map<String, Object> invoke(String methodName, Class[] argsClass, Object[] args) {
        String className = "com.selbelor.rpc.service.CoreInvokeSupplierRpcService";
        try {
            Object obj = SpringContextUtils.getBean(Class.forName(className));
            Method methodReflect = obj.getClass().getMethod(methodName, argsClass);
            return (Map<String, Object>) methodReflect.invoke(obj, args);
        } catch (Exception e) {
            log.error("WorkOrderOptServiceImpl invoke :{},{}", methodName, e.getMessage());
            return new HashMap<>();
        }
    }

    /**
     * Builds and sends one bus message for the business object. Contacts come from
     * getSupplierContacts keyed by receiving account, and getSupplierContactsAccount can supply a
     * per-account override. Exceptions are logged and not rethrown.
     */
    public void sendMsgToSubAccount(String purchaseElsAccount, String businessType, String operateType, LoginUser loginUser, Map<String, List<String>> receiveElsAccountMap, Object object, String urlParam) {
        try {
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            Map<String, Object> receiverMap = invoke("getSupplierContacts", new Class[]{String.class, List.class, String.class, String.class}, new Object[]{purchaseElsAccount, keys, businessType, operateType});
            Map<String, Object> receiveSubAccountMap = invoke("getSupplierContactsAccount", new Class[]{Map.class}, new Object[]{receiveElsAccountMap});
            log.info("WorkOrderOptServiceImpl receiverMap:{}", receiverMap);
            log.info("receiveSubAccountMap receiverMap:{}", receiveSubAccountMap);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", object);
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Only accounts returned by getSupplierContacts become receiveList entries. If that
            // lookup failed and gave an empty map, the message is still sent with an empty
            // receiveList.
            for (String toElsAccount : receiverMap.keySet()) {
                Object subAccountList = receiveSubAccountMap.get(toElsAccount);
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                // A non-null sub-account list wins over the contact list. For account A with
                // contacts [x, y] and sub-accounts [z], the entry gets toSubAccountList [z].
                if (null != subAccountList) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(subAccountList));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", urlParam);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            // The tenant is set just before the send and cleared in finally on every path,
            // including when an earlier step throws before it was set.
            TenantContext.setTenant(loginUser.getElsAccount());
            BusMessageUtil.sendBusMsg(msgObj.toJSONString(), IdWorker.getIdStr());
        } catch (Exception e) {
            log.error("WorkOrderOptServiceImpl sendMessage :{}", e.getMessage());
        } finally {
            TenantContext.clear();
        }
    }
}
