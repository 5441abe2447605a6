package com.selbelor.modules.eightReportPoc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFour;

import java.util.List;

/**
 * 8D report (step form) rows of purchase_eight_disciplines_four; the section rows of a report are keyed by head_id.
 */
public interface PurchaseEightDisciplinesFourPocMapper extends ElsBaseMapper<PurchaseEightDisciplinesFour> {

    /**
     * mainId is the report head's id. All of that report's Four rows are removed in one call.
     */
    boolean deleteByMainId(String mainId);

    List<PurchaseEightDisciplinesFour> selectByMainId(String mainId);
}
