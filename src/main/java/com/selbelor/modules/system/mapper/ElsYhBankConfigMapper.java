package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsYhBankConfig;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 银行配置
 */
public interface ElsYhBankConfigMapper extends ElsBaseMapper<ElsYhBankConfig> {

    /**
     * 按银行编码查询银行
     *
     * @param bankCode 银行编码
     * @return 银行，无则 null
     */
    @Select("SELECT * FROM els_yh_bank_config WHERE bank_code = #{bankCode} AND is_deleted = 0 LIMIT 1")
    ElsYhBankConfig selectBankConfigByCode(@Param("bankCode") String bankCode);
}
