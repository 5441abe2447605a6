/*
 * Reads and updates subaccount rows in els_subaccount_info, several times addressing a user by the
 * combined string els_account, underscore, sub_account. The SQL rebuilds that string with CONCAT
 * before comparing rather than splitting the argument. Single-row lookups use LIMIT 1 without
 * ORDER BY, so when several rows match, the query does not fix which one comes back, and a lookup
 * with no match yields null. Paged queries that take a Wrapper select from a derived table t, so
 * wrapper conditions name its columns, including enterprise_name and alias_name where the
 * enterprise join supplies them. Methods marked with InterceptorIgnore skip the tenant-line
 * interceptor.
 */
package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.vo.ElsSubAccountVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * getUserByAccount returns a single row, so the account value must identify at most one
 * subaccount.
 */
public interface ElsSubAccountMapper extends BaseMapper<ElsSubAccount> {
	/**
	 * 根据子账号 获取子账号信息
	 * @param account
	 * @return
	 */
	@Select("select * from els_subaccount_info where concat(els_account, '_', sub_account) = #{account} limit 1")
 	ElsSubAccount getUserByAccount(@Param("account") String account);

	/**
	 * 企业名称、别名、logo，以及企业设置中是否显示 logo（default_value）
	 */
	@Select("select e.name, e.alias, e.enterprise_logo, s.default_value from els_enterprise_info e"
			+ " left join els_company_set s on s.els_account = e.els_account and s.item_code = 'enterpriseLogo' and s.is_deleted = 0"
			+ " where e.els_account = #{elsAccount} and e.is_deleted = 0 limit 1")
	Map<String, String> getLogoSetByElsAccount(@Param("elsAccount") String id);

	/**
	 * 子账号的创建时间
	 */
	@Select("select create_time from els_subaccount_info where els_account = #{elsAccount} and sub_account = #{subAccount} limit 1")
	Date getUserCreateDate(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);

	/**
	 * 按组织分页查询子账号，username 非空时按子账号模糊匹配
	 */
	@Select("<script>select * from els_subaccount_info where is_deleted = 0 and org_code = #{departId}"
			+ "<if test='username != null and username != \"\"'> and sub_account like concat('%', #{username}, '%')</if></script>")
	IPage<ElsSubAccount> getUserByDepId(Page<ElsSubAccount> page, @Param("departId") String departId, @Param("username") String username);

	/**
	 * 按角色分页查询子账号，username 非空时按子账号模糊匹配
	 */
	@Select("<script>select * from els_subaccount_info where is_deleted = 0"
			+ " and id in (select user_id from els_user_role where role_id = #{roleId} and is_deleted = 0)"
			+ "<if test='username != null and username != \"\"'> and sub_account like concat('%', #{username}, '%')</if></script>")
	IPage<ElsSubAccount> getUserByRoleId(Page<ElsSubAccount> page, @Param("roleId") String roleId, @Param("username") String username);

	/**
	 * 按角色分页查询子账号，附加条件为子账号表的列；角色ID已定企业，不再限租户
	 */
	@InterceptorIgnore(tenantLine = "true")
	@Select("select * from (select * from els_subaccount_info where is_deleted = 0"
			+ " and id in (select user_id from els_user_role where role_id = #{roleId} and is_deleted = 0)) t ${ew.customSqlSegment}")
	IPage<ElsSubAccount> selectSubAccountByCondition(Page<ElsSubAccount> page, @Param("roleId") String roleId, @Param("ew") Wrapper<ElsSubAccount> wrapper);

	/**
	 * Phone lookups compare the stored phone column for exact equality and skip logically deleted
	 * rows, unlike getUserByAccount, which has no is_deleted condition. If two live subaccounts
	 * share a phone, LIMIT 1 returns one of them with no ORDER BY to decide which, and if none
	 * match, MyBatis returns null for this single-object result. No InterceptorIgnore is present,
	 * so the tenant-line interceptor is not told to skip this statement.
	 */
	@Select("select * from els_subaccount_info where phone = #{phone} and is_deleted = 0 limit 1")
	ElsSubAccount getUserByPhone(@Param("phone") String phone);

	/**
	 * Email lookups follow the same pattern as the phone lookup: an exact match on email,
	 * is_deleted = 0, at most one row, and null when nothing matches. Whether a difference in
	 * letter case still counts as a match depends on the column's collation in the database, since
	 * the SQL applies no LOWER or other normalisation to either side. As with the phone query, a
	 * caller that needs a unique result has to rely on emails being distinct among live rows,
	 * because nothing here checks for a second match.
	 */
	@Select("select * from els_subaccount_info where email = #{email} and is_deleted = 0 limit 1")
	ElsSubAccount getUserByEmail(@Param("email") String email);

	/**
	 * 修改子账号（ELS账号_子账号）的组织
	 */
	@Update("update els_subaccount_info set org_code = #{orgCode} where concat(els_account, '_', sub_account) = #{username}")
	void updateUserDepart(@Param("username") String username, @Param("orgCode") String orgCode);

	/**
	 * 不限租户，按 ELS账号_子账号 批量查询子账号
	 */
	@Select("<script>select * from els_subaccount_info where is_deleted = 0 and concat(els_account, '_', sub_account) in"
			+ "<foreach collection='list' item='account' open='(' separator=',' close=')'>#{account}</foreach></script>")
	List<ElsSubAccount> selectWithoutElsAccountByElsSubAccount(@Param("list") List<String> elsSubAccountList);

	/**
	 * 子账号连同所属企业（名称、简称、logo）的分页，不限租户；条件列为子账号表的列与 enterprise_name / alias_name
	 */
	@InterceptorIgnore(tenantLine = "true")
	@Select("select * from (select s.*, e.name as enterprise_name, e.alias as alias_name, e.enterprise_logo"
			+ " from els_subaccount_info s left join els_enterprise_info e on e.els_account = s.els_account and e.is_deleted = 0"
			+ " where s.is_deleted = 0) t ${ew.customSqlSegment}")
	IPage<ElsSubAccountVO> selectSubAccountAndEnterprisePage(Page<ElsSubAccountVO> page, @Param("ew") Wrapper<ElsSubAccountVO> wrapper);

	/**
	 * 不限租户的分页
	 */
	@InterceptorIgnore(tenantLine = "true")
	@Select("select * from els_subaccount_info ${ew.customSqlSegment}")
	IPage<ElsSubAccount> selectWithoutElsAccountPage(Page<ElsSubAccount> page, @Param("ew") Wrapper<ElsSubAccount> wrapper);
}
