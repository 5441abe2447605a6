/*
 * MyBatis mapper for MemberMeal rows, adding nothing to the CRUD methods it inherits from
 * ElsBaseMapper.
 */
package com.selbelor.modules.member.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.member.entity.MemberMeal;

public interface MemberMealMapper extends ElsBaseMapper<MemberMeal> {
}
