package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.AuthSensitive;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 敏感字段授权（els_auth_sensitive）：角色可见的敏感字段
 */
public interface AuthSensitiveMapper extends ElsBaseMapper<AuthSensitive> {

    /**
     * 角色的敏感字段授权
     *
     * @param roleIds 角色ID
     * @return 授权
     */
    @Select("<script>select * from els_auth_sensitive where is_deleted = 0"
            + " and role_id in <foreach collection='roleIds' item='roleId' open='(' separator=',' close=')'>#{roleId}</foreach></script>")
    List<AuthSensitive> selectListByRoleId(@Param("roleIds") List<String> roleIds);
}
