package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.FastPermission;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 快捷菜单
 */
public interface FastPermissionMapper extends ElsBaseMapper<FastPermission> {

    /**
     * 删除用户的全部快捷菜单
     *
     * @param userId 用户ID
     * @return 删除的行数
     */
    @Delete("DELETE FROM els_fast_permission WHERE user_id = #{userId}")
    int deleteByUserId(@Param("userId") String userId);
}
