/*
 * Workflow callback for lease-house records, called as an audit starts, advances, is rejected or
 * is cancelled. Each callback first writes the audit status and process root id onto the record
 * through updateStatus, then sends bus messages through MqUtil. On start, and on an unfinished
 * advance, each next auditor is notified; on finish or reject, the submitter is notified; cancel
 * sends nothing. parameterAssemble builds each message by looking up the receiver account over
 * RPC, building pass and reject links, and loading the record with dictionary text as template
 * parameters. Every lookup and message is keyed by the tenant held in TenantContext.
 */
package com.selbelor.modules.house.adapter;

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
import com.selbelor.modules.house.entity.ElsBpLeaseHousesInfo;
import com.selbelor.modules.house.service.ElsBpLeaseHousesInfoService;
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

import org.springframework.stereotype.Service;

/**
 * @description: 房屋情况信息流程回调
 */
@Service("elsBpLeaseHousesInfoAuditOptCallBackServiceImpl")
public class ElsBpLeaseHousesInfoAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private ElsBpLeaseHousesInfoService elsBpLeaseHousesInfoService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        updateStatus(inputParamVO, outputParamVO);

        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

            String operataion = "submitAudit";
            // Only the BPMN workflow type gets its type value plus an underscore in front of
            // "submitAudit"; every other type uses the plain operation name.
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                    operataion , msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        updateStatus(inputParamVO, outputParamVO);

        // A finished audit sends a single "auditPass" message to the submitter. Otherwise the flow
        // is still moving, and each next auditor is notified the same way as in startCallBack.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        updateStatus(inputParamVO, outputParamVO);

        // A rejection always goes back to the submitter, as an "auditReject" message.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        // Cancel records the status only and notifies no one.
        updateStatus(inputParamVO, outputParamVO);
    }

    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        // A fresh entity with only the id, audit status and flow id set, so the update carries
        // just these values; the flow id takes the process root id.
        ElsBpLeaseHousesInfo head = new ElsBpLeaseHousesInfo();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        elsBpLeaseHousesInfoService.updateById(head);
    }

    /**
     * The account string is split on underscores. For example, "x_u1_t9_p7" gives sub-account
     * "u1", taskId "t9" and processInstanceId "p7". A string with no underscore throws
     * ArrayIndexOutOfBoundsException at index 1.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds one entry, the current tenant, mapped to the single looked-up
        // account.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // Both links are built from the same receiver, process root id, business type and id, so
        // the message carries ready-made pass and reject links for this record.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // 设置参数
        String headId = inputParamVO.getBusinessId(); //单据id

        // The record is reloaded so the message shows its stored values, and it is wrapped in a
        // Result so DictAspect can add the dictionary text.
        ElsBpLeaseHousesInfo head = elsBpLeaseHousesInfoService.getById(headId);
        Result<?> result = Result.ok(head);
        // 获取字典文本
        ((DictAspect)SpringContextUtils.getBean(DictAspect.class)).parseDictText(result);

        // The cast needs parseDictText to have left a JSONObject as the payload. Re-parsing its
        // string gives a separate map, and the two link keys are added to that map.
        JSONObject jsonObject = (JSONObject) result.getResult();
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // 设置接收参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The task id and process instance id are added only when the account has a third and a
        // fourth segment.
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
