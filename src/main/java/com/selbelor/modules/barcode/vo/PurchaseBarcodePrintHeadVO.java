package com.selbelor.modules.barcode.vo;

import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintItem;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购条码打印模板头：显示的元素行与隐藏的元素行分开返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseBarcodePrintHeadVO extends PurchaseBarcodePrintHead {

    /**
     * Shown and hidden lines share one entity type. The list that holds a line decides whether it
     * is shown.
     */
    private static final long serialVersionUID = 1L;

    /** 显示的元素行 */
    private List<PurchaseBarcodePrintItem> itemList;

    /** 隐藏的元素行 */
    private List<PurchaseBarcodePrintItem> hideItemList;
}
