/*
 * Service contract for a survey head together with its library, item and answer lists. saveMain
 * and updateMain take all three lists, while publish takes the library and answer lists but no
 * items. delMain and delBatchMain work from ids, and createFromPanshi builds a survey from a
 * fastjson JSONObject.
 */
package com.selbelor.modules.survey.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;

import java.util.List;

/**
 * Extends MyBatis-Plus IService, so the generic single-table operations on PurchaseSurveyHead
 * remain available beside these multi-table methods.
 */
public interface PurchaseSurveyHeadService extends IService<PurchaseSurveyHead> {

	/**
	 * 添加一对多
	 */
	public void saveMain(PurchaseSurveyHead purchaseSurveyHead,
						 List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyItem> purchaseSurveyItemList,
						 List<PurchaseSurveyAnswer> purchaseSurveyAnswerList);

	/**
	 * 修改一对多
	 */
	public void updateMain(PurchaseSurveyHead purchaseSurveyHead,List<PurchaseSurveyLibrary> purchaseSurveyLibraryList,List<PurchaseSurveyItem> purchaseSurveyItemList,List<PurchaseSurveyAnswer> purchaseSurveyAnswerList);

	/**
	 * 发布
	 */
	void publish(PurchaseSurveyHead purchaseSurveyHead, List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyAnswer> purchaseSurveyAnswerList);

	/**
	 * 删除一对多
	 */
	public void delMain (String id);

	/**
	 * 批量删除一对多
	 */
	public void delBatchMain (List<String> idList);

	/**
	 * 盘石推送,生成问卷
	 *
	 * @param questionerData
	 */
	void createFromPanshi(JSONObject questionerData);
}
