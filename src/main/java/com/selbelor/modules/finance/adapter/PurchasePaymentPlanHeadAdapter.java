/*
 * Relays workflow audit events for payment-plan heads to the stored head and to bus messages for
 * the auditors and the submitter. updateStatus loads the full head and writes the audit status,
 * flow id and workflow type; start, reject and cancel call it. On final approval, completeCallBack
 * writes those fields itself together with the published plan status. parameterAssemble builds
 * each message from the account string and the reloaded, dictionary-translated head. No amounts or
 * reconciliations are touched, and no method is marked transactional.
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
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.enumerate.PaymentPlanStatusEnum;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 应付
 */
@Service
public class PurchasePaymentPlanHeadAdapter implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(PurchasePaymentPlanHeadAdapter.class);

    @Autowired
    private PurchasePaymentPlanHeadService purchasePaymentPlanHeadService;


    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;


    /**
     * Records the new audit status, then notifies each pending auditor. These messages use the
     * fixed business type 'accessMgmt' rather than the input's business type.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);

        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), "accessMgmt", operataion, msgParamsVO);
        }
    }

    /**
     * Intermediate approvals only send messages and leave the stored head as it is. On final
     * approval the head is loaded, marked PUBLISHED along with the audit fields, saved, and the
     * submitter gets 'auditPass' under the input's business type.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //通过ID获取该付款计划
            PurchasePaymentPlanHead head = purchasePaymentPlanHeadService.getById(inputParamVO.getBusinessId());
            //修改状态为：已发布
            head.setPaymentPlanStatus(PaymentPlanStatusEnum.PUBLISHED.getValue());
            head.setAuditStatus(outputParamVO.getAuditStatus());
            head.setFlowId(outputParamVO.getProcessRootId());
            head.setWorkFlowType(outputParamVO.getBpmnType());
            purchasePaymentPlanHeadService.updateById(head);

            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // Pending auditors get the same operation choice as in startCallBack: BPMN flows use
            // the bpmnType value followed by '_submitAudit'.
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), "accessMgmt", operataion, msgParamsVO);
            }
        }
    }

    /**
     * Records the status, then sends 'auditReject' to the submitter under 'accessMgmt'.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), "accessMgmt", "auditReject", msgParamsVO);
    }

    /**
     * Cancel only records the workflow status and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns null when the id has no plan; otherwise returns the dictionary-translated head as a
     * JSONObject.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchasePaymentPlanHead head = purchasePaymentPlanHeadService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            ((DictAspect) SpringContextUtils.getBean(DictAspect.class)).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Public. It loads the whole head before setting the three workflow fields, so the update
     * writes the row as currently stored plus these values, and the plan status stays as it was.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchasePaymentPlanHead head = purchasePaymentPlanHeadService.getById(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        purchasePaymentPlanHeadService.updateById(head);
    }

    /**
     * The account string is split on '_': part 1 is the sub-account, part 2 the taskId and part 3
     * the processInstanceId. For example, 'x_1001_t7' gives receiver 1001 and taskId t7 but no
     * processInstanceId.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //同行审批通过
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //同行审批驳回
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());


        String headId = inputParamVO.getBusinessId();
        // Reloaded after the caller's write, so the message params carry the updated audit status
        // and, on final approval, the published plan status.
        PurchasePaymentPlanHead head = purchasePaymentPlanHeadService.getById(headId);

        Result<?> result = Result.ok(head);
        ((DictAspect) SpringContextUtils.getBean(DictAspect.class)).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // The JSON round trip yields a map of the translated head fields, to which the two URL
        // keys are then added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());

        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Both maps are keyed by the current tenant, pairing the single receiver with the business
        // and task identifiers.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }

}
