package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商合作管理行信息
 */
public interface SupplierTalentSampleItemMapper extends ElsBaseMapper<SupplierTalentSampleItem> {

    /**
     * Callers set only itemStatus, updateBy and updateTime on sampleItem. sampleItems names the
     * rows, and the service never passes an empty list.
     */
    void updateStatus(@Param("sampleItem") SupplierTalentSampleItem sampleItem,
                      @Param("sampleItems") List<SupplierTalentSampleItem> sampleItems);

    void deleteByHeadId(@Param("headId") String headId,
                        @Param("elsAccount") String elsAccount);
}
