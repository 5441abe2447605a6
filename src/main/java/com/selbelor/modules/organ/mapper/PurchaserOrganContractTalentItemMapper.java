/*
 * Maps contracted talent child rows through ElsBaseMapper. It adds a delete by parent id, a ranked
 * slice query bounded by start and end, and a batch insert and a batch delete over entity lists.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 签约达人-其他
 */
public interface PurchaserOrganContractTalentItemMapper extends ElsBaseMapper<PurchaserOrganContractTalentItem> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 */
	public void deleteByMainId(String mainId);

	/**
	 * 查看机构下指定区间内的排名靠前的达人
	 * @param headId
	 */
	List<PurchaserOrganContractTalentItem> getTopData(@Param("headId") String headId, @Param("start") int start, @Param("end") int end );

	/**
	 * The statement must iterate the list under the name organContractTalentList.
	 */
	void insertBatch(@Param("organContractTalentList") List<PurchaserOrganContractTalentItem> organContractTalentList);

	/**
	 * Receives entity objects, not id strings, under the name ids, so the statement works from
	 * each element's fields.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganContractTalentItem> organContractTalentList);

}
