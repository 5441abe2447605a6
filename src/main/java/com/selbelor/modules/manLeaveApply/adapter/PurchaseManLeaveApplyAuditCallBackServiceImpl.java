/*
 * Handles workflow audit callbacks for leave applications. Each callback except cancel first
 * writes workflow status onto the leave record through updateStatus, then sends bus messages
 * through MqUtil. The recipient and parameters of each message come from parameterAssemble.
 * Account strings are split on "_": part 1 names the sub-account, part 2 (if present) the taskId,
 * and part 3 (if present) the processInstanceId. The tenant comes from TenantContext throughout.
 */
package com.selbelor.modules.manLeaveApply.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.manLeaveApply.entity.PurchaseManLeave;
import com.selbelor.modules.manLeaveApply.enumerate.BackHolidayStatusEnum;
import com.selbelor.modules.manLeaveApply.service.PurchaseManLeaveService;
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

@Service("purchaseManLeaveApplyAuditCallBackServiceImpl")
public class PurchaseManLeaveApplyAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private PurchaseManLeaveService purchaseManLeaveService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        /**
         * 解析下一节点用户发送 员工请假提交审核消息
         */
        for(String account: auditOutputParamDTO.getNextAuditUserList()){
            // One message is sent for each next-node auditor, so an empty list sends nothing. The
            // operation is "submitAudit" unless bpmnType equals WorkFlowType.BPMN's value v, in
            // which case it becomes v + "_submitAudit".
            MsgParamsVO msgParamsVO =parameterAssemble(auditInputParamDTO,auditOutputParamDTO,account);
            String operataion ="submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())){
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(),auditInputParamDTO.getBusinessType(),operataion , msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Only a finished audit updates the leave record and notifies the submitter with
        // "auditPass". Any other status moves to the next node: the status is left unchanged and
        // only the next auditors are messaged.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            updateStatus(inputParamDTO, outputParamDTO);
            /**
             * 通过之后的消息推送
             */
            MsgParamsVO msgParamsVO =parameterAssemble(inputParamDTO,outputParamDTO,outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamDTO.getBusinessType(),"auditPass",msgParamsVO);
        } else {
            // This branch builds operation names by the same rule as in startCallBack.
            for(String account: outputParamDTO.getNextAuditUserList()){
                MsgParamsVO msgParamsVO =parameterAssemble(inputParamDTO,outputParamDTO,account);
                String operataion ="submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
                    operataion = outputParamDTO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamDTO.getBusinessType(),operataion , msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // A rejection stores the workflow status and notifies only the submitter, with
        // "auditReject".
        updateStatus(inputParamDTO, outputParamDTO);
        /**
         * 驳回之后的消息推送
         */
        MsgParamsVO msgParamsVO =parameterAssemble(inputParamDTO,outputParamDTO,outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamDTO.getBusinessType(),"auditReject",msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // A cancel updates the status but sends no message.
        updateStatus(inputParamDTO, outputParamDTO);
    }

    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // If no leave record exists for the businessId, nothing is written and no error is raised.
        PurchaseManLeave dbManLeave = purchaseManLeaveService.getById(inputParamVO.getBusinessId());
        if(dbManLeave!=null) {
            // A fresh entity is used so that only the id and the fields set below are populated
            // for updateById.
            PurchaseManLeave purchaseManLeave = new PurchaseManLeave();
            // Once the leave itself is approved, later workflow output drives the removal (销假)
            // status instead. HAD_BACK is set when this output is AUDIT_FINISH, otherwise BACKING,
            // and the process id goes into removeLeaveFlowId. The leave's own auditStatus and
            // flowId are left untouched in that case.
            if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(dbManLeave.getAuditStatus())) {
                //已审核，更新销假状态
                purchaseManLeave.setId(inputParamVO.getBusinessId());
                if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
                    //已销假
                    purchaseManLeave.setRemoveLeaveStatus(BackHolidayStatusEnum.HAD_BACK.getValue());
                } else {
                    //销假中
                    purchaseManLeave.setRemoveLeaveStatus(BackHolidayStatusEnum.BACKING.getValue());
                }
                purchaseManLeave.setRemoveLeaveFlowId(outputParamVO.getProcessRootId());
            } else {
                // Before approval, the leave takes the workflow's audit status and process root id
                // directly.
                purchaseManLeave.setId(inputParamVO.getBusinessId());
                purchaseManLeave.setAuditStatus(outputParamVO.getAuditStatus());
                purchaseManLeave.setFlowId(outputParamVO.getProcessRootId());
            }
            purchaseManLeaveService.updateById(purchaseManLeave);
        }
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        /**
         * 消息接收方参数集合
         */
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<String, List<ElsSubAccountDTO>>();
        // The account string needs at least one "_", or index 1 throws. For example, "a_u1_t9_p3"
        // looks up sub-account "u1" and adds taskId "t9" and processInstanceId "p3".
        ElsSubAccountDTO subAccount =invokeAccountRpcService.getAccount(TenantContext.getTenant(),
                account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds a single entry: the current tenant mapped to this one
        // sub-account.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is added only when there are at least 3 parts, and processInstanceId only when
        // there are at least 4.
        if(account.split("_").length > 2){
            paramObj.put("taskId", account.split("_")[2]);
        }

        if(account.split("_").length > 3 ){
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The message parameters are keyed by the same tenant as the receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
