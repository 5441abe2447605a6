package com.selbelor.modules.finance.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SalePaymentApplyOther;

/**
 * Mapper of SalePaymentApplyOther
 */
public interface SalePaymentApplyOtherMapper extends ElsBaseMapper<SalePaymentApplyOther> {

    /**
     * Other-fee rows of one application head; empty when none exist.
     */
    List<SalePaymentApplyOther> selectByMainId(String mainId);

    /**
     * Returns the number of rows deleted.
     */
    int deleteByMainId(String mainId);
}
