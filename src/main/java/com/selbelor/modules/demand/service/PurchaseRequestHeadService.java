package com.selbelor.modules.demand.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import com.selbelor.common.api.vo.Result;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

import java.util.List;

/**
 * @Description: 请购单抬头头表
 */
public interface PurchaseRequestHeadService extends BaseOpenService<PurchaseRequestHead> {
    /**
     * 抬头保存，新增
     *
     * @param purchaseRequestHead
     * @param purchaseRequestItemList
     * @param purchaseAttachmentList
     * @param purchaseRequestCostAttributionList
     * @return void
     * @description 抬头保存
     */
    void saveMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList,
                  List<PurchaseAttachmentDTO> purchaseAttachmentList,
                  List<PurchaseRequestCostAttribution> purchaseRequestCostAttributionList);


    /**
     * 抬头修改
     *
     * @param purchaseRequestHead
     * @param purchaseRequestItemList
     * @param purchaseAttachmentList
     * @param purchaseRequestCostAttributionList
     * @return void
     * @description 抬头修改
     */
    void updateMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList,
                    List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseRequestCostAttribution> purchaseRequestCostAttributionList);


    /**
     * 抬头删除
     *
     * @param id
     * @return void
     * @description 抬头删除
     */
    void delMain(String id);

    /**
     * 抬头批量删除
     *
     * @param idList
     * @return void
     * @description 抬头批量删除
     */
    void delBatchMain(List<String> idList);

    /**
     * 更新状态
     *
     * @param purchaseRequestHead
     * @return void
     * @description 提交、审批通过、审批不通过、关闭请购单
     */

    void updateStatus(PurchaseRequestHead purchaseRequestHead);


    /**
     * 根据sapCode  priceOrg purchaseOrderItemCode 匹配价格主数据
     *
     * @param purchaseRequestItemList
     */
    void matchPrice(List<PurchaseRequestItem> purchaseRequestItemList);

    /**
     * 匹配价格记录、供应商、固定货源
     *
     * @param purchaseRequestItemList
     */
    List<RequestMatchInfomationVO> matchInformationRecords(List<PurchaseRequestItem> purchaseRequestItemList);

    /**
     * Writes back to the request items the quantity already converted to orders.
     */
    void syncRequestToOrderQuantity(List<PurchaseRequestItem> purchaseRequestItems);


    /**
     * Recomputes and stores status for the given request items.
     */
    void syncRequestatus(List<PurchaseRequestItem> purchaseRequestItems);


    /**
     * 请购单进入需求池
     *
     * @param headId
     */
    void toDemandPool(String headId);


    /**
     * 根据行ids查询请购单行信息
     *
     * @param itemIdList
     * @return
     */
    List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIdList);


    // 请购单转采购订单
    List<PurchaseOrderHeadExtendDTO> requestToCreateOrder(List<RequestMatchInfomationVO> datas);

    /**
     * 从ERP获取请购单
     */
    void getPurchaseRequestByERP();

    /**
     * 请购单复制
     *
     * @param purchaseRequestHeadVO
     */
    void copy(PurchaseRequestHeadVO purchaseRequestHeadVO);

    /**
     * 推送请购单信息给ERP系统
     */
    void pushPurchaseRequestData(String id);

    /**
     * Turns request items into pool orders and returns the created ids.
     */
    List<String> generatePoolOrder(List<PurchaseRequestItem> itemList);


    /**
     * 请购单据推送
     *
     * @param id
     * @return
     */
    JSONObject getRequestDataById(String id);

    /**
     * Batch form of the single-id lookup; returns one JSON entry per request.
     */
    JSONArray getRequestDataById(List<String> idList);

    /**
     * Same push data, but the requests are chosen by an integrated search condition.
     */
    JSONArray getRequestDataByIntegraSerach(IntegratedSerachConditionDTO condition);

    /**
     * 根据成功的推送结果，还原请购单状态
     * @param priceRecords
     */
    void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> priceRecords);

    /**
     * Saves the reason why each of these request lines could not be turned into an order.
     */
    void updatePurchaseRequestFailReason(List<PurchaseRequestItem> failItems);

    /**
     * Matches the lines with information records as {@link #matchInformationRecords(List)} does,
     * for an automatic run tagged with the trace id; lines that cannot be matched keep the reason.
     */
    List<RequestMatchInfomationVO> matchInformationRecords(List<PurchaseRequestItem> purchaseRequestItemList, String traceId);

    /**
     * Keeps the matches an order can be made from (a supplier, a price and an order template);
     * the lines of the others keep the reason.
     */
    List<RequestMatchInfomationVO> checkRequestMatchInfoMationData(List<RequestMatchInfomationVO> requestMatchInfomationList, String traceId);

    /**
     * Makes the orders of an automatic run; if that fails, the lines keep the reason.
     */
    void autoRequestToCreateOrder(List<RequestMatchInfomationVO> requestMatchInfomationList, boolean auto, String traceId, boolean isJob);

    /**
     * Turns every request line of the tenant that waits for an order into orders.
     */
    void batchCreateOrder();

    /**
     * Sends the business message of a request (operation, bean that reads its data, receivers).
     */
    void sendMessage(String busAccount, String businessType, String operateType, String businessId, String businessBean,
                     List<String> toElsAccountList);

    /**
     * OA approved one line of this request (the line, or the enquiry offer line when offer is set,
     * whose flow id is the OA request id): the line is marked approved with the opinion, and an
     * approved request line is cloned into a request of its own that goes on to sourcing.
     */
    void cloneRequest(String headId, String flowId, boolean offer, String opinion);

    /**
     * The heads of this account with these request numbers.
     */
    List<PurchaseRequestHead> listRequestHeadByNumbers(List<String> requestNumberList, String elsAccount);

    /**
     * Saves a request pushed by the ERP: an existing head with the same OA or SAP request number is
     * updated with its lines, otherwise a new request is made.
     */
    Result<PurchaseRequestHeadVO> saveOrUpdateRequestHead(PurchaseRequestHeadVO headVO);

    /**
     * Writes the request line's number, line number and ids onto the order line that was made from it.
     */
    void doRelationDataToApi(PurchaseOrderItemExtDTO orderItem, PurchaseRequestItemDTO requestItem);
}
