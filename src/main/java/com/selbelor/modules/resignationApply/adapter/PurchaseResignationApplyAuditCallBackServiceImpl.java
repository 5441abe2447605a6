/*
 * Reacts to workflow audit events for resignation applications by writing the audit status and a
 * derived process status back to the application, then, except on cancel, sending bus messages to
 * the next approvers or to the submitter. All four callbacks share updateStatus, though
 * completeCallBack calls it only once the audit has finished. When the audit has finished,
 * updateStatus also stamps the employee's termination date and, if the resignation time has been
 * reached, marks the employee as on leave and sets the sub-account status. parameterAssemble turns
 * each underscore-separated account string into the receiver and parameter maps of one message.
 */
package com.selbelor.modules.resignationApply.adapter;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.resignationApply.entity.PurchaseResignationApply;
import com.selbelor.modules.resignationApply.enumerate.ResigantionStatusEnum;
import com.selbelor.modules.resignationApply.service.PurchaseResignationApplyService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseResignationApplyAuditCallBackServiceImpl")
public class PurchaseResignationApplyAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private PurchaseResignationApplyService purchaseResignationApplyService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {

        // The current user's sub-account identifies which applications count as this user's own in
        // the duplicate check below.
        LoginUser loginUser = SysUtil.getLoginUser();

        LambdaQueryWrapper<PurchaseResignationApply> resignationApplyLambdaQueryWrapper = new QueryWrapper<PurchaseResignationApply>().lambda();
        resignationApplyLambdaQueryWrapper.eq(PurchaseResignationApply::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue());
        resignationApplyLambdaQueryWrapper.eq(PurchaseResignationApply::getCreateBy, loginUser.getSubAccount());

        // This check runs before this callback writes any status, so any application still in
        // audit by the same creator blocks a new start.
        List<PurchaseResignationApply> purchaseResignationApplyList = purchaseResignationApplyService.list(resignationApplyLambdaQueryWrapper);

        if (CollectionUtil.isNotEmpty(purchaseResignationApplyList)) {
            // Throwing here skips the status update and every message.
            throw new ELSBootException("有辞职申请处理中，不允许重复提交");
        }

        this.updateStatus(auditInputParamDTO, auditOutputParamDTO);
        // One message per next approver, and an empty list sends none; each entry must contain at
        // least one underscore, because parameterAssemble reads its second part.
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);

            // BPMN 流程的操作类型带流程类型前缀
            String operataion = "submitAudit";
            // For example, if bpmnType equals the BPMN value X, the operation becomes
            // "X_submitAudit"; any other type keeps plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + operataion;
            }

            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Only a finished audit is written back here; an intermediate approval leaves the record
        // untouched and only notifies the next approvers.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            this.updateStatus(inputParamDTO, outputParamDTO);
            // The pass notice goes to the submitter alone.
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, account);

                // BPMN 流程的操作类型带流程类型前缀
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())) {
                    operataion = outputParamDTO.getBpmnType() + "_" + operataion;
                }

                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // The status is written before the rejection notice, so a failed update sends no message.
        this.updateStatus(inputParamDTO, outputParamDTO);
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancellation only writes the status and sends no message.
        this.updateStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * 更新审核状态
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A fresh entity carrying only the id, audit status, flow id and the process status chosen
        // below is what updateById finally writes.
        PurchaseResignationApply purchaseResignationApply = new PurchaseResignationApply();
        purchaseResignationApply.setId(inputParamVO.getBusinessId());
        purchaseResignationApply.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseResignationApply.setFlowId(outputParamVO.getProcessRootId());
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseResignationApply.getAuditStatus())) {
            // The stored row is reloaded because the partial entity lacks the applicant id and the
            // resignation times.
            PurchaseResignationApply dbResignationApply = purchaseResignationApplyService.getById(inputParamVO.getBusinessId());
            // With no stored row, the employee and account changes are skipped, but the process
            // status is still set and the email is still sent.
            if (dbResignationApply != null) {
                LambdaUpdateWrapper<ElsEmployeInfo> employeInfoLambdaUpdateWrapper = new UpdateWrapper<ElsEmployeInfo>().lambda();
                LambdaUpdateWrapper<ElsSubAccount> elsSubAccountLambdaUpdateWrapper = new UpdateWrapper<ElsSubAccount>().lambda();
                // Employee info is matched by sub-account id equal to the applicant id, and the
                // termination date is set to now whether or not the resignation time has come.
                employeInfoLambdaUpdateWrapper.eq(ElsEmployeInfo::getSubAccountId, dbResignationApply.getApplyUserId());
                employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getTermDate, new Date());
                // Sub-account is matched by the applicant's sub-account id.
                elsSubAccountLambdaUpdateWrapper.eq(ElsSubAccount::getId, dbResignationApply.getApplyUserId());
                // An agreed resignation time takes precedence over the requested one.
                if (dbResignationApply.getAgreeResignationTime() != null) {
                    // A result of zero or more means now is at or after that time. For example, an
                    // agreed time of yesterday marks the employee on leave and updates the
                    // sub-account status to "2" at once, while a time next week only sets the
                    // termination date.
                    if (new Date().compareTo(dbResignationApply.getAgreeResignationTime()) >= 0) {
                        employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getEmployeeStatus, EmployInfoStatusEnum.ON_LEAVE.getValue());
                        elsSubAccountLambdaUpdateWrapper.set(ElsSubAccount::getStatus, "2");
                        elsSubAccountService.update(elsSubAccountLambdaUpdateWrapper);
                    }
                } else {
                    // With no agreed time, the requested resignation time must be non-null, since
                    // it is passed straight to compareTo.
                    if (new Date().compareTo(dbResignationApply.getApplyResignationTime()) >= 0) {
                        employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getEmployeeStatus, EmployInfoStatusEnum.ON_LEAVE.getValue());
                        elsSubAccountLambdaUpdateWrapper.set(ElsSubAccount::getStatus, "2");
                        elsSubAccountService.update(elsSubAccountLambdaUpdateWrapper);
                    }
                }

                // The employee update always runs once the row exists; it carries the termination
                // date and, if the time has been reached, the on-leave status.
                elsEmployeInfoService.update(employeInfoLambdaUpdateWrapper);
            }
            // A finished audit marks the process successful and then sends the system email for
            // this application.
            purchaseResignationApply.setProcessStatus(ResigantionStatusEnum.ON_SUCCESS.getValue());
            purchaseResignationApplyService.sendEmailToAmdinBySystem(inputParamVO.getBusinessId());
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(purchaseResignationApply.getAuditStatus())) {
            purchaseResignationApply.setProcessStatus(ResigantionStatusEnum.ON_WAIT.getValue());
        } else {
            purchaseResignationApply.setProcessStatus(ResigantionStatusEnum.ON_WORKING.getValue());
        }
        purchaseResignationApplyService.updateById(purchaseResignationApply);
    }

    /**
     * 参数组装
     *
     * @param inputParamVO
     * @param auditOutputParamDTO
     * @param account
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        // For example, the account "a_b_c_d" yields receiver sub-account "b", taskId "c" and
        // processInstanceId "d"; "a_b" yields only the receiver.
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The second underscore-separated part is the sub-account looked up over RPC in the
        // current tenant, so a string without an underscore fails here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds exactly one account, keyed by the current tenant.
        receiverMap.put(TenantContext.getTenant(), accountList);

        msgParamsVO.setReceiverMap(receiverMap);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are added only when the account string has that many parts.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The parameters are keyed by the same tenant as the receivers.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }
}
