/*
 * MyBatis mapper for sale calculation-detail rows. It lists and deletes them by one id string, on
 * top of ElsBaseMapper.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCalculateDetail;

import java.util.List;

/**
 * @Description: 销售台帐-计算明细
 */
public interface SaleRebateCalculationSheetCalculateDetailMapper extends ElsBaseMapper<SaleRebateCalculationSheetCalculateDetail> {
    List<SaleRebateCalculationSheetCalculateDetail> selectByMainId(String mainId);

    /**
     * The void return means the deleted row count is not reported.
     */
    void deleteByMainId(String mainId);
}
