/*
 * Keeps a sales contract in step with workflow audit callbacks and tells the right people about
 * it. Each callback may copy the workflow's audit status onto the contract and its collection
 * plans through updateStatus. It then sends bus messages through MqUtil: to the next approvers, or
 * to the submitter on pass or reject. parameterAssemble builds every message. It reads the current
 * tenant from TenantContext for the account lookup and for the map keys, so callbacks must run
 * with the tenant already set.
 */
package com.selbelor.modules.contract.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("salesContractAuditCallBackServiceImpl")
public class SalesContractAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private SalesContractService salesContractService;
    @Autowired
    private SalesContractCollectionPlanService salesContractCollectionPlanService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // The status is saved first. After that one message goes out per entry in the
        // next-approver list, so an empty list saves the status and sends nothing.
        this.updateStatus(auditInputParamDTO, auditOutputParamDTO);

        //向下一节点的审批人发送待办消息
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            //提交审批 MQ
            String operataion = "submitAudit";
            // For the BPMN flow type the operation becomes the type value joined to "submitAudit"
            // with an underscore. Every other type keeps the plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }

    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Only a finished audit writes the status and sends "auditPass" to the submitter. Any
        // other status leaves the stored contract unchanged and only forwards to-do messages to
        // the next approvers.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            this.updateStatus(inputParamDTO, outputParamDTO);
            //向提交人发出审批通过消息
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            //审批通过
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);

        } else {
            //向下一节点的审批人发送待办消息
            for (String account : outputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
                //提交审批 MQ
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())) {
                    operataion = outputParamDTO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Rejection stores the returned status and then notifies the submitter rather than any
        // approver.
        this.updateStatus(inputParamDTO, outputParamDTO);
        //向提交人发出审批拒绝消息
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);

    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancellation only syncs the status and sends no message.
        this.updateStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * 更新状态
     *
     * @param inputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A new entity is built that carries just the id and the workflow fields, instead of
        // loading the stored contract.
        SalesContract salesContract = new SalesContract();
        salesContract.setId(inputParamVO.getBusinessId());
        salesContract.setAuditStatus(outputParamVO.getAuditStatus());
        // The audit status and the approval status both receive the same workflow value.
        salesContract.setApprovalStatus(outputParamVO.getAuditStatus());
        //记录流程根ID
        salesContract.setFlowId(outputParamVO.getProcessRootId());
        salesContractService.updateById(salesContract);
        //修改收款计划的审核状态和合同审核状态一致
        List<SalesContractCollectionPlan> collectionPlans = salesContractCollectionPlanService.selectByMainId(salesContract.getId());
        if(!collectionPlans.isEmpty()){
            for (SalesContractCollectionPlan entity : collectionPlans) {
                entity.setApprovalStatus(salesContract.getAuditStatus());
            }
            salesContractCollectionPlanService.updateBatchById(collectionPlans);
        }
    }

    /**
     * Builds a message for one underscore-separated account string. The second segment is the
     * sub-account, the optional third is a task id and the optional fourth is a process instance
     * id.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        //必传参数：接收方租户账号
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<String, List<ElsSubAccountDTO>>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //非必传参数：业务参数
        Map<String, JSONObject> receiveParamMap = new HashMap<String, JSONObject>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The receiver map and the business-parameter map both use the current tenant as their
        // only key.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
