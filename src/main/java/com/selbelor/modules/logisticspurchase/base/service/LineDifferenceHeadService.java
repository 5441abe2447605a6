/*
 * Declares the route-differentiation head service, which treats a head and its child items as
 * one-to-many. Save and update take the head together with its item list, and deletes work by head
 * id or id list. It also produces an overall ranking and builds child items from an e-bidding id.
 */
package com.selbelor.modules.logisticspurchase.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.base.vo.OverallRankVO;

import java.util.List;

/**
 * @Description: 路线差异化主表
 */
public interface LineDifferenceHeadService extends IService<LineDifferenceHead> {

	/**
	 * 添加一对多
	 * 
	 * @param lineDifferenceHead
	 * @param lineDifferenceItemList
	 */
	void saveMain(LineDifferenceHead lineDifferenceHead,List<LineDifferenceItem> lineDifferenceItemList) ;
	
	/**
	 * 修改一对多
	 * 
   * @param lineDifferenceHead
   * @param lineDifferenceItemList
	 */
	void updateMain(LineDifferenceHead lineDifferenceHead,List<LineDifferenceItem> lineDifferenceItemList);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	void delMain (String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	void delBatchMain (List<String> idList);

	/**
	 * Returns OverallRankVO rows for one account, material and plant combination, the same key
	 * triple the child mapper uses for its supplier list.
	 */
	List<OverallRankVO> overallRanking(String elsAccount, String materialNumber, String plantCode);

    void generateLineDifferenceItemsByEbiddingId(String ebiddingId);
}
