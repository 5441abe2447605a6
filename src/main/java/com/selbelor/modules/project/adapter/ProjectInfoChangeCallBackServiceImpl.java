/*
 * Reacts to workflow events for a project information change: each callback except intermediate
 * approval first writes the workflow's audit status and process root id onto the change record,
 * then messages the right users through MqUtil. On final approval, completeCallBack turns the
 * change record's field list into a partial ProjectBaseInfo, fills in the department name, copies
 * any new manager onto every milestone of the project, saves the project and pushes its merged
 * state to an external system. Recipients and task ids come from underscore-separated account
 * strings in the workflow output, which parameterAssemble unpacks. All lookups and messages are
 * scoped to the tenant in TenantContext.
 */
package com.selbelor.modules.project.adapter;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectInfoChange;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.service.ProjectInfoChangeService;
import com.selbelor.modules.project.service.ProjectMainPlanService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeOtherRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc 项目信息变更提交审批回调
 */
@Service("projectInfoChangeCallBackServiceImpl")
public class ProjectInfoChangeCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(ProjectInfoChangeCallBackServiceImpl.class);

    @Autowired
    private ProjectInfoChangeService projectInfoChangeService;

    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private ProjectMainPlanService projectMainPlanService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            // The operation name selects the message; for the BPMN workflow type it gets the type
            // value as prefix, so a type value T gives T_submitAudit, otherwise it stays
            // submitAudit.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }		
		
    @Transactional
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            updateStatus(inputParamDTO, outputParamDTO);
            ProjectInfoChange infoChange = projectInfoChangeService.getById(inputParamDTO.getBusinessId());
            JSONObject changeObj = new JSONObject();
            // fieldData is a JSON array of objects holding fieldName and newFieldValue; each pair
            // becomes one property of changeObj, so a repeated fieldName keeps its last value. For
            // example [{fieldName: projectName, newFieldValue: A}] yields {projectName: A}.
            JSONArray filedArray = JSONObject.parseArray(infoChange.getFieldData());
            for (Object obj : filedArray) {
                JSONObject filedObj = (JSONObject) obj;
                changeObj.put(filedObj.getString("fieldName"), filedObj.getString("newFieldValue"));
            }
            // The JSON round trip maps the collected names onto ProjectBaseInfo properties;
            // properties not named in the change stay null on updateProject.
            ProjectBaseInfo updateProject = JSONObject.parseObject(changeObj.toJSONString(), ProjectBaseInfo.class);
            // The id comes from the change record rather than from the field list, so the update
            // always targets the project the change belongs to.
            updateProject.setId(infoChange.getProjectId());
            // 根据id查询部门
            PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
            // The department is looked up by the department id from the change; if none is found,
            // the name keeps whatever the change itself supplied, or stays null.
            PurchaseOrganizationInfoDTO dept = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(),"dept", updateProject.getAffiliatedDepartmentId());
            if (dept != null) {
                updateProject.setAffiliatedDepartmentName(dept.getOrgName());
            }
            // 更新里程碑项目经理
            LambdaUpdateWrapper<ProjectMainPlan> lambdaQueryWrapper = new UpdateWrapper().lambda();
            // The manager is copied onto every milestone of the project. Only manager values
            // included in the change are written; otherwise the milestones are left untouched.
            lambdaQueryWrapper.eq(ProjectMainPlan::getProjectId,infoChange.getProjectId());
            if (updateProject.getProjectManagerName() != null || updateProject.getProjectManagerId() != null) {
                lambdaQueryWrapper.set(updateProject.getProjectManagerName() != null, ProjectMainPlan::getProjectManagerName,updateProject.getProjectManagerName()).set(updateProject.getProjectManagerId() != null, ProjectMainPlan::getProjectManagerId,updateProject.getProjectManagerId());
                projectMainPlanService.update(lambdaQueryWrapper);
            }
            // opened is set to "1" on every approved change, in addition to the changed fields.
            updateProject.setOpened("1");
            projectBaseInfoService.updateById(updateProject);           
            // 审批通过后同步项目信息到外部系统
            invokePanshiUpdateProject(updateProject.getId());
            // On approval only the submitter is notified; submitUser must follow the same
            // underscore format as the auditor accounts.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        }else {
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
        // A rejection stores the status and notifies only the submitter with auditReject.
        updateStatus(inputParamDTO, outputParamDTO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancellation only records the status; nobody is messaged.
        updateStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * Builds an entity holding only the id, audit status and flow id, so updateById writes these
     * to the change record found by businessId without reading it first.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        ProjectInfoChange InfoChange = new ProjectInfoChange();
        InfoChange.setId(inputParamVO.getBusinessId());
        InfoChange.setAuditStatus(outputParamVO.getAuditStatus());
        InfoChange.setFlowId(outputParamVO.getProcessRootId());
        projectInfoChangeService.updateById(InfoChange);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO,
                                          String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // account is split on underscores: part 1 is the sub-account, part 2 an optional task id,
        // part 3 an optional process instance id. For example "x_u1_t9_p3" gives sub-account u1,
        // taskId t9 and processInstanceId p3, while "x_u1" adds neither id. A string with no
        // underscore has no part 1 and throws ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // Both the receiver map and the parameter map are keyed by the current tenant, so each
        // message carries exactly one recipient and one parameter object.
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
    /**
     * Builds the sync body from the stored project: the manager's sub-account is sent only if the
     * manager id resolves to an account, and startDate is formatted by DateUtil.formatDate as
     * yyyy-MM-dd. Every exception, including a missing project, is logged and swallowed, so the
     * approval never fails because of this call.
     */
    private void invokePanshiUpdateProject(String id) {
        try {
            ProjectBaseInfo baseInfo = projectBaseInfoService.getById(id);
            // 通知外部系统项目已变更, 这里不处理报错
            CoreInvokeOtherRpcService rpcService = SpringContextUtils.getBean(CoreInvokeOtherRpcService.class);
            ElsSubAccountDTO accountDTO = invokeAccountRpcService.getAccountById(baseInfo.getProjectManagerId());
            JSONObject body = new JSONObject();
            body.put("projectName", baseInfo.getProjectName());
            if (accountDTO != null) {
                body.put("projectPrincipal", accountDTO.getSubAccount());
            } 
            // projectStatus is sent as the constant "0" regardless of the project's own fields.
            body.put("projectStatus", "0");

            if (baseInfo.getStartDate() != null) {
                body.put("startDate", DateUtil.formatDate(baseInfo.getStartDate()));
            }
            body.put("signatory", baseInfo.getContractBody());
            body.put("businessManager", baseInfo.getCustomerManagerName());
            body.put("clientName", baseInfo.getParentCustomerName());
            rpcService.callPanshi("updateProject", body);
        } catch (Exception e) {
            log.error("invokePanshiUpdateProject_failed:", e);
        }
    }
}
