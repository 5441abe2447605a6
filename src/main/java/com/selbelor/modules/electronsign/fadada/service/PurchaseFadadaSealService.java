package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;

import java.util.List;

/**
 * @Description: 法大大-企业印章信息
 */
public interface PurchaseFadadaSealService extends IService<PurchaseFadadaSeal> {
	
	/**
	 * 新增
	 * @param sealPurchase
	 */
	public void add(PurchaseFadadaSeal sealPurchase);
	
	/**
	 * 修改
	 * @param sealPurchase
	 */
	public void edit(PurchaseFadadaSeal sealPurchase);
	
	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

	/**
	 * 创建印章
	 * @param purchaseFadadaSeal
	 */

	public String create(PurchaseFadadaSeal purchaseFadadaSeal);

	/**
	 * 变更印章状态
	 * @param sealId
	 * @param status
	 */
	void status(String sealId,String status);

	/**
	 * 设置印章免签
	 * @param purchaseFadadaSeal
	 */
	public PurchaseFadadaSeal freeSign(PurchaseFadadaSeal purchaseFadadaSeal);

	/**
	 * 查询停用的印章ID列表
	 * @param orgId
	 */
	List<String> getDisableSealIds(String orgId);

	/**
	 * @Description: 根据印章类型和组织机构ID，查询停用的印章ID列表
	 * @param orgId
	 * @param sealType
	 * @return java.util.List<java.lang.String>
	 */
	List<String> getDisableSealIdsForType(String orgId, String sealType);


	/**
	 * 刷新印章列表
	 * @param orgId
	 */
	void refreshSealList(String orgId);


}
