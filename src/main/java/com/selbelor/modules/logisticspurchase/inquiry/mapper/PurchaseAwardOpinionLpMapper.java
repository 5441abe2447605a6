package com.selbelor.modules.logisticspurchase.inquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;

/**
 * PurchaseAwardOpinionLp
 */
public interface PurchaseAwardOpinionLpMapper extends ElsBaseMapper<PurchaseAwardOpinionLp> {
}
