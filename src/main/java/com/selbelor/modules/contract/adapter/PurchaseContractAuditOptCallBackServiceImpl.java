/*
 * Handles workflow callbacks for a purchase contract head. Every callback first writes the audit
 * status, process root id, workflow type and approver opinion onto the head row identified by the
 * input's business id. When that status is AUDIT_FINISH, the update step also calls the head
 * service's publish for the same id. After the update, start and complete send submitAudit or
 * auditPass messages to the next auditors or the submitter, and reject sends auditReject to the
 * submitter. Cancel only updates. parameterAssemble turns an underscore-separated account string
 * plus the reloaded head into each message.
 */
package com.selbelor.modules.contract.adapter;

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
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PurchaseContractAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private PurchaseContractHeadMapper purchaseContractHeadMapper;

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    /**
     * Looks up the recipient's sub-account from the second part of the account string.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 启动流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Updating first means publish, on a finished status, runs before any message, and the
        // head reloaded for message parameters shows the new status.
        this.updateStatus(inputParamVO, outputParamVO);
        // 根据审核状态推送待办
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
            // With the BPMN workflow type, the name is prefixed by that type's value and an
            // underscore; any other type keeps plain submitAudit.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            // Sends one message per next auditor; a null next-auditor list throws before anything
            // is sent, after the status is already stored.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 正常结束流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
        // 根据审核状态推送待办
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // On AUDIT_FINISH the submitter alone receives auditPass. Other statuses notify each
            // next auditor just as the start callback does.
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * 异常结束流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
        // 根据审核状态推送待办
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // The submitter is told of the rejection; the opinion was already stored as the audit
        // remark by updateStatus.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * 作废流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Records the cancelled status without sending any message.
        this.updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * @discription 更新业务单据的审核流程状态
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseContractHead head = new PurchaseContractHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        // The approver's opinion is stored as the audit remark alongside the workflow fields, and
        // this entity only carries these fields and the id.
        head.setAuditRemark(outputParamVO.getOpinion());
        this.purchaseContractHeadMapper.updateById(head);
        //当审核状态为已完成则下发
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // Publishing runs inside the status update, so it happens for any callback whose
            // status is AUDIT_FINISH, not only completion.
            purchaseContractHeadService.publish(inputParamVO.getBusinessId());
        }
    }

    /**
     * Builds the message for one account string split on underscores. Part 1 selects the
     * sub-account, and parts 2 and 3, when present, become taskId and processInstanceId. For
     * x_y_z, sub-account y is fetched and only taskId z is set. Receiver and receive-parameter
     * maps use the current tenant as their single key.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 拼接消息参数
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // The head is read through the service after the update, so its fields reflect the status
        // just written.
        PurchaseContractHead head = this.purchaseContractHeadService.getById(headId);
        Result<?> result = Result.ok(head);
        // parseDictText is expected to replace the result with a JSONObject holding translated
        // dictionary text; the cast below fails otherwise.
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // The JSON text is parsed back into a map so the two URL entries can be added next to the
        // head's fields.
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // 拼接接收消息接收参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Optional task and process identifiers are copied only when the account string has enough
        // parts.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
