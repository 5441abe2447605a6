/*
 * MyBatis mapper for evaluation principle rows, adding a delete and a select keyed by head id to
 * the base mapper.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderEvaluationPrinciplesMapper extends ElsBaseMapper<PurchaseTenderEvaluationPrinciples>{

	void deleteByMainId(@Param("headId") String headId);
	/**
	 * The single unannotated String parameter can be referenced by any name in its mapped
	 * statement.
	 */
	List<PurchaseTenderEvaluationPrinciples> selectByMainId(String headId);
}
