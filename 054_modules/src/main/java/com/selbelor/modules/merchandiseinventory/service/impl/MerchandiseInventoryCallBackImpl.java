/*
 * Receives audit-workflow callbacks for a merchandise inventory header and reacts in two steps.
 * Each callback first writes the new audit status and flow root id onto the header. Start,
 * complete and reject callbacks then build a message for each recipient and publish it on the
 * tenant's bus. Start sends "submitAudit" to every next auditor, complete sends "auditPass" to the
 * submitter once the audit is finished and otherwise acts like start, reject sends "auditReject"
 * to the submitter, and cancel only updates the status. Each message carries the header, including
 * its detail lines, plus pass and reject links and task identifiers taken from the recipient
 * string.
 */
package com.selbelor.modules.merchandiseinventory.service.impl;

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
import com.selbelor.modules.merchandiseinventory.entity.MerchandiseInventoryHead;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class  MerchandiseInventoryCallBackImpl implements AuditOptCallBackService {

    /**
     * Injected as the concrete class so that its overridden getById, which also loads the detail
     * lines, supplies the message content.
     */
    @Autowired
    private MerchandiseInventoryHeadServiceImpl merchandiseInventoryHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // An empty next-auditor list sends no message; the status update above still happens.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO,account);
            String operataion = "submitAudit";
            // For BPMN flows the operation gets the flow type as a prefix, for example the
            // bpmnType value followed by "_submitAudit"; all other flows use plain "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType()+"_"+"submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // Only a finished audit notifies the submitter; an intermediate approval instead notifies
        // the next auditors, exactly as the start callback does.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO,outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO,account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType()+"_"+"submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO,outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancel deliberately sends no message, so nobody is notified of a cancelled audit.
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Builds a header that holds only the id, audit status and flow id; under the MyBatis-Plus
     * default null-skipping update strategy, only these columns change.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        MerchandiseInventoryHead head = new MerchandiseInventoryHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        merchandiseInventoryHeadService.updateById(head);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The recipient string is split on "_". Element 1 is the sub-account that is looked up, so
        // a string with fewer than two parts throws ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //审核通过URL
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //审核驳回URL
        String outAuditRejectUrl =  SysUtil.getOutAuditRejectUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //通知内容
        String headId = inputParamVO.getBusinessId();
        // The overridden getById returns null when the header belongs to another tenant or is
        // marked deleted, and in that case the message carries no header data.
        MerchandiseInventoryHead head = merchandiseInventoryHeadService.getById(headId);
        Result result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        // The cast relies on parseDictText leaving a JSONObject in the result; any other type
        // throws ClassCastException.
        JSONObject jsonObject = (JSONObject)result.getResult();
        // Serialising and reparsing produces a plain mutable map, so the two link entries can be
        // added beside the header fields.
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Optional trailing parts: for "x_acc_t1_p9", taskId becomes "t1" and processInstanceId
        // becomes "p9"; with only "x_acc", neither key is set.
        if(account.split("_").length>2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        if(account.split("_").length>3){
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
