/*
 * Handles workflow audit events for a department budget. Every callback first writes the new audit
 * status and process root id onto the budget row through updateStatus; every callback except
 * cancel then sends bus messages through MqUtil. Start and intermediate completions notify each
 * next-node auditor, while final approval and rejection notify the submitter. parameterAssemble
 * turns an underscore-delimited account string into a receiver map and a parameter object, both
 * keyed by the tenant from TenantContext, so these callbacks rely on the tenant already being set
 * for the calling thread.
 */
package com.selbelor.modules.deptBudget.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudget;
import com.selbelor.modules.deptBudget.enumerate.DeptBudgetStatusEnum;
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
 * The explicit bean name tells this implementation apart from the other AuditOptCallBackService
 * beans, such as the budget record callback.
 */
@Service("bpDeptBudgetAuditCallBackServiceImpl")
public class BpDeptBudgetAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private ElsBpDeptBudgetService elsBpDeptBudgetService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * 提交审批时回调接口
     * @param inputParamVO 输入参数
     * @param outputParamVO 输出参数
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is persisted before any message is built, so an exception while updating the
        // row stops all notifications for this event.
        this.updateStatus(inputParamVO, outputParamVO);

        // 消息通知
        for (String account : outputParamVO.getNextAuditUserList()) {

            // One message is sent per next auditor, and each has its own receiver and task
            // parameters; an empty list sends nothing.
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);

            // The operation code defaults to submitAudit. For the BPMN flow type it gets the bpmn
            // type as a prefix, so a type value T yields T_submitAudit.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }

            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }

    }

    /**
     * 审批时回调
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 至此流程结束
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // The status is written only on final approval. Intermediate completions leave the
            // stored audit status as it was and only notify the next node.
            this.updateStatus(inputParamVO, outputParamVO);

            // 通知申请人
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());

            // The approval message goes to the submitter, whose account string must follow the
            // same underscore format that parameterAssemble expects.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            return;
        }

        // 中间流程，通知下一节点审批人
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,  outputParamVO, account);

            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }

            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }


    }

    /**
     * 审批驳回时回调
     * @param inputParamVO 输入参数
     * @param outputParamVO 输出参数
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // On rejection, the submitter is the only one notified, with the fixed operation
        // auditReject and no BPMN prefix.
        this.updateStatus(inputParamVO, outputParamVO);

        // 驳回通知申请人
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,  outputParamVO, outputParamVO.getSubmitUser());

        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * 取消审批时回调
     * @param inputParamVO 输入参数
     * @param outputParamVO 输出参数
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancellation only records the status and flow id; no message is sent.
        this.updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * 修改状态
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A fresh entity carries only the id, audit status and flow id (plus the budget status on
        // completion), instead of loading and modifying the existing row.
        ElsBpDeptBudget elsBpDeptBudget = new ElsBpDeptBudget();
        elsBpDeptBudget.setId(inputParamVO.getBusinessId());
        elsBpDeptBudget.setAuditStatus(outputParamVO.getAuditStatus());
        elsBpDeptBudget.setFlowId(outputParamVO.getProcessRootId());
        // Only the final approval moves the budget itself to the effective status. Rejection and
        // cancellation change just the audit status.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 审批完成状态修改为生效
            elsBpDeptBudget.setBudgetStatus(DeptBudgetStatusEnum.EFFECT.getValue());
        }
        elsBpDeptBudgetService.updateById(elsBpDeptBudget);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        // 设置接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        // The account string is split on underscores and its second part is looked up as the
        // tenant's sub-account. The string therefore needs at least one underscore, or indexing
        // [1] throws ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // 设置接收人参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());

        // The optional third and fourth parts become taskId and processInstanceId. For example,
        // a_b_c_d gives account b, taskId c and processInstanceId d, while a_b carries neither.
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
