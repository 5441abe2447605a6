package com.selbelor.modules.offer.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.offer.entity.BpOfferApplyInterviewItem;

import java.util.List;

/**
 * @Description: Offer申请主表
 */
public interface BpOfferApplyHeadService extends IService<BpOfferApplyHead> {

	/**
	 * 添加
	 * @param bpOfferApplyHead
	 * @param bpOfferApplyInterviewItemList
	 * @param purchaseAttachmentDemandList
	 * @param purchaseAttachmentList
	 */
	void saveMain(BpOfferApplyHead bpOfferApplyHead, List<BpOfferApplyInterviewItem> bpOfferApplyInterviewItemList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList);
	
	/**
	 * 修改
	 * @param bpOfferApplyHead
	 * @param bpOfferApplyInterviewItemList
	 * @param purchaseAttachmentDemandList
	 * @param purchaseAttachmentList
	 */
	void updateMain(BpOfferApplyHead bpOfferApplyHead, List<BpOfferApplyInterviewItem> bpOfferApplyInterviewItemList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList);
	
	/**
	 * 删除
	 * @param mainId
	 */
	void deleteMain(String mainId);

	/**
	 * 批量删除
	 *
	 * @param ids
	 */
	void deleteBatchMain(List<String> ids);

	/**
	 * 提交
	 *
	 * @param ids
	 */
	void publish(String ids);

	/**
	 * 撤回
	 *
	 * @param ids
	 */
	void cancel(String ids);

	/**
	 * 撤回
	 *
	 * @param ids
	 * @param reason
	 */
	void cancel(String ids,String reason);

	/**
	 * 待审批撤回发送邮件
	 * @param id
	 * @param email
	 * @param content
	 */
	void cancelSendEmail(String id, String email,String content);

	
	/**
	 * Builds an entity filled with the defaults of the given template; the Excel handler passes
	 * the version as a string.
	 */
	BpOfferApplyHead buildDefaultValue(String elsAccount, String templateNumber, String templateVersion);

	/**
	 * Imports entities for the given user and account, with the locale for translated messages.
	 */
	void importOfferApply(List<BpOfferApplyHead> bpOfferApplyHeads, String currentLocale, LoginUser user, String elsAccount);

	/**
	 * Persists the rows produced by the Excel import, all passed in one list.
	 */
	void saveImportData(List<BpOfferApplyHead> bpOfferApplyHeads);

	/**
	 * Sets a time value on the record with the given id; the time is passed as a string.
	 */
	void updateTimeById(String id, String time);

    /**
     * Sets the planned work date on the record with the given id; the date is passed as a string.
     */
    void updatePlanWorkDate(String id, String date);
}
