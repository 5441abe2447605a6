package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;

import java.util.List;

/**
 * @Description: 供应商报价物料子
 */
public interface PurchaseTenderQuoteMaterialService extends IService<PurchaseTenderQuoteMaterial> {
	/**
	 * 删除-通过供应商报价
	 * @param quoteId
	 */
	public void deleteByMainId(String quoteId);
	
	/**
	 * 根据报价id集合查询
	 * @param quoteIdList
	 * @return
	 */
	public List<PurchaseTenderQuoteMaterial> selectByMainIds(List<String> quoteIdList);
	
	/**
	 * 根据报价id查询
	 * @param quoteId
	 * @param itemId
	 * @return
	 */
	public List<PurchaseTenderQuoteMaterial> selectByMainId(String quoteId, String itemId);
}
