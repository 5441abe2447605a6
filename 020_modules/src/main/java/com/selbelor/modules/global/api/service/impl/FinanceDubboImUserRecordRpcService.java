/*
 * Works out which chat users belong in a group chat opened on a finance document: a
 * reconciliation, performance reconciliation, added or deducted cost, payment application, rebate
 * rule or rebate calculation sheet. The one entry point picks a branch by the record's business
 * type, loads the document by its business id through that type's service, and throws if no
 * document is found. Purchase-side branches return whatever queryAllUserWithGroupChat gives for
 * the document's counterparty account. Sale-side branches instead build a single user whose id
 * joins the counterparty account and a sub-account with an underscore. A business type that
 * matches no branch yields an empty list.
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

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * Exposed under the name "financeImUserRecordRpcService" through the project's RpcService
 * annotation. Each injected service below is used by exactly one business-type branch, so adding a
 * document type means adding a field here and a matching branch in the method.
 */
@RpcService("financeImUserRecordRpcService")
public class FinanceDubboImUserRecordRpcService implements GroupChatRecordUserRpcService {

    @Autowired
    private SaleReconciliationService saleReconciliationService;
    @Autowired
    private SalePerformanceReconciliationService salePerformanceReconciliationService;
    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    @Autowired
    private PurchaseAddCostService purchaseAddCostService;
    @Autowired
    private SaleAddCostService saleAddCostService;
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;
    @Autowired
    private SaleDeductCostService saleDeductCostService;

    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    @Autowired
    private SalePaymentApplyHeadService salePaymentApplyHeadService;
    @Autowired
    private PurchaseRebateRuleService purchaseRebateRuleService;
    @Autowired
    private SaleRebateRuleService saleRebateRuleService;
    @Autowired
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;
    @Autowired
    private SaleRebateCalculationSheetService saleRebateCalculationSheetService;


