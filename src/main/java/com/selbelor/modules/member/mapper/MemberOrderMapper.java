/*
 * MyBatis mapper for MemberOrder rows that adds two read queries to the inherited CRUD methods.
 */
package com.selbelor.modules.member.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.member.entity.MemberOrder;

import java.util.List;

public interface MemberOrderMapper extends ElsBaseMapper<MemberOrder> {

	/**
	 * Declares a single String result, so MyBatis throws if the query returns more than one row.
	 */
	String getCompanyNameByElsAccount(String elsAccount);

	List<MemberOrder> getOverDueOrder();
}
