package com.selbelor.modules.letter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetterItem;

import java.util.List;

/**
 * @Description: 采购往来对账单单据明细
 */
public interface PurchaseCurrentReconciliationLetterItemService extends IService<PurchaseCurrentReconciliationLetterItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseCurrentReconciliationLetterItem>
	 */
	List<PurchaseCurrentReconciliationLetterItem> selectByMainId(String mainId);
}
