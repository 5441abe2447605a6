package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;

import java.util.List;

/**
 * @Description: biddingProjectHead
 */
public interface PurchaseBiddingProjectHeadService extends IService<PurchaseBiddingProjectHead> {

	/**
	 * 添加
	 * 
	 * @param purchaseBiddingProjectHead
	 * @param purchaseBiddingHeadList
	 * @param purchaseBiddingItemList
	 * @param purchaseBiddingNoticeList
	 * @param purchaseBiddingSpecialistList
	 * @param biddingSupplierList
	 */
	void saveMain(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList);

	/**
	 * 编辑
	 * 
	 * @param purchaseBiddingProjectHead
	 * @param purchaseBiddingHeadList
	 * @param purchaseBiddingItemList
	 * @param purchaseBiddingNoticeList
	 * @param purchaseBiddingSpecialistList
	 * @param biddingSupplierList
	 */
	void updateMain(PurchaseBiddingProjectHead purchaseBiddingProjectHead, List<PurchaseBiddingHead> purchaseBiddingHeadList, List<PurchaseBiddingItem> purchaseBiddingItemList, List<PurchaseBiddingNotice> purchaseBiddingNoticeList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<BiddingSupplier> biddingSupplierList);

	/**
	 * delete by bidding project id.
	 *
	 * @param id
	 */
	void deleteMain(String id);

	/**
	 * 发布招标项目
	 *
	 * @param id
	 */
    void publishBiddingProject(String id);

	/**
     * batch delete by bidding project id.
	 *
	 * @param idList
	 */
	void deleteBatchMain(List<String> idList);

	/**
	 * 复制数据
	 * @param projectHeadVO
	 */
	void copyData(PurchaseBiddingProjectHeadVO projectHeadVO);

	/**
	 * 检查相同物料编码中是否存在自由文本
	 * @param itemList
	 */
	void checkEnquirySameMaterial(List<PurchaseBiddingItem> itemList);

	/**
	 * Loads the project head by id into a view object.
	 */
	PurchaseBiddingProjectHeadVO queryDataById(String id);

}
