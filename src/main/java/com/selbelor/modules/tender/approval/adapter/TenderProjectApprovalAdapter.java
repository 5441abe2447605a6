/*
 * Handles workflow callbacks for a tender project approval record. Every callback first writes the
 * audit status, flow id, workflow type and a derived source status back to the head row through
 * updateStatus. Start, complete and reject callbacks then send bus messages to the next approvers
 * or to the submitter. parameterAssemble builds each message from an underscore-separated account
 * string, filling in receivers, approve and reject links, and task identifiers. getDataById
 * returns the record with dictionary text resolved, and the tenant for lookups and routing comes
 * from TenantContext.
 */
package com.selbelor.modules.tender.approval.adapter;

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
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.enumerate.TenderProjectApprovalStateEnum;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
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

import org.springframework.stereotype.Component;

/**
 * @Description: 招标项目立项流程调用
 */
@SuppressWarnings("Duplicates")
@Component("tenderProjectApprovalAdapter")
public class TenderProjectApprovalAdapter implements AuditOptCallBackService {

    @Resource
    private TenderProjectApprovalHeadService approvalHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;


    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        //同步到实体表,更新状态
        updateStatus(inputParamVO,outputParamVO);
        // Each entry of the next-approver list gets its own message, so an empty list sends
        // nothing.
        for(String account: outputParamVO.getNextAuditUserList()){
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,account);
            String operataion = "submitAudit";
            // For BPMN flows the operation key gains the bpmn type as a prefix: a type value T
            // gives "T_submitAudit", while every other type keeps "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType()+"_"+operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                    operataion, msgParamsVO);

        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        //同步到实体表,更新状态
        updateStatus(inputParamVO,outputParamVO);
        // Only a finished audit notifies the submitter with auditPass. Any other status means the
        // flow moved on, and each next approver gets a submitAudit message built exactly as in
        // startCallBack.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditPass", msgParamsVO);
        }else{
            for(String account: outputParamVO.getNextAuditUserList()){
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType()+"_"+operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                        operataion, msgParamsVO);

            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //同步到实体表,更新状态
        updateStatus(inputParamVO,outputParamVO);
        // A rejection is reported only to the original submitter, never to the remaining
        // approvers.
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                "auditReject", msgParamsVO);
    }

    /**
     * Cancelling only syncs the status; no message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        //同步到实体表,更新状态
        updateStatus(auditInputParamDTO,auditOutputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no row matches the id. Otherwise the entity is wrapped in a Result so
        // DictAspect can add dictionary text, and the cast expects parseDictText to have replaced
        // the result with a JSONObject.
        TenderProjectApprovalHead head = approvalHeadService.getById(id);
        if(head!=null){
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject)result.getResult();
            return jsonObject;
        }
        return null;
    }

    public void updateStatus(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO) {

        // A fresh entity keyed by the business id carries only the workflow fields that this
        // callback changes.
        TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
        tenderProjectApprovalHead.setId(inputParamVO.getBusinessId());
        tenderProjectApprovalHead.setFlowId(outputParamVO.getProcessRootId());
        tenderProjectApprovalHead.setWorkFlowType(outputParamVO.getBpmnType());
        String auditStatus = outputParamVO.getAuditStatus();
        // Source status is derived from audit status: finished maps to ISSUE, rejected or new both
        // map to NEW, and any other status maps to NOT_ISSUE.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)){
            tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.ISSUE.getValue());
        }else if(AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)){
            tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.NEW.getValue());
        }else if(AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)){
            tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.NEW.getValue());
        }else{
            tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.NOT_ISSUE.getValue());
        }
        tenderProjectApprovalHead.setAuditStatus(auditStatus);
        //审批状态更新
        approvalHeadService.updateById(tenderProjectApprovalHead);

    }
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String account){
        //消息发送
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap();
        // Account strings are split on underscores; with two or more parts the second part is the
        // sub-account, otherwise the whole string is. For example, "a_b_c_d" resolves sub-account
        // b, and "b" resolves b.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_").length>1?account.split("_")[1]:account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // Both links are built for this one receiving sub-account, from the process root id and
        // the business type and id.
        String outAuditPassUrl =  SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        String outAuditRejectUrl =  SysUtil.getOutAuditRejectUrl(subAccount,outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        // When variables are present, the caller's own map is reused, so the three keys below are
        // written into inputParamVO's map and overwritten for each receiver in a loop.
        Map<String,Object> paramMap = inputParamVO.getVariables()==null? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName",subAccount.getRealname());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId",inputParamVO.getBusinessId());
        paramObj.put("businessType",inputParamVO.getBusinessType());
        // The third and fourth underscore parts, when present, become taskId and
        // processInstanceId: "a_b_c_d" gives taskId c and processInstanceId d, while "a_b" adds
        // neither.
        if(account.split("_").length > 2){
            paramObj.put("taskId",account.split("_")[2]);
        }
        if(account.split("_").length > 3){
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        // Receiver parameters are keyed by the current tenant, matching the receiver map above.
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
