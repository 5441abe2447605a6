package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import java.util.List;

/**
 * Service of PurchasePaymentApplyWriteOff
 */
public interface PurchasePaymentApplyWriteOffService extends IService<PurchasePaymentApplyWriteOff> {

    /**
     * Single-row changes by entity or id.
     */
    void add(PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff);

    void edit(PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Reads every write-off whose main record is mainId.
     */
    List<PurchasePaymentApplyWriteOff> selectByMainId(String mainId);
}
