package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanHeadVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanItemVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanReconciliationVO;
import java.util.List;

/**
 * Service of PurchasePaymentPlanHead
 */
public interface PurchasePaymentPlanHeadService extends IService<PurchasePaymentPlanHead> {

    /**
     * Save, update and publish take the plan head with its full line list.
     */
    void saveMain(PurchasePaymentPlanHead purchasePaymentPlanHead, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList);

    void updateMain(PurchasePaymentPlanHead purchasePaymentPlanHead, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList);

    void publish(PurchasePaymentPlanHead purchasePaymentPlanHead, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList);

    /**
     * Returns the payment application heads for the chosen lines of plan headId.
     */
    List<PurchasePaymentApplyHead> addPaymentApply( String headId, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList);

    /**
     * Takes the same plan head id and line list as addPaymentApply.
     */
    void releasePayment(String headId, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList);

    PurchasePaymentPlanHeadVO queryById(String id);

    /**
     * Returns the current plan issue as a string.
     */
    String getCurrentPaymentPlanIssue();

    /**
     * Both setters take and return the same VO list type, so they can run one after the other on
     * one page of rows.
     */
    List<PurchasePaymentPlanReconciliationVO> setSettlementAmountOnToElsAccount(List<PurchasePaymentPlanReconciliationVO> pageList);

    List<PurchasePaymentPlanReconciliationVO> setAcceptanceDenominationVal(List<PurchasePaymentPlanReconciliationVO> pageList);

    /**
     * Takes plan lines and returns a list of plan lines.
     */
    List<PurchasePaymentPlanItem> handleAcceptanceDenomination(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList);

    void invalid(String id);

    /**
     * Updates plan lines from a payment application's head and lines.
     */
    void updatePaymentPlanItem(PurchasePaymentApplyHead applyHead, List<PurchasePaymentApplyItem> applyItemList);

    /**
     * Takes only the application lines, without a head.
     */
    void checkReconciliationNumberAndUpdatePaymentApply(List<PurchasePaymentApplyItem> applyItemList);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    /**
     * Same signature as selectPlanReconciliationPage on PurchasePaymentPlanItemService.
     */
    IPage<PurchasePaymentPlanItemVO> selectPlanReconciliationPage( Page<PurchasePaymentPlanItemVO> page, QueryWrapper<PurchasePaymentPlanItemVO> queryWrapper);
}
