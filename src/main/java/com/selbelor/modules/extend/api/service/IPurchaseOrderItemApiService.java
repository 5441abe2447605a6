package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadApiDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemApiDTO;

import java.util.List;
import java.util.Set;

/**
 * @Description: 供SAP接口使用
 */
public interface IPurchaseOrderItemApiService {
    /**
     * 根据采购订单号 + 订单行号查询采购订单行
     * @param sapOrderNumber
     * @param itemNumber
     * @return
     */
    List<PurchaseOrderItemApiDTO> listOrderItemBySapOrderNumberAndItemNumber(String sapOrderNumber, String itemNumber);

    /**
     * 根据采购订单单号查询订单行数据
     *
     * @param sapOrderNumbers SAP订单编号
     * @return
     */
    List<PurchaseOrderItemApiDTO> listOrderItemBySapOrderNumbers(List<String> sapOrderNumbers);

    /**
     * 根据订单编号集合获取采购销售主信息
     *
     * @param orderNumbers
     * @return
     */
    List<PurchaseOrderHeadApiDTO> listOrderHeadByOrderNumbers(Set<String> orderNumbers);
}
