package com.selbelor.modules.integrated.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.integrated.entity.IntegratedBusinessData;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 单据联查业务数据
 */
public interface IntegratedBusinessDataMapper extends ElsBaseMapper<IntegratedBusinessData> {
    /**
     * 表头数据：按 "业务类型_单据id" 取表头（business_data_type = head）的协同数据
     */
    @Select("<script>SELECT * FROM integrated_business_data WHERE business_data_type = 'head' AND is_deleted = 0 AND CONCAT(business_type, '_', business_id) IN "
            + "<foreach collection='keys' item='k' open='(' separator=',' close=')'>#{k}</foreach></script>")
    List<IntegratedBusinessData> listHeadMsg(@Param("keys") List<String> typeAndIdKeys);
}
