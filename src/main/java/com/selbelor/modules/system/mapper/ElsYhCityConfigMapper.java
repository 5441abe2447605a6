package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsYhCityConfig;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 城市配置
 */
public interface ElsYhCityConfigMapper extends ElsBaseMapper<ElsYhCityConfig> {

    /**
     * 按城市编码查询城市
     *
     * @param cityCode 城市编码
     * @return 城市，无则 null
     */
    @Select("SELECT * FROM els_yh_city_config WHERE city_code = #{cityCode} AND is_deleted = 0 LIMIT 1")
    ElsYhCityConfig selectCityConfigByCode(@Param("cityCode") String cityCode);
}
