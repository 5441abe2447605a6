/*
 * Declares MyBatis queries for source-list rows: lookup and delete by head id, a paged query whose
 * conditions come from a caller-built wrapper bound under the name ew, and a lookup by a list of
 * material-and-factory pairs bound under the name list. The service layer calls these methods
 * directly, alongside the CRUD that ElsBaseMapper provides.
 */
package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 货源清单行子表
 */
public interface PurchaseMaterialSourceItemMapper extends ElsBaseMapper<PurchaseMaterialSourceItem> {

	boolean deleteByMainId(String mainId);

	List<PurchaseMaterialSourceItem> selectByMainId(String mainId);
	
	/**
	 * 分页条件查询货源头表子表（左表）
	 * @param page
	 * @param queryWrapper
	 * @return
	 */
	IPage<PurchaseMaterialSourceItem> selectMaterialSourceHeadLeftItem(Page<PurchaseMaterialSourceItem> page, @Param(value = "ew") QueryWrapper<PurchaseMaterialSourceItem> queryWrapper);
	/**
	 * 查询物料与工厂关系
	 * @param materialAndFactoryList
	 * @return
	 */
	List<PurchaseMaterialSourceItem> listByMaterialsAndFactories(@Param("list")List<PurchaseMaterialSourceItem> materialAndFactoryList);
}
