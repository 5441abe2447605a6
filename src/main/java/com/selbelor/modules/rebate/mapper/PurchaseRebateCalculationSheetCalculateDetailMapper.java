/*
 * MyBatis mapper for calculation-detail rows. It adds lookup and removal by one id string to the
 * generic CRUD that ElsBaseMapper provides for the entity.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;

import java.util.List;

/**
 * @Description: 返利台账-计算明细
 */
public interface PurchaseRebateCalculationSheetCalculateDetailMapper extends ElsBaseMapper<PurchaseRebateCalculationSheetCalculateDetail> {
    List<PurchaseRebateCalculationSheetCalculateDetail> selectByMainId(String mainId);
    /**
     * The void return means callers cannot tell how many rows were deleted.
     */
    void deleteByMainId(String mainId);
}
