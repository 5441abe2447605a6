/*
 * Loads problem suggestions for a spreadsheet export. The incoming query wrapper is limited to the
 * current tenant and run through the service without paging. Each entity is then copied into a
 * view object by property name.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.ProblemSuggestion;
import com.selbelor.modules.supplier.service.ProblemSuggestionService;
import com.selbelor.modules.supplier.vo.ProblemSuggestionVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("problemSuggestionExcelHandler")
public class ProblemSuggestionExcelHandler extends BaseExportService <ProblemSuggestion, ProblemSuggestionVO, ProblemSuggestion> {
    @Autowired
    private ProblemSuggestionService problemSuggestionService;


    @Override
    public List<ProblemSuggestionVO> queryExportData(QueryWrapper<ProblemSuggestion> queryWrapper,
                                                          ProblemSuggestion param,
                                                          Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(ProblemSuggestion::getElsAccount, TenantContext.getTenant());

        // list runs the whole query in one call, so every matching row is held in memory at once;
        // no match yields an empty list.
        List<ProblemSuggestion> pageList = problemSuggestionService.list(queryWrapper);
        List<ProblemSuggestionVO> result = Convert.toList(ProblemSuggestionVO.class,pageList);
        return result;
    }



}
