package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;

/**
 * Evaluations of a subpackage, one per stage.
 */
public interface PurchaseTenderProjectEvaInfoMapper extends ElsBaseMapper<PurchaseTenderProjectEvaInfo> {
}
