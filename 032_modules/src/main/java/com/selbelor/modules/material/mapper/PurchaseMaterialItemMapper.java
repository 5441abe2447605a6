package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Item rows belong to a material head and are reached through its id.
 */
public interface PurchaseMaterialItemMapper extends ElsBaseMapper<PurchaseMaterialItem> {

	boolean deleteByMainId(String mainId);
	
	List<PurchaseMaterialItem> selectByMainId(String headId);

	void updateByHeadId(String headId);

	/**
	 * Narrows the head's items to a single factory.
	 */
	List<PurchaseMaterialItem> selectByMainIdAndFactory(@Param("headId") String headId, @Param("factory") String factory);

	void updateByHeadIds(@Param("ids") List<String> ids);

	/**
	 * Despite the name, this returns item rows rather than a count.
	 */
	List<PurchaseMaterialItem> countByHeadIds(@Param("idList") List<String> idList);
}
