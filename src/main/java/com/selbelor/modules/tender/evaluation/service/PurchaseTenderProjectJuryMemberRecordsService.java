/*
 * Service for expert extraction records. On top of IService it declares single add, edit and
 * delete calls, a batch delete, and list lookups by main id or by subpackage and evaluation group.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;

import java.util.List;

/**
 * @Description: 专家抽取记录
 */
public interface PurchaseTenderProjectJuryMemberRecordsService extends IService<PurchaseTenderProjectJuryMemberRecord> {
	
	/**
	 * 新增
	 * @param purchaseTenderProjectJuryMemberRecords
	 */
	void add(PurchaseTenderProjectJuryMemberRecord purchaseTenderProjectJuryMemberRecords);
	
	/**
	 * 编辑
	 * @param purchaseTenderProjectJuryMemberRecords
	 */
	void edit(PurchaseTenderProjectJuryMemberRecord purchaseTenderProjectJuryMemberRecords);
	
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
	 * Returns the records under one main id as a list.
	 */
	List<PurchaseTenderProjectJuryMemberRecord> selectByMainId(String id);

	/**
	 * Narrows the subpackage lookup by evaGroupId as well.
	 */
	List<PurchaseTenderProjectJuryMemberRecord> selectBySubpackageId(String subpackageId, String evaGroupId);
}
