package com.selbelor.modules.inquiryEva.vo;

import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierHead;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierItem;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * A supplier service evaluation head with its rows, as the page sends and reads it.
 */
@Getter
@Setter
public class PurchaseEvaSupplierHeadVO extends PurchaseEvaSupplierHead {

    private static final long serialVersionUID = 1L;

    /**
     * Has no initializer, so it is null until set. It carries the head's rows next to the
     * inherited head fields.
     */
    private List<PurchaseEvaSupplierItem> purchaseEvaSupplierItemList;
}
