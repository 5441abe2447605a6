package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.ProblemSuggestion;

import java.util.List;

/**
 * @Description:  prms_problem_suggestion
 */
public interface ProblemSuggestionService extends IService<ProblemSuggestion> {
	/**
	 * 添加问题建议
	 * @param problemSuggestion Issue suggestions
	 */
	public void saveProblemSuggestion(ProblemSuggestion problemSuggestion);
	
	/**
	 * 修改问题建议
	 * @param problemSuggestion Issue suggestions
	 */
	public void	updateProblemSuggestion(ProblemSuggestion problemSuggestion);
	
	/**
	 * 删除问题建议
	 * @param id ID
	 */
	public void delProblemSuggestion(String id);
	
	/**
	 * 批量删除问题建议
	 * @param idList ID
	 */
	public void delBatchProblemSuggestion(List<String> idList);
}
