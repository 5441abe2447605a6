package com.selbelor.modules.extend.api.service.order;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.extend.api.dto.order.PurchaseInformationRecordsRequestItemDTO;
import com.selbelor.modules.extend.api.dto.order.PurchaseOrderInfoDTO;
import com.selbelor.modules.extend.api.dto.order.PurchaseOrderItemDTO;

import java.util.List;

public interface PurchaseOrderItemRpcService {
    /**
     * 通过采购订单头id得到采购订单行
     * @param headIds
     * @return
     */
    List<PurchaseOrderItemDTO> selectOrderItemByHeadId(List<String> headIds);

    /**
     * 更新单价
     * @param itemDTOList
     */
    void updateDePrice(List<PurchaseInformationRecordsRequestItemDTO> itemDTOList);

    /**
     * 查询采购订单数据
     * @param purchaseOrderIdList
     * @param itemId
     * @return
     */
    List<PurchaseOrderItemDTO> selectOrderItemByNumbers(List<String> purchaseOrderIdList, List<String> itemId);

    /**
     * 获取收货确认单列表
     * @param pageNo
     * @param pageSize
     * @param orderNumber
     * @param itemNumber
     * @param materialNumber
     * @param receivingStatus
     */
    IPage<PurchaseOrderInfoDTO> listOrderItem(Integer pageNo, Integer pageSize, String orderNumber, String itemNumber, String materialNumber, String receivingStatus);
}
