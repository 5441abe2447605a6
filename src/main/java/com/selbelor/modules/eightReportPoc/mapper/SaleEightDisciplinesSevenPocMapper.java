package com.selbelor.modules.eightReportPoc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSeven;

import java.util.List;

/**
 * 8D report (step form) rows of sale_eight_disciplines_seven; the section rows of a report are keyed by head_id.
 */
public interface SaleEightDisciplinesSevenPocMapper extends ElsBaseMapper<SaleEightDisciplinesSeven> {

    /**
     * Takes the head id, not a row id. Removes this section before its rows are reinserted.
     */
    boolean deleteByMainId(String mainId);

    /**
     * Returns all section rows whose head_id equals mainId. The argument is the head id.
     */
    List<SaleEightDisciplinesSeven> selectByMainId(String mainId);
}
