package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.PerformanceReviewForm;

import java.util.List;

/**
 * @Description: 绩效考核单
 */
public interface PerformanceReviewFormService extends IService<PerformanceReviewForm> {

	/**
	 * 添加一对多
	 * 
	 */
	void saveMain(PerformanceReviewForm performanceReviewForm) ;
	
	/**
	 * 修改一对多
	 * 
	 */
	public void edit(PerformanceReviewForm performanceReviewForm);
	
	/**
	 * 删除单表数据
	 * 
	 */
	void delete (String id);
	
	/**
	 * 批量删除单表数据
	 * 
	 */
	void deleteBatch (List<String> idList);
	
}
