package com.selbelor.modules.changeApply.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.changeApply.entity.PurchaseChangeApply;

import java.util.List;

/**
 * @Description: 异动申请表
 */
public interface PurchaseChangeApplyService extends IService<PurchaseChangeApply> {


	/**
	 * 添加
	 */
	public void saveMain(PurchaseChangeApply purchaseChangeApply, List<PurchaseAttachment> purchaseAttachmentList);

	/**
	 * 修改
	 */
	public void updateMain(PurchaseChangeApply purchaseChangeApply, List<PurchaseAttachment> purchaseAttachmentList);

	/**
	 * 删除
	 *
	 * @param id
	 */
	public void deleteMain(String id);

	/**
	 * 批量删除
	 *
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);
}
