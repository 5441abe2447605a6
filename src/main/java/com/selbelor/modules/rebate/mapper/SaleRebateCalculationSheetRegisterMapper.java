/*
 * MyBatis mapper for sale register rows. It lists and deletes them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRegister;

import java.util.List;

/**
 * @Description: 销售台账-登记信息
 */
public interface SaleRebateCalculationSheetRegisterMapper extends ElsBaseMapper<SaleRebateCalculationSheetRegister> {
    List<SaleRebateCalculationSheetRegister> selectByMainId(String mainId);

    /**
     * The void return discards how many rows were removed.
     */
    void deleteByMainId(String mainId);
}
