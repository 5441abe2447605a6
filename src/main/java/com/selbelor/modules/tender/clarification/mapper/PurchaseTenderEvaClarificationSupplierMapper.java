/*
 * MyBatis mapper for PurchaseTenderEvaClarificationSupplier rows, which can be fetched by one
 * mainId or by a list of them.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;

import java.util.List;

/**
 * @Description: 参标供应商
 */
public interface PurchaseTenderEvaClarificationSupplierMapper extends ElsBaseMapper<PurchaseTenderEvaClarificationSupplier> {

	boolean deleteByMainId(String mainId);

	List<PurchaseTenderEvaClarificationSupplier> selectByMainId(String mainId);

	List<PurchaseTenderEvaClarificationSupplier> selectByMainIds(List<String> mainIds);

}
