/*
 * Handles workflow events for purchase contract template heads. On start, completion, rejection or
 * cancellation it first writes the audit status and flow identifiers back to the head. It then
 * messages the next auditors or the submitter over the bus, except on cancellation, which sends
 * nothing. Because updateStatus runs first, the row already holds the new status when
 * parameterAssemble reloads it to build the message body. getDataById gives the workflow side the
 * same dictionary-resolved view of a head.
 */
package com.selbelor.modules.contract.adapter;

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
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadMapper;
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
 * @description: 采购合同模板审批回调
 */
@Component
public class PruchaseContractTemplateAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    /**
     * Used to write the status and to reload the head, both for message content and for
     * getDataById.
     */
    @Resource
    private PurchaseContractTemplateHeadMapper purchaseContractTemplateHeadMapper;

    /**
     * Looks up each receiver's sub-account from the second underscore-separated part of an account
     * string.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Sends one message per entry in the next-auditor list, so an empty list only updates the
     * status.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        updateStatus(inputParamVO, outputParamVO);
        //获取下次审核人
        for (String account : outputParamVO.getNextAuditUserList()) {
            //消息下发
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            // Default operation key. When bpmnType equals WorkFlowType.BPMN's value, the key is
            // prefixed with it: a bpmnType of X gives "X_submitAudit". BPMN flows are therefore
            // sent under their own operation key.
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),operataion, msgParamsVO);
        }
    }

    /**
     * The returned status decides who is told. A finished audit notifies only the submitter with
     * "auditPass". Any other status means the flow reached another node, so each next auditor gets
     * a submit message, exactly as in startCallBack.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        updateStatus(inputParamVO, outputParamVO);
        //审核完成通知提交人
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditPass", msgParamsVO);
        }else{
            for (String account : outputParamVO.getNextAuditUserList()) {
                //消息下发
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),operataion, msgParamsVO);
            }
        }
    }

    /**
     * A rejection always notifies the submitter with "auditReject", after the status write.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        updateStatus(inputParamVO, outputParamVO);
        //退回通知提交人
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditReject", msgParamsVO);
    }

    /**
     * Cancellation only records the new status; no message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns null when no head has the id. Otherwise it returns the head as a JSONObject with its
     * dictionary texts resolved.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseContractTemplateHead head = purchaseContractTemplateHeadMapper.selectById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            // 解析字典值
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            // The cast relies on parseDictText having replaced the result's entity with a
            // JSONObject.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Writes a fresh entity that carries only the id, audit status, flow root id and workflow
     * type, rather than reloading and saving the whole head.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseContractTemplateHead head = new PurchaseContractTemplateHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseContractTemplateHeadMapper.updateById(head);
    }

    /**
     * Builds the message for one account string split on "_". The second part is the sub-account,
     * an optional third part the task id and an optional fourth the process instance id. For
     * example, "p_u1_t9_i3" gives sub-account u1, taskId t9 and processInstanceId i3. The string
     * needs at least one underscore, because index 1 is read unconditionally and would throw
     * ArrayIndexOutOfBoundsException.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Both receiverMap and receiveParamMap are keyed by the current tenant, so the message
        // targets this one sub-account within that tenant.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //跳转路由
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // This reject link and the pass link above are built from the receiver, the flow root id
        // and the business keys. Both travel in the message params next to the head's fields.
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // Reloaded after updateStatus, so the params carry the audit status just written.
        PurchaseContractTemplateHead head = purchaseContractTemplateHeadMapper.selectById(headId);
        Result<?> result = Result.ok(head);
        // 解析字典值
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Parsing the JSON text turns the dictionary-resolved head into a map of its fields, to
        // which the two link keys are added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are added only when the account string has that many parts.
        if(account.split("_").length>2) {
            paramObj.put("taskId",account.split("_")[2]);
        }
        if(account.split("_").length>3) {
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
