/*
 * Service for jury condition rows. It declares single add, edit and delete calls, a batch delete
 * by id list, and a lookup of the conditions under one main id, all on top of IService CRUD.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryCondition;

import java.util.List;

public interface PurchaseTenderProjectJuryConditionService extends IService<PurchaseTenderProjectJuryCondition> {
	
	/**
	 * 新增
	 * @param purchaseTenderProjectJuryCondition
	 */
	void add(PurchaseTenderProjectJuryCondition purchaseTenderProjectJuryCondition);
	
	/**
	 * 编辑
	 * @param purchaseTenderProjectJuryCondition
	 */
	void edit(PurchaseTenderProjectJuryCondition purchaseTenderProjectJuryCondition);
	
	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

    /**
     * Returns a list, so one main id can carry several condition rows.
     */
    List<PurchaseTenderProjectJuryCondition> selectByMainId(String id);
}
