/*
 * MyBatis-Plus mapper for in-transit flow rules with one custom rule query.
 */
package com.selbelor.modules.materialFlow.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.materialFlow.dto.QueryRoleThreadHolder;
import com.selbelor.modules.materialFlow.entity.RuleOfStock;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 在途备件流向规则
 */
public interface RuleOfStockMapper extends BaseMapper<RuleOfStock> {

	List<RuleOfStock> queryRoleOfStock(@Param("param") QueryRoleThreadHolder queryRoleThreadHolder);

}
