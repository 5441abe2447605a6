/*
 * Service contract for PurchaseSurveyOption that declares named save, update, single delete and
 * batch delete methods on top of MyBatis-Plus IService.
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyOption;

import java.util.List;

/**
 * Each declared method returns void, so callers get no success flag from them.
 */
public interface PurchaseSurveyOptionService extends IService<PurchaseSurveyOption> {

	/**
	 * 添加
	 */
	public void savePurchaseSurveyOption(PurchaseSurveyOption purchaseSurveyOption);

	/**
	 * 修改
	 */
	public void updatePurchaseSurveyOption(PurchaseSurveyOption purchaseSurveyOption);

	/**
	 * 删除
	 */
	public void delPurchaseSurveyOption (String id);

	/**
	 * 批量删除
	 */
	public void delBatchPurchaseSurveyOption (List<String> idList);
}
