package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;

import java.util.List;
import java.util.Map;

public interface PurchaseMaterialSourceMapper extends ElsBaseMapper<PurchaseMaterialSource> {

    /**
     * Source rows of every tenant whose status may change at nowDate: not yet effective but due,
     * or effective and expired.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<PurchaseMaterialSource> selectWithoutElsAccountToChangeStatus(Map<String, Object> param);
}
