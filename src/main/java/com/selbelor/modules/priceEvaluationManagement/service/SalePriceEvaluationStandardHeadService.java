/*
 * Declares the service for a sale price evaluation standard: a SalePriceEvaluationStandardHead
 * with five child lists, namely evaluation items, processing procedure price items, classify
 * items, supplier standards and supplier option standards. saveMain, updateMain, agree and refuse
 * all take the head followed by those five lists in that order, so the same set of lists can be
 * passed to whichever step applies. Unlike the purchase head services, no attachment list appears
 * in these signatures.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierOptionEvaluationStander;

import java.util.List;

/**
 * Inherited IService methods take only the head entity; work that must include the child lists
 * goes through the methods declared here.
 */
public interface SalePriceEvaluationStandardHeadService  extends IService<SalePriceEvaluationStandardHead> {

    /**
     * Names differ across methods for the same type: salePriceItemList here and
     * procedurePriceItemList in agree and refuse both carry SaleProcessingProcedurePriceItem rows.
     */
    void saveMain(SalePriceEvaluationStandardHead head, List<SalePriceEvaluationItem> itemList,
                  List<SaleProcessingProcedurePriceItem> salePriceItemList,
                  List<SaleManagementClassifyItem> classifyItemList,
                  List<SaleSupplierEvaluationStander> saleSupplierList,
                  List<SaleSupplierOptionEvaluationStander> saleSupplierOptionList);

    /**
     * 保存并插入行
     * @param head
     * @param itemList
     * @param salePriceItemList
     * @param classifyItemList
     * @param saleSupplierList
     * @param saleSupplierOptionList
     */
    void updateMain(SalePriceEvaluationStandardHead head, List<SalePriceEvaluationItem> itemList,
                    List<SaleProcessingProcedurePriceItem> salePriceItemList,
                    List<SaleManagementClassifyItem> classifyItemList,
                    List<SaleSupplierEvaluationStander> saleSupplierList,
                    List<SaleSupplierOptionEvaluationStander> saleSupplierOptionList);

    /**
     * Takes one head id; deleteBatchMain below is the id-list form.
     */
    void deleteMain(String id);

    /**
     * Batch counterpart of deleteMain, taking a list of head ids in place of one.
     */
    void deleteBatchMain(List<String> ids);

    /**
     * 销售价格评估标准同意
     * @param head
     * @param itemList
     * @param procedurePriceItemList
     * @param classifyItemList
     * @param supplierStanderList
     * @param supplierOptionStanderList
     */
    void agree(SalePriceEvaluationStandardHead head, List<SalePriceEvaluationItem> itemList,
               List<SaleProcessingProcedurePriceItem> procedurePriceItemList,
               List<SaleManagementClassifyItem> classifyItemList,
               List<SaleSupplierEvaluationStander> supplierStanderList,
               List<SaleSupplierOptionEvaluationStander> supplierOptionStanderList);

    /**
     * 销售价格评估标准拒绝
     * @param head
     * @param itemList
     * @param procedurePriceItemList
     * @param classifyItemList
     * @param supplierStanderList
     * @param supplierOptionStanderList
     */
    void refuse(SalePriceEvaluationStandardHead head, List<SalePriceEvaluationItem> itemList,
                List<SaleProcessingProcedurePriceItem> procedurePriceItemList,
                List<SaleManagementClassifyItem> classifyItemList,
                List<SaleSupplierEvaluationStander> supplierStanderList,
                List<SaleSupplierOptionEvaluationStander> supplierOptionStanderList);

}
