package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;

import java.util.List;

/**
 * @Description: 标段投标函
 */
public interface PurchaseTenderBidLetterService extends IService<PurchaseTenderBidLetter> {

	/**
	 *  添加
	 * @param purchaseTenderBidLetter
	 */
	void add(PurchaseTenderBidLetter purchaseTenderBidLetter);
	
	/**
	 * 编辑
	 * @param purchaseTenderBidLetter
	 */
	void edit(PurchaseTenderBidLetter purchaseTenderBidLetter);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);
	
	/**
	 * 根据附件id删除
	 * @param id
	 */
	void deleteByMainId(String id);
	
	/**
	 * 根据附件主表id查询
	 * @param id
	 * @return
	 */
	public List<PurchaseTenderBidLetter> queryPurchaseTenderBidLetter(String id);
	
	/**
	 * 根据附件主表id和是否包含删除项查询
	 * @param id
	 * @param flag
	 * @return
	 */
	public List<PurchaseTenderBidLetter> queryPurchaseTenderBidLetter(String id, Boolean flag);
	
	/**
	 * 根据附件主表id查询
	 * @param id
	 * @return
	 */
	public List<PurchaseTenderBidLetter> selectByMainId(String id);
	
	/**
	 * 通过id查询
	 * @param ids
	 * @return
	 */
	public List<PurchaseTenderBidLetter> selectBatchIds(List<String> ids);
}
