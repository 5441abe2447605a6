package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;

import java.util.List;

/**
 * @Description: 货源清单行子表
 */
public interface PurchaseMaterialSourceItemService extends IService<PurchaseMaterialSourceItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMaterialSourceItem>
	 */
	List<PurchaseMaterialSourceItem> selectByMainId(String mainId);
	/**
	 * 分页条件查询货源头表子表（左表）
	 * @param page
	 * @param queryWrapper
	 * @return
	 */
	IPage<PurchaseMaterialSourceItem> pageMaterialSourceHeadLeftItem(Page<PurchaseMaterialSourceItem> page, QueryWrapper<PurchaseMaterialSourceItem> queryWrapper);

	/**
	 * 货源维护冻结
	 *
	 * @param id
	 */
	void frozenPurchaseMaterialSource(String id);

	/**
	 * 货源维护解除冻结
	 *
	 * @param id
	 */
	void thawPurchaseMaterialSource(String id);

	/**
	 * 根据条件查询物料货源
	 * @param factory
	 * @param purchaMaterialNumber
	 * @return
	 */
	List<PurchaseMaterialSourceItem> selectPurchaseMaterialSourceByConditions(String factory, String purchaMaterialNumber);

	/**
	 * 物料编码列表查询货源维护
	 * @param purchaMaterialNumberList
	 * @return
	 */
	List<PurchaseMaterialSourceItem> selectPurchaseMaterialSourceByConditions(List<String> purchaMaterialNumberList);
	/**
	 * 查询物料与工厂关系
	 * @param materialAndFactoryList
	 * @return
	 */
	List<PurchaseMaterialSourceItem> listByMaterialsAndFactories(List<PurchaseMaterialSourceItem> materialAndFactoryList);

	/**
	 * 货源维护清单取消
	 *
	 * @param id
	 */
	void cancelItemById(String id);
}
