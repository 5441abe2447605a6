/*
 * MyBatis mapper for trial permission rows. It extends the plain MyBatis-Plus BaseMapper rather
 * than ElsBaseMapper.
 */
package com.selbelor.modules.member.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.member.entity.MemberTrialPermission;

import java.util.Set;

/**
 * @Description: mcn_member_trial_permission
 */
public interface MemberTrialPermissionMapper extends BaseMapper<MemberTrialPermission> {

	/**
	 * Returns a Set, so duplicate permission ids from the query collapse into a single entry.
	 */
	Set<String> getTrialByElsAccount(String elsAccount);
}
