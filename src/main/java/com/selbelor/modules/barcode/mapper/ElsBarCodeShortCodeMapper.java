package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.ElsBarCodeShortCode;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: els_bar_code_short_code
 */
public interface ElsBarCodeShortCodeMapper extends ElsBaseMapper<ElsBarCodeShortCode> {

    /**
     * 取属性值在租户下对应的短码
     *
     * @param attribute  原始属性值
     * @param codeType   短码类型
     * @param elsAccount 租户账号
     * @return 短码，未配置时为 null
     */
    String getShortCodeValue(@Param("attribute") String attribute, @Param("codeType") String codeType, @Param("elsAccount") String elsAccount);
}
