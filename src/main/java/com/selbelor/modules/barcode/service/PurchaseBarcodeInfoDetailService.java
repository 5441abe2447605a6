/*
 * Declares purchase barcode info detail services: listing details by parent id and resolving a
 * single barcode into a BarcodeInfoVO.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

/**
 * @Description: purchase_barcode_info_detail
 */
public interface PurchaseBarcodeInfoDetailService extends IService<PurchaseBarcodeInfoDetail> {

	public List<PurchaseBarcodeInfoDetail> selectByMainId(String mainId);

    /**
     * Unlike the mapper query of the same name, this takes the barcode alone, with no status
     * argument.
     */
    BarcodeInfoVO getBarcodeInfo(String barcode);
}
