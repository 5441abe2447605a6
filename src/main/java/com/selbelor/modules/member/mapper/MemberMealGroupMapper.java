/*
 * MyBatis mapper for MemberMealGroup rows, adding nothing to the CRUD methods it inherits from
 * ElsBaseMapper.
 */
package com.selbelor.modules.member.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.member.entity.MemberMealGroup;

public interface MemberMealGroupMapper extends ElsBaseMapper<MemberMealGroup> {
}
