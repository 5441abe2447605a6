/*
 * MyBatis mapper for purchase-side quote material rows, with a delete by head id and selects by
 * several head ids or by bid letter and quote column.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderQuoteMaterialMapper extends ElsBaseMapper<PurchaseTenderQuoteMaterial> {

	void deleteByMainId(String headId);

	/**
	 * The list is unannotated, so the mapped SQL sees it as list or collection rather than
	 * headIds.
	 */
	List<PurchaseTenderQuoteMaterial> selectByMainIds(List<String> headIds);

	List<PurchaseTenderQuoteMaterial> selectByMainId(@Param("bidLetterId") String bidLetterId, @Param("quoteColumnName") String quoteColumnName);
}
