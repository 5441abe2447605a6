package com.selbelor.modules.finance.mapper;

import java.util.List;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanItemVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanReconciliationVO;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;

/**
 * Mapper of PurchasePaymentPlanItem
 */
public interface PurchasePaymentPlanItemMapper extends ElsBaseMapper<PurchasePaymentPlanItem> {

    /**
     * The performance reconciliations that can be planned (confirmed by both sides).
     */
    List<PurchasePaymentPlanReconciliationVO> selectPerformanceReconciliationList(@Param(Constants.WRAPPER) QueryWrapper<PurchasePaymentPlanReconciliationVO> queryWrapper);

    /**
     * A page of plan lines with the fields of their plan head.
     */
    IPage<PurchasePaymentPlanItemVO> selectPlanReconciliationPage(Page<PurchasePaymentPlanItemVO> page, @Param(Constants.WRAPPER) QueryWrapper<PurchasePaymentPlanItemVO> queryWrapper);
}
