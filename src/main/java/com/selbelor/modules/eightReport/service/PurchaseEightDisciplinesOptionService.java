/*
 * Service contract for the purchase option rows. It adds lookup, single insert and delete by main
 * record id, plus lookup by number, to MyBatis-Plus IService.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;

import java.util.List;

/**
 * @Description: 八大纪律选项表
 */
public interface PurchaseEightDisciplinesOptionService extends IService<PurchaseEightDisciplinesOption> {

	public List<PurchaseEightDisciplinesOption> selectByMainId(String mainId);

	Integer insert(PurchaseEightDisciplinesOption purchaseEightDisciplinesOption);

	Boolean deleteByMainId(String mainId);

	/**
	 * Filters on a number value instead of the main id, and can return several rows.
	 */
	List<PurchaseEightDisciplinesOption> selectByNumber(String number);
}
