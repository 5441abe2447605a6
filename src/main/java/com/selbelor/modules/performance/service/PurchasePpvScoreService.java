package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePpvScore;

import java.util.List;

/**
 * @Description: 供应商PPV分数
 */
public interface PurchasePpvScoreService extends IService<PurchasePpvScore> {

	/**
	 * 添加
	 * @param purchasePpvScore
	 */
	void add(PurchasePpvScore purchasePpvScore);
	
	/**
	 * 编辑
	 * @param purchasePpvScore
	 */
	void edit(PurchasePpvScore purchasePpvScore);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
     * 批量删除
     * @param idList
     */
	void deleteBatch(List<String> idList);
}
