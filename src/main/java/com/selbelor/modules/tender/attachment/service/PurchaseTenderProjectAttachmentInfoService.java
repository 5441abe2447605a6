package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;

import java.util.List;

/**
 * @Description: 标段附件
 */
public interface PurchaseTenderProjectAttachmentInfoService extends IService<PurchaseTenderProjectAttachmentInfo> {

	/**
	 * 添加
	 * @param purchaseTenderProjectAttachmentInfo
	 */
	public void add(PurchaseTenderProjectAttachmentInfo purchaseTenderProjectAttachmentInfo);
	
	/**
	 * 编辑
	 * @param purchaseTenderProjectAttachmentInfo
	 */
	public void edit(PurchaseTenderProjectAttachmentInfo purchaseTenderProjectAttachmentInfo);
	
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
	 * 删除-通过主表附件id
	 * @param id
	 */
	public void deleteByMainId(String id);
	
	/**
	 * 查询投标函组件
	 * @param purchaseTenderProjectAttachmentHead
	 * @return
	 */
	public List<PurchaseTenderProjectAttachmentInfo> queryTenderProjectAttachmentInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead);
	
	/**
	 * 投标函明细保存组件信息
	 * @param purchaseTenderProjectAttachmentHead
	 * @param tenderProjectAttachmentInfoList
	 */
	public void addTenderProjectAttachmentInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, List<PurchaseTenderProjectAttachmentInfo> tenderProjectAttachmentInfoList);
	
	/**
	 * 查询子集-通过id
	 * @param attachmentHeadId
	 * @return
	 */
	public List<PurchaseTenderProjectAttachmentInfo> selectByMainId(String attachmentHeadId);
	
	/**
	 * 查询子集-通过标段id
	 * @param subpackageId
	 * @return
	 */
	public List<PurchaseTenderProjectAttachmentInfo> selectBySubpackageId(String subpackageId);
	
	/**
	 * 投标函再编辑
	 * @param headVO
	 * @param tenderProjectAttachmentInfoList
	 */
	public void updateTenderProjectAttachmentInfo(PurchaseTenderProjectAttachmentHead headVO,List<PurchaseTenderProjectAttachmentInfo> tenderProjectAttachmentInfoList);
	
	/**
	 * 查询投标表组件
	 * @param id
	 * @return
	 */
	public PurchaseTenderProjectAttachmentHeadViewVO queryAttachmentInfo(String id);
	
	/**
	 * 添加投标表组件
	 * @param purchaseTenderProjectAttachmentHead
	 * @param purchaseTenderProjectAttachmentInfoList
	 */
	public void addAttachmentInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead,List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList);
	
	/**
	 * 编辑投标表组件
	 * @param head
	 * @param purchaseTenderProjectAttachmentInfoList
	 */
	public void editAttachmentInfo(PurchaseTenderProjectAttachmentHead head,List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList);
	
    /**
     * 通过标段id查询
     * @param subpackageIds
     * @return
     */
    public List<PurchaseTenderProjectAttachmentInfo> selectBySubpackageIds(List<String> subpackageIds);
	
}
