package com.selbelor.modules.finance.service;

import com.selbelor.modules.finance.vo.PurchasePaymentPlanItemVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanReconciliationVO;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;

/**
 * Service of PurchasePaymentPlanItem
 */
public interface PurchasePaymentPlanItemService extends IService<PurchasePaymentPlanItem> {

    /**
     * Lines of one plan head, looked up by its id.
     */
    List<PurchasePaymentPlanItem> selectByMainId(String mainId);

    /**
     * Removes every line of that head in one call.
     */
    void deleteByMainId(String mainId);

    /**
     * The performance reconciliations that can be planned, with their payment terms.
     */
    List<PurchasePaymentPlanReconciliationVO> selectPerformanceReconciliationList(QueryWrapper<PurchasePaymentPlanReconciliationVO> queryWrapper);

    /**
     * A page of plan lines with the fields of their plan head.
     */
    IPage<PurchasePaymentPlanItemVO> selectPlanReconciliationPage(Page<PurchasePaymentPlanItemVO> page, QueryWrapper<PurchasePaymentPlanItemVO> queryWrapper);
}
