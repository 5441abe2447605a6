/*
 * Handles approval workflow callbacks for a bid-winning confirmation notice. Each callback first
 * hands both DTOs to the notice service to record the audit status. Start and unfinished completes
 * then message each pending auditor, a finished complete sends auditPass to the submitter, and
 * reject sends auditReject to the submitter; cancel only updates the status. parameterAssemble
 * builds each message from the recipient's sub-account, the approval links and the workflow
 * variables, not from the stored record, and all routing uses the tenant held in TenantContext.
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
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmInform;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmInformService;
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
 * 中标确认书通知函 流程实现
 */
@Component("bidWinningAffirmInformAdapter")
public class BidWinningAffirmInformAdapter implements AuditOptCallBackService {

    /**
     * Persists audit status changes and serves the lookup in getDataById.
     */
    @Resource
    private BidWinningAffirmInformService bidWinningAffirmInformService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 流程开始回调
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);

        // One message goes to each pending auditor. An empty list sends nothing, and a null list
        // throws NullPointerException.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            // Only a bpmnType equal to the BPMN workflow value changes the operation code, to that
            // type followed by _submitAudit; any other type keeps plain submitAudit.
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_" +"submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),operataion,msgParamsVO);
        }
    }


    /**
     * 流程完成回调
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        this.updateStatus(inputParamVO, outputParamVO);
        // Finished: the submitter gets auditPass. Otherwise the next auditors get submitAudit,
        // prefixed the same way as in startCallBack.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditPass",msgParamsVO);
        } else {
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
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
        // The reject notice always goes to the submitter, whatever the status.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditReject",msgParamsVO);
    }


    /**
     * 审核被撤回回调
     * @param auditInputParamDTO
     * @param auditOutputParamDTO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        this.updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }


    /**
     * 获取本级单据
     * @param id
     * @return
     */
    @Override
    public JSONObject getDataById(String id) {
        // Returns null for an unknown id. Otherwise the cast relies on the dictionary aspect
        // leaving a JSONObject in the Result.
        BidWinningAffirmInform head = bidWinningAffirmInformService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * This method is public and shared by all four callbacks; the service receives the full DTOs
     * and decides what to write.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        bidWinningAffirmInformService.updateAuditStatus(inputParamVO, outputParamVO);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Uses segment 1 of the underscore-split account when there is one, else the whole string:
        // 1001 looks up 1001, and x_1001_t7 looks up 1001.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 拼接审批人员待办跳转链接
        // 审批通过跳转链接
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // 审批驳回跳转链接
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // Message parameters start from the workflow variables, or an empty map when there are
        // none. The three keys below are put into that same map and override any variables with
        // those names.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        // 消息接收人真实姓名
        paramMap.put("userName", subAccount.getRealname());
        // 审批通过跳转链接
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        // 审批驳回跳转链接
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // 工作流节点信息，账号中带有时才设置
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Routing data is keyed by the current tenant, matching the receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
