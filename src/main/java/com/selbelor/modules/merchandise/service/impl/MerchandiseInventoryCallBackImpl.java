/*
 * Reacts to workflow events for a merchandise inventory document by writing the new audit status
 * and flow id onto its header, then sending bus messages to the right people. Each callback calls
 * updateStatus first. The start, complete and reject callbacks then build one message per
 * recipient through parameterAssemble and send it under the current tenant and business type.
 * Cancel only updates the status. Because the status is written before parameterAssemble reads the
 * header back, the message content already shows the new audit status.
 */
package com.selbelor.modules.merchandise.service.impl;

import com.alibaba.fastjson.JSON;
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
import com.selbelor.modules.merchandise.entity.MerchandiseInventoryHead;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 商品库存审批回调实现类
 */
@Component
public class MerchandiseInventoryCallBackImpl implements AuditOptCallBackService {

    /**
     * The concrete implementation is injected, so getById here is its override: it returns null
     * for another tenant's or a deleted header, and attaches the item rows.
     */
    @Autowired
    private MerchandiseInventoryHeadServiceImpl merchandiseInventoryHeadService;

    /**
     * Resolves a sub-account string into the account object that the message receiver map and the
     * external audit URLs need.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 提交审批回调函数
     * @param inputParamVO 审批输入参数类
     * @param outputParamVO 审批输出参数类
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // One message is sent per next auditor, so an empty list sends nothing.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // BPMN flows get the flow type as a prefix on the operation name, for example bpmnType
            // + "_submitAudit". All other flows use plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 审核节点完成回调函数
     * @param inputParamVO 审批输入参数类
     * @param outputParamVO 审批输出参数类
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // When the audit has finished, only the submitter is told that it passed. Otherwise the
        // flow is still running, and the next auditors are notified just as on start.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * 审核拒绝回调函数
     * @param inputParamVO 审批输入参数类
     * @param outputParamVO 审批输出参数类
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // A rejection notifies only the submitter, never the remaining auditors.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * 审核取消回调函数
     * @param inputParamVO 审批输入参数类
     * @param outputParamVO 审批输出参数类
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling records the status and sends no message.
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Builds a fresh entity with only the id, audit status and process root id set, so that only
     * these values are meant to change on the existing row.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        MerchandiseInventoryHead head = new MerchandiseInventoryHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        // 流程id
        head.setFlowId(outputParamVO.getProcessRootId());
        merchandiseInventoryHeadService.updateById(head);
    }

    /**
     * Builds a message for one recipient: who receives it, the template parameters (the translated
     * header plus per-recipient approve and reject URLs), and the parameters passed back when the
     * recipient acts.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // account格式:elsAccount_subAccount_taskId_processIncId，取第二段为子账号
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // 需要根据不同接收者生成不同入参的系统审核确认的url
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // 获取内容中要展示的审核信息
        String headId = inputParamVO.getBusinessId();
        // This read happens after updateStatus, so the header already carries the new audit
        // status.
        MerchandiseInventoryHead head = merchandiseInventoryHeadService.getById(headId);

        Result<?> result = Result.ok(head);
        // The cast on the next line relies on parseDictText having replaced the result with a
        // JSONObject. The round trip through JSON text then turns it into a plain mutable map, so
        // the two URLs can be added.
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // 接收参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // 这里分割的方式需要和subAccount的规则保持一致，哪个位置是taskId
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Keyed by tenant, the same as receiverMap, so the receive parameters line up with the
        // single receiver.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
