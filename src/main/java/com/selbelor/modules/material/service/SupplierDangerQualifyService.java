/*
 * Service contract for supplier dangerous-goods qualification records per CAS and toElsAccount. It
 * covers versioned save and update, batch delete, a validity check for one pair, and the bulk
 * status refresh run by the scheduled job.
 */
package com.selbelor.modules.material.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.material.entity.SupplierDangerQualify;

import java.util.List;

/**
 * 供应商危险品物料资质信息表
 */
public interface SupplierDangerQualifyService extends BaseOpenService<SupplierDangerQualify> {

    Boolean saveEntity(SupplierDangerQualify supplierDangerQualify);

    void updateEntity(SupplierDangerQualify supplierDangerQualify);

    void delBatchBizs(List<String> idList);

    Boolean queryIsQualify(String cas, String toElsAccount);

    Boolean autoHandlerStatus();
}
