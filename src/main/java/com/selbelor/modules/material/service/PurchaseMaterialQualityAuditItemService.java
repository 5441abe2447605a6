/*
 * Service contract for audit items, adding lookup and removal by head id to the MyBatis-Plus
 * IService operations.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityAuditItem;

import java.util.List;

/**
 * The head service calls deleteByMainId before it re-inserts items on update and before it removes
 * heads.
 */
public interface PurchaseMaterialQualityAuditItemService extends IService<PurchaseMaterialQualityAuditItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMaterialQualityAuditItem>
	 */
	public List<PurchaseMaterialQualityAuditItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

}
