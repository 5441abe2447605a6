package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;

/**
 * Tasks of the judges, one per judge and evaluation group.
 */
public interface PurchaseTenderProjectEvaExpertTaskMapper extends ElsBaseMapper<PurchaseTenderProjectEvaExpertTask> {
}
