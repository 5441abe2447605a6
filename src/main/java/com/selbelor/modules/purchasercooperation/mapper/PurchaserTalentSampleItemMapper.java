/*
 * Data access for PurchaserTalentSampleItem rows. It inherits the ElsBaseMapper operations and
 * adds a status update over a list of lines, a delete by head id and tenant, and a lookup of lines
 * by id and tenant.
 */
package com.selbelor.modules.purchasercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购商寄样行信息
 */
public interface PurchaserTalentSampleItemMapper extends ElsBaseMapper<PurchaserTalentSampleItem> {

    /**
     * The sample service passes a template holding the mapped status, updater and time, together
     * with the chosen lines.
     */
    void updateStatus(@Param("sampleItem") PurchaserTalentSampleItem sampleItem,
                      @Param("sampleItems") List<PurchaserTalentSampleItem> sampleItems);

    void deleteByHeadId(@Param("headId") String headId,
                        @Param("elsAccount") String elsAccount);

    /**
     * The sample service uses this to reload lines before a delete, with the tenant taken from
     * TenantContext.
     */
    List<PurchaserTalentSampleItem> selectByIds(@Param("sampleItems") List<PurchaserTalentSampleItem> sampleItems,
                                                @Param("elsAccount") String elsAccount);

}
