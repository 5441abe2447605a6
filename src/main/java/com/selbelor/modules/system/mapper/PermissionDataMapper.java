package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.PermissionData;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: els_permission_data
 */
public interface PermissionDataMapper extends ElsBaseMapper<PermissionData> {

    /**
     * 删除子账号的数据权限
     */
    @Delete("DELETE FROM els_permission_data WHERE els_account = #{elsAccount} AND sub_account = #{subAccount}")
    int deleteByMainId(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);

    /**
     * 删除企业某业务类型的数据权限
     */
    @Delete("DELETE FROM els_permission_data WHERE els_account = #{elsAccount} AND business_type = #{businessType}")
    int deleteByType(@Param("elsAccount") String elsAccount, @Param("businessType") String businessType);

    /**
     * 删除权限组的数据权限
     */
    @Delete("DELETE FROM els_permission_data WHERE group_id = #{groupId}")
    int deleteByGroupId(@Param("groupId") String groupId);

    /**
     * 权限组的数据权限
     */
    @Select("SELECT *, is_operation AS operation, is_auto_relation AS auto_relation FROM els_permission_data WHERE group_id = #{groupId} AND is_deleted = 0")
    List<PermissionData> selectByGroupId(@Param("groupId") String groupId);
}
