/*
 * MyBatis mapper for PurchaseClarificationPriceOpeningsTemplate rows, which can be looked up by
 * one mainId or by a list of bid letter ids.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationPriceOpeningsTemplate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商务标模板
 */
public interface PurchaseClarificationPriceOpeningsTemplateMapper extends ElsBaseMapper<PurchaseClarificationPriceOpeningsTemplate> {

	boolean deleteByMainId(String mainId);

	List<PurchaseClarificationPriceOpeningsTemplate> selectByMainId(String mainId);

	List<PurchaseClarificationPriceOpeningsTemplate> selectByBidLetterIds(@Param("bidLetterIdList")List<String> bidLetterIdList);
}
