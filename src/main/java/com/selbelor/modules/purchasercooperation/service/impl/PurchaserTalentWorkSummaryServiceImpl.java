package com.selbelor.modules.purchasercooperation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorkSummary;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentWorkSummaryMapper;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentWorkSummaryService;

import org.springframework.stereotype.Service;

/**
 * @description: 作品汇总表 实现类
 */
@Service
public class PurchaserTalentWorkSummaryServiceImpl extends BaseServiceImpl<PurchaserTalentWorkSummaryMapper, PurchaserTalentWorkSummary> implements PurchaserTalentWorkSummaryService {


}
