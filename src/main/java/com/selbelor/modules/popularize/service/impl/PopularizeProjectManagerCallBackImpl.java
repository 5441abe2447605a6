/*
 * Workflow audit callbacks for promotion project heads. Each of the four callbacks first runs
 * updateStatus, which writes the audit result and flow id onto the head through the head service.
 * On a finished audit, that step also moves the head to DOING and fixes its items' base values.
 * Start, complete and reject then build one message per receiver with parameterAssemble and send
 * it on the bus under the current tenant, while cancel only updates the status.
 */
package com.selbelor.modules.popularize.service.impl;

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
import com.selbelor.modules.popularize.entity.PopularizeProjectHead;
import com.selbelor.modules.base.enumerate.PopularizeStatusEnum;
import com.selbelor.modules.popularize.mapper.PopularizeProjectItemMapper;
import com.selbelor.modules.popularize.service.PopularizeProjectHeadService;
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
 * Workflow callbacks for promotion projects: each event writes the audit result to the head, then
 * notifies the next auditors or the submitter over the message bus.
 */
@Component
public class PopularizeProjectManagerCallBackImpl implements AuditOptCallBackService {

    /**
     * Used to write the partial head in updateStatus and to reload the full head, with its items,
     * for message params; its getById only returns heads of the current tenant.
     */
    @Autowired
    private PopularizeProjectHeadService popularizeProjectHeadService;

    /**
     * Turns the sub-account part of a workflow account string into the account DTO that receives
     * the message and owns the audit URLs.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Used only when an audit finishes, running the same updateBase step that submitMain runs when
     * no audit is needed.
     */
    @Autowired
    private PopularizeProjectItemMapper popularizeProjectItemMapper;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        // The status is written before any message is built, so the head that parameterAssemble
        // reloads already carries the new audit status.
        updateStatus(inputParamVO, outputParamVO);

        // One message is sent per next auditor; an empty list sends nothing.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            // Each account gets its own copy of the operation, so the BPMN prefix is never applied
            // twice.
            String operataion = "submitAudit";
            // BPMN flows prefix the operation with the bpmn type, for example
            // "<type>_submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // A finished audit notifies only the submitter; any other state notifies each next
        // auditor.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // The submitter account goes through the same "_" split as auditor accounts.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // A rejection always notifies the submitter, whatever the next auditor list holds.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Only the status is written; no message is sent on cancel.
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * 根据审批结果更新单据的审批状态和流程id
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A new head holding only the id and the fields this callback changes is built, rather
        // than loading the stored row.
        PopularizeProjectHead head = new PopularizeProjectHead();
        String businessId = inputParamVO.getBusinessId();
        head.setId(businessId);

        String auditStatus = outputParamVO.getAuditStatus();
        head.setAuditStatus(auditStatus);
        // Storing the root process id lets a later resubmission pass it to submitAudit as the root
        // process instance.
        head.setFlowId(outputParamVO.getProcessRootId());

        // Only AUDIT_FINISH moves the head to DOING; reject and cancel leave its popularize status
        // as it is.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            head.setPopularizeStatus(PopularizeStatusEnum.DOING.getValue());
            popularizeProjectItemMapper.updateBase(businessId);
        }
        popularizeProjectHeadService.updateById(head);
    }

    /**
     * An account is split on "_": part 1 is the sub account, optional part 2 is the task id and
     * part 3 the process instance id. An account with no "_" throws
     * ArrayIndexOutOfBoundsException.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // For the account "a_u1_t9_p3", the split gives ["a","u1","t9","p3"], so "u1" is looked up
        // here, and "t9" and "p3" become the taskId and processInstanceId below.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // Both URLs are built from the resolved sub account, the process root id, the business
        // type and the business id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        String headId = inputParamVO.getBusinessId();

        // getById returns null for another tenant's head, and then the cast of the dict-parsed
        // result would not give a usable JSONObject.
        PopularizeProjectHead head = popularizeProjectHeadService.getById(headId);
        Result<?> result = Result.ok(head);
        // The cast below relies on parseDictText leaving a JSONObject as the result payload.
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);

        JSONObject jsonObject = (JSONObject) result.getResult();
        // Reparsing gives a mutable map copy of the dict-translated head, so the URL keys can be
        // added to it.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // Keyed by tenant, this map holds the routing ids the receiver needs to act on the task.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // A length above 2 means index 2 exists; an account with only a sub-account part gets no
        // taskId or processInstanceId.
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
