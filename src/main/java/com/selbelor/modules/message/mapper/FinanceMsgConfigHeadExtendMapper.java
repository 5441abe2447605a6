/*
 * Mapper for FinanceMsgConfigExtendHead records that adds one delete-by-id method to the base
 * mapper's operations.
 */
package com.selbelor.modules.message.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.message.entity.FinanceMsgConfigExtendHead;

public interface FinanceMsgConfigHeadExtendMapper extends ElsBaseMapper<FinanceMsgConfigExtendHead> {

    void PhysicalDeleteById(String id);
}
