/*
 * MyBatis mapper for register rows. It pairs a list query with a delete, both keyed by one id
 * string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;

import java.util.List;

/**
 * @Description: 返利台账-登记信息
 */
public interface PurchaseRebateCalculationSheetRegisterMapper extends ElsBaseMapper<PurchaseRebateCalculationSheetRegister> {
    List<PurchaseRebateCalculationSheetRegister> selectByMainId(String mainId);
    /**
     * The void return leaves the deleted row count unreported.
     */
    void deleteByMainId(String mainId);
}
