package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyTemplateItem;

import java.util.List;

/**
 * @Description: 调查问卷模板主表
 */
public interface PurchaseSurveyTemplateHeadService extends IService<PurchaseSurveyTemplateHead> {

	/**
	 * 添加一对多
	 */
	public void saveMain(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead,List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList) ;

	/**
	 * 修改一对多
	 */
	public void updateMain(PurchaseSurveyTemplateHead purchaseSurveyTemplateHead,List<PurchaseSurveyTemplateItem> purchaseSurveyTemplateItemList);

	/**
	 * 添加一对多
	 */
	public void surveyAddTemplate(PurchaseSurveyHead purchaseSurveyHead,List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyItem> purchaseSurveyItemList);


	/**
	 * 删除一对多
	 */
	public void delMain (String id);

	/**
	 * 批量删除一对多
	 */
	public void delBatchMain (List<String> idList);
}
