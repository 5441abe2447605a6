/*
 * Contract for building the ordered filter groups shown above the ks and xhs organ lists.
 */
package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.responsevo.PurchaserOrganCategoryData;

import java.util.List;

public interface PurchaserOrganHeadCategoryService {

    List<PurchaserOrganCategoryData> getKsCategory();

    List<PurchaserOrganCategoryData> getXhsCategory();
}
