/*
 * Data access for PurchaserTalentWorksItem rows. It inherits the ElsBaseMapper operations and adds
 * a status update over a list of lines, a delete by head id and tenant, and a lookup of lines by
 * id and tenant.
 */
package com.selbelor.modules.purchasercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorksItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购商作品集信息
 */
public interface PurchaserTalentWorksItemMapper  extends ElsBaseMapper<PurchaserTalentWorksItem> {

    /**
     * Has the same shape as the other line mappers: a single item bound as worksItem, plus the
     * list bound as worksItems.
     */
    void updateStatus(@Param("worksItem") PurchaserTalentWorksItem worksItem,
                      @Param("worksItems") List<PurchaserTalentWorksItem> worksItems);

    void deleteByHeadId(@Param("headId") String headId,
                        @Param("elsAccount") String elsAccount);

    /**
     * Takes the lines to look up and the tenant account under the names worksItems and elsAccount.
     */
    List<PurchaserTalentWorksItem> selectByIds(@Param("worksItems") List<PurchaserTalentWorksItem> worksItems,
                                               @Param("elsAccount") String elsAccount);
}
