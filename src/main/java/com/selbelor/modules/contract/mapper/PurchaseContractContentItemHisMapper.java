/*
 * MyBatis mapper for purchase contract content item history rows that extends the base mapper with
 * delete by main id and select by main id.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;

import java.util.List;

/** 
 * <p> 闯关-采购合同主体内容历史信息表 Mapper 接口 </p>
 *
 */

public interface PurchaseContractContentItemHisMapper extends ElsBaseMapper<PurchaseContractContentItemHis> {

    boolean deleteByMainId(String billCode);

    List<PurchaseContractContentItemHis> selectByMainId(String headId);
}
