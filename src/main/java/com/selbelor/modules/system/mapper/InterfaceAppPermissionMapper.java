package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.InterfaceAppPermission;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 应用的接口权限（els_app_permission），主表为应用
 */
public interface InterfaceAppPermissionMapper extends ElsBaseMapper<InterfaceAppPermission> {

    /**
     * 删除应用的全部接口权限
     */
    @Delete("DELETE FROM els_app_permission WHERE app_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询应用的全部接口权限
     */
    @Select("SELECT * FROM els_app_permission WHERE app_id = #{mainId}")
    List<InterfaceAppPermission> selectByMainId(@Param("mainId") String mainId);
}
