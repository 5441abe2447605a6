/*
 * Role lookups for one sub-account. Each query finds the els_subaccount_info id for the account
 * pair, then follows els_user_role to the roles.
 */
package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface UserRoleMapper extends BaseMapper<UserRole> {
	/**
	 * Returns role codes. The "=" subquery expects at most one info row per elsAccount and
	 * subAccount pair. If no row matches, the list is empty.
	 */
	@Select("select role_code from els_role where id in (select role_id from els_user_role where user_id = (select id from els_subaccount_info where  els_account=#{elsAccount} and sub_account=#{subAccount}))")
	public List<String> getRoleByUserName (@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);

	/**
	 * Reads only the link table, so the role ids it returns are not checked against els_role.
	 */
	@Select("select role_id from els_user_role where user_id = (select id from els_subaccount_info where  els_account=#{elsAccount} and sub_account=#{subAccount})")
	public List<String> getRoleIdByUserName (@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);

	/**
	 * The join returns each role's id, name and code, mapped into UserRoleAspectVO.
	 */
	@Select("select r.id, r.role_name, r.role_code from els_role r join els_user_role ur on ur.role_id = r.id where ur.user_id = (select id from els_subaccount_info where  els_account=#{elsAccount} and sub_account=#{subAccount})")
	public List<UserRoleAspectVO> getUserRoleByELSAccountAndSubAccount (@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);
}
