package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.RolePermission;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 角色权限；selectWithoutElsAccount 开头的语句不限租户
 */
public interface RolePermissionMapper extends ElsBaseMapper<RolePermission> {

    /**
     * 查询多个账号下挂在给定权限上的角色权限ID
     *
     * @param list 每项含 elsAccount（账号）和 permissionIds（权限ID列表）
     * @return 角色权限ID
     */
    @Select("<script>SELECT id FROM els_role_permission WHERE is_deleted = 0 AND ("
            + "<foreach collection='list' item='m' separator=' OR '>"
            + "(els_account = #{m.elsAccount} AND permission_id IN"
            + " <foreach collection='m.permissionIds' item='pid' open='(' separator=',' close=')'>#{pid}</foreach>)"
            + "</foreach>)</script>")
    List<String> selectWithoutElsAccountToBatchSelectByMap(@Param("list") List<Map<String, Object>> list);

    /**
     * 按ID批量删除，不限租户
     *
     * @param ids 角色权限ID
     */
    @Delete("<script>DELETE FROM els_role_permission WHERE id IN"
            + " <foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    void selectWithoutElsAccountDeleteBatchIds(@Param("ids") List<String> ids);
}
