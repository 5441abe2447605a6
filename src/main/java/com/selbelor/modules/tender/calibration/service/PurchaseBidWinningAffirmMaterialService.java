/*
 * Declares lookup and removal of bid winning confirmation material rows by their head id, on top
 * of IService CRUD; the parameter is named headId though the methods say MainId.
 */
package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;
import java.util.List;

public interface PurchaseBidWinningAffirmMaterialService extends IService<PurchaseBidWinningAffirmMaterial> {

    List<PurchaseBidWinningAffirmMaterial> selectByMainId(String headId);

    void deleteByMainId(String headId);
}
