package com.selbelor.modules.finance.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;

/**
 * Mapper of PurchasePaymentApplyItem
 */
public interface PurchasePaymentApplyItemMapper extends ElsBaseMapper<PurchasePaymentApplyItem> {

    /**
     * The lines of one application head; the list is empty when the head has none.
     */
    List<PurchasePaymentApplyItem> selectByMainId(String mainId);

    /**
     * Returns how many lines were removed, 0 when the head had none.
     */
    int deleteByMainId(String mainId);

    /**
     * The payment application lines of a head (by its id) or of a reconciliation (by its
     * reconciliation number and accounts).
     */
    List<PurchasePaymentApplyItem> listPurchasePaymentApplyItem(Object query);
}
