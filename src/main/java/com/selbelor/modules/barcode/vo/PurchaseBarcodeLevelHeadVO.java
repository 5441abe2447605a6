package com.selbelor.modules.barcode.vo;

import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelItem;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购条码层级关系头及其行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseBarcodeLevelHeadVO extends PurchaseBarcodeLevelHead {

    /**
     * callSuper is true, so equality includes the inherited level head fields as well as the
     * items.
     */
    private static final long serialVersionUID = 1L;

    /** 层级行 */
    private List<PurchaseBarcodeLevelItem> barcodeLevelItemList;
}
