/*
 * Workflow callbacks for purchase-contract approval. Each of the four callbacks first writes the
 * audit status and process root id onto the contract row through updateStatus. Start, complete and
 * reject then queue bus messages through MqUtil under the current tenant; cancel only updates the
 * row. parameterAssemble builds each message: it resolves the receiver's sub-account from the
 * account string, loads the contract and runs dictionary translation on it, then adds the two link
 * values and the business and task ids for that receiver.
 */
package com.selbelor.modules.purchaseContract.adapter;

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
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractBaseInfo;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractBaseInfoService;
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
 * @Description 审批流回调方法实现
 *
 */
@Component
public class ElsBpPurchaseContractAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private ElsBpPurchaseContractBaseInfoService elsBpPurchaseContractBaseInfoService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Sends one message per entry of nextAuditUserList, so that list must be non-null. The
     * operation is "submitAudit", unless bpmnType equals the BPMN enum value; in that case it is
     * prefixed, so a bpmnType of b yields "b_submitAudit".
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 审批流启动时回调
        updateStatus(inputParamVO, outputParamVO);
        // 取下个处理人对其进行消息提醒
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * When auditStatus equals AUDIT_FINISH, a single "auditPass" message goes to the submitter.
     * Otherwise each next approver gets the same submitAudit message that startCallBack sends.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 审批通过时回调
        updateStatus(inputParamVO, outputParamVO);

        // 如果已经是完成的，则通知提交人；如果不是完成的，则发送给下一环节的审批人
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

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 驳回时回调
        updateStatus(inputParamVO, outputParamVO);
        // 消息通知提交人审批驳回
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // One "auditReject" message, addressed to the submitter only.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * Withdrawal sends no message; only the status and flow id are written.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 撤回时回调
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * The entity is built fresh with only id, auditStatus and flowId set. Under MyBatis-Plus's
     * default null-skipping update strategy, the other contract columns stay unchanged. The
     * updateById result is not checked.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        ElsBpPurchaseContractBaseInfo head = new ElsBpPurchaseContractBaseInfo();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        elsBpPurchaseContractBaseInfoService.updateById(head);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": part 1 is the sub-account, part 2 the taskId and
        // part 3 the processInstanceId. For example, "a_b_c_d" gives sub-account b, taskId c and
        // processInstanceId d. "a_b" gives only b, and a string with no "_" throws
        // ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // The contract is wrapped in a Result so parseDictText can process it. The cast below
        // requires the result to be a JSONObject afterwards, otherwise a ClassCastException is
        // thrown.
        ElsBpPurchaseContractBaseInfo head = elsBpPurchaseContractBaseInfoService.getById(headId);
        Result<?> result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Serializing and reparsing yields a plain map, to which the two link entries are then
        // added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);

        msgParamsVO.setParams(paramMap);
        // Per-receiver data is keyed by tenant: businessId and businessType always, plus the task
        // ids when the account string has those parts.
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
