/*
 * Child-row mapper for PurchaseCompanyItem that deletes and reads items by their main-table id and
 * runs a bulk update over a key list, alongside the ElsBaseMapper methods.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseCompanyItemMapper extends ElsBaseMapper<PurchaseCompanyItem> {

	/**
   * 通过主表id删除子表数据
   *
   * @param mainId 主表id
   * @return boolean
   */
   public boolean deleteByMainId(String mainId);

	/**
   * 通过主表id查询子表数据
   *
   * @param mainId 主表id
   * @return List<PurchaseCompanyItem>
   */
	public List<PurchaseCompanyItem> selectByMainId(String mainId);
	
	void updateItemList(@Param("keyList")List<String>  keyList);

}
