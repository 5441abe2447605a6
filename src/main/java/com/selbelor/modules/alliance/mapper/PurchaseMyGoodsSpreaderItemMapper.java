package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSpreaderItem;

import java.util.List;

/**
 * @Description: 采购方产品管理
 */
public interface PurchaseMyGoodsSpreaderItemMapper extends ElsBaseMapper<PurchaseMyGoodsSpreaderItem> {

	/**
	 * 删除-推广明细表
	 *
	 * @param mainId 主id
	 */
	boolean deleteByMainId(String mainId);

	/**
	 * 通过主表id查询-推广明细列表
	 *
	 * @param mainId 主表ID
	 * @return List<PurchaseMyGoodsSpreaderItem>
	 */
	List<PurchaseMyGoodsSpreaderItem> selectByMainId(String mainId);
}
