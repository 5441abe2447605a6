package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Item rows belong to a material head and are reached through its id.
 */
public interface PurchaseMaterialItemMapper extends ElsBaseMapper<PurchaseMaterialItem> {

	boolean deleteByMainId(String mainId);
	
	List<PurchaseMaterialItem> selectByMainId(String headId);

	void updateByHeadId(String headId);

	/**
	 * Narrows the head's items to a single factory.
	 */
	List<PurchaseMaterialItem> selectByMainIdAndFactory(@Param("headId") String headId, @Param("factory") String factory);

	void updateByHeadIds(@Param("ids") List<String> ids);

	/**
	 * Despite the name, this returns item rows rather than a count.
	 */
	List<PurchaseMaterialItem> countByHeadIds(@Param("idList") List<String> idList);

	/**
	 * Replaces the factory rows pulled from SAP: each goes under the head of its material number
	 * (rows of a material without a head are skipped), in place of the old row of that factory.
	 */
	default void replaceMaterialFactory(List<com.selbelor.modules.material.vo.MaterialFactorySAPToSRM> list) {
		for (com.selbelor.modules.material.vo.MaterialFactorySAPToSRM factory : list) {
			String headId = selectHeadIdByMaterialNumber(factory.getElsAccount(), factory.getMaterialNumber());
			if (headId == null) {
				continue;
			}
			delete(new com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper<PurchaseMaterialItem>()
					.eq(PurchaseMaterialItem::getHeadId, headId)
					.eq(PurchaseMaterialItem::getFactory, factory.getFactory()));
			PurchaseMaterialItem item = new PurchaseMaterialItem();
			org.springframework.beans.BeanUtils.copyProperties(factory, item);
			item.setHeadId(headId);
			insert(item);
		}
	}

	@org.apache.ibatis.annotations.Select("SELECT id FROM purchase_material_head WHERE els_account = #{elsAccount} AND material_number = #{materialNumber} AND is_deleted = 0 LIMIT 1")
	String selectHeadIdByMaterialNumber(@Param("elsAccount") String elsAccount, @Param("materialNumber") String materialNumber);

	/**
	 * Material factory lines of every tenant for the given material numbers.
	 */
	@InterceptorIgnore(tenantLine = "true")
	List<PurchaseMaterialItem> selectWithoutElsAccount(@Param("materialNumbers") List<String> materialNumbers);
}
