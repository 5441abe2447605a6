/*
 * Declares purchase barcode info item services: listing items by parent id and producing barcode
 * detail rows from a head view object. Barcode generation declares a checked Exception that
 * callers must catch or rethrow.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.vo.PurchaseBarcodeInfoHeadVO;

import java.util.List;

/**
 * @Description: 采购条码商品明细
 */
public interface PurchaseBarcodeInfoItemService extends IService<PurchaseBarcodeInfoItem> {

	public List<PurchaseBarcodeInfoItem> selectByMainId(String mainId);

    /**
     * 生成条码
     */
    List<PurchaseBarcodeInfoDetail> generateBarcode(PurchaseBarcodeInfoHeadVO headVO) throws Exception;
}
