package com.selbelor.modules.promotional.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.ProCommissionHead;

import java.util.List;

/**
 * @Description: 推广提成表头
 */
public interface ProCommissionHeadService extends IService<ProCommissionHead> {

	/**
	 * 添加
	 * @param proCommissionHead
	 */
	void add(ProCommissionHead proCommissionHead);
	
	/**
	 * 编辑
	 * @param proCommissionHead
	 */
	void edit(ProCommissionHead proCommissionHead);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

    /**
     * Builds commission statistics for the given time window, passed as start and end strings.
     */
    void statistics(String startTime, String endTime);
}
