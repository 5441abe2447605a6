/*
 * Reacts to workflow callbacks for a project main-plan change request. Every callback writes the
 * workflow status and flow id back onto the change record, and the start, complete and reject
 * callbacks also queue bus messages for the people involved. On final approval, the plan set
 * stored as JSON on the change record replaces the project's current main plans. Messages are
 * built by parameterAssemble, which turns an underscore-separated receiver string into receiver
 * and parameter maps, both keyed by the current tenant.
 */
package com.selbelor.modules.project.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.entity.ProjectMainPlanChange;
import com.selbelor.modules.project.service.ProjectMainPlanChangeService;
import com.selbelor.modules.project.service.ProjectMainPlanService;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;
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
 * @Description: 项目里程碑变更回调接口实现类
 */
@Service("projectMainPlanChangeCallBackServiceImpl")
public class ProjectMainPlanChangeCallBackServiceImpl implements AuditOptCallBackService {
    /**
     * Resolves the sub-account part of a receiver string into the account placed in the message
     * receiver map.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private ProjectMainPlanService projectMainPlanService;

    /**
     * Holds the change records: updateStatus writes to them and completeCallBack reads their
     * after-change JSON.
     */
    @Autowired
    private ProjectMainPlanChangeService projectMainPlanChangeService;

    /**
     * 开始节点回调方法
     * @param auditInputParamDTO    调用业务审批基础接口输入参数实体
     * @param auditOutputParamDTO   执行审批操作后调用相关服务返回的数据
     */
    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // The change record gets its status and flow id first. Then one to-do message is queued
        // per next auditor; an empty list leaves only the status update.
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);

            String operataion = "submitAudit";
            // The default operation is submitAudit. When the returned bpmnType equals the BPMN
            // workflow type value, that value and an underscore are put in front, giving
            // value_submitAudit.
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            //发送待办Mq
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
            
        }
    }

    /**
     * 完成节点回调方法
     * @param inputParamDTO   调用业务审批基础接口输入参数实体
     * @param outputParamDTO  执行审批操作后调用相关服务返回的相关
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        //如果审批通过，把变更后的数据写入到正式表
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            // Only the finishing approval touches the live plans. The change record is updated
            // first, then reloaded by business id so its afterData JSON can be parsed into the
            // project header and plan list.
            updateStatus(inputParamDTO, outputParamDTO);
            ProjectMainPlanChange projectMainPlanChange = projectMainPlanChangeService.getById(inputParamDTO.getBusinessId());
            String afterJson = projectMainPlanChange.getAfterData();
            ProjectBaseInfoVO projectBaseInfoVO = JSONObject.parseObject(afterJson, ProjectBaseInfoVO.class);
            //用变更后的主计划替换原有主计划
            List<ProjectMainPlan> projectMainPlanList = projectBaseInfoVO.getProjectMainPlanList();
            // A missing or empty plan list skips the replacement and leaves the current plans in
            // place, while the approval message is still sent.
            if (projectMainPlanList != null && projectMainPlanList.size() > 0) {
                // All existing plans of the project are deleted before the batch insert, so the
                // parsed list replaces them instead of adding to them.
                projectMainPlanService.deleteByMainId(projectBaseInfoVO.getProjectId());
                for (ProjectMainPlan projectMainPlan : projectMainPlanList) {
                    // Plans whose audit status already equals the final status are saved as
                    // parsed. The others get that status, main plan status 1, initial dates copied
                    // from their planned dates, and the project id, name and manager from the
                    // parsed header.
                    if (!outputParamDTO.getAuditStatus().equals(projectMainPlan.getAuditStatus())) {
                        projectMainPlan.setAuditStatus(outputParamDTO.getAuditStatus());
                        projectMainPlan.setMainPlanStatus("1");
                        projectMainPlan.setInitPlanStartDate(projectMainPlan.getPlanStartDate());
                        projectMainPlan.setInitPlanFinishDate(projectMainPlan.getPlanFinishDate());
                        projectMainPlan.setProjectId(projectBaseInfoVO.getProjectId());
                        projectMainPlan.setProjectName(projectBaseInfoVO.getProjectName());
                        projectMainPlan.setProjectManagerId(projectBaseInfoVO.getProjectManagerId());
                        projectMainPlan.setProjectManagerName(projectBaseInfoVO.getProjectManagerName());
                    }
                }
                projectMainPlanService.saveBatch(projectMainPlanList);
            }
            // The approval notice goes to the submitter, not to the auditors.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            //发送待办
            for (String account : outputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);

                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())) {
                    operataion = outputParamDTO.getBpmnType() + "_" + "submitAudit";
                }
                //发送待办Mq
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * 驳回节点回调方法
     * @param inputParamDTO 调用业务审批基础接口输入参数实体
     * @param outputParamDTO   执行审批操作后调用相关服务返回的相关
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // A rejection records the status and notifies only the submitter.
        updateStatus(inputParamDTO, outputParamDTO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        //发送驳回消息
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * 撤回节点回调方法
     * @param inputParamDTO  调用业务审批基础接口输入参数实体
     * @param outputParamDTO  执行审批操作后调用相关服务返回的相关
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // A withdrawal only records the new status and flow id; no message is sent.
        updateStatus(inputParamDTO, outputParamDTO);
    }


    /**
     * 更新状态
     * @param inputParamVO 调用业务审批基础接口输入参数实体
     * @param outputParamVO  执行审批操作后调用相关服务返回的VO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A fresh entity carrying just the id, flow root id and audit status is passed to
        // updateById, and every other field on it stays null.
        ProjectMainPlanChange projectMainPlanChange = new ProjectMainPlanChange();
        projectMainPlanChange.setId(inputParamVO.getBusinessId());
        projectMainPlanChange.setFlowId(outputParamVO.getProcessRootId());
        projectMainPlanChange.setAuditStatus(outputParamVO.getAuditStatus());
        projectMainPlanChangeService.updateById(projectMainPlanChange);
    }

    /**
     * 参数组装
     * @param inputParamVO 调用业务审批基础接口输入参数实体
     * @param auditOutputParamDTO  执行审批操作后调用相关服务返回的数据
     * @param account 当前审批人
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //账号集合
        List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
        //接收者整体MAP
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<String, List<ElsSubAccountDTO>>();
        // The receiver string needs at least two underscore-separated parts: part 1 is the
        // sub-account and part 0 is not used. For a_b_c_d the receiver is sub-account b, taskId is
        // c and processInstanceId is d. For a_b only the sub-account is set.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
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
