package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.ProblemSuggestion;

/**
 * @Description: prms_problem_suggestion
 */
public interface ProblemSuggestionMapper extends ElsBaseMapper<ProblemSuggestion> {

}
