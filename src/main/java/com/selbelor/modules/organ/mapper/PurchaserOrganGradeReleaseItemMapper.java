/*
 * Maps grade release rows through ElsBaseMapper. It adds a delete by parent id, a headId lookup
 * that returns the grade release bodies of the MCN detail view, and a batch insert and a batch
 * delete over entity lists.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganGradeReleaseItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 等级版位-其他
 */
public interface PurchaserOrganGradeReleaseItemMapper extends ElsBaseMapper<PurchaserOrganGradeReleaseItem> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 */
	public void deleteByMainId(String mainId);

	/**
	 * 详情信息
	 */
	List<PurchaserOrganDetailMcnData.PurchaserOrganGradeReleaseBody> queryByHeadId(@Param("headId") String headId);

	/**
	 * The statement must iterate the list under the name organGradeList.
	 */
	void insertBatch(@Param("organGradeList") List<PurchaserOrganGradeReleaseItem> organGradeList);

	/**
	 * Receives entity objects, not id strings, under the name ids, so the statement works from
	 * each element's fields.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganGradeReleaseItem> organGradeList);
}
