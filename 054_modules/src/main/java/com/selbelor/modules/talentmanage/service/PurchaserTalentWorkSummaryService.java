package com.selbelor.modules.talentmanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentWorkSummary;

/**
 * @Description: 供应商人才达成综合情况
 */
public interface PurchaserTalentWorkSummaryService extends IService<PurchaserTalentWorkSummary> {

}
