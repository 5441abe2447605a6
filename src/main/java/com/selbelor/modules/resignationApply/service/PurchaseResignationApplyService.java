/*
 * Resignation-application service contract: it saves, updates and deletes an application header
 * together with its attachment rows. It also offers a partial update that records handover
 * details, a lookup of the region config for an applicant, and admin notification by application
 * id. Generic single-table CRUD comes from IService.
 */
package com.selbelor.modules.resignationApply.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.expenseconfiguration.entity.BpCostExpenseCheckConfig;
import com.selbelor.modules.resignationApply.entity.PurchaseResignationApply;

import java.util.List;

/**
 * @Description: 辞职申请
 */
public interface PurchaseResignationApplyService extends IService<PurchaseResignationApply> {

	/**
	 * 添加一对多
	 * @param purchaseResignationApply
	 * @param purchaseAttachmentList
	 */
	public void saveMain(PurchaseResignationApply purchaseResignationApply,List<PurchaseAttachment> purchaseAttachmentList) ;
	
	/**
	 * 修改一对多
	 * @param purchaseResignationApply
	 * @param purchaseAttachmentList
	 */
	public void updateMain(PurchaseResignationApply purchaseResignationApply,List<PurchaseAttachment> purchaseAttachmentList);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void deleteMain(String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);

    /**
     * 填写交接人
     *
     * @param purchaseResignationApply
     */
    void fillHandoverPerson(PurchaseResignationApply purchaseResignationApply);

	/**
	 * 根据申请人大区code查询大区配置
	 * @param applyUserId
	 * @return
	 */
    BpCostExpenseCheckConfig findOfficialUserId(String applyUserId);

	/**
	 * Loads the application by id and mails the administrators of each system listed on it; an
	 * unknown id sends nothing.
	 */
	void sendEmailToAmdinBySystem(String id);

}
