/*
 * Turns the template items into a field-name-to-formula map and hands it, with the triggering
 * field and the row, to FormulaUtil.compute.
 */
package com.selbelor.modules.formula.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.FormulaUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.formula.service.FormulaService;
import com.selbelor.modules.formula.vo.FormulaVO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class FormulaServiceImpl implements FormulaService {

    @Override
    public void compute(FormulaVO formulaVO, List<TemplateConfigItemDTO> itemList) {
        String field = formulaVO.getField();
        Map<String, Object> row = formulaVO.getRow();
        // Items with blank formulas are dropped, so no map value is null; two formula items
        // sharing one field name make toMap throw IllegalStateException.
        Map<String, String> formulaMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFormula));
        FormulaUtil.compute(field, formulaMap, row);
    }

}
