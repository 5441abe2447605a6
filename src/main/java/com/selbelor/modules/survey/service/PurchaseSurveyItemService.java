/*
 * Service contract for PurchaseSurveyItem and its answer library records. Save and update take an
 * item with that list, and delete works by one id or a list. selectByMainId reads the items under
 * a main id, and two submit methods accept a PurchaseSurveyItemVO.
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.vo.PurchaseSurveyItemVO;

import java.util.List;

/**
 * Builds on MyBatis-Plus IService, whose generic CRUD stays available next to these methods.
 */
public interface PurchaseSurveyItemService extends IService<PurchaseSurveyItem> {

	/**
	 * 添加一对多
	 */
	public void saveMain(PurchaseSurveyItem purchaseSurveyItem,List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList) ;

	/**
	 * 修改一对多
	 */
	public void updateMain(PurchaseSurveyItem purchaseSurveyItem,List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList);

	/**
	 * 删除一对多
	 */
	public void delMain (String id);

	/**
	 * 批量删除一对多
	 */
	public void delBatchMain (List<String> idList);

	/**
	 * 通过主表ID 查询问卷项目
	 *
	 * @param mainId
	 * @return
	 */
	List<PurchaseSurveyItem> selectByMainId(String mainId);
	/**
	 * 系统提交
	 * @param purchaseSurveyItemVO
	 */
	void submitSys(PurchaseSurveyItemVO purchaseSurveyItemVO);
	/**
	 * 其他渠道提交
	 * @param purchaseSurveyItemVO
	 */
	void submitOther(PurchaseSurveyItemVO purchaseSurveyItemVO);
}
