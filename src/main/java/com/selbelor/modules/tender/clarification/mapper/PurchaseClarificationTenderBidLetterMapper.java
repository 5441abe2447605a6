/*
 * MyBatis mapper for PurchaseClarificationTenderBidLetter rows: a delete and a select keyed by
 * mainId, plus a query filtered by four string values.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseClarificationTenderBidLetterMapper extends ElsBaseMapper<PurchaseClarificationTenderBidLetter> {

	boolean deleteByMainId(String mainId);

	List<PurchaseClarificationTenderBidLetter> selectByMainId(String mainId);

	List<PurchaseClarificationTenderBidLetter> queryPurchaseTenderBidLetter(@Param("clarificationId")String clarificationId,
																			@Param("checkType")String checkType,
																			@Param("processType")String processType,
																			@Param("currentStep")String currentStep);
}
