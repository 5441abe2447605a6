/*
 * Service contract over PromotionalDataHead rows: inherits MyBatis-Plus CRUD and adds single and
 * batch add, edit and delete, plus two custom lookups.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;

import java.util.List;

/**
 * @Description: promotional_data_head
 */
public interface PromotionalDataHeadService extends IService<PromotionalDataHead> {

	/**
	 * 添加一对多
	 * @param promotionalDataHead
	 */
	void add(PromotionalDataHead promotionalDataHead);
	
	/**
	 * 修改一对多
	 * @param promotionalDataHead
	 */
	void edit(PromotionalDataHead promotionalDataHead);

	/**
	 * 删除一对多
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除一对多
	 * @param ids
	 */
	void deleteBatch(List<String> ids);

	/**
	 * Looks up one head by onlyParam together with platform type, media type and sub-account, so
	 * all four must be given.
	 */
	PromotionalDataHead selectOneByOnlyParam(String onlyParam, int platformType, int mediaType, String subAccountId);

	/**
	 * Takes the time bounds as strings, not date types, so the implementing class sets their
	 * format.
	 */
	List<PromotionalDataHead> findByTimes(String startTime, String endTime);
}
