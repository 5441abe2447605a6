package com.selbelor.modules.finance.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;

/**
 * Mapper of PurchasePaymentApplyWriteOff
 */
public interface PurchasePaymentApplyWriteOffMapper extends ElsBaseMapper<PurchasePaymentApplyWriteOff> {

    /**
     * Write-off rows of one application head; empty when none exist.
     */
    List<PurchasePaymentApplyWriteOff> selectByMainId(String mainId);

    /**
     * Returns the number of write-off rows removed for the head.
     */
    int deleteByMainId(String mainId);
}
