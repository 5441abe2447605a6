/*
 * MyBatis-Plus mapper for purchase flow item rows that adds two statements working on all items
 * that share one head_id.
 */
package com.selbelor.modules.materialFlow.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 物料流向单子表
 */
public interface PurchaseMaterialFlowItemMapper extends BaseMapper<PurchaseMaterialFlowItem> {

	/**
	 * Returns an empty list when no item carries this head_id.
	 */
	@Select("select * from purchase_material_flow_item where head_id = #{headId}")
	List<PurchaseMaterialFlowItem> selectByMainId(String headId);

	/**
	 * Removes every item row of the given head at once.
	 */
	@Delete("delete from purchase_material_flow_item where head_id = #{headId};")
	void deleteByMainId(String headId);


}
