/*
 * Service for sale barcode info detail rows: generic IService CRUD, a lookup by main id, and a
 * view joining barcode info with one detail by its id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoDetail;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

/**
 * @Description: sale_barcode_info_detail
 */
public interface SaleBarcodeInfoDetailService extends IService<SaleBarcodeInfoDetail> {

	/**
	 * Returns the detail rows whose main id matches the argument.
	 */
	List<SaleBarcodeInfoDetail> selectByMainId(String mainId);

	/**
	 * 通过明细id获取条码信息和明细信息
	 * @param detailId
	 * @return
	 */
	BarcodeInfoVO getBarcodeInfo(String detailId);

}
