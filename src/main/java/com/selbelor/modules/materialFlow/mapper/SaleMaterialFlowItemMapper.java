/*
 * Mapper for sale flow item rows that adds a read and a delete, each matching every row with the
 * given head_id.
 */
package com.selbelor.modules.materialFlow.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: saleMaterialFlowItem
 */
public interface SaleMaterialFlowItemMapper extends ElsBaseMapper<SaleMaterialFlowItem>{
	/**
	 * Yields an empty list when the head has no items.
	 */
	@Select("select * from sale_material_flow_item where head_id = #{mainId}")
	public List<SaleMaterialFlowItem> selectByMainId(@Param("mainId") String mainId);

	/**
	 * The returned int is the number of deleted rows, so 0 means the head had no items.
	 */
	@Delete("delete from sale_material_flow_item where head_id = #{mainId}") int
	deletebyMainId(@Param("mainId") String mainId);


}
