/*
 * MyBatis mapper for purchase contract content item rows that extends the base mapper with delete
 * by main id and select by main id.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;

import java.util.List;

/** 
 * <p> 闯关-采购合同主体内容信息表 Mapper 接口 </p>
 *
 */

public interface PurchaseContractContentItemMapper extends ElsBaseMapper<PurchaseContractContentItem> {

    boolean deleteByMainId(String billCode);

    List<PurchaseContractContentItem> selectByMainId(String headId);
}
