/*
 * Declares lookup and removal of clarification quote material rows by their main id, on top of the
 * IService CRUD methods.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationQuoteMaterial;
import java.util.List;

public interface PurchaseClarificationQuoteMaterialService extends IService<PurchaseClarificationQuoteMaterial> {

    List<PurchaseClarificationQuoteMaterial> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
