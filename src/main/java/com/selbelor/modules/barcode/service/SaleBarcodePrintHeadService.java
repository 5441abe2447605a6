package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodePrintHead;
import com.selbelor.modules.barcode.entity.SaleBarcodePrintItem;

import java.util.List;

/**
 * @Description: sale_barcode_print_head
 */
public interface SaleBarcodePrintHeadService extends IService<SaleBarcodePrintHead> {

	/**
	 * 添加一对多
	 *
	 */
	void saveMain(SaleBarcodePrintHead saleBarcodePrintHead,
			List<SaleBarcodePrintItem> saleBarcodePrintItemList);

	/**
	 * 修改一对多
	 *
   */
	void updateMain(SaleBarcodePrintHead saleBarcodePrintHead,
					List<SaleBarcodePrintItem> saleBarcodePrintItemList);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

}
