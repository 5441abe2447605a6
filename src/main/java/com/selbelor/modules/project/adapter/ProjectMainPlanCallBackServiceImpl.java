/*
 * Reacts to workflow events for a project's main plan, where the workflow business id is the
 * project id. Every status write goes through updateStatus, which stamps the flow id and a
 * main-plan status on the project and the audit and main-plan status on all its milestones; start
 * and final approval pass "1", rejection and cancellation pass "0". When the audit status is
 * finished, each milestone's planned dates are also copied into its initial dates. Messages to
 * next auditors or to the submitter are built by parameterAssemble from underscore-separated
 * account strings and sent through MqUtil for the current tenant.
 */
package com.selbelor.modules.project.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.service.ProjectMainPlanService;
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
 * @desc 项目主计划提交审批回调
 */
@Service("projectMainPlanCallBackServiceImpl")
public class ProjectMainPlanCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private ProjectMainPlanService projectMainPlanService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus("1", auditInputParamDTO, auditOutputParamDTO);
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            String operataion = "submitAudit";
            // With the BPMN workflow type the operation gets the type value as prefix, so a type
            // value T gives T_submitAudit.
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            updateStatus("1", inputParamDTO, outputParamDTO);
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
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
        // Rejection writes main-plan status "0" and tells only the submitter with auditReject.
        updateStatus("0", inputParamDTO, outputParamDTO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancellation only writes status "0"; nobody is messaged.
        updateStatus("0", inputParamDTO, outputParamDTO);
    }

    /**
     * businessId serves both as the project id and as the milestones' projectId filter. The
     * milestone update sets the two status columns directly through a LambdaUpdateWrapper, so it
     * reaches every milestone of the project without loading them.
     */
    private void updateStatus(String mainPlanStatus, AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        ProjectBaseInfo baseInfo = new ProjectBaseInfo();
        baseInfo.setId(inputParamVO.getBusinessId());
        baseInfo.setMainPlanFlowId(outputParamVO.getProcessRootId());
        baseInfo.setMainPlanStatus(mainPlanStatus);
        projectBaseInfoService.updateById(baseInfo);
        ProjectMainPlan updateMainPlan = new ProjectMainPlan();
        updateMainPlan.setProjectId(inputParamVO.getBusinessId());
        projectMainPlanService.update(new LambdaUpdateWrapper<ProjectMainPlan>()
                .set(ProjectMainPlan::getAuditStatus, outputParamVO.getAuditStatus())
                .set(ProjectMainPlan::getMainPlanStatus, mainPlanStatus)
                .eq(ProjectMainPlan::getProjectId, inputParamVO.getBusinessId()));
        // On finish the current planned dates become the baseline: each milestone's planStartDate
        // and planFinishDate are copied into initPlanStartDate and initPlanFinishDate. Because the
        // list is read after the status update, the batch write carries the new statuses back
        // rather than older ones.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            List<ProjectMainPlan> mainPlanList = projectMainPlanService.selectByMainId(inputParamVO.getBusinessId());
            for (ProjectMainPlan plan : mainPlanList) {
                plan.setInitPlanStartDate(plan.getPlanStartDate());
                plan.setInitPlanFinishDate(plan.getPlanFinishDate());
            }
            projectMainPlanService.updateBatchById(mainPlanList);
        }
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO,
                                          String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // account is split on underscores: part 1 is the sub-account, parts 2 and 3 are optional
        // task and process instance ids, so "x_u1_t9" gives sub-account u1 and taskId t9; a string
        // without an underscore throws ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // Receivers and parameters are both keyed by the current tenant, so each message has one
        // recipient.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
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
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
