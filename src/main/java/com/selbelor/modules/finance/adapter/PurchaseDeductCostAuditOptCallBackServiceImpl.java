/*
 * Handles workflow callbacks for purchase deduction records, combining a status write with
 * bus-message notifications. Every callback first runs updateStatus, which stores audit status,
 * process root id and workflow type on the record named by the business id. Submission and each
 * non-final approval send a submitAudit message to every next auditor. Final approval notifies the
 * submitter with auditPass and then hands the record and its items to sendDeductCost. Rejection
 * notifies the submitter with auditReject, and withdrawal only updates status. parameterAssemble
 * builds each message from the auditor account string, an account RPC lookup and the
 * dictionary-translated record.
 */
package com.selbelor.modules.finance.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.mapper.PurchaseDeductCostMapper;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PurchaseDeductCostAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private PurchaseDeductCostMapper purchaseDeductCostMapper;
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;
    @Autowired
    private PurchaseDeductCostItemService purchaseDeductCostItemService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //解析前端参数
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchaseDeductCost headVO = JSON.parseObject(params, PurchaseDeductCost.class);

        //更新审批状态及审批流相关信息
        updateStatus(inputParamVO, outputParamVO);

        //业务消息推送
        for (String account : outputParamVO.getNextAuditUserList()) {
            // A separate message is built for each next auditor, and each one triggers its own
            // account lookup and record read.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

            //tips：此处方法名称是固定的前缀+自己配置的方法名称
            String operataion = "submitAudit";
            //工单类型需要拼接前缀
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                // For example, when the flow type equals the BPMN value, the operation becomes
                // that value followed by "_submitAudit"; any other type keeps plain "submitAudit".
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            // Messages go out under the tenant currently held by TenantContext and the business
            // type from the callback input.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                    operataion, msgParamsVO);
        }

    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        //更新审批状态及审批流相关信息
        updateStatus(inputParamVO, outputParamVO);

        // Only the AUDIT_FINISH status marks the last approval step. Any other status means the
        // flow continues to further auditors.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //最后一级，业务消息推送
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            //审批完成后发送供应商扣款
            PurchaseDeductCost head = purchaseDeductCostMapper.selectById(inputParamVO.getBusinessId());
            List<PurchaseDeductCostItem> purchaseDeductCostItemList = purchaseDeductCostItemService.selectByMainId(inputParamVO.getBusinessId());
            // The deduction is sent only after the auditPass message has been queued.
            purchaseDeductCostService.sendDeductCost(head, purchaseDeductCostItemList);
        } else {
            //非最后一级，推送给下一审批人
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                //tips：此处方法名称是固定的前缀+自己配置的方法名称
                String operataion = "submitAudit";
                //工单类型需要拼接前缀
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                        operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        //更新审批状态及审批流相关信息
        updateStatus(inputParamVO, outputParamVO);

        //业务消息推送
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // A rejection is reported only to the submitter, never to the other auditors.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        //更新审批状态及审批流相关信息
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * 获取审批动态的业务数据
     * @param id 业务id
     * @return 数据的JsonObject
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseDeductCost head = purchaseDeductCostMapper.selectById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * 更新审批状态及审批流相关信息
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Only id, status, process root id and workflow type are set; the row is matched by the
        // business id.
        PurchaseDeductCost head = new PurchaseDeductCost();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseDeductCostMapper.updateById(head);
    }

    /**
     * 消息参数
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {

        MsgParamsVO msgParamsVO = new MsgParamsVO();

        //接收者map
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on underscores. Segment 1 is the sub-account looked up,
        // segment 2 an optional task id and segment 3 an optional process instance id. For
        // example, "x_1001_t9_p7" looks up 1001 with taskId t9 and processInstanceId p7. A string
        // with no underscore throws ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds a single entry keyed by the current tenant, listing only this one
        // account.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //url地址
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        //地址参数,返回key带 _text 的版本
        String headId = inputParamVO.getBusinessId();
        PurchaseDeductCost head = purchaseDeductCostMapper.selectById(headId);
        Result<?> result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the JSON text yields a JSONObject, which implements Map, so the cast holds
        // and the message receives a map of the translated record fields.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());

        // The URL keys are written after the record fields, so they replace any record field with
        // the same name.
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //接收方所需的业务参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is added only when the account string has at least three segments, and
        // processInstanceId only when it has at least four.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The business parameters are keyed by the current tenant, matching the receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
