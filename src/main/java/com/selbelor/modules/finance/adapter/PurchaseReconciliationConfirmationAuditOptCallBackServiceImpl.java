/*
 * Handles workflow callbacks for purchase reconciliation confirmations: every callback first
 * writes the engine's audit status and process root id onto the document row, then, except on
 * cancel, messages the right users. Start and non-final completion notify each next-node approver,
 * final approval and rejection notify the submitter. parameterAssemble builds each message by
 * resolving the receiver account, reloading the updated row, translating its dictionary fields and
 * attaching approve/reject links plus task identifiers. All tenant scoping comes from
 * TenantContext, so callbacks must run with the tenant already set.
 */
package com.selbelor.modules.finance.adapter;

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
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationMapper;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * desc：采购对账确认 (单据级审批回调)
 */
@Component
public class PurchaseReconciliationConfirmationAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private PurchaseReconciliationConfirmationMapper purchaseReconciliationConfirmationMapper;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //头表VO
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchaseReconciliationConfirmation headVO = JSON.parseObject(params, PurchaseReconciliationConfirmation.class);
        //更新状态
        updateStatus(inputParamVO, outputParamVO);

        //获取下一节点审批用户，可能有多个
        for (String account : outputParamVO.getNextAuditUserList()) {
            //组装参数
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

            //发送消息
            String operataion = "submitAudit";
            // A BPMN-type flow sends a different operation key, the bpmn type prefixed to
            // "submitAudit" with an underscore; any other type keeps plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            // One message per approver, so an empty next-user list sends nothing while the status
            // update above still happens.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新状态
        updateStatus(inputParamVO, outputParamVO);

        //更新为审批通过  or  提交下一审批节点
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //审批通过 推送一条已通过的消息  给发起人发
            //组装参数
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            //发送消息
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            //提交下一审批节点
            //获取下一节点审批用户，可能有多个
            for (String account : outputParamVO.getNextAuditUserList()) {
                //组装参数
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

                //发送消息
                String operataion = "submitAudit";
                // Same operation-key rule as in startCallBack, so both paths reach approvers under
                // the same key.
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),operataion, msgParamsVO);
            }
        }
    }

    /**
     * 驳回回调
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新状态
        updateStatus(inputParamVO, outputParamVO);
        //组装参数
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        //发送消息
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),"auditReject", msgParamsVO);
    }

    /**
     * 撤回回调
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新状态
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * 更新状态
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A fresh entity with only id, audit status and flow id set, so the update carries just
        // these engine-supplied values for the row named by businessId.
        PurchaseReconciliationConfirmation head = new PurchaseReconciliationConfirmation();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        // Runs before any message is built, so the row reloaded in parameterAssemble already shows
        // the new audit status.
        purchaseReconciliationConfirmationMapper.updateById(head);
    }

    /**
     * 参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {

        //消息参数对象
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        //平台账号
        List<ElsSubAccountDTO> accountList = new ArrayList<>();

        //接收者Map结构，key ： 租户；value ： 账号
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        //接收者账号处理
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // Receivers are keyed by the current tenant with a single-account list, so each call
        // targets exactly one user.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //推送链接处理
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        //参数处理处理
        String headId = inputParamVO.getBusinessId();
        PurchaseReconciliationConfirmation head = purchaseReconciliationConfirmationMapper.selectById(headId);

        //处理翻译字典
        Result<?> result = Result.ok(head);
        // Translates dictionary-coded fields of the reloaded row in place on the Result wrapper.
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        // The cast relies on parseDictText having replaced the entity with a JSONObject; otherwise
        // this throws ClassCastException.
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the serialized JSON yields a separate map, so the link keys added below go
        // only into the message parameters.
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //接收者参数处理
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Optional trailing segments add identifiers: for "a_b_c_d", "b" was used as sub-account,
        // taskId becomes "c" and processInstanceId "d"; with "a_b" neither is added.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Per-receiver parameters share the tenant key used in receiverMap so they pair with that
        // receiver.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
