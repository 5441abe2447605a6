package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;

import java.util.List;

/**
 * @Description: 开标单已定制列表
 */
public interface PurchaseTenderPriceOpeningsTemplateService extends IService<PurchaseTenderPriceOpeningsTemplate> {

	/**
	 * 添加
	 * @param purchaseTenderPriceOpeningsTemplate
	 */
	public void add(PurchaseTenderPriceOpeningsTemplate purchaseTenderPriceOpeningsTemplate);
	
	/**
	 * 编辑
	 * @param purchaseTenderPriceOpeningsTemplate
	 */
	public void edit(PurchaseTenderPriceOpeningsTemplate purchaseTenderPriceOpeningsTemplate);
	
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
	 * 删除-通过投标单id
	 * @param id
	 */
	public void deleteByMainId(String id);
	/**
	 * 查询所有模板
	 * @return
	 */
	public List<PurchaseTenderPriceOpeningsTemplate> selectByMainIds(List<String> bidForm);
}
