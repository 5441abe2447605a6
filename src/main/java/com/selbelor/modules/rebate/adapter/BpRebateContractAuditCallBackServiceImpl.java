/*
 * Handles workflow events for a rebate contract. The start, reject and cancel callbacks, and
 * completion once the audit is finished, first write the new audit status and process root id onto
 * the contract and copy that status to every collection plan under it. Start, and completion while
 * the audit is still open, then send a bus message to each next auditor. Final completion and
 * rejection send one to the submitter, and cancel sends none. Recipients arrive as
 * underscore-separated strings that parameterAssemble splits into the sub-account to look up and
 * optional task and process-instance ids.
 */
package com.selbelor.modules.rebate.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.rebate.entity.BpRebateContract;
import com.selbelor.modules.rebate.entity.BpRebateContractCollectionPlan;
import com.selbelor.modules.rebate.service.BpRebateContractCollectionPlanService;
import com.selbelor.modules.rebate.service.BpRebateContractService;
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

/**
 * The explicit bean name is the id Spring registers, so renaming it changes how this callback is
 * looked up by name.
 */
@Service("bpRebateContractAuditCallBackServiceImpl")
public class BpRebateContractAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private BpRebateContractService bpRebateContractService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private BpRebateContractCollectionPlanService bpRebateContractCollectionPlanService;


    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO,auditOutputParamDTO);
        // One message per next auditor; an empty list sends nothing, but the status update above
        // has already happened.
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO,auditOutputParamDTO,account);
            String operataion = "submitAudit";
            // Only when the output's bpmnType equals the BPMN workflow value does the operation
            // become that type plus "_submitAudit"; any other type keeps plain "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())){
                operataion = auditOutputParamDTO.getBpmnType()+"_"+"submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(),
                    auditInputParamDTO.getBusinessType(),
                    operataion,
                    msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Only the finished state updates the stored status and tells the submitter the audit
        // passed; any other state leaves the contract untouched and just forwards the task to the
        // next auditors.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())){
            updateStatus(inputParamDTO,outputParamDTO);
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO,outputParamDTO,outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(),
                    inputParamDTO.getBusinessType(),
                    "auditPass",
                    msgParamsVO);
        }else{
            for (String account : outputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO,outputParamDTO,account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
                    operataion = outputParamDTO.getBpmnType()+"_"+"submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(),
                        inputParamDTO.getBusinessType(),
                        operataion,
                        msgParamsVO);
            }
        }

    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // The status is written before the rejection message is sent, so the stored record already
        // shows the rejected state by the time the message goes out.
        updateStatus(inputParamDTO,outputParamDTO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO,outputParamDTO,outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(),
                inputParamDTO.getBusinessType(),
                "auditReject",
                msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancellation records the status but notifies nobody.
        updateStatus(inputParamDTO,outputParamDTO);
    }

    /**
     * Builds a fresh contract object holding only the id, status and flow id, so updateById
     * receives just these three values rather than a reloaded record.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        BpRebateContract bpRebateContract = new BpRebateContract();
        bpRebateContract.setId(inputParamVO.getBusinessId());
        bpRebateContract.setAuditStatus(outputParamVO.getAuditStatus());
        bpRebateContract.setFlowId(outputParamVO.getProcessRootId());
        bpRebateContractService.updateById(bpRebateContract);

        // The plans are looked up by the contract id and each one's approval status is set to the
        // contract's new audit status, giving both the same value.
        List<BpRebateContractCollectionPlan> collectionPlans = bpRebateContractCollectionPlanService.selectByMainId(bpRebateContract.getId());
        // With no plans the batch update is skipped entirely.
        if (!collectionPlans.isEmpty()) {
            for (BpRebateContractCollectionPlan collectionPlan : collectionPlans) {
                collectionPlan.setApprovalStatus(bpRebateContract.getAuditStatus());
            }
            bpRebateContractCollectionPlanService.updateBatchById(collectionPlans);
        }
    }

    /**
     * Builds the message for one recipient. Both maps get a single entry keyed by the current
     * tenant from TenantContext.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {

        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //设置接收人数据
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Index 1 of the split is the sub-account id. For "x_1001_t5_p9" the account looked up is
        // "1001", taskId is "t5" and processInstanceId is "p9". A string with no underscore has no
        // index 1 and throws ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //设置接收人参数
        Map<String,JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId",inputParamVO.getBusinessId());
        paramObj.put("businessType",inputParamVO.getBusinessType());
        // The task and process ids are added only when the string has enough parts; with just two
        // parts neither key is present.
        if(account.split("_").length > 2 ){
            paramObj.put("taskId",account.split("_")[2]);
        }
        if(account.split("_").length > 3 ){
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
