/*
 * MyBatis mapper for PurchaseClarificationBidLetterFormatGroup rows, adding two statements keyed
 * by one mainId string to those inherited from ElsBaseMapper.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationBidLetterFormatGroup;

import java.util.List;

/**
 * @Description: 投标函格式操作组
 */
public interface PurchaseClarificationBidLetterFormatGroupMapper extends ElsBaseMapper<PurchaseClarificationBidLetterFormatGroup> {

	/**
	 * MyBatis turns the affected row count into a boolean, so the result is true only when at
	 * least one row was removed and false when none was.
	 */
	boolean deleteByMainId(String mainId);

	List<PurchaseClarificationBidLetterFormatGroup> selectByMainId(String mainId);

}
