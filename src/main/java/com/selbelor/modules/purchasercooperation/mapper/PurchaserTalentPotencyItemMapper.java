/*
 * Data access for PurchaserTalentPotencyItem rows. It inherits the ElsBaseMapper operations and
 * adds three statements: a status update over a list of lines, a delete by head id and tenant, and
 * a lookup of lines by id and tenant.
 */
package com.selbelor.modules.purchasercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentPotencyItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购商产能需求行信息
 */
public interface PurchaserTalentPotencyItemMapper extends ElsBaseMapper<PurchaserTalentPotencyItem> {

    void updateStatus(@Param("potencyItem") PurchaserTalentPotencyItem potencyItem,
                      @Param("potencyItems") List<PurchaserTalentPotencyItem> potencyItems);

    void deleteByHeadId(@Param("headId") String headId, @Param("elsAccount") String elsAccount);

    /**
     * The potency service calls this with the tenant from TenantContext and then checks the stored
     * status of each returned line.
     */
    List<PurchaserTalentPotencyItem> selectByIds(@Param("potencyItems") List<PurchaserTalentPotencyItem> potencyItems,
                                                 @Param("elsAccount") String elsAccount);

}
