/*
 * Mapper for purchase category relational rows. It extends the base mapper with two methods keyed
 * by a parent record id.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialCategoryRelational;

import java.util.List;

/**
 * 采购品类关系表
 */
public interface PurchaseMaterialCategoryRelationalMapper extends ElsBaseMapper<PurchaseMaterialCategoryRelational> {

	/**
	 * The delete reports its outcome as a boolean, not as a row count.
	 */
	boolean deleteByMainId(String mainId);

	List<PurchaseMaterialCategoryRelational> selectByMainId(String mainId);

}
