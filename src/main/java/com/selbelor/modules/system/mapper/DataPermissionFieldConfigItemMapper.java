package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.DataPermissionFieldConfigItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 数据权限字段配置行
 */
public interface DataPermissionFieldConfigItemMapper extends ElsBaseMapper<DataPermissionFieldConfigItem> {

    /**
     * 删除配置头下的全部字段
     *
     * @param mainId 配置头ID
     */
    @Delete("DELETE FROM els_data_permission_field_config_item WHERE head_id = #{mainId}")
    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询配置头下的字段
     *
     * @param mainId 配置头ID
     * @return 字段
     */
    @Select("SELECT * FROM els_data_permission_field_config_item WHERE head_id = #{mainId} AND is_deleted = 0")
    List<DataPermissionFieldConfigItem> selectByMainId(@Param("mainId") String mainId);
}
