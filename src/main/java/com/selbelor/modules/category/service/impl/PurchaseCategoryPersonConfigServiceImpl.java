/*
 * Keeps one staff-role configuration per company and factory and reads it back.
 * refreshPersonConfig copies seven role fields from category division records into these configs.
 * It updates the stored row that matches company and factory, or inserts a new one, in batches
 * inside an @SrmTransaction. getLeaders fetches the first config for one company and factory.
 * queryLeaders calls getLeaders for each distinct parameter and merges the found configs with
 * getResultBody, which joins each role's distinct values into a comma-separated string.
 */
package com.selbelor.modules.category.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.category.entity.PurchaseCategoryDivision;
import com.selbelor.modules.category.entity.PurchaseCategoryPersonConfig;
import com.selbelor.modules.category.mapper.PurchaseCategoryPersonConfigMapper;
import com.selbelor.modules.category.service.PurchaseCategoryPersonConfigService;
import com.selbelor.modules.category.vo.CategoryDivisionParameterVO;
import com.selbelor.modules.category.vo.CategoryDivisionResultVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 品类分工人员组织配置
 */
@Service
public class PurchaseCategoryPersonConfigServiceImpl extends BaseServiceImpl<PurchaseCategoryPersonConfigMapper, PurchaseCategoryPersonConfig> implements PurchaseCategoryPersonConfigService {

	/**
	 * 添加
	 * @param purchaseCategoryPersonConfig
	 */
	@Override
	public void savePurchaseCategoryPersonConfig(PurchaseCategoryPersonConfig purchaseCategoryPersonConfig) {
		// Inserts the entity as given; no check is made here for an existing row with the same
		// company and factory.
		baseMapper.insert(purchaseCategoryPersonConfig);
	}

	/**
	 * 修改
	 * @param purchaseCategoryPersonConfig
	 */
	@Override
	public void updatePurchaseCategoryPersonConfig(PurchaseCategoryPersonConfig purchaseCategoryPersonConfig) {
		baseMapper.updateById(purchaseCategoryPersonConfig);
	}

	/**
	 * 删除
	 * @param id
	 */
	@Override
	public void delPurchaseCategoryPersonConfig(String id) {
		baseMapper.deleteById(id);
	}

