/*
 * Declares operations on the evaluation groups of a clarification over IService CRUD. Rows and
 * value objects are read by main id, and addTenderEvaluationInfo writes a whole list of group
 * value objects in one call.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationGroup;
import com.selbelor.modules.tender.clarification.vo.PurchaseClarificationEvaluationGroupVO;
import java.util.List;

public interface PurchaseClarificationEvaluationGroupService extends IService<PurchaseClarificationEvaluationGroup> {
    List<PurchaseClarificationEvaluationGroup> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    List<PurchaseClarificationEvaluationGroupVO> queryEvaluationInfoVo(String mainId);

    void addTenderEvaluationInfo(List<PurchaseClarificationEvaluationGroupVO> evaluationInfoVoList);
}
