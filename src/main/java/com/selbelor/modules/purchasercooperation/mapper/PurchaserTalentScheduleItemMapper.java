/*
 * Data access for PurchaserTalentScheduleItem rows. It inherits the ElsBaseMapper operations and
 * adds a status update over a list of lines, a delete by head id and tenant, and a lookup of lines
 * by id and tenant.
 */
package com.selbelor.modules.purchasercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentScheduleItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购商排期信息
 */
public interface PurchaserTalentScheduleItemMapper extends ElsBaseMapper<PurchaserTalentScheduleItem> {

    /**
     * Has the same shape as the potency and sample mappers' updateStatus: one item and a list,
     * bound as scheduleItem and scheduleItems.
     */
    void updateStatus(@Param("scheduleItem") PurchaserTalentScheduleItem scheduleItem,
                      @Param("scheduleItems") List<PurchaserTalentScheduleItem> scheduleItems);

    void deleteByHeadId(@Param("headId") String headId,
                        @Param("elsAccount") String elsAccount);

    /**
     * The lines to find and the tenant account are passed as separate named parameters.
     */
    List<PurchaserTalentScheduleItem> selectByIds(@Param("scheduleItems") List<PurchaserTalentScheduleItem> scheduleItems,
                                                  @Param("elsAccount") String elsAccount);

}
