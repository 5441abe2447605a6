/*
 * Finds the IM users responsible for a finance or rebate record, chosen by the record's type.
 * getRecordPersonInCharge matches imRecordDto.type against fourteen ImRecordTypeEnum values and
 * loads the record by recordId through the matching service, failing through Spring's Assert when
 * the record is absent. Purchase-side types hand the record's toElsAccount to the inherited
 * queryAllUserWithGroupChat and return its list directly. Sale-side types build one ImUserDTO
 * whose elsAccount joins toElsAccount and a sub-account with an underscore. A type that matches no
 * branch returns an empty list.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.SaleAddCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.finance.service.SalePaymentApplyHeadService;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.SaleRebateRule;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.SaleRebateRuleService;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Registered under an explicit bean name, so lookups by name use financeImUserRecordRpcService
 * rather than the default derived from the class name.
 */
@Service("financeImUserRecordRpcService")
public class FinanceBeanImUserRecordRpcService extends ImBaseUserRecordRpcService {


    /**
     * One service per record type handled below; each is used only for getById in its own branch.
     */
    @Resource
    private SaleReconciliationService saleReconciliationService;
    @Resource
    private SalePerformanceReconciliationService salePerformanceReconciliationService;
    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;
    @Resource
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    @Resource
    private PurchaseAddCostService purchaseAddCostService;
    @Resource
    private SaleAddCostService saleAddCostService;
    @Resource
    private PurchaseDeductCostService purchaseDeductCostService;
    @Resource
    private SaleDeductCostService saleDeductCostService;
    @Resource
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    @Resource
    private SalePaymentApplyHeadService salePaymentApplyHeadService;
    @Resource
    private PurchaseRebateRuleService purchaseRebateRuleService;
    @Resource
    private SaleRebateRuleService saleRebateRuleService;
    @Resource
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;
    @Resource
    private SaleRebateCalculationSheetService saleRebateCalculationSheetService;

