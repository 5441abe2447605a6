/*
 * Service over ComplaintAdviceRecord child rows. The head service replaces a head's records by
 * calling deleteByMainId and then saveBatch; selectByMainId reads them back.
 */
package com.selbelor.modules.advice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.advice.entity.ComplaintAdviceRecord;

import java.util.List;

public interface ComplaintAdviceRecordService extends IService<ComplaintAdviceRecord> {

    /**
	 * 通过主表ID查询子表数据
	 *
	 * @param mainId 主表ID
	 * @return List<ComplaintAdviceRecord> 子表数据
	 */
	List<ComplaintAdviceRecord> selectByMainId(String mainId);

	/**
	 * 通过主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 */
    void deleteByMainId(String mainId);

}
