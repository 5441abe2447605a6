/*
 * Declares the calls other modules use for purchase requests: turning a cart-built head DTO into a
 * request and returning its id, reading asset and project rows tied to item ids, and pushing item,
 * ordered-quantity and status updates as lists of item DTOs. It also cancels mall requests by head
 * id and reads items back. The interface fixes no order of calls and no handling of empty or null
 * lists.
 */
package com.selbelor.modules.extend.enquiry.api;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.extend.demand.dto.PurchaseRequestItemAssetsDTO;
import com.selbelor.modules.extend.demand.dto.PurchaseRequestItemProjectDTO;
import com.selbelor.modules.extend.enquiry.dto.PurchaseRequestHeadVODTO;
import com.selbelor.modules.extend.enquiry.dto.PurchaseRequestItemVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 请购单扩展的rpc接口
 */
@Service
public interface PurchaseRequestExtendRpcService {

    /**
     * 将购物车中数据生成请购单
     * @return 请购单ID
     */
    String cartToRequest(PurchaseRequestHeadVODTO purchaseRequestHeadVODTO);

    /**
     * 根据itemId 集合查询关联的固定资产
     */
    List<PurchaseRequestItemAssetsDTO> selectAssetsListByMainId(List<String> itemIdList);

    /**
     * Returns project rows for the same item-id list that the asset lookup above takes.
     */
    List<PurchaseRequestItemProjectDTO> selectProjectListByMainId(List<String> itemIdList);

    /**
     * 更新请购单子表数据
     */
    void refreshRequest(List<PurchaseRequestItemDTO> purchaseRequestItemDTOList);

    /**
     * 更新请购单子表的已下单数量
     */
    void refreshRequestToOrderQuantity(List<PurchaseRequestItemDTO> toDoList);

    /**
     * 根据采购订单更新请购单状态
     */
    void refreshRequestStatusByOrder(List<PurchaseRequestItemDTO> toDoList);

    /**
     * 更新请购单状态
     */
    void refreshRequestStatus(List<PurchaseRequestItemDTO> toDoList);

    /**
     * 取消商城相关的请购单
     */
    void cancelMallRequest(String headId);

    List<PurchaseRequestItemDTO> selectItemListById(List<String> ids);

    /**
     * 商城 请购单子表列表查询
     */
    List<PurchaseRequestItemVO> selectRequestItemListByMaterial(List<PurchaseRequestItemVO> purchaseRequestItemVOList);

}
