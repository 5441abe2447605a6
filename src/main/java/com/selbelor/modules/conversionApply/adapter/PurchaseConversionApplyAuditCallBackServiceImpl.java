/*
 * Receives workflow callbacks for conversion applications and writes the returned audit status and
 * flow id back to the application. It then sends bus messages to the next auditors or to the
 * submitter. On final approval it also copies the application date into the effective date and the
 * employee record, and marks the employee on duty once that date has arrived. Each callback that
 * notifies someone builds the receivers and parameters through parameterAssemble, which parses the
 * workflow's underscore-joined account strings. Every message and account lookup is scoped to the
 * tenant held in TenantContext.
 */
package com.selbelor.modules.conversionApply.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.conversionApply.entity.PurchaseConversionApply;
import com.selbelor.modules.conversionApply.service.PurchaseConversionApplyService;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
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

@Service("purchaseConversionApplyAuditCallBackServiceImpl")
public class PurchaseConversionApplyAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private PurchaseConversionApplyService purchaseConversionApplyService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            String operataion = "submitAudit";
            // BPMN flows get the type as a prefix, so the operation becomes
            // "<bpmnType>_submitAudit"; other flows keep the plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Only the final pass updates the record and tells the submitter "auditPass". An
        // intermediate approval leaves the record untouched and just notifies the next auditors.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            updateStatus(inputParamDTO, outputParamDTO);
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
        // A rejection saves the status and notifies the submitter, not the auditors.
        updateStatus(inputParamDTO, outputParamDTO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancelling only saves the status; nobody is messaged.
        updateStatus(inputParamDTO, outputParamDTO);
    }

    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Only the id, audit status and flow id, plus the two dates on a pass, are set on this
        // fresh object; every other field is left unset.
        PurchaseConversionApply purchaseConversionApply = new PurchaseConversionApply();
        purchaseConversionApply.setId(inputParamVO.getBusinessId());
        purchaseConversionApply.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseConversionApply.setFlowId(outputParamVO.getProcessRootId());
        //判断是否通过
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseConversionApply.getAuditStatus())) {
            PurchaseConversionApply dbConversionApply = purchaseConversionApplyService.getById(inputParamVO.getBusinessId());
            // If the application is not found, the employee record is not touched and only the
            // status fields are written.
            if(dbConversionApply != null){
                purchaseConversionApply.setEffectiveDate(dbConversionApply.getApplyDate());
                purchaseConversionApply.setAgreeConversionDate(new Date());
                //修改员工在岗状态
                LambdaUpdateWrapper<ElsEmployeInfo> employeInfoLambdaUpdateWrapper = new UpdateWrapper<ElsEmployeInfo>().lambda();
                // The employee row is matched by sub-account id against the applicant's id, and it
                // receives the application date as its confirmation date whatever the date is.
                employeInfoLambdaUpdateWrapper.eq(ElsEmployeInfo::getSubAccountId, dbConversionApply.getApplyUserId());
                employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getConfirmationDate,dbConversionApply.getApplyDate());
                //转正日期不晚于当前时间时才更新员工状态
                if(new Date().compareTo(dbConversionApply.getApplyDate()) >= 0){
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getEmployeeStatus,EmployInfoStatusEnum.ON_WORKER.getValue());
                }
                elsEmployeInfoService.update(employeInfoLambdaUpdateWrapper);
            }
        }

        purchaseConversionApplyService.updateById(purchaseConversionApply);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": part 1 is the sub-account looked up here, part 2 an
        // optional taskId and part 3 an optional processInstanceId, while part 0 is ignored. For
        // example, "u_1001_t9_p5" yields account 1001, taskId t9 and processInstanceId p5. A
        // string with no underscore has no part 1 and fails at this point.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // Receivers and parameters are both keyed by the current tenant, with a single receiver
        // per message.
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
