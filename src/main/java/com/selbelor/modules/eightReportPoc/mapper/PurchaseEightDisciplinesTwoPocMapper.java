package com.selbelor.modules.eightReportPoc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTwo;

import java.util.List;

/**
 * 8D report (step form) rows of purchase_eight_disciplines_two; the section rows of a report are keyed by head_id.
 */
public interface PurchaseEightDisciplinesTwoPocMapper extends ElsBaseMapper<PurchaseEightDisciplinesTwo> {

    /**
     * Takes the head id, not a row id. Removes this section before its rows are reinserted.
     */
    boolean deleteByMainId(String mainId);

    /**
     * Returns all section rows whose head_id equals mainId. The argument is the head id.
     */
    List<PurchaseEightDisciplinesTwo> selectByMainId(String mainId);
}
