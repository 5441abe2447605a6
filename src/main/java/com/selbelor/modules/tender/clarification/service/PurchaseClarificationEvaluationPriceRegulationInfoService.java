/*
 * Declares lookup and removal of evaluation price regulation info rows by their main id, in
 * addition to the IService CRUD methods.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPriceRegulationInfo;
import java.util.List;

public interface PurchaseClarificationEvaluationPriceRegulationInfoService extends IService<PurchaseClarificationEvaluationPriceRegulationInfo> {
    List<PurchaseClarificationEvaluationPriceRegulationInfo> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
