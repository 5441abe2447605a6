/*
 * Service contract for promotional data head records that puts add, edit, single and batch delete,
 * and three queries on top of the MyBatis-Plus IService operations.
 */
package com.selbelor.modules.promotional.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.promotional.dto.AsyncDTO;
import com.selbelor.modules.promotional.dto.CountDTO;
import com.selbelor.modules.promotional.entity.PromotionalDataHead;

import java.util.List;

/**
 * @Description: 推广数据总表
 */
public interface PromotionalDataHeadService extends IService<PromotionalDataHead> {

	/**
	 * 添加
	 * @param promotionalDataHead
	 */
	void add(PromotionalDataHead promotionalDataHead);
	
	/**
	 * 编辑
	 * @param promotionalDataHead
	 */
	void edit(PromotionalDataHead promotionalDataHead);
	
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

    PromotionalDataHead selectOneByOnlyParam(String elsAccount, int dateRange, int dateYear, String userId);

    /**
     * Unlike the mapper query of the same name, it takes no elsAccount argument, so the caller
     * does not choose the account.
     */
    List<PromotionalDataHead> findByTimes(String startTime, String endTime);

    List<CountDTO> async(AsyncDTO asyncDTO);
}
