/*
 * Service contract for purchase_eight_disciplines_two rows. It adds lookup and delete by main
 * record id, and a single-row insert, to MyBatis-Plus IService.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTwo;

import java.util.List;

/**
 * @Description: purchase_eight_disciplines_two
 */
public interface PurchaseEightDisciplinesTwoService extends IService<PurchaseEightDisciplinesTwo> {

	public List<PurchaseEightDisciplinesTwo> selectByMainId(String mainId);

    Boolean deleteByMainId(String id);

	/**
	 * Inserts one row, not a list, and returns an Integer rather than a boolean.
	 */
	Integer insert(PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo);
}
