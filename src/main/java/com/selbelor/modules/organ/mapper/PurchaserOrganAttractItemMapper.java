/*
 * Maps high-quality talent attract rows through ElsBaseMapper. It adds a category query that feeds
 * the attract detail view, plus a batch insert and a batch delete over entity lists.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailAttractData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 优质达人-其他
 */
public interface PurchaserOrganAttractItemMapper extends ElsBaseMapper<PurchaserOrganAttractItem> {

	/**
	 * Returns the OrganOperateCategoryData rows nested in PurchaserOrganDetailAttractData for one
	 * headId. days reaches the statement as a String, not a number.
	 */
	List<PurchaserOrganDetailAttractData.OrganOperateCategoryData> getOperateCategory(@Param("headId") String headId,@Param("days") String days);

	/**
	 * The list is bound as organAttracList, spelled that way in the statement.
	 */
	void insertBatch(@Param("organAttracList") List<PurchaserOrganAttractItem> organAttracList);

	/**
	 * Takes whole entities under the name ids rather than a list of id strings.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganAttractItem> organAttracList);

}
