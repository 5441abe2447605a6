/*
 * Maps hot-push goods child rows through ElsBaseMapper. It adds a delete of every row under one
 * parent id, and a batch insert and a batch delete that take whole entity lists.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 热推商品-其他
 */
public interface PurchaserOrganAttractHotPushGoodsItemMapper extends ElsBaseMapper<PurchaserOrganAttractHotPushGoodsItem> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 */
	public void deleteByMainId(String mainId);

	/**
	 * The statement must iterate the list under the name organHotPushGoodsList.
	 */
	void insertBatch(@Param("organHotPushGoodsList") List<PurchaserOrganAttractHotPushGoodsItem> organHotPushGoodsList);

	/**
	 * Receives entity objects, not id strings, under the name ids, so the statement works from
	 * each element's fields.
	 */
	void deleteBatchByIds(@Param("ids") List<PurchaserOrganAttractHotPushGoodsItem> organHotPushGoodsList);

}
