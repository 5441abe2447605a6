/*
 * Works out which IM users belong in a group chat opened for a finance document: a reconciliation,
 * performance reconciliation, add-cost or deduct-cost adjustment, payment application, rebate rule
 * or rebate calculation sheet. loadGroupChatUserByRecord picks a branch from the record's business
 * type. It loads the document head by business id through the matching injected service and fails
 * if the head is missing. Purchase-side branches hand the document's toElsAccount to
 * queryAllUserWithGroupChat and return that result, while sale-side branches build one user entry
 * themselves. The account RPC service is resolved once per call and shared by all the delegating
 * branches.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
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
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.im.enums.ImBusinessTypeEnum;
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

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

@RpcService("financeImUserRecordRpcService")
public class FinanceDubboImUserRecordRpcService implements GroupChatRecordUserRpcService {

    /**
     * There is one service per document type and side, and each is used by exactly one branch of
     * loadGroupChatUserByRecord, for a getById lookup of the document head.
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
     * Returns the chat members for the record's businessType and businessId. Branches are tested
     * in order by comparing the enum value with equals, so a business type matching none of them
     * yields the empty list rather than an error.
     */
    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        // Resolved before branching so that every purchase-side branch reuses the same instance;
        // the sale-side branches never use it.
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        // Only sale-side branches fill this list, each adding exactly one entry; purchase-side
        // branches return a different list instead.
        List<RecordUserDto> resultList = new ArrayList<>();
        if (ImBusinessTypeEnum.PURCHASE_RECONCILIATION.getValue().equals(imRecordDto.getBusinessType())) {
            // 采购 - 采购对账单
            PurchaseReconciliation dbHead = purchaseReconciliationService.getById(imRecordDto.getBusinessId());
            // Spring's Assert.isTrue throws IllegalArgumentException when the head is absent,
            // carrying the translated not-found message formatted with the business id; every
            // branch repeats this check before reading the head.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // The counterpart account is wrapped in a one-element list, and the helper's result is
            // returned directly, bypassing resultList.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_RECONCILIATION.getValue().equals(imRecordDto.getBusinessType())) {
            // 销售 - 销售对账单
            SaleReconciliation dbHead = saleReconciliationService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // The member id is built as toElsAccount, then "_", then a sub-account chosen below.
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount;
            // purchasePrincipal is used only when splitting it on "_" gives exactly two parts. For
            // example, "20001_abc" yields sub-account "20001". But "20001_a_b" (three parts),
            // "20001_" (the trailing empty part is dropped, leaving one part) or an empty value
            // all take the fallback.
            if (StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2) {
                subAccount = dbHead.getPurchasePrincipal().split("_")[0];
            } else {
                // For reconciliation branches the fallback sub-account is the head's updateBy
                // value.
                subAccount = dbHead.getUpdateBy();
            }

            RecordUserDto e = new RecordUserDto();
            // Example: toElsAccount "100000" with sub-account "20001" gives elsAccount
            // "100000_20001".
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_PERFORMANCE_RECONCILIATION.getValue().equals(imRecordDto.getBusinessType())) {
            // 采购 - 采购绩效对账单
            PurchasePerformanceReconciliation dbHead = purchasePerformanceReconciliationService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // Same delegation as the purchase reconciliation branch, using the performance
            // reconciliation head's toElsAccount.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_PERFORMANCE_RECONCILIATION.getValue().equals(imRecordDto.getBusinessType())) {
            // 销售 - 销售绩效对账单
            SalePerformanceReconciliation dbHead = salePerformanceReconciliationService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount;
            // Same two-part purchasePrincipal rule as the sale reconciliation branch, again
            // falling back to updateBy.
            if (StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2) {
                subAccount = dbHead.getPurchasePrincipal().split("_")[0];
            } else {
                subAccount = dbHead.getUpdateBy();
            }

            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_ADD_COST.getValue().equals(imRecordDto.getBusinessType())) {
            // 采购 - 增项调整单
            PurchaseAddCost dbHead = purchaseAddCostService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // Purchase add-cost adjustments delegate with the head's toElsAccount, like the other
            // purchase branches.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_ADD_COST.getValue().equals(imRecordDto.getBusinessType())) {
            // 销售 - 增项调整单
            SaleAddCost dbHead = saleAddCostService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount;
            // Sale add-cost adjustments ignore purchasePrincipal entirely: the sub-account is
            // always the head's updateBy.
            subAccount = dbHead.getUpdateBy();

            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_DEDUCT_COST.getValue().equals(imRecordDto.getBusinessType())) {
            // 采购 - 扣项调整单
            PurchaseDeductCost dbHead = purchaseDeductCostService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // Purchase deduct-cost adjustments use the same delegation with the head's
            // toElsAccount.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_DEDUCT_COST.getValue().equals(imRecordDto.getBusinessType())) {
            // 销售 - 扣项调整单
            SaleDeductCost dbHead = saleDeductCostService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount;
            // As with sale add-cost, the sub-account here comes only from updateBy.
            subAccount = dbHead.getUpdateBy();

            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_PAYMENT_APPLY.getValue().equals(imRecordDto.getBusinessType())){
            // 采购 - 付款申请单
            PurchasePaymentApplyHead dbHead = purchasePaymentApplyHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // Purchase payment applications delegate with the head's toElsAccount.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_PAYMENT_APPLY.getValue().equals(imRecordDto.getBusinessType())){
            // 销售 - 付款申请单
            SalePaymentApplyHead dbHead = salePaymentApplyHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount;

            // The principal check matches the reconciliation branches, but the fallback differs:
            // the fixed sub-account "1001" is used instead of updateBy. For example, an empty
            // purchasePrincipal with toElsAccount "100000" gives "100000_1001".
            if (StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2) {
                subAccount = dbHead.getPurchasePrincipal().split("_")[0];
            } else {
                subAccount = "1001";
            }
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_REBATE_RULE.getValue().equals(imRecordDto.getBusinessType())){
            // 采购 - 返利规则
            PurchaseRebateRule dbHead = purchaseRebateRuleService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // Purchase rebate rules delegate with the head's toElsAccount.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_REBATE_RULE.getValue().equals(imRecordDto.getBusinessType())){
            // 销售 - 返利规则
            SaleRebateRule dbHead = saleRebateRuleService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount;

            // Rebate rules use the same principal-or-"1001" choice as sale payment applications.
            if (StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2) {
                subAccount = dbHead.getPurchasePrincipal().split("_")[0];
            } else {
                subAccount = "1001";
            }
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        } else if (ImBusinessTypeEnum.PURCHASE_REBATE_CALCULATION_SHEET.getValue().equals(imRecordDto.getBusinessType())){
            // 采购 - 返利计算单
            PurchaseRebateCalculationSheet dbHead = purchaseRebateCalculationSheetService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            // Purchase rebate calculation sheets delegate with the head's toElsAccount.
            return queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
        } else if (ImBusinessTypeEnum.SALE_REBATE_CALCULATION_SHEET.getValue().equals(imRecordDto.getBusinessType())){
            // 销售 - 返利计算单
            SaleRebateCalculationSheet dbHead = saleRebateCalculationSheetService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            String toElsAccount = dbHead.getToElsAccount();
            String subAccount;

            // Rebate calculation sheets follow the same principal-or-"1001" rule; this is the last
            // business type the method recognises.
            if (StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length == 2) {
                subAccount = dbHead.getPurchasePrincipal().split("_")[0];
            } else {
                subAccount = "1001";
            }
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" + subAccount);
            resultList.add(e);
        }
        // Reached only by sale-side branches, which leave one entry here, or with an empty list
        // when no business type matched.
        return resultList;
    }
}
