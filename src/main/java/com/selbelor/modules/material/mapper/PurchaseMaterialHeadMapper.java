/*
 * Reads and writes material head rows through MyBatis-Plus, with declared statements plus two
 * default methods built from the inherited CRUD. updateBatch and replaceMaterial issue one
 * statement per element and open no transaction themselves, so a failure midway leaves earlier
 * rows changed unless the caller's transaction rolls them back.
 */
package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMaterialHeadMapper extends ElsBaseMapper<PurchaseMaterialHead> {

	/**
	 * This method has a single unannotated argument, which the mapped statement may refer to under
	 * any name.
	 */
	void updateByMainId(String mainId);

	/**
	 * MyBatis-Plus pagination uses the Page argument for the count and the limit and returns it
	 * filled. The wrapper is bound as ew.
	 */
	IPage<PurchaseMaterialHead> pageHeadOrItem(Page<PurchaseMaterialHead> page, @Param("ew") QueryWrapper<PurchaseMaterialHead> queryWrapper);

	void updateByHeadIds(@Param("ids") List<String> ids);

    /**
     * The tenant condition is skipped, so account filtering depends only on the elsAccount
     * argument.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<PurchaseMaterialHead> listByNumbersBySale(@Param("materialNumbers") List<String> materialNumbers,
			@Param("elsAccount") String elsAccount);

	/**
	 * Updates each head by its id (the fields that are set).
	 */
	default int updateBatch(List<PurchaseMaterialHead> list) {
		// The result sums the row counts that each updateById reports. For example, three heads
		// where one id matches no row give 2, and an empty list gives 0.
		int count = 0;
		for (PurchaseMaterialHead head : list) {
			count += updateById(head);
		}
		return count;
	}

	/**
	 * Replaces the heads with the material numbers pulled from SAP: the old rows of the tenant go,
	 * the pulled ones come in.
	 */
	default void replaceMaterial(List<com.selbelor.modules.material.vo.MaterialSAPToSRM> list) {
		for (com.selbelor.modules.material.vo.MaterialSAPToSRM material : list) {
			// Deleting before inserting keeps one row per account and material number when data is
			// pulled again. A later duplicate in the list replaces the earlier one, and a null
			// account or number matches no row, so nothing is removed before the insert.
			delete(new com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper<PurchaseMaterialHead>()
					.eq(PurchaseMaterialHead::getElsAccount, material.getElsAccount())
					.eq(PurchaseMaterialHead::getMaterialNumber, material.getMaterialNumber()));
			PurchaseMaterialHead head = new PurchaseMaterialHead();
			// Only properties with matching names and types are copied, so head fields without a
			// counterpart stay unset.
			org.springframework.beans.BeanUtils.copyProperties(material, head);
			insert(head);
		}
	}

    /**
     * The first undeleted head of a material number, whatever its account.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("select * from purchase_material_head where material_number = #{materialNumber} and is_deleted = 0 limit 1")
    PurchaseMaterialHead selectWithoutElsAccountByMaterialNumber(@Param("materialNumber") String materialNumber);
}
