/*
 * Maps organization item rows through ElsBaseMapper. Its headId lookup returns a single
 * PurchaserOrganDetailMcnData, so that statement may match at most one row per header id. Batch
 * insert and delete take entity lists.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 机构-其他
 */
public interface PurchaserOrganItemMapper extends ElsBaseMapper<PurchaserOrganItem> {

	/**
	 * 详情信息
	 */
	PurchaserOrganDetailMcnData queryByHeadId(@Param("headId") String headId);

	/**
	 * The statement must iterate the list under the name organItemList.
	 */
	void insertBatch(@Param("organItemList") List<PurchaserOrganItem> organItemList);

	/**
	 * Receives entity objects, not id strings, under the name ids.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganItem> organItemList);

}