    /**
     * Branches are tested in order and at most one runs. Each compares the enum's value with the
     * DTO type using equals on the enum side, so a null or unknown type matches nothing and yields
     * the empty list.
     */
    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        // Filled only by sale-side branches; purchase-side branches return early and never touch
        // it.
        List<ImUserDTO> resultList = new ArrayList<>();
        if(ImRecordTypeEnum.PURCHASE_RECONCILIATION.getValue().equals(imRecordDto.getType())){
            PurchaseReconciliation dbHead = purchaseReconciliationService.getById(imRecordDto.getRecordId());
            // A missing record makes Assert.isTrue throw IllegalArgumentException with the
            // translated not-found message, with the record id filled into %s.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            // The counterpart account is wrapped in a one-element list, and the list returned by
            // the inherited queryAllUserWithGroupChat is passed straight back.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_RECONCILIATION.getValue().equals(imRecordDto.getType())){
            SaleReconciliation dbHead = saleReconciliationService.getById(imRecordDto.getRecordId());
            // Sale-side records are looked up and checked the same way, but the result is built
            // locally instead of through the group-chat helper.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            // toElsAccount is used as it is; only the sub-account part is derived.
            String toElsAccount = dbHead.getToElsAccount();
            // The sub-account is the part before the underscore only when purchasePrincipal splits
            // into exactly two pieces, so "abc_def" gives "abc". Three pieces ("abc_def_ghi"), a
            // trailing underscore ("abc_", whose empty last piece split drops, leaving one piece)
            // or an empty value all fall back to updateBy.
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2 ? dbHead.getPurchasePrincipal().split("_")[0] : dbHead.getUpdateBy();
            // The DTO carries only elsAccount; no other field is set on it here.
            ImUserDTO e = new ImUserDTO();
            // With toElsAccount "T" and sub-account "abc", the user id becomes "T_abc".
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        }else if(ImRecordTypeEnum.PURCHASE_PERFORMANCE_RECONCILIATION.getValue().equals(imRecordDto.getType())){
            PurchasePerformanceReconciliation dbHead = purchasePerformanceReconciliationService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            // Same pattern as the purchase reconciliation branch, applied to performance
            // reconciliations.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_PERFORMANCE_RECONCILIATION.getValue().equals(imRecordDto.getType())){
            SalePerformanceReconciliation dbHead = salePerformanceReconciliationService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Same two-piece rule as the sale reconciliation branch, with updateBy as the
            // fallback.
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2 ? dbHead.getPurchasePrincipal().split("_")[0] : dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        }else if(ImRecordTypeEnum.PURCHASE_ADD_COST.getValue().equals(imRecordDto.getType())){
            PurchaseAddCost dbHead = purchaseAddCostService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            // Add-cost purchase records also go through the group-chat helper with their
            // toElsAccount.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_ADD_COST.getValue().equals(imRecordDto.getType())){
            SaleAddCost dbHead = saleAddCostService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Cost records skip purchasePrincipal entirely, and this branch always uses updateBy
            // as the sub-account.
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        }else if(ImRecordTypeEnum.PURCHASE_DEDUCT_COST.getValue().equals(imRecordDto.getType())){
            PurchaseDeductCost dbHead = purchaseDeductCostService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            // Deduct-cost purchase records resolve through the group-chat helper exactly like
            // add-cost ones.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_DEDUCT_COST.getValue().equals(imRecordDto.getType())){
            SaleDeductCost dbHead = saleDeductCostService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // As for sale add cost, updateBy is the only source of the sub-account.
            String subAccount = dbHead.getUpdateBy();
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        }else if(ImRecordTypeEnum.PURCHASE_PAYMENT_APPLY.getValue().equals(imRecordDto.getType())){
            PurchasePaymentApplyHead dbHead = purchasePaymentApplyHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_PAYMENT_APPLY.getValue().equals(imRecordDto.getType())){
            SalePaymentApplyHead dbHead = salePaymentApplyHeadService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Unlike the reconciliation branches, a purchasePrincipal that does not split into two
            // pieces falls back to the fixed sub-account "1001" rather than to updateBy.
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2 ? dbHead.getPurchasePrincipal().split("_")[0] : "1001";
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        }else if(ImRecordTypeEnum.PURCHASE_REBATE_RULE.getValue().equals(imRecordDto.getType())){
            PurchaseRebateRule dbHead = purchaseRebateRuleService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            // Rebate rules follow the purchase-side pattern: toElsAccount is passed to the
            // group-chat helper and its list is returned as it is.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_REBATE_RULE.getValue().equals(imRecordDto.getType())){
            SaleRebateRule dbHead = saleRebateRuleService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Same two-piece rule and "1001" fallback as the sale payment application branch.
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2 ? dbHead.getPurchasePrincipal().split("_")[0] : "1001";
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        }else if(ImRecordTypeEnum.PURCHASE_REBATE_CALCULATION_SHEET.getValue().equals(imRecordDto.getType())){
            PurchaseRebateCalculationSheet dbHead = purchaseRebateCalculationSheetService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            // Last purchase-side branch; like the others, it returns the helper's list without
            // touching resultList.
            return queryAllUserWithGroupChat(Lists.newArrayList(dbHead.getToElsAccount()));
        }else if(ImRecordTypeEnum.SALE_REBATE_CALCULATION_SHEET.getValue().equals(imRecordDto.getType())){
            SaleRebateCalculationSheet dbHead = saleRebateCalculationSheetService.getById(imRecordDto.getRecordId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91","该订单[%s]不存在"), imRecordDto.getRecordId()));
            String toElsAccount = dbHead.getToElsAccount();
            // Same two-piece rule with the "1001" fallback; for example, purchasePrincipal "x_y"
            // with toElsAccount "T" yields elsAccount "T_x".
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2 ? dbHead.getPurchasePrincipal().split("_")[0] : "1001";
            ImUserDTO e = new ImUserDTO();
            e.setElsAccount(toElsAccount+"_"+subAccount);
            resultList.add(e);
        }
        // Holds exactly one entry when a sale-side branch ran, and is empty when no type matched.
        return resultList;
    }



}
