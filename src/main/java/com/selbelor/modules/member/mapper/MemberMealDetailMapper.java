/*
 * MyBatis mapper for MemberMealDetail rows, adding nothing to the CRUD methods it inherits from
 * ElsBaseMapper.
 */
package com.selbelor.modules.member.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.member.entity.MemberMealDetail;

public interface MemberMealDetailMapper extends ElsBaseMapper<MemberMealDetail> {
}
