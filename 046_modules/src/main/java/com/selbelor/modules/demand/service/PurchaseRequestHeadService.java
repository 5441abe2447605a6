/*
 * Declares the operations on purchase request heads, on top of the generic ones inherited from
 * BaseOpenService<PurchaseRequestHead>. Saving and updating take a head VO together with its item
 * entities and attachment DTOs in one call, while deletion works by head id, singly or as a list.
 * The item-level methods connect by type: matchInformationRecords turns item entities into
 * RequestMatchInfomationVO records, and requestToCreateOrder accepts exactly that record type and
 * returns order head DTOs. getRequestDataById is overloaded, giving a JSONObject for one id and a
 * JSONArray for a list of ids.
 */
package com.selbelor.modules.demand.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

import java.util.List;

/**
 * @Description: 采购请购单主
 */
public interface PurchaseRequestHeadService extends BaseOpenService<PurchaseRequestHead> {

    /**
     * 添加一对多
     */
    void saveMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 修改一对多
     */
    void updateMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 删除一对多
     */
    void delMain(String id);

    /**
     * 批量删除一对多
     */
    void delBatchMain(List<String> idList);

    /**
     * 修改头状态
     */
    void updateStatus(PurchaseRequestHead purchaseRequestHead);


    /**
     * 匹配价格
     */
    void matchPrice(List<PurchaseRequestItem> purchaseRequestItemList);

    /**
     * 匹配信息记录
     */
    List<RequestMatchInfomationVO> matchInformationRecords(List<PurchaseRequestItem> purchaseRequestItemList);

    /**
     * 请购转订单数同步到请购
     * @param purchaseRequestItemList
     */
    void syncRequestToOrderQuantity(List<PurchaseRequestItem> purchaseRequestItemList);

    /**
     * 同步请购状态随订单变化
     * @param purchaseRequestItemList
     */
    void syncRequestatus(List<PurchaseRequestItem> purchaseRequestItemList);

    /**
     * Takes only the head id, whereas PurchaseRequestItemService.toDemandPool takes a whole
     * PurchaseRequestHeadVO, and gives nothing back to the caller.
     */
    void toDemandPool(String id);

    /**
     * 根据行id查询请购行
     * @param itemIds
     */
    List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIds);

    /**
     * 请购转订单
     * @param requestMatchInfomationList
     */
    List<PurchaseOrderHeadDTO> requestToCreateOrder(List<RequestMatchInfomationVO> requestMatchInfomationList);

    /**
     * 从ERP获取请购单数据
     */
    void getPurchaseRequestByERP();

    /**
     * 根据价格记录刷新请购行为待转订单
     */
    void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> priceRecordsDTOS);

    /**
     * 一键复制
     */
    void copy(PurchaseRequestHeadVO purchaseRequestHead);


    /**
     * Like toDemandPool, acts on one head id and returns nothing, so its effect lies entirely
     * outside the return value.
     */
    void pushPurchaseRequestData(String id);


    /**
     * 转订单池
     */
    List<String> generatePoolOrder(List<PurchaseRequestItem> purchaseRequestItemList);

    /**
     * 根据id查询总请购数据
     */

    JSONObject getRequestDataById(String id);

    /**
     * 根据id列表查询总请购数据
     */

    JSONArray getRequestDataById(List<String> idList);
}
