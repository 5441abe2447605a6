package com.selbelor.modules.letter.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetterItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购往来对账单单据明细
 */
public interface PurchaseCurrentReconciliationLetterItemMapper extends ElsBaseMapper<PurchaseCurrentReconciliationLetterItem> {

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
    * @return List<PurchaseCurrentReconciliationLetterItem>
    */
    List<PurchaseCurrentReconciliationLetterItem> selectByMainId(String mainId);

    /**
     * 根据idList删除
     *
     * @param idList
     */
    void deleteByMainIds(@Param("idList") List<String> idList);
}
