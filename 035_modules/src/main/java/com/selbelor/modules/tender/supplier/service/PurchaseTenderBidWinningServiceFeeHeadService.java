/*
 * Declares operations on winning-bid service fee heads: creating them from bid confirmations,
 * updating them with item replacement, deleting one or many, submitting and publishing.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderBidWinningServiceFeeHeadVO;

import java.util.List;

/**
 * @Description: 中标服务费头
 */
public interface PurchaseTenderBidWinningServiceFeeHeadService extends IService<PurchaseTenderBidWinningServiceFeeHead> {

	/**
	 * 完成中标后生成中标服务费
	 * @param bidWinningAffirmItems
	 */
	void saveMain(List<BidWinningAffirmItem> bidWinningAffirmItems);

	/**
	 * Returns the head entity that was written from the VO.
	 */
	PurchaseTenderBidWinningServiceFeeHead updateMain(PurchaseTenderBidWinningServiceFeeHeadVO vo);

	void deleteMain(String id);

	void deleteBatchMain (List<String> idList);

	/**
	 * submit takes the edited VO with its item list, while publish works on a stored head entity.
	 */
	void submit(PurchaseTenderBidWinningServiceFeeHeadVO head);

	void publish(PurchaseTenderBidWinningServiceFeeHead comp);
}
