package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;

import java.util.List;

/**
 * @Description: 销售质检
 */
public interface SaleQualityCheckHeadService extends IService<SaleQualityCheckHead> {

	/**
	 * 添加一对多
	 *
	 * @param saleQualityCheckHead
	 * @param saleQualityCheckItemList
	 */
	void saveMain(SaleQualityCheckHead saleQualityCheckHead,List<SaleQualityCheckItem> saleQualityCheckItemList);

	/**
	 * 修改一对多
	 *
	 * @param saleQualityCheckHead
	 * @param saleQualityCheckItemList
	 */
	void updateMain(SaleQualityCheckHead saleQualityCheckHead,List<SaleQualityCheckItem> saleQualityCheckItemList);

	/**
	 * 删除一对多
	 */
	void delMain (String id);

	/**
	 * 批量删除一对多
	 */
	void delBatchMain (List<String> idList);

}
