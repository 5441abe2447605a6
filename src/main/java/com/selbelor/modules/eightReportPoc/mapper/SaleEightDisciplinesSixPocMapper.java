package com.selbelor.modules.eightReportPoc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSix;

import java.util.List;

/**
 * 8D report (step form) rows of sale_eight_disciplines_six; the section rows of a report are keyed by head_id.
 */
public interface SaleEightDisciplinesSixPocMapper extends ElsBaseMapper<SaleEightDisciplinesSix> {

    /**
     * Takes the head id, not a row id. Removes this section before its rows are reinserted.
     */
    boolean deleteByMainId(String mainId);

    /**
     * Returns all section rows whose head_id equals mainId. The argument is the head id.
     */
    List<SaleEightDisciplinesSix> selectByMainId(String mainId);
}
