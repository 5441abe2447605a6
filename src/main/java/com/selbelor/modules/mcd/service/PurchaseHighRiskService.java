/*
 * Service contract for PurchaseHighRisk records, with only the inherited MyBatis-Plus IService
 * operations.
 */
package com.selbelor.modules.mcd.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mcd.entity.PurchaseHighRisk;

public interface PurchaseHighRiskService extends IService<PurchaseHighRisk> {
}
