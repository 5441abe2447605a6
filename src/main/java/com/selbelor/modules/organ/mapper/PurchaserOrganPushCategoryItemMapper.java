/*
 * Maps promoted category rows through ElsBaseMapper. It adds a delete by parent id, a main-push
 * category lookup for the detail-top view, and a batch insert and a batch delete over entity
 * lists.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganPushCategoryItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailTopData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 推广品类-其他
 */
public interface PurchaserOrganPushCategoryItemMapper extends ElsBaseMapper<PurchaserOrganPushCategoryItem> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 */
	public void deleteByMainId(String mainId);

	/**
	 * Returns the OrganMainPushData entries nested in PurchaserOrganDetailTopData, one list per
	 * headId.
	 */
	List<PurchaserOrganDetailTopData.OrganMainPushData> getMainPushCategory(@Param("headId") String headId);

	/**
	 * The statement must iterate the list under the name organPushCategoryList.
	 */
	void insertBatch(@Param("organPushCategoryList") List<PurchaserOrganPushCategoryItem> organPushCategoryList);

	/**
	 * Receives entity objects, not id strings, under the name ids, so the statement works from
	 * each element's fields.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganPushCategoryItem> organPushCategoryList);

}
