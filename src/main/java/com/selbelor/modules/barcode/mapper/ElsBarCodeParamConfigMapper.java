package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.ElsBarCodeParamConfig;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: els_bar_code_param_config
 */
public interface ElsBarCodeParamConfigMapper extends ElsBaseMapper<ElsBarCodeParamConfig> {

    /**
     * 统计租户下同一业务单据类型的参数配置条数
     *
     * @param id         排除的配置id，新增时为空
     * @param busDocType 业务单据类型
     * @param elsAccount 租户账号
     */
    int countByDocType(@Param("id") String id, @Param("busDocType") String busDocType, @Param("elsAccount") String elsAccount);
}
