/*
 * Declares purchase order operations. It offers item lookups by ERP number, by id or by request
 * item id. It also covers order creation from head DTOs, a third-system sync by head id, paged
 * item queries, and contract number rewriting for a company.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchasePaymentApplyHeadExtendDTO;

import java.util.List;

public interface PurchaseOrderExtendRpcService {

    /**
     * Takes a list of ERP numbers and returns the matching items as a list.
     */
    List<PurchaseOrderItemExtendDTO> listItemByERPNumber(List<String> asList);

    String requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> purchaseOrderHeadList);

    String orderSyncThirdSystems(String poHeadId);

    /**
     * Takes ten arguments in a fixed positional order: page number, page size, then eight String
     * filters. Because the filters share one type, swapping two of them still compiles.
     */
    JSONObject listOrderItemNew(Integer pageNo, Integer pageSize,
                                String elsAccount, String orderNumber,
                                String materialNo, String supplierCode,
                                String companyCode, String materialDescription,
                                String sourceId, String buyer
    );

    /**
     * 获取付款申请单选原则列表
     *
     * @param pageList
     * @param purchasePaymentApplyHead
     * @return
     */
    IPage<PurchaseOrderItemExtendDTO> pageOrderItem4PaymentApply(IPage pageList, PurchasePaymentApplyHeadExtendDTO purchasePaymentApplyHead);

    boolean rewriteContractNumber(String companyCode, List<String> ids);

    PurchaseOrderItemExtendDTO getItemByERP(String erpOrderNumber);

    List<PurchaseOrderItemExtendDTO> listItemByIds(List<String> ids);

    List<PurchaseOrderItemExtendDTO> listByRequestItemId(String loadNo);
}