    /**
     * Expects a non-null record whose businessType chooses the branch and whose businessId is the
     * primary key passed to that service's getById. The account RPC service is looked up once at
     * the start and is used only by the purchase-side branches. Every branch that finds no
     * document throws rather than returning an empty list.
     */
    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        //获取账号信息RPC服务
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        // Only the sale-side branches fill this list, each adding exactly one entry. Purchase-side
        // branches return the helper's own list, so this list is never used on those paths.
        List<RecordUserDto> resultList = new ArrayList<>();
        //判断是采购对账单
        if (ImBusinessTypeEnum.PURCHASE_RECONCILIATION.getValue().equals(imRecordDto.getBusinessType())) {
            // Spring's Assert.isTrue on the next line throws IllegalArgumentException when the
            // lookup returns null. Its message is the translated "order [%s] does not exist" text
            // with the business id filled in.
            PurchaseReconciliation dbHead = purchaseReconciliationService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //查询对方账号下的群聊用户
            List<RecordUserDto> iSouserList = queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
            // The counterparty account is wrapped in a one-element list for the helper, and the
            // helper's list is returned as is.
            return iSouserList;
            //判断是销售对账单
        }else if(ImBusinessTypeEnum.SALE_RECONCILIATION.getValue().equals(imRecordDto.getBusinessType())){
            // For sale documents the result holds a single user rather than every user under the
            // counterparty account.
            SaleReconciliation dbHead = saleReconciliationService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //拼接对方账号与子账号
            String toElsAccount = dbHead.getToElsAccount();
            // Worked example: a purchasePrincipal of "u01_ops" splits into two parts, so
            // subAccount becomes "u01". With toElsAccount "200100" the id becomes "200100_u01".
            // StrUtil.isNotEmpty keeps null and "" away from split. "u01" (one part), "a_b_c"
            // (three parts) and "u01_" all fall back to updateBy, because Java's split drops the
            // trailing empty part and leaves one part for "u01_".
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length==2?
                    dbHead.getPurchasePrincipal().split("_")[0] : dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            // The id is the counterparty account, an underscore, then the sub-account chosen
            // above.
            e.setElsAccount(toElsAccount + "_" +subAccount);
            resultList.add(e);
            //判断是采购绩效对账单
        }else if(ImBusinessTypeEnum.PURCHASE_PERFORMANCE_RECONCILIATION.getValue().equals(imRecordDto.getBusinessType())){
            // Same lookup, assert and delegate path as the purchase reconciliation branch, only
            // with the performance reconciliation service.
            PurchasePerformanceReconciliation dbHead = purchasePerformanceReconciliationService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //查询对方账号下的群聊用户
            List<RecordUserDto> iSouserList = queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
            return iSouserList;
            //判断是销售绩效对账单
        }else if(ImBusinessTypeEnum.SALE_PERFORMANCE_RECONCILIATION.getValue().equals(imRecordDto.getBusinessType())){
            SalePerformanceReconciliation dbHead = salePerformanceReconciliationService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //拼接对方账号与子账号
            String toElsAccount = dbHead.getToElsAccount();
            // Same principal parsing as the sale reconciliation branch: the first part is used
            // when the principal has exactly two underscore-separated parts, otherwise updateBy.
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length==2?
                    dbHead.getPurchasePrincipal().split("_")[0] : dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" +subAccount);
            resultList.add(e);
        }else if(ImBusinessTypeEnum.PURCHASE_ADD_COST.getValue().equals(imRecordDto.getBusinessType())){
            //判断是采购加项费用
            PurchaseAddCost dbHead = purchaseAddCostService.getById(imRecordDto.getBusinessId());
            // Same not-found check as the other branches; the counterparty account then goes to
            // the helper.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //查询对方账号下的群聊用户
            List<RecordUserDto> iSouserList = queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
            return iSouserList;
            //判断是销售加项费用
        }else if(ImBusinessTypeEnum.SALE_ADD_COST.getValue().equals(imRecordDto.getBusinessType())){
            SaleAddCost dbHead = saleAddCostService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //拼接对方账号与子账号
            String toElsAccount = dbHead.getToElsAccount();
            // Unlike the reconciliation branches, sale added costs never read purchasePrincipal
            // and always use updateBy as the sub-account.
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" +subAccount);
            resultList.add(e);
            //判断是采购扣项费用
        }else if(ImBusinessTypeEnum.PURCHASE_DEDUCT_COST.getValue().equals(imRecordDto.getBusinessType())){
            PurchaseDeductCost dbHead = purchaseDeductCostService.getById(imRecordDto.getBusinessId());
            // Deducted costs on the purchase side take the same delegate path as added costs.
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //查询对方账号下的群聊用户
            List<RecordUserDto> iSouserList = queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
            return iSouserList;
            //判断是销售扣项费用
        }else if(ImBusinessTypeEnum.SALE_DEDUCT_COST.getValue().equals(imRecordDto.getBusinessType())){
            SaleDeductCost dbHead = saleDeductCostService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //拼接对方账号与子账号
            String toElsAccount = dbHead.getToElsAccount();
            // As with sale added costs, the sub-account is always updateBy, with no principal
            // parsing.
            String subAccount = dbHead.getUpdateBy();
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" +subAccount);
            resultList.add(e);
            //判断是采购付款申请
        }else if(ImBusinessTypeEnum.PURCHASE_PAYMENT_APPLY.getValue().equals(imRecordDto.getBusinessType())){
            PurchasePaymentApplyHead dbHead = purchasePaymentApplyHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //查询对方账号下的群聊用户
            List<RecordUserDto> iSouserList = queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
            // The payment application's counterparty account is the only value passed to the
            // helper.
            return iSouserList;
            //判断是销售付款申请
        }else if(ImBusinessTypeEnum.SALE_PAYMENT_APPLY.getValue().equals(imRecordDto.getBusinessType())){
            SalePaymentApplyHead dbHead = salePaymentApplyHeadService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //拼接对方账号与子账号
            String toElsAccount = dbHead.getToElsAccount();
            // Payment applications parse the principal the same way, but when it does not have
            // exactly two parts they fall back to the fixed literal "1001" instead of updateBy.
            // For example, an empty principal with toElsAccount "200100" gives "200100_1001".
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length==2?
                    dbHead.getPurchasePrincipal().split("_")[0] : "1001";
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" +subAccount);
            resultList.add(e);
            //判断是采购返利规则
        }else if(ImBusinessTypeEnum.PURCHASE_REBATE_RULE.getValue().equals(imRecordDto.getBusinessType())){
            PurchaseRebateRule dbHead = purchaseRebateRuleService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //查询对方账号下的群聊用户
            List<RecordUserDto> iSouserList = queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
            // Purchase rebate rules follow the same delegate path as the other purchase-side
            // branches.
            return iSouserList;
            //判断是销售返利规则
        }else if(ImBusinessTypeEnum.SALE_REBATE_RULE.getValue().equals(imRecordDto.getBusinessType())){
            SaleRebateRule dbHead = saleRebateRuleService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //拼接对方账号与子账号
            String toElsAccount = dbHead.getToElsAccount();
            // Same two-part principal rule as sale payment applications, with the literal "1001"
            // as the fallback.
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length==2?
                    dbHead.getPurchasePrincipal().split("_")[0] : "1001";
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" +subAccount);
            resultList.add(e);
            //判断是采购返利计算单
        }else if(ImBusinessTypeEnum.PURCHASE_REBATE_CALCULATION_SHEET.getValue().equals(imRecordDto.getBusinessType())){
            PurchaseRebateCalculationSheet dbHead = purchaseRebateCalculationSheetService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //查询对方账号下的群聊用户
            List<RecordUserDto> iSouserList = queryAllUserWithGroupChat(accountInfoRpcService, Lists.newArrayList(dbHead.getToElsAccount()));
            // Purchase rebate calculation sheets also return the helper's list directly.
            return iSouserList;
            //判断是销售返利计算单
        }else if(ImBusinessTypeEnum.SALE_REBATE_CALCULATION_SHEET.getValue().equals(imRecordDto.getBusinessType())){
            SaleRebateCalculationSheet dbHead = saleRebateCalculationSheetService.getById(imRecordDto.getBusinessId());
            Assert.isTrue(null != dbHead, String.format(I18nUtil.translate("i18n__rItWWWWxMK_f5ab9c91", "该订单[%s]不存在"), imRecordDto.getBusinessId()));
            //拼接对方账号与子账号
            String toElsAccount = dbHead.getToElsAccount();
            // Same parsing and "1001" fallback as the sale rebate rule branch.
            String subAccount = StrUtil.isNotEmpty(dbHead.getPurchasePrincipal()) && dbHead.getPurchasePrincipal().split("_").length==2?
                    dbHead.getPurchasePrincipal().split("_")[0] : "1001";
            RecordUserDto e = new RecordUserDto();
            e.setElsAccount(toElsAccount + "_" +subAccount);
            resultList.add(e);
        }
        // Reached only from a sale-side branch, with one entry, or when no branch matched, with an
        // empty list.
        return resultList;
    }
}
