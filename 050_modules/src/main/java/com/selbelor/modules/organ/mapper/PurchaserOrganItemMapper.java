/*
 * Persists organ item rows and reads the MCN detail for one head id.
 */
package com.selbelor.modules.organ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.PurchaserOrganItem;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;

import org.apache.ibatis.annotations.Param;

public interface PurchaserOrganItemMapper extends ElsBaseMapper<PurchaserOrganItem> {

    /**
     * Returns a single PurchaserOrganDetailMcnData object, not a list.
     */
    PurchaserOrganDetailMcnData queryByHeadId(@Param("headId") String headId);
}
