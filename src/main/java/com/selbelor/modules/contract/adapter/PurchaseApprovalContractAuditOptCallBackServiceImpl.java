/*
 * Handles workflow events for approval-type purchase contracts. Each callback first applies the
 * audit result through updateStatus. A finished audit publishes the contract with its items and
 * attachments. A rejection sets contract status AUDIT_REFUND, and any other status records the
 * flow identifiers. The callback then sends bus messages to the next auditors or the submitter,
 * and passes the same step to DingTalkFlowDaiBanService as a DingTalk to-do update.
 * parameterAssemble reloads the contract after the status write to fill the message body, and
 * getDataById serves the workflow side the dictionary-resolved contract.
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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.dingTalk.DingTalkFlowDaiBanService;
import com.selbelor.modules.dingTalk.DingTalkFlowTypeEnum;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * @description: 采购审批合同回调
 */
@Component
public class PurchaseApprovalContractAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private PurchaseContractHeadMapper purchaseContractHeadMapper;
    /**
     * Loads full contracts here, and its updateStatus and publishApprovalContract carry the reject
     * and finish writes.
     */
    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;
    @Autowired
    @Lazy
    private PurchaseContractItemService purchaseContractItemService;
    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Receives each callback's DingTalk to-do update after the bus messages have been sent.
     */
    @Autowired
    @Lazy
    private DingTalkFlowDaiBanService dingTalkFlowDaiBanService;

    /**
     * Messages each next auditor, then passes that same list to the DingTalk service. It also
     * passes the task id, the business id, the audit subject in two argument positions, and this
     * flow type's enum value and URL.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        updateStatus(inputParamVO, outputParamVO);
        //获取下次审核人
        for (String account : outputParamVO.getNextAuditUserList()) {
            //消息下发
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            // Same key rule as elsewhere: when bpmnType equals the BPMN value X, the key becomes
            // "X_submitAudit".
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),operataion, msgParamsVO);
        }
        //发送钉钉消息  设置当前审批人待办
        dingTalkFlowDaiBanService.startDdFlowDaiBanCallBack(inputParamVO.getTaskId(),inputParamVO.getBusinessId(),inputParamVO.getAuditSubject(),inputParamVO.getAuditSubject(),outputParamVO.getNextAuditUserList(), DingTalkFlowTypeEnum.PURCHASE_APPROVAL_CONTRACT_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getValue(), DingTalkFlowTypeEnum.PURCHASE_APPROVAL_CONTRACT_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getUrl());

    }

    /**
     * The order matters: updateStatus publishes the contract before anyone is told it passed. The
     * DingTalk update then runs on every branch, with the audit status and the opinion.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新状态，审核完成时发布合同
        updateStatus(inputParamVO, outputParamVO);
        //审核完成通知提交人
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // This check matches the finish branch in updateStatus, so "auditPass" goes out only
            // after publishApprovalContract has run.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditPass", msgParamsVO);
        }else{
            // A status other than finished means the flow moved on, and each next auditor is
            // messaged as in startCallBack.
            for (String account : outputParamVO.getNextAuditUserList()) {
                //消息下发
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),operataion, msgParamsVO);
            }
        }
        //对该审批流修改当前节点审核结果
        dingTalkFlowDaiBanService.completeDdFlowDaiBanCallBack(inputParamVO.getTaskId(),inputParamVO.getBusinessId(),inputParamVO.getAuditSubject(),inputParamVO.getAuditSubject(), outputParamVO.getNextAuditUserList(),outputParamVO.getAuditStatus(),outputParamVO.getOpinion(), DingTalkFlowTypeEnum.PURCHASE_APPROVAL_CONTRACT_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getValue(), DingTalkFlowTypeEnum.PURCHASE_APPROVAL_CONTRACT_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getUrl());
    }

    /**
     * The contract's write goes through the AUDIT_REJECT branch of updateStatus only when the
     * returned status equals that value. Any other status falls through to the generic flow-id
     * write.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //退回合同
        updateStatus(inputParamVO, outputParamVO);
        //退回通知提交人
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditReject", msgParamsVO);
        // Unlike completion, the DingTalk update here passes the audit status but no opinion.
        dingTalkFlowDaiBanService.rejectDdFlowDaiBanCallBack(inputParamVO.getTaskId(),inputParamVO.getBusinessId(),inputParamVO.getAuditSubject(),inputParamVO.getAuditSubject(),outputParamVO.getNextAuditUserList(),outputParamVO.getAuditStatus(), DingTalkFlowTypeEnum.PURCHASE_APPROVAL_CONTRACT_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getValue(), DingTalkFlowTypeEnum.PURCHASE_APPROVAL_CONTRACT_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getUrl());
    }

    /**
     * The DingTalk flow is voided by business id, subject and next-auditor list. No task id is
     * passed and no bus message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        updateStatus(inputParamVO, outputParamVO);
        //作废钉钉审批流
        dingTalkFlowDaiBanService.cancelDdFlowDaiBanCallBack(inputParamVO.getBusinessId(),inputParamVO.getAuditSubject(),inputParamVO.getAuditSubject(),outputParamVO.getNextAuditUserList());
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when the service finds no contract; otherwise the dictionary-resolved
        // JSONObject.
        PurchaseContractHead head = purchaseContractHeadService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            // 解析字典值
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            // The cast relies on parseDictText having replaced the entity with a JSONObject.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Chooses one of three writes by the returned audit status. Only the last branch records the
     * flow root id and workflow type.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            //流程审核完成之后审核通过
            PurchaseContractHead contractHead = purchaseContractHeadService.getById(inputParamVO.getBusinessId());
            // The full contract is loaded and given the new status, so publishApprovalContract
            // receives the existing fields together with its items and the attachments fetched
            // over RPC.
            contractHead.setAuditStatus(outputParamVO.getAuditStatus());
            //查询合同行与附件
            List<PurchaseContractItem> contractItemList = purchaseContractItemService.selectByMainId(inputParamVO.getBusinessId());
            List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(inputParamVO.getBusinessId());
            //发布合同
            purchaseContractHeadService.publishApprovalContract(contractHead,contractItemList,purchaseAttachmentList);

        }
        else if((AuditStatusEnum.AUDIT_REJECT.getValue()).equals(outputParamVO.getAuditStatus())){
            //流程审核不通过
            PurchaseContractHead head = new PurchaseContractHead();
            // A sparse entity with the id, the audit status and contract status AUDIT_REFUND goes
            // through the service's updateStatus rather than the mapper.
            head.setId(inputParamVO.getBusinessId());
            head.setAuditStatus(outputParamVO.getAuditStatus());
            head.setContractStatus(ContractStatusEnum.AUDIT_REFUND.getValue());
            purchaseContractHeadService.updateStatus(head);
        }

        else{
            //更新状态
            PurchaseContractHead head = new PurchaseContractHead();
            // Intermediate statuses only record the status and the flow identifiers, written
            // straight through the mapper.
            head.setId(inputParamVO.getBusinessId());
            head.setAuditStatus(outputParamVO.getAuditStatus());
            head.setFlowId(outputParamVO.getProcessRootId());
            head.setWorkFlowType(outputParamVO.getBpmnType());
            purchaseContractHeadMapper.updateById(head);
        }

        }


    /**
     * Account strings are split on "_" as in the template callback. Part 1 names the sub-account
     * and is required, part 2 is an optional taskId and part 3 an optional processInstanceId; for
     * example, "p_u1_t9" yields u1 and t9 with no instance id.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // An account string without an underscore makes index 1 throw
        // ArrayIndexOutOfBoundsException before any message is built.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //跳转路由
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // Reloaded after updateStatus, so on a finished audit the params reflect the published
        // contract.
        PurchaseContractHead head = purchaseContractHeadService.getById(headId);
        Result<?> result = Result.ok(head);
        // 解析字典值
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // The parsed copy is a plain field map that receives the two link keys before being set as
        // the message params.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are added only when the account string has enough parts.
        if(account.split("_").length>2) {
            paramObj.put("taskId",account.split("_")[2]);
        }
        if(account.split("_").length>3) {
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        // receiverMap and receiveParamMap share the current tenant as their key, which pairs this
        // receiver with these business parameters.
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
