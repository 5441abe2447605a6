package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商合作管理行信息
 */
public interface SupplierTalentScheduleItemMapper extends ElsBaseMapper<SupplierTalentScheduleItem> {

    /**
     * Callers set only itemStatus, updateBy and updateTime on scheduleItem. scheduleItems names
     * the rows, and the service never passes an empty list.
     */
    void updateStatus(@Param("scheduleItem") SupplierTalentScheduleItem scheduleItem,
                      @Param("scheduleItems") List<SupplierTalentScheduleItem> scheduleItems);

    void deleteByHeadId(@Param("headId") String headId,
                        @Param("elsAccount") String elsAccount);
}
