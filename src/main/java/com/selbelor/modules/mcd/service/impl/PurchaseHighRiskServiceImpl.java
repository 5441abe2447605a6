/*
 * Spring service bean for PurchaseHighRisk records, registered under an explicit name; all its
 * operations come from BaseServiceImpl over PurchaseHighRiskMapper.
 */
package com.selbelor.modules.mcd.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.mcd.entity.PurchaseHighRisk;
import com.selbelor.modules.mcd.mapper.PurchaseHighRiskMapper;
import com.selbelor.modules.mcd.service.PurchaseHighRiskService;

import org.springframework.stereotype.Service;

@Service("purchaseHighRiskServiceImpl")
public class PurchaseHighRiskServiceImpl extends BaseServiceImpl<PurchaseHighRiskMapper, PurchaseHighRisk> implements PurchaseHighRiskService {

}
