package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper of PurchaseMaterialSource.
 */
public interface PurchaseMaterialSourceMapper extends ElsBaseMapper<PurchaseMaterialSource> {

    /**
     * 状态需随日期变化的货源清单：未生效或生效中，且已到生效日或已过失效日
     */
    List<PurchaseMaterialSource> selectWithoutElsAccountToChangeStatus(@Param("param") Map<String, Object> param);
}
