package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;

import java.util.List;

/**
 * @Description: 法大大-企业印章信息
 */
public interface SaleFadadaSealService extends IService<SaleFadadaSeal> {
	
	/**
	 * 新增
	 * @param saleFadadaSeal
	 */
	public void add(SaleFadadaSeal saleFadadaSeal);
	
	/**
	 * 修改
	 * @param saleFadadaSeal
	 */
	public void edit(SaleFadadaSeal saleFadadaSeal);
	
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
	 * @param saleFadadaSeal
	 */
	public String create(SaleFadadaSeal saleFadadaSeal);

	/**
	 * 变更印章状态
	 * @param sealId
	 * @param customerId
	 */
	void status(String sealId,String customerId);

	/**
	 * 设置印章免签
	 * @param saleFadadaSeal
	 */
	public SaleFadadaSeal freeSign(SaleFadadaSeal saleFadadaSeal);

	/**
	 * Returns the disabled seal ids; the parameter is named sealId here while the purchase-side
	 * method takes an orgId.
	 */
	List<String> getDisableSealIds(String sealId);

	/**
	 * @Description: 根据印章类型和组织机构ID，查询停用的印章ID列表
	 * @param orgId
	 * @param sealType
	 * @return java.util.List<java.lang.String>
	 */
	List<String> getDisableSealIdsForType(String orgId, String sealType);

	/**
	 * Re-syncs the stored seal list for the given organisation.
	 */
	void refreshSealList(String orgId);


}