	/**
	 * 批量删除
	 * @param idList
	 */
	@Override
	public void delBatchPurchaseCategoryPersonConfig(List<String> idList) {
		// All ids are deleted in one mapper call.
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Loads every stored config once, then sorts each deduplicated division into an update (a
	 * config with the same company and factory exists) or an insert. The writes happen only after
	 * the loop, so an empty input writes nothing. The list must be non-null. Example: divisions
	 * (C1,F1), (C1,F1), (C2,F2) with only C1/F1 stored give one update and one insert.
	 */
	@Override
	@SrmTransaction
	public void refreshPersonConfig(List<PurchaseCategoryDivision> purchaseCategoryDivisionList) {
		// The whole table is read once and filtered in memory for each division, instead of one
		// query per division.
		List<PurchaseCategoryPersonConfig> allConfigList = this.list();
		List<PurchaseCategoryPersonConfig> addPurchaseCategoryPersonConfigList = new ArrayList<>();
		List<PurchaseCategoryPersonConfig> updatePurchaseCategoryPersonConfigList = new ArrayList<>();
		// 公司+工厂去重
		purchaseCategoryDivisionList = purchaseCategoryDivisionList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(item -> item.getCompany() + ";" + item.getFactory()))), ArrayList::new));
		// The list was rebuilt just above from a TreeSet keyed by company + ";" + factory. For
		// each key it holds only the first division seen, so later duplicates and their roles are
		// dropped, and it comes out sorted by that key.
		for (PurchaseCategoryDivision purchaseCategoryDivision : purchaseCategoryDivisionList) {
			if (!CollectionUtils.isEmpty(allConfigList)) {
				// Calls equals on the stored config's company and factory, so those must be
				// non-null. A division with a null company or factory matches nothing and becomes
				// an insert.
				List<PurchaseCategoryPersonConfig> configList = allConfigList.stream().filter(item -> item.getCompany().equals(purchaseCategoryDivision.getCompany()) && item.getFactory().equals(purchaseCategoryDivision.getFactory())).collect(Collectors.toList());
				if (!CollectionUtils.isEmpty(configList)) {
					// If several stored rows share the key, only the first one in list() order is
					// updated.
					PurchaseCategoryPersonConfig categoryPersonConfig = configList.get(0);
					// Only the id and the seven roles are set, so under MyBatis-Plus's default
					// not-null update strategy, company, factory and other columns are not
					// written. A null role in the division then leaves the stored value as it was.
					PurchaseCategoryPersonConfig purchaseCategoryPersonConfig = new PurchaseCategoryPersonConfig();
					purchaseCategoryPersonConfig.setId(categoryPersonConfig.getId());
					purchaseCategoryPersonConfig.setQualitySupervisor(purchaseCategoryDivision.getQualitySupervisor());
					purchaseCategoryPersonConfig.setFactoryDirector(purchaseCategoryDivision.getFactoryDirector());
					purchaseCategoryPersonConfig.setSupplyDirector(purchaseCategoryDivision.getSupplyDirector());
					purchaseCategoryPersonConfig.setQualityDirector(purchaseCategoryDivision.getQualityDirector());
					purchaseCategoryPersonConfig.setServiceSystem(purchaseCategoryDivision.getServiceSystem());
					purchaseCategoryPersonConfig.setAggregateSupply(purchaseCategoryDivision.getAggregateSupply());
					purchaseCategoryPersonConfig.setClusterSystem(purchaseCategoryDivision.getClusterSystem());
					updatePurchaseCategoryPersonConfigList.add(purchaseCategoryPersonConfig);
				} else {
					// No stored config has this company and factory, so a new row is built with
					// the key and all seven roles.
					PurchaseCategoryPersonConfig purchaseCategoryPersonConfig = new PurchaseCategoryPersonConfig();
					purchaseCategoryPersonConfig.setCompany(purchaseCategoryDivision.getCompany());
					purchaseCategoryPersonConfig.setFactory(purchaseCategoryDivision.getFactory());
					purchaseCategoryPersonConfig.setQualitySupervisor(purchaseCategoryDivision.getQualitySupervisor());
					purchaseCategoryPersonConfig.setFactoryDirector(purchaseCategoryDivision.getFactoryDirector());
					purchaseCategoryPersonConfig.setSupplyDirector(purchaseCategoryDivision.getSupplyDirector());
					purchaseCategoryPersonConfig.setQualityDirector(purchaseCategoryDivision.getQualityDirector());
					purchaseCategoryPersonConfig.setServiceSystem(purchaseCategoryDivision.getServiceSystem());
					purchaseCategoryPersonConfig.setAggregateSupply(purchaseCategoryDivision.getAggregateSupply());
					purchaseCategoryPersonConfig.setClusterSystem(purchaseCategoryDivision.getClusterSystem());
					addPurchaseCategoryPersonConfigList.add(purchaseCategoryPersonConfig);
				}
			} else {
				// The table is empty, so every deduplicated division becomes an insert.
				PurchaseCategoryPersonConfig purchaseCategoryPersonConfig = new PurchaseCategoryPersonConfig();
				purchaseCategoryPersonConfig.setCompany(purchaseCategoryDivision.getCompany());
				purchaseCategoryPersonConfig.setFactory(purchaseCategoryDivision.getFactory());
				purchaseCategoryPersonConfig.setQualitySupervisor(purchaseCategoryDivision.getQualitySupervisor());
				purchaseCategoryPersonConfig.setFactoryDirector(purchaseCategoryDivision.getFactoryDirector());
				purchaseCategoryPersonConfig.setSupplyDirector(purchaseCategoryDivision.getSupplyDirector());
				purchaseCategoryPersonConfig.setQualityDirector(purchaseCategoryDivision.getQualityDirector());
				purchaseCategoryPersonConfig.setServiceSystem(purchaseCategoryDivision.getServiceSystem());
				purchaseCategoryPersonConfig.setAggregateSupply(purchaseCategoryDivision.getAggregateSupply());
				purchaseCategoryPersonConfig.setClusterSystem(purchaseCategoryDivision.getClusterSystem());
				addPurchaseCategoryPersonConfigList.add(purchaseCategoryPersonConfig);
			}

		}
		// 批量更新或保存人员配置信息
		if (!CollectionUtils.isEmpty(addPurchaseCategoryPersonConfigList)) {
			// Inserts run before updates, in batches of at most 2000 rows, within the same
			// transaction.
			this.saveBatch(addPurchaseCategoryPersonConfigList, 2000);
		}
		if (!CollectionUtils.isEmpty(updatePurchaseCategoryPersonConfigList)) {
			// Updates by id, also in batches of at most 2000 rows.
			this.updateBatchById(updatePurchaseCategoryPersonConfigList, 2000);
		}
	}

	/**
	 * 查询
	 * @param company 公司编码
	 * @param factory 工厂编码
	 * @return
	 */
	@Override
	public PurchaseCategoryPersonConfig getLeaders(String company, String factory) {
		// Both columns are matched by equality. The result is the first row returned, or null when
		// none match, so duplicate rows for a key are never reported.
		QueryWrapper<PurchaseCategoryPersonConfig> queryWrapper = new QueryWrapper<>();
		// 1、查询公司编码
		queryWrapper.eq("company", company);
		// 2、查询工厂编码
		queryWrapper.eq("factory", factory);
		List<PurchaseCategoryPersonConfig> purchaseCategoryPersonConfigs = this.list(queryWrapper);
		if (!CollectionUtils.isEmpty(purchaseCategoryPersonConfigs)) {
			PurchaseCategoryPersonConfig purchaseCategoryPersonConfig = purchaseCategoryPersonConfigs.get(0);
			return purchaseCategoryPersonConfig;
		}
		return null;
	}

	/**
	 * 查询人员分工配置
	 * @param categoryDivisionParameterVOList 参数
	 * @return 品类分工人员
	 */
	@Override
	public CategoryDivisionResultVO queryLeaders(List<CategoryDivisionParameterVO> categoryDivisionParameterVOList) {
		// distinct() relies on CategoryDivisionParameterVO's equals. The list must be non-null,
		// because the loop below iterates it unconditionally.
		if (!CollectionUtils.isEmpty(categoryDivisionParameterVOList)) {
			categoryDivisionParameterVOList = categoryDivisionParameterVOList.stream().distinct().collect(Collectors.toList());
		}
		List<PurchaseCategoryPersonConfig> purchaseCategoryPersonConfigList = new ArrayList<PurchaseCategoryPersonConfig>();
		for (CategoryDivisionParameterVO categoryDivisionParameterVO : categoryDivisionParameterVOList) {
			// One database query per distinct parameter; a company and factory with no config is
			// skipped without error.
			PurchaseCategoryPersonConfig dbCategoryDivision = this.getLeaders(categoryDivisionParameterVO.getCompany(), categoryDivisionParameterVO.getFactory());
			if (dbCategoryDivision != null) {
				purchaseCategoryPersonConfigList.add(dbCategoryDivision);
			}
		}
		CategoryDivisionResultVO resultBody = new CategoryDivisionResultVO();
		// Returns null, not an empty result, when no parameter matched any config, so callers must
		// check for null.
		if (!CollectionUtils.isEmpty(purchaseCategoryPersonConfigList)) {
			// 结果集去重
			resultBody = getResultBody(purchaseCategoryPersonConfigList);
			return resultBody;
		}
		return null;
	}

	/**
	 * Each role's values from all configs are put into a HashSet to drop duplicates, then joined
	 * with commas, so the order in each string is unspecified. Example: quality supervisors A, B,
	 * A give "A,B" or "B,A". A null role goes into the set too and appears as the text null in the
	 * joined string.
	 */
	private CategoryDivisionResultVO getResultBody(List<PurchaseCategoryPersonConfig> purchaseCategoryPersonConfigList) {
		CategoryDivisionResultVO categoryDivisionResultVO = new CategoryDivisionResultVO();
		// 品质代表
		Set qualitySupervisorSet = new HashSet<>();
		// 工厂总监
		Set factoryDirectorSet = new HashSet<>();
		// 采购总监
		Set supplyDirectorSet = new HashSet<>();
		// 品质总监
		Set qualityDirectorSet = new HashSet<>();
		// 服务系统
		Set serviceSystemSet = new HashSet<>();
		// 集采 采购
		Set aggregateSupplySet = new HashSet<>();
		// 集网 采购
		Set clusterSystemSet = new HashSet<>();
		for (PurchaseCategoryPersonConfig purchaseCategoryPersonConfig : purchaseCategoryPersonConfigList) {
			qualitySupervisorSet.add(purchaseCategoryPersonConfig.getQualitySupervisor());
			factoryDirectorSet.add(purchaseCategoryPersonConfig.getFactoryDirector());
			supplyDirectorSet.add(purchaseCategoryPersonConfig.getSupplyDirector());
			qualityDirectorSet.add(purchaseCategoryPersonConfig.getQualityDirector());
			serviceSystemSet.add(purchaseCategoryPersonConfig.getServiceSystem());
			aggregateSupplySet.add(purchaseCategoryPersonConfig.getAggregateSupply());
			clusterSystemSet.add(purchaseCategoryPersonConfig.getClusterSystem());
		}
		categoryDivisionResultVO.setQualitySupervisor(String.join(",", qualitySupervisorSet));
		categoryDivisionResultVO.setFactoryDirector(String.join(",", factoryDirectorSet));
		categoryDivisionResultVO.setSupplyDirector(String.join(",", supplyDirectorSet));
		categoryDivisionResultVO.setQualityDirector(String.join(",", qualityDirectorSet));
		categoryDivisionResultVO.setServiceSystem(String.join(",", serviceSystemSet));
		categoryDivisionResultVO.setAggregateSupply(String.join(",", aggregateSupplySet));
		categoryDivisionResultVO.setClusterSystem(String.join(",", clusterSystemSet));

		return categoryDivisionResultVO;
	}

}
