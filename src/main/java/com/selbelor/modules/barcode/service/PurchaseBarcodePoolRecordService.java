/*
 * Declares purchase barcode pool in/out record services: listing records by parent id and saving
 * records in batches built from a BarcodeRecordVO, either per barcode or from print totals.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolRecord;
import com.selbelor.modules.barcode.vo.BarcodeRecordVO;

import java.util.List;

/**
 * @Description: 入/出库记录
 */
public interface PurchaseBarcodePoolRecordService extends IService<PurchaseBarcodePoolRecord> {

	public List<PurchaseBarcodePoolRecord> selectByMainId(String mainId);

	/**
	 * 采购入库
	 */
    void saveBatchByBarcode(BarcodeRecordVO recordVO);

	/**
	 * 批量新增出入库记录
	 * @param recordVO 打印条码统计信息
	 */
	void saveBatchBarcodeByPrint(BarcodeRecordVO recordVO);
}
