/*
 * Workflow callback for purchase rebate rules. Every hook first writes the engine's audit status
 * and process root id onto the rule head row through updateStatus. On start the submitted params
 * go through the rule service's publishCheckRule before each next auditor is messaged. Final
 * approval messages the submitter and publishes the rule rebuilt with its items, thresholds and
 * supplements; non-final completion messages the next auditors, and rejection messages the
 * submitter. Messages come from parameterAssemble, which joins an RPC-resolved receiver, the
 * re-read translated head row and callback routing data.
 */
package com.selbelor.modules.rebate.adapter;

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
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.mapper.PurchaseRebateRuleMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleItemService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleVO;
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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PurchaseRebateRuleAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    /**
     * Rule head-table mapper, used for the status write and for the reads behind message content
     * and getDataById.
     */
    @Resource
    private PurchaseRebateRuleMapper purchaseRebateRuleMapper;

    /**
     * Resolves a sub-account for the current tenant from the id segment of each workflow account
     * string.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Runs the pre-submission check on start and the publish on final approval, and loads the head
     * rule by id.
     */
    @Autowired
    private PurchaseRebateRuleService purchaseRebateRuleService;

    /**
     * This and the two services below return the rule's items, thresholds and supplements by main
     * id for the publish step.
     */
    @Autowired
    private PurchaseRebateRuleItemService purchaseRebateRuleItemService;

    @Autowired
    private PurchaseRebateRuleThresholdService purchaseRebateRuleThresholdService;

    @Autowired
    private PurchaseRebateRuleSupplementService purchaseRebateRuleSupplementService;


    /**
     * Runs on submission: records the status, checks the submitted rule, then messages each next
     * auditor.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank or null params fall back to "{}", so the check below receives a VO with no fields
        // set.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        // 更新头表状态
        updateStatus(inputParamVO, outputParamVO);
        PurchaseRebateRuleVO purchaseRebateRuleVO = JSONObject.parseObject(params, PurchaseRebateRuleVO.class);
        PurchaseRebateRule purchaseRebateRule = new PurchaseRebateRule();
        BeanUtils.copyProperties(purchaseRebateRuleVO,purchaseRebateRule);
        // Any exception from publishCheckRule ends the callback before any auditor is messaged,
        // though updateStatus has already run.
        purchaseRebateRuleService.publishCheckRule(purchaseRebateRule,purchaseRebateRuleVO);
        // 发送消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // Under the BPMN workflow type the operation code is the bpmnType value followed by
            // "_submitAudit"; otherwise it stays "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            // 发送消息到订阅方
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * Runs after an audit step; the returned audit status decides between final approval and a
     * hand-off to further auditors.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新头表状态
        updateStatus(inputParamVO, outputParamVO);
        // Final approval: tell the submitter, then rebuild the rule from stored rows and publish
        // it.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 通知提交方审核通过
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            // 发送消息到订阅方
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            PurchaseRebateRuleVO vo = new PurchaseRebateRuleVO();
            PurchaseRebateRule purchaseRebateRule = purchaseRebateRuleService.getById(inputParamVO.getBusinessId());
            // Head fields are copied before the child lists are set, so the lists below replace
            // whatever copyProperties put there; a null from getById makes copyProperties throw
            // IllegalArgumentException.
            BeanUtils.copyProperties(purchaseRebateRule,vo);
            List<PurchaseRebateRuleItem> ruleItems = purchaseRebateRuleItemService.selectByMainId(inputParamVO.getBusinessId());
            vo.setRebateRuleItems(ruleItems);
            List<PurchaseRebateRuleThreshold> thresholds = purchaseRebateRuleThresholdService.selectByMainId(inputParamVO.getBusinessId());
            vo.setRebateRuleThresholds(thresholds);
            List<PurchaseRebateRuleSupplement> supplements = purchaseRebateRuleSupplementService.selectByMainId(inputParamVO.getBusinessId());
            vo.setRebateRuleSupplements(supplements);
            // publish receives the head entity and the VO carrying items, thresholds and
            // supplements.
            purchaseRebateRuleService.publish(purchaseRebateRule,vo);
        } else {
            // 发送消息给下一个审核人
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_submitAudit";
                }
                // 发送消息到订阅方
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }

    }

    /**
     * Records the rejected status and sends auditReject to the submitter only; nothing is
     * republished.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新头表状态
        updateStatus(inputParamVO, outputParamVO);
        // 通知提交方审核拒绝
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // 发送消息到订阅方
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * Cancellation only writes the status and flow id; no message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新头表状态
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns the rule head as dictionary-translated JSON, or null when the id matches no row; the
     * cast throws ClassCastException if parseDictText left a non-JSONObject result.
     */
    public JSONObject getDataById(String id) {
        PurchaseRebateRule head = purchaseRebateRuleMapper.selectById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Only the id, audit status and process root id (as flow id) are set on the entity passed to
     * updateById.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseRebateRule head = new PurchaseRebateRule();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        purchaseRebateRuleMapper.updateById(head);
    }

    /**
     * 参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // Builds one message for one receiver from an account string split on "_": segment 1 is
        // the sub-account id, segment 2 the optional task id, segment 3 the optional process
        // instance id. A string with no "_" throws ArrayIndexOutOfBoundsException.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // 外链
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // 业务单据内容
        String headId = inputParamVO.getBusinessId();
        // Re-read on every call, so a message reflects the row as stored when it is built.
        PurchaseRebateRule head = purchaseRebateRuleMapper.selectById(headId);
        Result<?> result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Round-trips the translated JSON through its string form into a separate map, then adds
        // both external links as template params.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // 消息回调类需要的参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is added only for three or more segments and processInstanceId only for four or
        // more, e.g. "a_7_t3" adds just taskId t3.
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
