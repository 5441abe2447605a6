/*
 * MyBatis-Plus mapper for delivery flow rules with one custom rule query.
 */
package com.selbelor.modules.materialFlow.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.materialFlow.dto.QueryRoleThreadHolder;
import com.selbelor.modules.materialFlow.entity.RuleOfDeliver;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 交货备件流向规则
 */
public interface RuleOfDeliverMapper extends BaseMapper<RuleOfDeliver> {

	List<RuleOfDeliver> queryRoleOfDeliver(@Param("param") QueryRoleThreadHolder queryRoleThreadHolder);

}
