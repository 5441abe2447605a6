/*
 * Workflow callback for purchase rebate calculation sheets. Each of the start, complete, reject
 * and cancel hooks first writes the engine's audit status and process root id onto the sheet's
 * head row through updateStatus. Start and non-final completion then message every next auditor;
 * final completion messages the submitter and republishes the sheet with its six child lists;
 * rejection messages the submitter. Each message is built by parameterAssemble, which resolves the
 * receiver by RPC, re-reads the head row and joins its dictionary-translated fields with callback
 * routing data, then MqUtil sends it under the current tenant. getDataById returns the same
 * translated head row on its own.
 */
package com.selbelor.modules.rebate.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.enumerate.CalculationRebateCalculateResultEnum;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCalculateDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCertificateService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRegisterService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleThresholdService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.math.BigDecimal;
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
public class PurchaseRebateCalculationSheetAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    /**
     * Head-table mapper, used for the partial status write and for the reads that feed message
     * content and getDataById.
     */
    @Resource
    private PurchaseRebateCalculationSheetMapper purchaseRebateCalculationSheetMapper;

    /**
     * Resolves a sub-account for the current tenant from the id segment of each workflow account
     * string.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Loads the head entity by business id and publishes the assembled sheet once the final audit
     * passes.
     */
    @Autowired
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;

    /**
     * This and the five child services below are each queried with selectByMainId on the business
     * id, and the results become the VO's lists before publishing.
     */
    @Autowired
    private PurchaseRebateCalculationSheetCalculateDetailService purchaseRebateCalculationSheetCalculateDetailService;

    @Autowired
    private PurchaseRebateCalculationSheetCertificateService purchaseRebateCalculationSheetCertificateService;

    @Autowired
    private PurchaseRebateCalculationSheetRegisterService purchaseRebateCalculationSheetRegisterService;

    @Autowired
    private PurchaseRebateCalculationSheetRuleDetailService purchaseRebateCalculationSheetRuleDetailService;

    @Autowired
    private PurchaseRebateCalculationSheetRuleThresholdService purchaseRebateCalculationSheetRuleThresholdService;

    @Autowired
    private PurchaseRebateCalculationSheetRuleSupplementService purchaseRebateCalculationSheetRuleSupplementService;


    /**
     * Runs on submission: records the new status, refuses sheets whose calculation did not succeed
     * or whose rebate amount and quantity are both zero or absent, then messages each next
     * auditor.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank or null params fall back to "{}", which parses to an object with no fields, so the
        // calculate-result check below then throws.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchaseRebateCalculationSheet headVO = JSON.parseObject(params, PurchaseRebateCalculationSheet.class);
        // 更新头表状态
        updateStatus(inputParamVO, outputParamVO);
        // The params JSON is parsed as the VO and its matching properties are copied onto a plain
        // entity, so the checks below read entity getters.
        PurchaseRebateCalculationSheetVO vo = JSONObject.parseObject(params, PurchaseRebateCalculationSheetVO.class);
        PurchaseRebateCalculationSheet sheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(vo, sheet);
        // 校验计算结果
        String calculateResult = sheet.getCalculateResult();
        // Only the CALCULATED_SUCCESS value passes; a null or any other result throws before any
        // message is sent.
        if (!CalculationRebateCalculateResultEnum.CALCULATED_SUCCESS.getValue().equals(calculateResult)) {
            throw new ELSBootException("返利单计算成功才可提审");
        }
        // 返利金额，返利数量都是0不允许发起
        BigDecimal rebateAmount = sheet.getRebateAmount();
        BigDecimal rebateQuantity = sheet.getRebateQuantity();
        // Passes when at least one of amount or quantity is non-null and not numerically zero;
        // compareTo ignores scale, so 0.00 counts as zero. Example: amount 0.00 with quantity null
        // throws, while amount 0 with quantity 5 passes.
        if ( (rebateAmount != null &&  BigDecimal.ZERO.compareTo(rebateAmount) != 0) || (rebateQuantity != null && BigDecimal.ZERO.compareTo(rebateQuantity) != 0) ) {
        } else {
            throw new ELSBootException("返利金额/返利数量=0，不允许提审返利计算单");
        }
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
     * Runs after an audit step; the audit status returned by the engine decides whether this was
     * the final approval or a hand-off to further auditors.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新头表状态
        updateStatus(inputParamVO, outputParamVO);
        // Final approval: tell the submitter first, then rebuild the full sheet from stored rows
        // and publish it.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 通知提交方审核通过
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            // 发送消息到订阅方
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            // The VO is filled from the database by business id, not from the callback params.
            PurchaseRebateCalculationSheetVO vo = new PurchaseRebateCalculationSheetVO();
            String id = inputParamVO.getBusinessId();
            PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = purchaseRebateCalculationSheetService.getById(id);
            List<PurchaseRebateCalculationSheetCalculateDetail> calculateDetails = purchaseRebateCalculationSheetCalculateDetailService.selectByMainId(id);
            List<PurchaseRebateCalculationSheetCertificate> certificates = purchaseRebateCalculationSheetCertificateService.selectByMainId(id);
            List<PurchaseRebateCalculationSheetRegister> registers = purchaseRebateCalculationSheetRegisterService.selectByMainId(id);
            List<PurchaseRebateCalculationSheetRuleDetail> ruleDetails = purchaseRebateCalculationSheetRuleDetailService.selectByMainId(id);
            List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList = purchaseRebateCalculationSheetRuleThresholdService.selectByMainId(id);
            List<PurchaseRebateCalculationSheetRuleSupplement> supplementList = purchaseRebateCalculationSheetRuleSupplementService.selectByMainId(id);
            vo.setRebateCalculationSheetCalculateDetails(calculateDetails);
            vo.setRebateCalculationSheetCertificates(certificates);
            vo.setRebateCalculationSheetRegisters(registers);
            vo.setRebateCalculationSheetRuleDetails(ruleDetails);
            vo.setRebateCalculationSheetRuleThresholds(thresholdList);
            vo.setRebateCalculationSheetRuleSupplements(supplementList);
            // Head fields are copied after the child lists are set, so Spring's copyProperties
            // would overwrite a list if the entity exposed a matching readable property; it throws
            // IllegalArgumentException if getById returned null.
            BeanUtils.copyProperties(purchaseRebateCalculationSheet, vo);
            // publish receives the head entity and the assembled VO with all six child lists.
            purchaseRebateCalculationSheetService.publish(purchaseRebateCalculationSheet, vo);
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
     * Records the rejected status and sends an auditReject message to the submitter only; nothing
     * is republished.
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
     * Returns the head row as JSON with dictionary codes translated, or null when no row has this
     * id. The cast relies on parseDictText having replaced the result with a JSONObject; any other
     * type throws ClassCastException.
     */
    public JSONObject getDataById(String id) {
        PurchaseRebateCalculationSheet head = purchaseRebateCalculationSheetMapper.selectById(id);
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
     * Builds a new entity holding only the id, audit status and process root id (stored as flow
     * id) and passes it to updateById; child rows are untouched.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseRebateCalculationSheet head = new PurchaseRebateCalculationSheet();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        purchaseRebateCalculationSheetMapper.updateById(head);
    }

    /**
     * 参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // Builds one message for one receiver. The account string is split on "_": segment 1 is
        // the sub-account id, segment 2 if present the task id, segment 3 if present the process
        // instance id. For example "a_1001_t9_p5" looks up 1001 and adds taskId t9 and
        // processInstanceId p5. A string with no "_" throws ArrayIndexOutOfBoundsException at the
        // lookup.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // One RPC lookup per message; the receiver map holds that single account under the current
        // tenant key.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // 外链
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // 业务单据内容
        String headId = inputParamVO.getBusinessId();
        // The head row is re-read on every call, so a loop over several auditors costs one
        // database read and one RPC per auditor.
        PurchaseRebateCalculationSheet head = purchaseRebateCalculationSheetMapper.selectById(headId);
        Result<?> result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Round-trips the translated JSON through its string form to get a separate map, then adds
        // the two external links as extra template params.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // 消息回调类需要的参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        // Routing data for the message callback: business id and type are always set, taskId only
        // when the account has a third segment, processInstanceId only with a fourth; the map is
        // keyed by the current tenant.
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
