package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;

/**
 * Mapper of PurchaseEbiddingConfirm.
 */
public interface PurchaseEbiddingConfirmMapper extends ElsBaseMapper<PurchaseEbiddingConfirm> {
}
