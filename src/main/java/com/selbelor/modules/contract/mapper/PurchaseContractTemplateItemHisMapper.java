/*
 * MyBatis mapper for contract template item history rows that adds delete and select by main id to
 * the base mapper.
 */
package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;

import java.util.List;

/**
 * <p> 闯关-合同模版主体内容历史 Mapper 接口 </p>
 *
 */
public interface PurchaseContractTemplateItemHisMapper extends ElsBaseMapper<PurchaseContractTemplateItemHis> {

	boolean deleteByMainId(String id);

	List<PurchaseContractTemplateItemHis> selectByMainId(String headId);
}
