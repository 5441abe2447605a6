package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;

import java.util.List;

/**
 * @Description: 销售投标供应商报价物料子
 */
public interface SaleTenderQuoteMaterialService extends IService<SaleTenderQuoteMaterial> {
	/**
	 * 根据投标单集合和附件item查询
	 * @param bidFormIdList
	 * @param itemId
	 * @return
	 */
	public List<SaleTenderQuoteMaterial> selectByMainIds(List<String> bidFormIdList, String itemId);
	
	/**
	 * 根据投标函删除
	 * @param bidFormIdList
	 * @param itemId
	 */
	public void deleteByBidLetter(List<String> bidFormIdList, String itemId);
	
	/**
	 * 根据标段id查询
	 * @param subpackageId
	 * @return
	 */
	public List<SaleTenderQuoteMaterial> selectBySubpackageId(String subpackageId);
	
	/**
	 * 根据投标单id和附件item查询
	 * @param bidFormId
	 * @param itemId
	 * @return
	 */
	public List<SaleTenderQuoteMaterial> selectByMainId(String bidFormId, String itemId);
	
    /**
     * 根据item删除
     * @param openingProjectId
     * @param itemId
     */
    public void deleteByPriceOpeningsId(String openingProjectId, String itemId);
    
    /**
     * 根据item List删除
     * @param openingProjectIds
     * @param itemId
     */
    public void deleteByPriceOpeningsIdList(List<String> openingProjectIds, String itemId);
    
    /**
     * 根据投标函报价item删除
     * @param letterItemId
     * @param itemId
     */
    public void deleteByBidLetterQuotedPriceItemId(String letterItemId, String itemId);
    
    /**
     * 根据id查询
     * @param ids
     * @return
     */
    public List<SaleTenderQuoteMaterial> selectByIds(List<String> ids);
    
    /**
     * 通过投标函id集合查询
     * @param bidLetterIdList
     * @param itemId
     * @return
     */
    public List<SaleTenderQuoteMaterial> selectByBidLetterIds(List<String> bidLetterIdList, String itemId);
}
