/*
 * Maps industry release rows through ElsBaseMapper. It adds a delete by parent id, a headId lookup
 * for the industry bodies of the MCN detail view, batch insert and delete over entity lists, and
 * an argument-free category list.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganIndustryReleaseItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganCategoryData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 产业版位-其他
 */
public interface PurchaserOrganIndustryReleaseItemMapper extends ElsBaseMapper<PurchaserOrganIndustryReleaseItem> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 */
	public void deleteByMainId(String mainId);

	/**
	 * 详情信息
	 */
	List<PurchaserOrganDetailMcnData.PurchaserOrganIndustryReleaseBody> queryByHeadId(@Param("headId") String headId);

	/**
	 * The statement must iterate the list under the name organIndustryList.
	 */
	void insertBatch(@Param("organIndustryList") List<PurchaserOrganIndustryReleaseItem> organIndustryList);

	/**
	 * Receives entity objects, not id strings, under the name ids, so the statement works from
	 * each element's fields.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganIndustryReleaseItem> organIndustryList);

	/**
	 * Takes no arguments and returns PurchaserOrganCategoryData.Children entries directly, not
	 * wrapped in their parent type.
	 */
	List<PurchaserOrganCategoryData.Children> getXhsCategoryByPlatform();

}
