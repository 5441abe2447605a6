package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

import com.selbelor.modules.newbidding.vo.PurchaseRequestItemReq;

import java.util.List;

/**
 * @Description: 请购单明细表
 */
public interface PurchaseRequestItemService extends IService<PurchaseRequestItem> {

    /**
     * Lists the items that belong to one request head.
     */
    public List<PurchaseRequestItem> selectByMainId(String mainId);

    /**
     * Despite the parameter name, the ids are treated as main ids, so all items of those heads are
     * listed.
     */
    public List<PurchaseRequestItem> selectByMainIds(List<String> requestItemIds);

    /**
     * Moves the items of the given request into the demand pool.
     */
    void toDemandPool(PurchaseRequestHeadVO purchaseRequestHeadVO);

    /**
     * Sets one status on every item in the list.
     */
    void updateStatus(List<PurchaseRequestItem> purchaseRequestItems, String status);

    /**
     * Saves changes to a single request item.
     */
    void updateItem(PurchaseRequestItem purchaseRequestItem);

    /**
     * 请购单退回
     *
     * @param purchaseRequestItem
     */
    void returnItem(PurchaseRequestItem purchaseRequestItem);

    /**
     * 判断当前人是否允许打开请购单
     *
     * @param requestItemId
     * @return boolean
     */
    boolean queryPermissionById(String requestItemId);

    /**
     * 采购需求单据推送ERP返回结果更新
     *
     * @param erpResult
     */
    void returnSample(PurchaseRequestItem erpResult);

    /**
     * Sets one status on the items with the given ids, with no need to load them first.
     */
    void updateStatusById(List<String> ids, String status);

    /**
     * 按寻源来源行id更新需求行状态
     */
    void updateRequestItemByIds(PurchaseRequestItemReq purchaseRequestItemReq);

    /**
     * Builds purchase orders from a request and returns the new order heads.
     */
    List<PurchaseOrderHeadDTO> createOrder(PurchaseRequestHeadVO purchaseRequestHeadVO);

    /**
     * 根据protocolStatus判断是否需要更新可用量
     */
    void replenishMaterial(String elsAccount, String materialNumber, String organizationCode, String categoryCode, String supplierCode);

    /**
     * 给采购组员发站内信息
     *
     * @param purchaseRequestHeadList
     * @param purchaseRequestItemList
     */
    void sendPoolMsg(List<PurchaseRequestHead> purchaseRequestHeadList,
                     List<PurchaseRequestItem> purchaseRequestItemList, String noticeText);

    /**
     * 批量将请购单头及子表状态置为送样中&更新item信息
     */
    Boolean saveBatchOfSample(List<PurchaseRequestItem> purchaseRequestItems);

    /**
     * 需求合并
     * 合并需求
     */
    public List<PurchaseRequestItem> mergeRequest(List<PurchaseRequestItem> purchaseRequestItems);

    /**
     * 根据mainId删除item
     * @param mainId
     */
    public void deleteByMainId(String mainId);
    /**
     * 根据HeadId删除item
     */
    public void deleteByHeadIds(List<String> headIds);
    /**
     * 根据请购单项目id判断采购组是否和需求采购组一致
     * @param requestItemIds 请购单项目id
     * @return boolean
     */
    boolean queryPermissionByIds(String requestItemIds);

    /**
     * Selects items by ids and material numbers without filtering on the account.
     */
    public List<PurchaseRequestItem> selectWithoutElsAccountToList(List<String> ids,List<String> materialNumbers);

    /**
     * Request lines of the tenant in one of these statuses.
     */
    List<PurchaseRequestItem> selectByItemStatus(List<String> itemStatusList);

    /**
     * Request lines of one automatic run.
     */
    List<PurchaseRequestItem> selectByItemByTraceId(String traceId);

    /**
     * Deletes the lines of the request with this number (of the current account).
     */
    void deleteByDocumentNumber(String documentNumber);
}
