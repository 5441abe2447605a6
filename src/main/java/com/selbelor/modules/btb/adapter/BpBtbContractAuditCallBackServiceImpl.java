/*
 * Handles workflow audit callbacks for B2B contracts. Every callback except a non-final completion
 * first writes the audit status and process root id onto the contract header and copies that
 * status onto each collection plan row. Start, and any completion that is not yet final, then send
 * a "submitAudit" bus message to each next auditor. A final completion sends "auditPass" and a
 * rejection sends "auditReject" to the submitter, while a cancel sends nothing. Receiver and
 * parameter maps are keyed by the tenant read from TenantContext, so callbacks must run with that
 * tenant set.
 */
package com.selbelor.modules.btb.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.btb.entity.BpBtbContractBaseinfo;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;
import com.selbelor.modules.btb.service.BpBtbContractBaseinfoService;
import com.selbelor.modules.btb.service.BpBtbContractCollectionPlanService;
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
import org.springframework.stereotype.Service;

@Service("bpBtbContractAuditCallBackServiceImpl")
public class BpBtbContractAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private BpBtbContractCollectionPlanService bpBtbContractCollectionPlanService;

    @Autowired
    private BpBtbContractBaseinfoService bpBtbContractBaseinfoService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // Status is written before any message is built, so if the update throws, no auditor is
        // notified.
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        for(String account : auditOutputParamDTO.getNextAuditUserList()){
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO,auditOutputParamDTO,account);
            String operataion = "submitAudit";
            // For BPMN flows the operation becomes the bpmn type, an underscore, then
            // "submitAudit", so the bus sees a different operation name than for other flow types.
            if(WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())){
                operataion = auditOutputParamDTO.getBpmnType() + "_" + operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion,msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {

        // Only a finished audit changes stored status here; an audit still in progress leaves the
        // header and plans untouched and only notifies the next auditors, the same way
        // startCallBack does.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())){
            updateStatus(inputParamDTO, outputParamDTO);
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO,outputParamDTO,outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        }else{
            for(String account : outputParamDTO.getNextAuditUserList()){
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO,outputParamDTO,account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
                    operataion = outputParamDTO.getBpmnType() + "_" + operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion,msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
        // Rejection is reported to the submitter, not to the auditors.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO,outputParamDTO,outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancel only records the new status and process id; no message is sent.
        updateStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * Builds a fresh entity carrying only the business id, audit status and process root id, then
     * gives every collection plan of that contract the same status, so header and plans stay in
     * step.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        BpBtbContractBaseinfo bpBtbContractBaseinfo = new BpBtbContractBaseinfo();
        bpBtbContractBaseinfo.setId(inputParamVO.getBusinessId());
        bpBtbContractBaseinfo.setAuditStatus(outputParamVO.getAuditStatus());
        bpBtbContractBaseinfo.setFlowId(outputParamVO.getProcessRootId());
        //更新主表状态
        bpBtbContractBaseinfoService.updateById(bpBtbContractBaseinfo);
        //查询子表，并更新子表状态
        List<BpBtbContractCollectionPlan> collectionPlans = bpBtbContractCollectionPlanService.selectByMainId(bpBtbContractBaseinfo.getId());
        //更新子表状态
        if(!collectionPlans.isEmpty()){
            for (BpBtbContractCollectionPlan collectionPlan : collectionPlans){
                collectionPlan.setApprovalStatus(bpBtbContractBaseinfo.getAuditStatus());
            }
            bpBtbContractCollectionPlanService.updateBatchById(collectionPlans);
        }
    }

    /**
     * Builds a message for a single receiver from an underscore-separated account string: part 1
     * is the sub account, part 2 the task id and part 3 the process instance id. For "a_b_c_d" the
     * receiver is sub account b with taskId c and processInstanceId d; "a_b" gives only the
     * receiver. A string with no underscore fails at the split index.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO,String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //组装接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds one entry under the current tenant, listing just this account.
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //组装参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Task and process ids are added only when present, so receivers of shorter account
        // strings get only businessId and businessType.
        if(account.split("_").length > 2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        if(account.split("_").length > 3){
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
