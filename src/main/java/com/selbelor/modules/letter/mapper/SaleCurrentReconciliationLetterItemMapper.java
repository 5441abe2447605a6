package com.selbelor.modules.letter.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetterItem;

import java.util.List;

/**
 * @Description: 销售往来对账单单据明细
 */
public interface SaleCurrentReconciliationLetterItemMapper extends ElsBaseMapper<SaleCurrentReconciliationLetterItem> {

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 * @return boolean
	 */
    boolean deleteByMainId(String mainId);

    /**
    * 通过主表id查询子表数据
    *
    * @param mainId 主表id
    * @return List<SaleCurrentReconciliationLetterItem>
    */
    List<SaleCurrentReconciliationLetterItem> selectByMainId(String mainId);

}
