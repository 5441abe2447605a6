/*
 * Handles approval workflow callbacks for a bid-winning no-inform notice record, keeping its
 * status in step with the workflow and messaging the people involved. Every callback runs
 * updateStatus first. It reloads the record, copies the flow id, workflow type and audit status
 * onto it, maps the audit status to a document status, and publishes the record when the audit is
 * finished. Start and unfinished completes then message each pending auditor, finished completes
 * send auditPass to the submitter, and rejects send auditReject to the submitter.
 * parameterAssemble builds each message from the workflow variables and the recipient's
 * sub-account under the tenant in TenantContext.
 */
package com.selbelor.modules.tender.calibration.adapter;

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
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInform;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmNoInformEnum;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoInformService;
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

@Component("bidWinningAffirmNoInformAdapter")
public class BidWinningAffirmNoInformAdapter implements AuditOptCallBackService {

    /**
     * Reads and writes the record in updateStatus and serves getDataById.
     */
    @Resource
    private BidWinningAffirmNoInformService bidWinningAffirmNoInformService;
    /**
     * Resolves each message recipient's sub-account within the current tenant.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * 流程开始回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);

        // An empty next-auditor list sends nothing, and a null one throws NullPointerException.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
            // BPMN flows get the type as a prefix, so bpmnType Y yields Y_submitAudit; any other
            // type sends plain submitAudit.
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_" +"submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(),operataion,msgParamsVO);
        }
    }


    /**
     * 流程完成回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
        // Finished audits notify only the submitter. Otherwise each next auditor gets the same
        // submitAudit code as in startCallBack.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditPass",msgParamsVO);
        } else{
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType() + "_" +"submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),operataion,msgParamsVO);
            }
        }
    }


    /**
     * 审核被驳回回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        this.updateStatus(inputParamVO, outputParamVO);
        // The reject notice goes to the submitter. When the reported status is the reject value,
        // updateStatus has already set the record back to NEW by this point.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(),"auditReject",msgParamsVO);
    }


    /**
     * 审核被撤回回调
     *
     * @param auditInputParamDTO
     * @param auditOutputParamDTO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // Cancel only records the status. Any reported status that the mapping in updateStatus
        // does not list ends as NOT_ISSUE.
        this.updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }


    /**
     * 获取本级单据
     *
     * @param id
     * @return
     */
    @Override
    public JSONObject getDataById(String id) {
        // Returns null for an unknown id. Otherwise the cast relies on the dictionary aspect
        // leaving a JSONObject in the Result.
        BidWinningAffirmNoInform head = bidWinningAffirmNoInformService.getById(id);
        if(head != null){
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = (DictAspect)SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject)result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * The record must exist, because queryById's result is dereferenced without a check. Status
     * mapping: finished gives ISSUE, reject and new give NEW, and every other audit status gives
     * NOT_ISSUE.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){

        BidWinningAffirmNoInform bidWinningAffirmNoInform = bidWinningAffirmNoInformService.queryById(inputParamVO.getBusinessId());
        bidWinningAffirmNoInform.setFlowId(outputParamVO.getProcessRootId());
        bidWinningAffirmNoInform.setWorkFlowType(outputParamVO.getBpmnType());
        String auditStatus = outputParamVO.getAuditStatus();
        String status = null;
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            // 审批通过   已发布
            status = BidWinningAffirmNoInformEnum.ISSUE.getValue();
            // publishSucceed runs before this record's changes are written by the updateById at
            // the end. It is the only branch that does more than choose the status.
            bidWinningAffirmNoInformService.publishSucceed(inputParamVO.getBusinessId());
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            // 被驳回
            status = BidWinningAffirmNoInformEnum.NEW.getValue();
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            status = BidWinningAffirmNoInformEnum.NEW.getValue();
        } else {
            // 其他审批状态     未发布
            status = BidWinningAffirmNoInformEnum.NOT_ISSUE.getValue();
        }
        // Both the raw audit status and the derived document status are stored in one updateById,
        // together with the flow id and workflow type set above.
        bidWinningAffirmNoInform.setAuditStatus(auditStatus);
        bidWinningAffirmNoInform.setStatus(status);
        bidWinningAffirmNoInformService.updateById(bidWinningAffirmNoInform);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Uses segment 1 of the underscore-split account when present, else the whole account: u9
        // looks up u9, and a_u9_t1 looks up u9.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 拼接审批人员待办跳转链接
        // 审批通过跳转链接
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        // 审批驳回跳转链接
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        // Workflow variables seed the parameters, or an empty map when they are absent. userName
        // and the two links are added into it and replace any variable with the same name.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>():inputParamVO.getVariables();
        // 消息接收人真实姓名
        paramMap.put("userName",subAccount.getRealname());
        // 审批通过跳转链接
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        // 审批驳回跳转链接
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String,JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId",inputParamVO.getBusinessId());
        paramObj.put("businessType",inputParamVO.getBusinessType());
        // 工作流节点信息，账号中带有时才设置
        if (account.split("_").length > 2) {
            paramObj.put("taskId",account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        // Keyed by the current tenant, like the receiver map above.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
