package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;

import java.util.List;

/**
 * @Description: 投标函格式组
 */
public interface PurchaseTenderBidLetterFormatGroupService extends IService<PurchaseTenderBidLetterFormatGroup> {

	/**
	 * 添加
	 * @param purchaseTenderBidLetterFormatGroup
	 */
	public void add(PurchaseTenderBidLetterFormatGroup purchaseTenderBidLetterFormatGroup);
	
	/**
	 * 编辑
	 * @param purchaseTenderBidLetterFormatGroup
	 */
	public void edit(PurchaseTenderBidLetterFormatGroup purchaseTenderBidLetterFormatGroup);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	public void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void deleteBatch(List<String> idList);
	
	/**
	 * 删除-通过附件id
	 * @param id
	 */
	public void deleteByMainId(String id);
	
	/**
	 * 投标函添加投标格式组
	 * @param purchaseTenderProjectAttachmentHead
	 * @param vo
	 */
	public void addTenderBidLetter(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead,PurchaseTenderBidLetterFormatGroupVO vo);
	
	/**
	 * 查询投标函格式组
	 * @param purchaseTenderProjectAttachmentHead
	 * @return
	 */
	public PurchaseTenderBidLetterFormatGroupVO queryPurchaseTenderBidLetterFormatGroupVoInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead);
	
	/**
	 * 编辑投标函格式组
	 * @param purchaseTenderProjectAttachmentHead
	 * @param vo
	 */
	public void updateTenderBidLetter(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, PurchaseTenderBidLetterFormatGroupVO vo);
	
	/**
	 * 查询投标函格式组件-发布之后
	 * @param id
	 * @return
	 */
	public PurchaseTenderProjectAttachmentHeadViewVO queryBidLetterFormatGroup(String id);
	
	/**
	 * 添加投标函格式组
	 * @param head
	 * @param vo
	 */
	public void addBidLetterFormatGroup(PurchaseTenderProjectAttachmentHead head, PurchaseTenderBidLetterFormatGroupVO vo);
	
	/**
	 * 编辑投标函格式组
	 * @param head
	 * @param bidLetterFormatGroupVO
	 */
	public void editBidLetterFormatGroup(PurchaseTenderProjectAttachmentHead head, PurchaseTenderBidLetterFormatGroupVO bidLetterFormatGroupVO);
	/**
	 * 通过附件主表id查询
	 * @param projectAttachmentId
	 * @return
	 */
	public List<PurchaseTenderBidLetterFormatGroup> selectByMainId(String projectAttachmentId);
	/**
	 * 通过投标函id查询
	 * @param purchaseTenderBidLetterId
	 * @return
	 */
	public List<PurchaseTenderBidLetterFormatGroup> selectByBidLetterId(String purchaseTenderBidLetterId);
}
