/*
 * Service contract for purchase_eight_disciplines_eight rows. It adds reads, single inserts and
 * deletes keyed by the main record id to MyBatis-Plus IService, plus a copy by id.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;

import java.util.List;

/**
 * @Description: purchase_eight_disciplines_eight
 */
public interface PurchaseEightDisciplinesEightService extends IService<PurchaseEightDisciplinesEight> {

	public List<PurchaseEightDisciplinesEight> selectByMainId(String mainId);

	/**
	 * Returns an Integer, unlike the boolean IService.save.
	 */
	Integer insert(PurchaseEightDisciplinesEight purchaseEightDisciplinesEight);

	Boolean deleteByMainId(String mainId);

	/**
	 * Takes only an id and returns nothing, so callers get no handle on the result.
	 */
	void copy(String id);
}
