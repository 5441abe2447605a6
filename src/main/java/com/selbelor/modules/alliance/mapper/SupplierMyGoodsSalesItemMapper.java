package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSalesItem;

import java.util.List;

/**
 * @Description: 供方产品管理
 */
public interface SupplierMyGoodsSalesItemMapper extends ElsBaseMapper<SupplierMyGoodsSalesItem> {

	/**
	 * 删除-产品销售明细表
	 *
	 * @param mainId 主id
	 */
	boolean deleteByMainId(String mainId);

	/**
	 * 通过主表id查询-产品销售明细表
	 *
	 * @param mainId 主表ID
	 * @return List<SupplierMyGoodsSalesItem>
	 */
	List<SupplierMyGoodsSalesItem> selectByMainId(String mainId);
}
