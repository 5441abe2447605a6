package com.selbelor.modules.letter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetterItem;

import java.util.List;

/**
 * @Description: 销售往来对账单单据明细
 */
public interface SaleCurrentReconciliationLetterItemService extends IService<SaleCurrentReconciliationLetterItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleCurrentReconciliationLetterItem>
	 */
	List<SaleCurrentReconciliationLetterItem> selectByMainId(String mainId);
}
