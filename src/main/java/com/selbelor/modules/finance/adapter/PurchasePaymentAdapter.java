/*
 * Receives workflow audit events for payment application heads and keeps the stored head and its
 * linked reconciliation data in step with them. On submission, startCallBack validates the
 * submitted JSON, runs the service checks and marks the reconciliations. Every callback then goes
 * through updateStatus to write the audit status, flow id and workflow type. Messages are sent
 * after that write: parameterAssemble builds one per recipient, addressed to the current tenant
 * and filled with the reloaded, dictionary-translated head. Reject, and cancel while auditors are
 * still pending, release amounts and write-off status before the status write.
 */
package com.selbelor.modules.finance.adapter;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyHeadMapper;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyItemMapper;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class PurchasePaymentAdapter implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(PurchasePaymentAdapter.class);

    @Resource
    private PurchasePaymentApplyHeadMapper purchasePaymentApplyHeadMapper;

    @Resource
    private PurchasePaymentApplyItemMapper purchasePaymentApplyItemMapper;


    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    /**
     * Injected as a lazy proxy, so the plan-head service bean is only looked up when startCallBack
     * first calls it.
     */
    @Autowired
    @Lazy
    private PurchasePaymentPlanHeadService purchasePaymentPlanHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Validation comes first, so a refused submission throws before any status or reconciliation
     * write. The RuntimeException rollback also covers the IllegalArgumentException that Spring's
     * Assert raises in checkParams.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank params become an empty object, so parsing yields an empty VO and head instead of
        // failing; checkParams then rejects that head for its missing company.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = JSONObject.parseObject(params, PurchasePaymentApplyHeadVO.class);
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyHeadVO.getPaymentApplyItemList();
        if (!CollectionUtil.isEmpty(purchasePaymentApplyItemList)) {
            // Only the first item's source type decides this check. Example: if the first item is
            // 'reconciliation' and paymentApplyType is '0', the submission is refused; with type
            // '1' it passes.
            String sourceType = purchasePaymentApplyItemList.get(0).getSourceType();
            if (sourceType.equals("reconciliation") || sourceType.equals("performanceReconciliation")) {
                //来自对账的付款申请单不可以发起预付
                if (purchasePaymentApplyHeadVO.getPaymentApplyType().equals("0")) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_xRuIethAUB_627d1a63", "不支持对账单发起预付"));
                }
            }
        }
        // The same params are parsed again as the entity, which gives checkParams and the services
        // the head id and header fields; the VO parse above is used only for its item list.
        PurchasePaymentApplyHead headVO = JSON.parseObject(params, PurchasePaymentApplyHead.class);
        // Order: header and stored-item checks, then the amount check on the saved head id, then
        // the reconciliation check on the submitted items, then the reconciliation update with
        // flag '1', and only then the status write.
        checkParams(headVO);
        purchasePaymentApplyHeadService.checkAmount(headVO.getId());
        purchasePaymentPlanHeadService.checkReconciliationNumberAndUpdatePaymentApply(purchasePaymentApplyItemList);
        //修改对账及对账明细的 是否抵扣
        purchasePaymentApplyHeadService.doUpdateReconciliationPaymentApply(headVO, "1");
        updateStatus(inputParamVO, outputParamVO);

        // One message per pending auditor. For a BPMN workflow the operation is the bpmnType value
        // followed by '_submitAudit'; otherwise it is plain 'submitAudit'.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * Requires company, supplier account and currency on the submitted head. It also requires at
     * least one item already stored under its id, read from the database rather than the JSON.
     * Each failure throws IllegalArgumentException with a translated message.
     */
    private void checkParams(PurchasePaymentApplyHead deductCost) {
        Assert.hasText(deductCost.getCompany(), I18nUtil.translate("i18n_alert_empty_selectCompany", "请填写公司"));
        Assert.hasText(deductCost.getToElsAccount(), I18nUtil.translate("i18n_alert_empty_selectSupplier", "请选择供应商"));
        Assert.hasText(deductCost.getCurrency(), I18nUtil.translate("i18n_alert_ViFls_f7546863", "请选择币种"));
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemMapper.selectByMainId(deductCost.getId());
        Assert.isTrue(CollectionUtil.isNotEmpty(purchasePaymentApplyItems), I18nUtil.translate("i18n_alert_VWRRsMImBVUVctH_7ed1abb3", "请先至少保存一个付款申请行记录"));
    }

    /**
     * Not marked SrmTransaction. The status is written first, so the head reloaded for the message
     * and for the interface push already carries the finished audit status.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);

        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            // Only on final approval is the reloaded head pushed through the
            // 'pushUnConfirmPaymentApply' interface for the current tenant.
            interfaceUtil.callInterface(TenantContext.getTenant(), "pushUnConfirmPaymentApply", purchasePaymentApplyHeadMapper.selectById(inputParamVO.getBusinessId()));
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * Releases the amounts and write-off status held by the application before recording the
     * rejection, then sends 'auditReject' to the submitter; a RuntimeException in any step rolls
     * them all back.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        purchasePaymentApplyHeadService.cancelReleaseAmount(inputParamVO.getBusinessId());
        purchasePaymentApplyHeadService.releaseWriteOffStatus(inputParamVO.getBusinessId());
        updateStatus(inputParamVO, outputParamVO);

        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The release runs only when the workflow reports pending auditors; a null output or an
        // empty auditor list goes straight to the status write.
        if (outputParamVO != null && !CollectionUtil.isEmpty(outputParamVO.getNextAuditUserList())) {
            purchasePaymentApplyHeadService.cancelReleaseAmount(inputParamVO.getBusinessId());
            purchasePaymentApplyHeadService.releaseWriteOffStatus(inputParamVO.getBusinessId());
        }

        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns null when no row has the id. The cast relies on parseDictText having replaced the
     * Result payload with a JSONObject.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchasePaymentApplyHead head = purchasePaymentApplyHeadMapper.selectById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            ((DictAspect) SpringContextUtils.getBean(DictAspect.class)).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Writes through a new entity that holds only the id and the three workflow fields. The sync
     * below runs after that write. Any failure in it, including missing or unparseable params, is
     * only logged, so it never aborts the callback.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchasePaymentApplyHead head = new PurchasePaymentApplyHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        purchasePaymentApplyHeadMapper.updateById(head);


            try
            {
                PurchasePaymentApplyHead applyHead = JSON.parseObject(inputParamVO.getParams(), PurchasePaymentApplyHead.class);
                // A head whose submitted sendStatus is '1' is copied into a VO and passed to
                // synchr; the data comes from the callback params, not the updated row.
                if ("1".equals(applyHead.getSendStatus())) {
                    PurchasePaymentApplyHeadVO vo = new PurchasePaymentApplyHeadVO();
                    BeanUtils.copyProperties(applyHead, vo);
                    purchasePaymentApplyHeadService.synchr(vo);
                }
            } catch (Exception e) {
                log.error("updateStatus: {} ",e.getMessage());
            }

    }

    /**
     * The account string is split on '_': part 1 is the sub-account looked up as receiver, part 2
     * the taskId and part 3 the processInstanceId. Example: 'x_1001_t7_p9' gives receiver 1001,
     * taskId t7 and processInstanceId p9. 'x_1001' adds neither key, and a string without '_'
     * throws ArrayIndexOutOfBoundsException.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //同行审批通过
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //同行审批驳回
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());


        String headId = inputParamVO.getBusinessId();
        // Reloaded from the database, so the message reflects the status that updateStatus has
        // just written.
        PurchasePaymentApplyHead head = purchasePaymentApplyHeadMapper.selectById(headId);

        Result<?> result = Result.ok(head);
        ((DictAspect) SpringContextUtils.getBean(DictAspect.class)).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // A round trip through a JSON string turns the translated head into a plain map that can
        // take the two URL entries beside its fields.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());

        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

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
