package com.selbelor.modules.bidding.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;
import com.selbelor.modules.bidding.vo.SaleBiddingHeadVO;

import java.util.Date;
import java.util.List;

/**
 * Supplier-side quote head; rows are linked to the purchase notice through relationId / mainId.
 */
public interface SaleBiddingHeadService extends IService<SaleBiddingHead>{

	/**
	 * 回复寻源公告
	 * @Description
	 * @param currentUser
	 * @param itemList
	 */
	void replyBidding(BiddingSupplier currentUser, List<SaleBiddingItem> itemList);

	/**
	 * 寻源报价
	 * @Description
	 * @param saleBiddingHead
	 * @param saleBiddingItemList
	 */
	void quoteBidding(SaleBiddingHead saleBiddingHead, List<SaleBiddingItem> saleBiddingItemList);

	/**
	 * 报价确认
	 * @Description
	 * @param saleBiddingHeadVO
	 */
	void quoteCheck(SaleBiddingHeadVO saleBiddingHeadVO);

	/**
	 * 根据采购单id查询供应商报价信息
	 * @Description
	 * @param mainId
	 */
	List<SaleBiddingHead> selectByMainId(String mainId);

	/**
	 * 根据id查询主子表
	 * @Description
	 * @param id
	 */
	JSONObject getDataById(String id);

	/**
	 * 根据公告id和供应商租户账号 查询当前供应商信息
	 * @Description
	 * @param headId
	 * @param elsAccount
	 */
	SaleBiddingHead selectByAccount(String headId, String elsAccount);

	/**
	 * 	公告开标后，根据公告ID修改报价信息中状态为开标、开标时间
	 * @Description
	 * @param relationId
	 * @param biddingStatus
	 * @param realityOpenBidTime
	 */
	int updateByMainId(String relationId, String biddingStatus, Date realityOpenBidTime);

}
