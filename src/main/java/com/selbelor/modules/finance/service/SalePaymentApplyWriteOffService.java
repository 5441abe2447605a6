package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.SalePaymentApplyWriteOff;
import java.util.List;

/**
 * Service of SalePaymentApplyWriteOff
 */
public interface SalePaymentApplyWriteOffService extends IService<SalePaymentApplyWriteOff> {

    /**
     * Single-row changes by entity or id.
     */
    void add(SalePaymentApplyWriteOff salePaymentApplyWriteOff);

    void edit(SalePaymentApplyWriteOff salePaymentApplyWriteOff);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Reads every write-off whose main record is mainId.
     */
    List<SalePaymentApplyWriteOff> selectByMainId(String mainId);

    /**
     * Removes every write-off under mainId in one call.
     */
    void deleteByMainId(String mainId);
}
