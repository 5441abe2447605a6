/*
 * MyBatis-Plus mapper for sale flow rules with one custom rule query.
 */
package com.selbelor.modules.materialFlow.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.materialFlow.dto.QueryRoleThreadHolder;
import com.selbelor.modules.materialFlow.entity.RuleOfSale;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 销售备件流向规则
 */
public interface RuleOfSaleMapper extends BaseMapper<RuleOfSale> {

	List<RuleOfSale> queryRoleOfSale(@Param("param") QueryRoleThreadHolder queryRoleThreadHolder);

}
