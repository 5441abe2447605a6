/*
 * Sale barcode pool record service: generic CRUD, a lookup by main id, and batch saving of records
 * built from a print request VO.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolRecord;
import com.selbelor.modules.barcode.vo.BarcodeRecordVO;

import java.util.List;

/**
 * @Description: sale_barcode_pool_record
 */
public interface SaleBarcodePoolRecordService extends IService<SaleBarcodePoolRecord> {

	/**
	 * Returns the record rows whose main id equals the argument.
	 */
	List<SaleBarcodePoolRecord> selectByMainId(String mainId);

	/**
	 * 批量保存数据
	 * @param barcodeRecordVO
	 */
	void saveBatchBarcodeByPrint(BarcodeRecordVO barcodeRecordVO);

}
