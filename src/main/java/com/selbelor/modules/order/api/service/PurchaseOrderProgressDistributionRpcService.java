package com.selbelor.modules.order.api.service;

import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;

import java.util.List;

/**
 * The assignment of order progress templates to material categories and suppliers, kept by the
 * order module.
 */
public interface PurchaseOrderProgressDistributionRpcService {

    /**
     * Assignments by their ids.
     */
    List<PurchaseOrderProgressTemplateDistributionDTO> queryPurchaseOrderProgressDistributionList(List<String> ids);

    /**
     * Templates assigned to the material category and supplier account for the order type.
     */
    List<PurchaseOrderProgressTemplateDistributionDTO> selectOrderProgressTemplateList(String cateCode, String toElsAccount, String orderType);
}
