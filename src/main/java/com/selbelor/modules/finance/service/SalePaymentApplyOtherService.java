package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.SalePaymentApplyOther;
import java.util.List;

/**
 * Service of SalePaymentApplyOther
 */
public interface SalePaymentApplyOtherService extends IService<SalePaymentApplyOther> {

    /**
     * Reads every row whose main record is mainId.
     */
    List<SalePaymentApplyOther> selectByMainId(String mainId);

    /**
     * Removes every such row in one call.
     */
    void deleteByMainId(String mainId);
}
