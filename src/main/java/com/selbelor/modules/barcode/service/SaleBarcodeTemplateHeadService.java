package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateItem;
import com.selbelor.modules.barcode.entity.SaleBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeTemplateItem;

import java.util.List;

/**
 * @Description: sale_barcode_template_head
 */
public interface SaleBarcodeTemplateHeadService extends IService<SaleBarcodeTemplateHead> {

	/**
	 * 添加一对多
	 *
	 * @param saleBarcodeTemplateHead
	 * @param saleBarcodeTemplateItemList
	 */
	void saveMain(SaleBarcodeTemplateHead saleBarcodeTemplateHead,
			List<SaleBarcodeTemplateItem> saleBarcodeTemplateItemList);

	/**
	 * 修改一对多
	 *
	 * @param saleBarcodeTemplateHead
	 * @param saleBarcodeTemplateItemList
	 */
	void updateMain(SaleBarcodeTemplateHead saleBarcodeTemplateHead,
					List<SaleBarcodeTemplateItem> saleBarcodeTemplateItemList);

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

	/**
	 * 从采购模板转为销售模板
	 * @param templateHead
	 * @param templateItemList
	 * @param templateSupplierListList
     */
	void addByPurchase(PurchaseBarcodeTemplateHead templateHead, List<PurchaseBarcodeTemplateItem> templateItemList, List<BarcodeTemplateSupplierList> templateSupplierListList);
}
