/*
 * Handles workflow callbacks for a tender subpackage termination document. Every callback first
 * writes the audit outcome onto the termination head through updateStatus. Start and complete then
 * notify the next auditors, a finished audit notifies the submitter with auditPass, a reject
 * notifies the submitter with auditReject, and cancel sends nothing. parameterAssemble turns one
 * account string into a message with a single receiver, pass/reject links and business
 * identifiers, all addressed under the tenant TenantContext holds at call time.
 */
package com.selbelor.modules.tender.abnormal.adapter;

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
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderSubpackageTerminateHead;
import com.selbelor.modules.tender.abnormal.enumerate.SubpackageTerminateHeadStatusEnum;
import com.selbelor.modules.tender.abnormal.service.PurchaseTenderSubpackageTerminateHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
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
 *
 * @Description: 审批状态回调（废标处理）
 */
@Component("tenderSubpackageTerminateAdapter")
public class TenderSubpackageTerminateAdapter implements AuditOptCallBackService {

    /**
     * Loads and saves termination heads, and runs the publish step once approval finishes.
     */
    @Resource
    private PurchaseTenderSubpackageTerminateHeadService terminateHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // This runs before the loop, so a failure while writing status means no auditor is
        // notified.
        updateStatus(inputParamVO,outputParamVO);
        //向待办人开始单据
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // BPMN flows prefix the operation with the bpmnType value and an underscore; other
            // workflow types send plain submitAudit.
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(),operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO,outputParamVO);
        // Only AUDIT_FINISH notifies the submitter; every other status continues to the next
        // auditors.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            //向下一个待办人发送信息
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(),operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO,outputParamVO);
        //向发起人发出审批驳回的消息
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // The reject notice goes to the submitter alone.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject",msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // Cancel updates the status only.
        updateStatus(auditInputParamDTO,auditOutputParamDTO);
    }

    public JSONObject getDataById(String id) {
        // Unlike the again-subpackage adapter, the payload is the head entity itself with no item
        // list; null is returned when the id matches nothing.
        PurchaseTenderSubpackageTerminateHead head = terminateHeadService.getBaseMapper().selectById(id);
        if (head != null) {
            //主表报文
            Result<?> result = Result.ok(head);
            //字典翻译
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // The cast expects parseDictText to leave a JSONObject as the result.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Maps the audit status onto the head. AUDIT_FINISH calls publish with the head and returns,
     * so this method neither sets status nor auditStatus nor calls updateById on that path.
     * AUDIT_REJECT and AUDIT_NEW both reset status to NEW. Any other value becomes AUDIT, whereas
     * the again-subpackage adapter treats such values as NEW. A head must exist for the business
     * id. No transaction annotation is declared on this method.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseTenderSubpackageTerminateHead terminateHead = terminateHeadService.getBaseMapper().selectById(inputParamVO.getBusinessId());
        //回写流程相关字段
        terminateHead.setFlowId(outputParamVO.getProcessRootId());
        // Flow id and workflow type are set before the branch, so publish receives a head that
        // already carries the new process root id.
        terminateHead.setWorkFlowType(outputParamVO.getBpmnType());
        String auditStatus = outputParamVO.getAuditStatus();
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            //审核通过，发布废标
            terminateHeadService.publish(terminateHead);
            return;
        } else {
            //审核驳回
            if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
                terminateHead.setStatus(SubpackageTerminateHeadStatusEnum.NEW.getValue());
            } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
                //审核新建
                terminateHead.setStatus(SubpackageTerminateHeadStatusEnum.NEW.getValue());
            } else {
                //审核中状态
                terminateHead.setStatus(SubpackageTerminateHeadStatusEnum.AUDIT.getValue());
            }
        }
        // Written for every status other than finished, together with the status chosen above, in
        // one update by id.
        terminateHead.setAuditStatus(auditStatus);
        terminateHeadService.updateById(terminateHead);
    }

    /**
     * 参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The second underscore segment is the account looked up when present, otherwise the
        // first; for example, "a_u2_t7" looks up u2 and later adds taskId t7 but no
        // processInstanceId.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // Takes the input's variables map when it is non-null, otherwise a new map, and writes
        // userName and both audit links into it.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String,JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId",inputParamVO.getBusinessId());
        paramObj.put("businessType",inputParamVO.getBusinessType());
        // taskId needs at least three segments, and processInstanceId needs at least four.
        if(account.split("_").length > 2) {
            paramObj.put("taskId",account.split("_")[2]);
        }
        if(account.split("_").length > 3) {
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
