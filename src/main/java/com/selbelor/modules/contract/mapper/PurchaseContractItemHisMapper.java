/*
 * MyBatis mapper for purchase contract item history rows that adds delete and select by main id to
 * the base mapper.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;

import java.util.List;

/** 
 * <p> 闯关-采购合同扩展内容-历史版本 Mapper 接口 </p>
 *
 */

public interface PurchaseContractItemHisMapper extends ElsBaseMapper<PurchaseContractItemHis> {

    boolean deleteByMainId(String billCode);

    List<PurchaseContractItemHis> selectByMainId(String headId);
}
