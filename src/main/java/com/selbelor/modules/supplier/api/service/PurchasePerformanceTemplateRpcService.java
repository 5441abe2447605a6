/*
 * Declares the lookup contract for purchase performance templates: a caller passes a template
 * number and gets back either the template's head DTO or the list of its item DTOs.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.PurchasePerformanceTemplateHeadDTO;
import com.selbelor.modules.supplier.api.dto.PurchasePerformanceTemplateItemDTO;

import java.util.List;

/**
 * Both methods take the template number as a plain string, so the head and the items are fetched
 * through separate calls.
 */
public interface PurchasePerformanceTemplateRpcService {


    /**
     * 根据code查询模板信息
     * @param performanceTemplateNumber
     * @return
     */
    PurchasePerformanceTemplateHeadDTO findByPerformanceTemplateNumber(String performanceTemplateNumber);


    /**
     * 根据模板编号查询模板内容
     * @param performanceTemplateNumber
     * @return
     */
    List<PurchasePerformanceTemplateItemDTO> selectItemList(String performanceTemplateNumber);
}
