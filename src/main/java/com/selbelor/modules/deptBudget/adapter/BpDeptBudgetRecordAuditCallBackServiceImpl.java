/*
 * Handles workflow audit events for a department budget record, which is separate from the budget
 * row itself. Each callback stores the audit status and process root id on the record through
 * updateStatus. Final approval additionally reloads the record and hands it to
 * ElsBpDeptBudgetService.updateDeptBudgetAmount, so the budget amount changes only once the whole
 * flow has passed. Notifications are built by parameterAssemble from underscore-delimited account
 * strings and sent through MqUtil under the tenant taken from TenantContext.
 */
package com.selbelor.modules.deptBudget.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudgetRecord;
import com.selbelor.modules.deptBudget.service.ElsBpDeptBudgetRecordService;
import com.selbelor.modules.deptBudget.service.ElsBpDeptBudgetService;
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
 * This named bean is the record counterpart of the budget audit callback, with the same
 * notification flow but a different persisted effect.
 */
@Service("bpDeptBudgetRecordAuditCallBackServiceImpl")
public class BpDeptBudgetRecordAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private ElsBpDeptBudgetRecordService elsBpDeptBudgetRecordService;

    @Autowired
    private ElsBpDeptBudgetService elsBpDeptBudgetService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Writing the status comes first; if that update throws, no next-auditor message is sent.
        this.updateStatus(inputParamVO, outputParamVO);

        for (String account : outputParamVO.getNextAuditUserList()) {

            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);

            // The operation code is submitAudit, or the bpmn type followed by _submitAudit when
            // the flow type equals the BPMN value.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }

            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 至此流程完成；
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // This is the only path that touches the budget amount; intermediate nodes, rejection
            // and cancellation leave it unchanged.
            this.updateStatus(inputParamVO, outputParamVO);

            // 更新预算信息；
            ElsBpDeptBudgetRecord byId = elsBpDeptBudgetRecordService.getById(inputParamVO.getBusinessId());
            // The record is read back after updateStatus, so the object passed on already carries
            // the finished audit status and flow id.
            elsBpDeptBudgetService.updateDeptBudgetAmount(byId);
            // 通知申请人
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());

            // The approval message goes to the submitter only after the amount update has
            // returned, so an exception there means the submitter is not notified.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            return;
        }

        // 流程未结束，给下一节点发送审批通知
        for (String account : outputParamVO.getNextAuditUserList()) {
            // For an unfinished flow, each next-node auditor receives its own submitAudit message;
            // the stored audit status is not updated on this path.
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,  outputParamVO, account);

            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }

            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // On rejection, the status is stored and the submitter alone is told, with the fixed
        // operation auditReject.
        this.updateStatus(inputParamVO, outputParamVO);


        // 驳回通知申请人
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,  outputParamVO, outputParamVO.getSubmitUser());

        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancellation records the status with no notification and no budget change.
        this.updateStatus(inputParamVO, outputParamVO);
    }

    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Unlike the budget callback, no budget status is set here, even on completion; only the
        // id, audit status and flow id are filled.
        ElsBpDeptBudgetRecord elsBpDeptBudgetRecord = new ElsBpDeptBudgetRecord();
        elsBpDeptBudgetRecord.setId(inputParamVO.getBusinessId());
        elsBpDeptBudgetRecord.setAuditStatus(outputParamVO.getAuditStatus());
        elsBpDeptBudgetRecord.setFlowId(outputParamVO.getProcessRootId());

        elsBpDeptBudgetRecordService.updateById(elsBpDeptBudgetRecord);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        // 设置接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        // The second underscore-separated part of the account string is the sub-account to look
        // up. A string without an underscore makes [1] throw ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // 设置接收人参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());

        // A third part, when present, becomes taskId, and a fourth becomes processInstanceId. For
        // example, a_b_c gives account b and taskId c, with no process instance id.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }

        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }

        // Both maps hold a single entry keyed by the current tenant, so a message only ever
        // targets receivers within that tenant.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }

}
