package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.Role;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 角色
 */
public interface RoleMapper extends ElsBaseMapper<Role> {

    /**
     * 查询一批用户的角色，每行带出所属用户ID（userId）；一个用户有几个角色就有几行
     *
     * @param userIds 用户ID
     * @return 角色
     */
    @Select("<script>select r.*, ur.user_id from els_role r join els_user_role ur on ur.role_id = r.id"
            + " where r.is_deleted = 0 and ur.is_deleted = 0 and ur.user_id in <foreach collection='userIds' item='userId' open='(' separator=',' close=')'>#{userId}</foreach></script>")
    List<Role> loadUserRole(@Param("userIds") List<String> userIds);

    /**
     * 不限租户，查询各企业账号的管理员角色（角色编码 admin）
     *
     * @param elsAccountList 企业账号
     * @return 角色
     */
    @Select("<script>select * from els_role where role_code = 'admin' and is_deleted = 0"
            + " and els_account in <foreach collection='elsAccountList' item='elsAccount' open='(' separator=',' close=')'>#{elsAccount}</foreach></script>")
    List<Role> selectWithoutElsAccountOfAllAdminRole(@Param("elsAccountList") List<String> elsAccountList);

    /**
     * Returns every undeleted role of the listed accounts. An empty list leaves the "in" clause
     * without values and the statement fails, so callers pass at least one account.
     */
    @Select("<script>select * from els_role where is_deleted = 0"
            + " and els_account in <foreach collection='accountList' item='elsAccount' open='(' separator=',' close=')'>#{elsAccount}</foreach></script>")
    List<Role> selectWithoutElsAccountOfAllRole(@Param("accountList") List<String> accountList);

    /**
     * Returns each user ID only once, even if the user holds several of the given role codes in
     * the account. Both the role and the user-role link must be undeleted.
     */
    @Select("<script>select distinct ur.user_id from els_user_role ur join els_role r on r.id = ur.role_id"
            + " where r.is_deleted = 0 and ur.is_deleted = 0 and r.els_account = #{elsAccount}"
            + " and r.role_code in <foreach collection='roleCodes' item='roleCode' open='(' separator=',' close=')'>#{roleCode}</foreach></script>")
    List<String> loadUserIdByElsAccountAndRoleCode(@Param("elsAccount") String elsAccount, @Param("roleCodes") List<String> roleCodes);

    /**
     * Physically deletes the role row whatever its is_deleted flag is. User-role and
     * role-permission rows that point to it are not touched by this statement.
     */
    @Delete("delete from els_role where id = #{id}")
    int deleteAbsoluteById(@Param("id") String id);
}
