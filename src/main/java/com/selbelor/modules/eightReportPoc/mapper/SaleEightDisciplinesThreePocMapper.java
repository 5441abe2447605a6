package com.selbelor.modules.eightReportPoc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThree;

import java.util.List;

/**
 * 8D report (step form) rows of sale_eight_disciplines_three; the section rows of a report are keyed by head_id.
 */
public interface SaleEightDisciplinesThreePocMapper extends ElsBaseMapper<SaleEightDisciplinesThree> {

    /**
     * Takes the head id, not a row id. Removes this section before its rows are reinserted.
     */
    boolean deleteByMainId(String mainId);

    /**
     * Returns all section rows whose head_id equals mainId. The argument is the head id.
     */
    List<SaleEightDisciplinesThree> selectByMainId(String mainId);
}
