/*
 * Handles an approval-workflow callback for a supplier access record by validating the request id
 * and audit status, loading the record by its access number and writing back the outcome. A
 * rejection stores only the reject status, reason and flow id. An approval runs these steps in
 * order: it marks the record published, updates supplier master data, sends a bus message to the
 * supplier's contacts, then updates the development-demand access list. sendMsg logs any failure
 * instead of throwing, so the callback still reports success. Every return carries "result" and
 * "message" in a JSONObject.
 */
package com.selbelor.modules.open.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.enumerate.SupplierAccessMgmtStatusEnum;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtService;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商准入审核回调
 */
@Service("supplierAccessMgmtAudit")
public class SupplierAccessMgmtAuditCallBackService implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(SupplierAccessMgmtAuditCallBackService.class);

    @Autowired
    private SupplierAccessMgmtService supplierAccessMgmtService;
    @Autowired
    private SupplierDevDemandHeadService supplierDevDemandHeadService;

    /**
     * Returns result false with a reason for each validation failure, and result true once the
     * matching record is updated.
     */
    @Override
    public JSONObject invoke(JSONObject params) {
        String requestId = params.getString("requestId");
        String auditStatus = params.getString("auditStatus");
        String rejectReason = params.getString("rejectReason");
        String nodeId = params.getString("nodeId");
        String workflowId = params.getString("workflowId ");

        log.info("SupplierAccessMgmtAuditCallBackService ~ changeNumber:{}, auditStatus: {},rejectReason:{},nodeId:{},workflowId:{}",requestId,auditStatus,rejectReason,nodeId,workflowId);

        JSONObject res = new JSONObject();
        // Both requestId and auditStatus are required; null or empty values stop processing before
        // any lookup.
        if (StringUtils.isEmpty(requestId) || StringUtils.isEmpty(auditStatus)) {
            res.put("result", false);
            res.put("message", "必传参数为空!");
            return res;
        }

        // Only the finish and reject values are accepted, so any other status is refused here.
        if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus) && !AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            res.put("result", false);
            res.put("message", "审核状态不对!");
            return res;
        }

        // requestId is matched against the access number, not the primary key.
        LambdaQueryWrapper<SupplierAccessMgmt> qw = new LambdaQueryWrapper<>();
        qw.eq(SupplierAccessMgmt::getAccessNumber,requestId);
        SupplierAccessMgmt supplierAccessMgmt = supplierAccessMgmtService.getBaseMapper().selectOne(qw);
        if (null == supplierAccessMgmt){
            res.put("result", false);
            res.put("message", "当前业务编码不正确!");
            return res;
        }
        // The flow id is set before branching, so updateById saves it on both the reject and
        // approve paths.
        supplierAccessMgmt.setFlowId(workflowId);
        // Success is recorded before branching because both branches report the same result.
        res.put("result", true);
        res.put("message", "操作成功");

        if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)){
            supplierAccessMgmt.setPubishAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
            // The reject reason is kept in fbk1 on the same row.
            supplierAccessMgmt.setFbk1(rejectReason);
            supplierAccessMgmtService.updateById(supplierAccessMgmt);
        }
        else {
            supplierAccessMgmt.setPubishAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            supplierAccessMgmt.setAccessStatus(SupplierAccessMgmtStatusEnum.PUBLISH.getValue());
            supplierAccessMgmt.setPubishAudit("1");
            supplierAccessMgmtService.updateById(supplierAccessMgmt);

            // 更新供应商信息
            supplierAccessMgmtService.updateSupplierMasterData(supplierAccessMgmt);

            // The receiver URL parameter is built from the primary key, for example id 123 gives
            // "id=123".
            String url = "id="+supplierAccessMgmt.getId();
            // 准入类型转为显示名称后发送消息
            if ("0".equals(supplierAccessMgmt.getAccessType())){
                supplierAccessMgmt.setAccessType(I18nUtil.translate("i18n_dict_VaRdX_c275265f", "新增供应商"));
            }else{
                supplierAccessMgmt.setAccessType(I18nUtil.translate("i18n_dict_VaSLzA_9c1c5973", "新增物料分类"));
            }
            // The receiver list holds the single toElsAccount. "accessMgmt" and "auditPass" are
            // used both to look up contacts and to tag the message.
            sendMsg(supplierAccessMgmt.getElsAccount(), Lists.newArrayList(supplierAccessMgmt.getToElsAccount()),supplierAccessMgmt,url,"accessMgmt","auditPass");

            // 更新供应商接入清单
            supplierDevDemandHeadService.updDevDemandItemAccess(null, supplierAccessMgmt);
        }
        return res;
    }

    /**
     * Builds one bus message for the given tenant account. It asks the supplier RPC service for
     * contacts, adds one receive entry per account key in the returned map, and sends the message
     * as a JSON string.
     */
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object,String url, String businessType, String operateType){
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, toElsAccountList,businessType,operateType);
            JSONObject msgObj = new JSONObject();
            // A fresh IdWorker id makes each message key unique per send.
            msgObj.put("msgKey", IdWorker.getIdStr()); // 消息业务标识
            msgObj.put("busAccount", purchaseElsAccount);   // 当前租户账号
            msgObj.put("businessType", businessType); // 业务类型
            msgObj.put("operateType", operateType); // 操作类型
            msgObj.put("businessObj", SysUtil.objectToJSON(object)); // 消息业务实体
            msgObj.put("sendObj", loginUser); // 发送人
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                // The map value is serialized and parsed back as a JSON array, whatever its
                // original type.
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", url);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }

            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }
}
