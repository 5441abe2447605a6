package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsYhProvinceConfig;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 省份配置
 */
public interface ElsYhProvinceConfigMapper extends ElsBaseMapper<ElsYhProvinceConfig> {

    /**
     * 按省份编码查询省份
     *
     * @param provinceCode 省份编码
     * @return 省份，无则 null
     */
    @Select("SELECT * FROM els_yh_province_config WHERE province_code = #{provinceCode} AND is_deleted = 0 LIMIT 1")
    ElsYhProvinceConfig selectProvinceConfigByCode(@Param("provinceCode") String provinceCode);
}
