package com.selbelor.modules.integrated.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.integrated.entity.IntegratedParamsItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: integrated_params_item
 */
public interface IntegratedParamsItemMapper extends ElsBaseMapper<IntegratedParamsItem> {

    /**
     * 节点下的全部行
     */
    List<IntegratedParamsItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * 删除节点下的全部行
     */
    int deleteByMainId(@Param("mainId") String mainId);
}
