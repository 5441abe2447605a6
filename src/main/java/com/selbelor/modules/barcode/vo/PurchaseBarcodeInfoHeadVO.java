package com.selbelor.modules.barcode.vo;

import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购条码申请单：头、属性行、系统条码、自定义条码及供应商
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseBarcodeInfoHeadVO extends PurchaseBarcodeInfoHead {

    /**
     * System and custom barcodes share one detail type and differ only by which list holds them.
     * Equality includes the head fields.
     */
    private static final long serialVersionUID = 1L;

    /** 条码属性行 */
    private List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList;

    /** 系统生成的条码 */
    private List<PurchaseBarcodeInfoDetail> sysBarcodeList;

    /** 自定义条码 */
    private List<PurchaseBarcodeInfoDetail> customBarcodeList;

    /** 供应商 */
    private List<BarcodeSupplierList> barcodeSupplierListList;
}
