package com.selbelor.modules.barcode.vo;

import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateItem;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购条码模板头：显示与隐藏的模板行分开返回，另带供应商
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseBarcodeTemplateHeadVO extends PurchaseBarcodeTemplateHead {

    /**
     * Shown and hidden template lines share one type and differ only by list. Equality includes
     * the head fields.
     */
    private static final long serialVersionUID = 1L;

    /** 显示的模板行 */
    private List<PurchaseBarcodeTemplateItem> templateList;

    /** 隐藏的模板行 */
    private List<PurchaseBarcodeTemplateItem> hideTemplateList;

    /** 供应商 */
    private List<BarcodeTemplateSupplierList> supplierList;
}
