package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PurchaseMaterialSourceMapper extends ElsBaseMapper<PurchaseMaterialSource> {

    /**
     * Source rows of every tenant whose status may change at nowDate: not yet effective but due,
     * or effective and expired.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<PurchaseMaterialSource> selectWithoutElsAccountToChangeStatus(Map<String, Object> param);

    /**
     * Writes the given source list rows, replacing rows of the same id; an empty list writes
     * nothing.
     */
    default int replaceAllMaterialSource(List<PurchaseMaterialSource> list) {
        // Callers go through this default so a null or empty list returns 0 and never reaches
        // replaceMaterialSources.
        return list == null || list.isEmpty() ? 0 : replaceMaterialSources(list);
    }

    /**
     * The tenant line is ignored, so every row in the list must already carry its own elsAccount.
     */
    @InterceptorIgnore(tenantLine = "true")
    int replaceMaterialSources(@Param("list") List<PurchaseMaterialSource> list);
}
