/*
 * MyBatis-Plus mapper for project member rows, adding delete and select by head id to the base
 * mapper.
 */
package com.selbelor.modules.tender.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectMember;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 立项成员信息
 */
public interface PurchaseTenderProjectMemberMapper extends ElsBaseMapper<PurchaseTenderProjectMember> {

	/**
	 * Declares no return value, so callers cannot tell how many rows were deleted.
	 */
	public void deleteByMainId(@Param("mainId") String mainId);

	public List<PurchaseTenderProjectMember> selectByMainId(String mainId);
}
