package com.selbelor.modules.category.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.category.entity.PurchaseCategoryDivision;
import com.selbelor.modules.category.entity.PurchaseCategoryPersonConfig;
import com.selbelor.modules.category.vo.CategoryDivisionParameterVO;
import com.selbelor.modules.category.vo.CategoryDivisionResultVO;

import java.util.List;

/**
 * @Description: 品类分工人员组织配置
 */
public interface PurchaseCategoryPersonConfigService extends IService<PurchaseCategoryPersonConfig> {
	/**
	 * 添加
	 * @param purchaseCategoryPersonConfig
	 */
	void savePurchaseCategoryPersonConfig(PurchaseCategoryPersonConfig purchaseCategoryPersonConfig);

	/**
	 * 修改
	 * @param purchaseCategoryPersonConfig
	 */
	void updatePurchaseCategoryPersonConfig(PurchaseCategoryPersonConfig purchaseCategoryPersonConfig);

	/**
	 * 删除
	 * @param id
	 */
	void delPurchaseCategoryPersonConfig(String id);

	/**
	 * 批量删除
	 * @param idList
	 */
	void delBatchPurchaseCategoryPersonConfig(List<String> idList);

	/**
	 * 刷新人员配置
	 * @param purchaseCategoryDivisionList 分工信息
	 */
	void refreshPersonConfig(List<PurchaseCategoryDivision> purchaseCategoryDivisionList);

	/**
	 * 查询
	 * @param company 公司编码
	 * @param factory 工厂编码
	 * @return 品类分工人员
	 */
	PurchaseCategoryPersonConfig getLeaders(String company, String factory);

	/**
	 * 查找一级品类配置
	 * @param categoryDivisionParameterVOList 参数
	 * @return 品类分工人员
	 */
	CategoryDivisionResultVO queryLeaders(List<CategoryDivisionParameterVO> categoryDivisionParameterVOList);
}
