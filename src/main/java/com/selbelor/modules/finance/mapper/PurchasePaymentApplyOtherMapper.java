package com.selbelor.modules.finance.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyOther;

/**
 * Mapper of PurchasePaymentApplyOther
 */
public interface PurchasePaymentApplyOtherMapper extends ElsBaseMapper<PurchasePaymentApplyOther> {

    /**
     * Other-fee rows of one application head; empty when none exist.
     */
    List<PurchasePaymentApplyOther> selectByMainId(String mainId);

    /**
     * Returns the number of rows deleted.
     */
    int deleteByMainId(String mainId);
}
