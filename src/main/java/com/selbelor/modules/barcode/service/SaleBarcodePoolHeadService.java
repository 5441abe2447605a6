package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoItem;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolHead;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolItem;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolRecord;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;
import java.util.Map;

/**
 * @Description: sale_barcode_pool_head
 */
public interface SaleBarcodePoolHeadService extends IService<SaleBarcodePoolHead> {

	/**
	 * 添加一对多
	 *
	 * @param saleBarcodePoolHead
	 * @param saleBarcodePoolItemList
	 * @param saleBarcodePoolRecordList
	 */
	void saveMain(SaleBarcodePoolHead saleBarcodePoolHead,
			List<SaleBarcodePoolItem> saleBarcodePoolItemList, List<SaleBarcodePoolRecord> saleBarcodePoolRecordList);

	/**
	 * 修改一对多
	 *
	 * @param saleBarcodePoolHead
	 * @param saleBarcodePoolItemList
	 */
	void updateMain(SaleBarcodePoolHead saleBarcodePoolHead,
                    List<SaleBarcodePoolItem> saleBarcodePoolItemList, List<SaleBarcodePoolRecord> saleBarcodePoolRecordList);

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
	 * 根据条码基础信息生产销售条码池
	 * @param listMap
	 * @param barcodeInfoItemListMap
	 * @param barcodeInfoDetailListMap
     */
    void addByBarcodeInfo(Map<String,SaleBarcodeInfoHead> listMap, Map<String,List<SaleBarcodeInfoItem>> barcodeInfoItemListMap, Map<String,List<SaleBarcodeInfoDetail>> barcodeInfoDetailListMap);

	/**
	 * 通过采购限定码获取条码信息和id
	 * @param limitCode
	 * @return
	 */
	BarcodeInfoVO getBarcodeInfo(String limitCode);

}
