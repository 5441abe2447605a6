package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.EnhanceConfig;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 增强配置
 */
public interface EnhanceConfigMapper extends ElsBaseMapper<EnhanceConfig> {

    /**
     * 企业级增强配置：平台（100000）的增强点，企业已有自己的配置时取企业的配置，companyId 为企业配置的id
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM ("
            + " SELECT t.id, t.els_account, t.business_type, t.enhance_point, t.enhance_point_name,"
            + " COALESCE(c.enhance_bean, t.enhance_bean) AS enhance_bean,"
            + " COALESCE(c.enhance_bean_name, t.enhance_bean_name) AS enhance_bean_name,"
            + " COALESCE(c.remark, t.remark) AS remark,"
            + " t.fbk1, t.fbk2, t.fbk3, t.fbk4, t.fbk5,"
            + " t.create_by, t.create_time, t.update_by, t.update_time, t.is_deleted,"
            + " c.id AS company_id"
            + " FROM els_enhance_config t"
            + " LEFT JOIN els_enhance_config c ON c.enhance_point = t.enhance_point AND c.els_account = #{elsAccount} AND c.is_deleted = 0"
            + " WHERE t.els_account = '100000' AND t.is_deleted = 0"
            + ") tmp ${ew.customSqlSegment}")
    IPage<EnhanceConfig> findPageList(Page<EnhanceConfig> page, @Param("elsAccount") String elsAccount,
                                      @Param(Constants.WRAPPER) Wrapper<EnhanceConfig> queryWrapper);
}
