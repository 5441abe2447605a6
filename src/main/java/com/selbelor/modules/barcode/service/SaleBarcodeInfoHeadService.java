package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoItem;

import java.util.List;
import java.util.Map;

/**
 * @Description: sale_barcode_info_head
 */
public interface SaleBarcodeInfoHeadService extends IService<SaleBarcodeInfoHead> {

	/**
	 * 添加一对多
	 *
	 * @param saleBarcodeInfoHead
	 * @param saleBarcodeInfoItemList
	 * @param saleBarcodeInfoDetailList
	 */
	void saveMain(SaleBarcodeInfoHead saleBarcodeInfoHead,
			List<SaleBarcodeInfoItem> saleBarcodeInfoItemList,
			List<SaleBarcodeInfoDetail> saleBarcodeInfoDetailList, List<SaleBarcodeInfoDetail> scatteredBarcodeInfoDetailList);

	/**
	 * 修改一对多
	 *
	 * @param saleBarcodeInfoHead
	 * @param saleBarcodeInfoItemList
	 * @param saleBarcodeInfoDetailList
	 */
	void updateMain(SaleBarcodeInfoHead saleBarcodeInfoHead,
					List<SaleBarcodeInfoItem> saleBarcodeInfoItemList,
					List<SaleBarcodeInfoDetail> saleBarcodeInfoDetailList, List<SaleBarcodeInfoDetail> scatteredBarcodeInfoDetailList);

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
	 * 采购条码转销售条码
	 * @param barcodeInfoHead
	 * @param barcodeInfoItemList
	 * @param barcodeInfoDetailList
	 * @param barcodeInfoDetailPackageList
	 * @param barcodeSupplierListList
	 * @param enabled 是否生成启用的销售条码信息
	 * @return
     */
	Map<String,SaleBarcodeInfoHead> addByPurchase(PurchaseBarcodeInfoHead barcodeInfoHead, List<PurchaseBarcodeInfoItem> barcodeInfoItemList, List<PurchaseBarcodeInfoDetail> barcodeInfoDetailList, List<PurchaseBarcodeInfoDetail> barcodeInfoDetailPackageList, List<BarcodeSupplierList> barcodeSupplierListList,boolean enabled);
}
