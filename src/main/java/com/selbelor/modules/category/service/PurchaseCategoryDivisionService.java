package com.selbelor.modules.category.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.category.entity.PurchaseCategoryDivision;
import com.selbelor.modules.category.vo.CategoryDivisionParameterVO;
import com.selbelor.modules.category.vo.CategoryDivisionResultVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @Description: 品类分工
 */
public interface PurchaseCategoryDivisionService extends IService<PurchaseCategoryDivision> {
	/**
	 * 添加
	 * @param purchaseCategoryDivision
	 */
	void savePurchaseCategoryDivision(PurchaseCategoryDivision purchaseCategoryDivision);

	/**
	 * 修改
	 * @param purchaseCategoryDivision
	 */
	void updatePurchaseCategoryDivision(PurchaseCategoryDivision purchaseCategoryDivision);

	/**
	 * 删除
	 * @param id
	 */
	void delPurchaseCategoryDivision(String id);

	/**
	 * 批量删除
	 * @param idList
	 */
	void delBatchPurchaseCategoryDivision(List<String> idList);

	/**
	 * 设置品类
	 * @param purchaseCategoryDivision
	 */
	void setCategoryStatus(PurchaseCategoryDivision purchaseCategoryDivision);

	/**
	 * 查询
	 * @param company 公司编码
	 * @param factory 工厂编码
	 * @param category 品类编码
	 * @return
	 */
	PurchaseCategoryDivision getPersons(String company, String factory, String category);

	/**
	 * 校验生效日期
	 * @param purchaseCategoryDivision 品类信息
	 * @param startDate 开始日期
	 * @param endDate 结束日期
	 */
	void checkEffectiveDate(PurchaseCategoryDivision purchaseCategoryDivision, Date startDate, Date endDate);

	/**
	 * 查找一级品类人员
	 * @param categoryDivisionParameterVOList 参数
	 * @return 品类分工人员
	 */
	CategoryDivisionResultVO queryPersons(List<CategoryDivisionParameterVO> categoryDivisionParameterVOList);

	/**
	 * 初始化数据权限
	 */
	void initPermissionData();

	/**
	 * 手动刷新权限
	 * @param purchaseCategoryDivision
	 */
	void manualRefreshPermission(PurchaseCategoryDivision purchaseCategoryDivision);

	/**
	 * 导入刷新权限
	 * @param purchaseCategoryDivisionList
	 */
	void importRefreshPermission(List<PurchaseCategoryDivision> purchaseCategoryDivisionList);

	/**
	 * 刷新品类重复状态
	 */
	void refreshCategoryStatus();

	/**
	 * Looks up division results for several categories in one call. The map is keyed by String,
	 * presumably the category id passed in. Ids with no division may be absent from the map.
	 */
	Map<String, CategoryDivisionResultDTOVO> queryCateDivisionBatch(List<String> categoryIds);
}
