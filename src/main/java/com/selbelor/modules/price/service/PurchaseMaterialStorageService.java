/*
 * Service contract for storage entities that extends MyBatis-Plus IService with a per-tenant
 * storage refresh.
 */
package com.selbelor.modules.price.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.price.entity.PurchaseMaterialStorage;

public interface PurchaseMaterialStorageService extends IService<PurchaseMaterialStorage> {
    Boolean autoUpdateStorage(String tenantId);
}
