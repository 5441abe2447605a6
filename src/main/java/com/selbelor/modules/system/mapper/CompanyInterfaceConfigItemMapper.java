package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 企业接口配置行
 */
public interface CompanyInterfaceConfigItemMapper extends ElsBaseMapper<CompanyInterfaceConfigItem> {

    /**
     * 删除配置头下的全部行
     *
     * @param mainId 配置头ID
     * @return 是否删除了行
     */
    @Delete("DELETE FROM els_company_interface_config_item WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询配置头下的行
     *
     * @param mainId 配置头ID
     * @return 行
     */
    @Select("SELECT * FROM els_company_interface_config_item WHERE head_id = #{mainId} AND is_deleted = 0")
    List<CompanyInterfaceConfigItem> selectByMainId(@Param("mainId") String mainId);
}
