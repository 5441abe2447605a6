/*
 * Records workflow audit results on purchase deduction records. On submission, the JSON params
 * submitted with the audit are parsed into a record, stamped with the workflow's audit status and
 * process root id, and saved through the service together with an item list. Approval, rejection
 * and withdrawal all share one update that writes only the status and flow id onto the record
 * named by the business id. getDataById returns a record with its dictionary codes turned into
 * display text, or null if it does not exist.
 */
package com.selbelor.modules.finance.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseDeductCostAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;


    /**
     * 提审业务回调接口
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 解析前端参数
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        // Blank or missing params fall back to "{}", so parsing yields a record whose fields are
        // all unset rather than failing on empty input.
        PurchaseDeductCost purchaseDeductCost = JSON.parseObject(params, PurchaseDeductCost.class);
        purchaseDeductCost.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseDeductCost.setFlowId(outputParamVO.getProcessRootId());
        // The item list handed to the service is always empty here; only the head fields from the
        // params plus the status and flow id are supplied.
        purchaseDeductCostService.updatePurchaseDeductCost(purchaseDeductCost, new ArrayList<>());
    }

    private void checkParams(PurchaseDeductCost deductCost) {
        // Assert.hasText rejects null, empty and whitespace-only strings, while notNull guards the
        // time and amount fields. The checks run in order, so the caller sees the translated
        // message of the first missing field and an IllegalArgumentException.
        Assert.hasText(deductCost.getPurchaseOrg(), I18nUtil.translate("i18n_alert_empty_selectOrg", "请填写采购组织"));
        Assert.hasText(deductCost.getCompany(), I18nUtil.translate("i18n_alert_empty_selectCompany", "请填写公司"));
        Assert.hasText(deductCost.getToElsAccount(), I18nUtil.translate("i18n_alert_empty_selectSupplier", "请选择供应商"));
        Assert.notNull(deductCost.getDeductTime(), I18nUtil.translate("i18n_alert_VSMVVKI_9991677e", "请填写扣款时间"));
        Assert.hasText(deductCost.getDeductType(), I18nUtil.translate("i18n_alert_VSMVVAc_9993e330", "请填写扣款类型"));
        Assert.notNull(deductCost.getTaxAmount(), I18nUtil.translate("i18n_alert_VSMxfHf_9357adb4", "请填写含税金额"));
        Assert.hasText(deductCost.getCurrency(), I18nUtil.translate("i18n_alert_ViFls_f7546863", "请选择币种"));
        Assert.hasText(deductCost.getTaxCode(), I18nUtil.translate("i18n_alert_ViFfo_f757cc2a", "请选择税码"));
    }

    /**
     * 审批完成业务回调接口
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateDeductCost(inputParamVO, outputParamVO);
    }

    /**
     * 驳回业务回调接口
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateDeductCost(inputParamVO, outputParamVO);
    }

    /**
     * 审批撤回业务回调接口
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateDeductCost(inputParamVO, outputParamVO);
    }

    /**
     * 获取审批动态的业务数据
     *
     * @return
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseDeductCost head = purchaseDeductCostService.getById(id);
        if (head != null) {
            // The record is wrapped in a Result because DictAspect.parseDictText works on a
            // Result. The cast below relies on it having replaced the payload with a JSONObject.
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        // A missing id gives null, not an empty object.
        return null;
    }


    /**
     * 更新扣款单
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateDeductCost(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A new record is built with just the id, audit status and flow id. The target row comes
        // from the workflow's business id, not from any submitted params.
        PurchaseDeductCost purchaseDeductCost = new PurchaseDeductCost();
        purchaseDeductCost.setId(inputParamVO.getBusinessId());
        purchaseDeductCost.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseDeductCost.setFlowId(outputParamVO.getProcessRootId());
        purchaseDeductCostService.updateById(purchaseDeductCost);

    }
}
