/*
 * MyBatis mapper for Member rows that adds one custom delete statement to the inherited CRUD
 * methods.
 */
package com.selbelor.modules.member.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.member.entity.Member;

import org.apache.ibatis.annotations.Param;

public interface MemberMapper extends ElsBaseMapper<Member> {

	void deleteMemberPermission(@Param("elsAccount") String elsAccount, @Param("roleId") String roleId);
}
