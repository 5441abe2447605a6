/*
 * Declares how evaluation regulation info rows are read or removed by their main id, alongside the
 * IService CRUD methods.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationRegulationInfo;
import java.util.List;

public interface PurchaseClarificationEvaluationRegulationInfoService extends IService<PurchaseClarificationEvaluationRegulationInfo> {
    List<PurchaseClarificationEvaluationRegulationInfo> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
