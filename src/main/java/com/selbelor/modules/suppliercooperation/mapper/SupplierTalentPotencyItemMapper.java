package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商合作管理行信息
 */
public interface SupplierTalentPotencyItemMapper extends ElsBaseMapper<SupplierTalentPotencyItem> {

    /**
     * Callers set only itemStatus, updateBy and updateTime on potencyItem. potencyItems names the
     * rows, and the service never passes an empty list.
     */
    void updateStatus(@Param("potencyItem") SupplierTalentPotencyItem potencyItem,
                      @Param("potencyItems") List<SupplierTalentPotencyItem> potencyItems);

    void deleteByHeadId(@Param("headId") String headId,
                        @Param("elsAccount") String elsAccount);
}
