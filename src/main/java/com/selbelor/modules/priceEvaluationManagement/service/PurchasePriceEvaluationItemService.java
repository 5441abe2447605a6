package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;

import java.util.List;

/**
 * Service for price evaluation lines owned by a standard head. Lines are read and removed as a
 * group through the parent id.
 */
public interface PurchasePriceEvaluationItemService extends IService<PurchasePriceEvaluationItem> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchasePriceEvaluationItem>
	 */
	List<PurchasePriceEvaluationItem> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
    /**
	 * 根据headId批量查询子表数据
	 * @param headIdList
	 * @return
	 */
    List<PurchasePriceEvaluationItem> listByHeadId(List<String> headIdList);
         
}
