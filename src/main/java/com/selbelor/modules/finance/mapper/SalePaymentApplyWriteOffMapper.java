package com.selbelor.modules.finance.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SalePaymentApplyWriteOff;

/**
 * Mapper of SalePaymentApplyWriteOff
 */
public interface SalePaymentApplyWriteOffMapper extends ElsBaseMapper<SalePaymentApplyWriteOff> {

    /**
     * Write-off rows of one application head; empty when none exist.
     */
    List<SalePaymentApplyWriteOff> selectByMainId(String mainId);

    /**
     * Returns the number of rows deleted.
     */
    int deleteByMainId(String mainId);
}
