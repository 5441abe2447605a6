/*
 * Contract for running template formulas on a request row, given template items the caller has
 * already filtered.
 */
package com.selbelor.modules.formula.service;

import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.formula.vo.FormulaVO;

import java.util.List;

public interface FormulaService {

    void compute(FormulaVO formulaVO, List<TemplateConfigItemDTO> itemList);
}
