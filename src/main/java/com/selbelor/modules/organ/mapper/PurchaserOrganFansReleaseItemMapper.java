/*
 * Maps fan-tier release rows through ElsBaseMapper. It adds a delete by parent id, a headId lookup
 * that returns the fan release bodies of the MCN detail view, and a batch insert and a batch
 * delete over entity lists.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganFansReleaseItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 粉丝版位-其他
 */
public interface PurchaserOrganFansReleaseItemMapper extends ElsBaseMapper<PurchaserOrganFansReleaseItem> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 */
	public void deleteByMainId(String mainId);

	/**
	 * 详情信息
	 */
	List<PurchaserOrganDetailMcnData.PurchaserOrganFansReleaseBody> queryByHeadId(@Param("headId") String headId);

	/**
	 * The statement must iterate the list under the name organFansList.
	 */
	void insertBatch(@Param("organFansList") List<PurchaserOrganFansReleaseItem> organFansList);

	/**
	 * Receives entity objects, not id strings, under the name ids, so the statement works from
	 * each element's fields.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganFansReleaseItem> organFansList);

}
