/*
 * Mapper for ComplaintAdviceRecord child rows that adds lookup and bulk delete keyed by the owning
 * head's id; ComplaintAdviceRecordServiceImpl forwards straight to both.
 */
package com.selbelor.modules.advice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.advice.entity.ComplaintAdviceRecord;

import java.util.List;

public interface ComplaintAdviceRecordMapper extends ElsBaseMapper<ComplaintAdviceRecord> {

	/**
	 * 通过主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 * @return 操作结果
	 */
    boolean deleteByMainId(String mainId);

	/**
	 * 通过主表ID查询子表数据
	 *
	 * @param mainId 主表ID
	 * @return List<ComplaintAdviceRecord> 子表数据
	 */
	List<ComplaintAdviceRecord> selectByMainId(String mainId);

}
