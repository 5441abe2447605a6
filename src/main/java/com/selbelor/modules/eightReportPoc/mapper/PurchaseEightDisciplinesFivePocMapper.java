package com.selbelor.modules.eightReportPoc.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFive;

import java.util.List;

/**
 * 8D report (step form) rows of purchase_eight_disciplines_five; the section rows of a report are keyed by head_id.
 */
public interface PurchaseEightDisciplinesFivePocMapper extends ElsBaseMapper<PurchaseEightDisciplinesFive> {

    /**
     * mainId is the report head's id. All of that report's Five rows are removed in one call.
     */
    boolean deleteByMainId(String mainId);

    List<PurchaseEightDisciplinesFive> selectByMainId(String mainId);
}
