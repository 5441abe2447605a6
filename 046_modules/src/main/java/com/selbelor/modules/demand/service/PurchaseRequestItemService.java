/*
 * Declares the operations on purchase request item rows, extending MyBatis-Plus
 * IService<PurchaseRequestItem> so generic save, query and remove calls come from that library.
 * Items are addressed through their head's id: selectByMainId reads them by one head id, and
 * deleteByMainId and deleteByHeadIds remove them by one head id or by a list. Some methods take a
 * whole PurchaseRequestHeadVO instead of items, and createOrder takes one and returns a list of
 * purchase order head DTOs.
 */
package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

import java.util.List;

/**
 * @Description: 采购请购单行
 */
public interface PurchaseRequestItemService extends IService<PurchaseRequestItem> {

    /**
     * 通过主表id查询子表
     *
     * @param mainId
     * @return
     */
    List<PurchaseRequestItem> selectByMainId(String mainId);

    /**
     * 需求池
     * @param purchaseRequestHead
     */
    void toDemandPool(PurchaseRequestHeadVO purchaseRequestHead);


    /**
     * 更新请购子项状态
     *
     * @param purchaseRequestItemList
     * @param useEndTime
     */
    void updateStatus(List<PurchaseRequestItem> purchaseRequestItemList, String useEndTime);

    /**
     * 更新子项
     *
     * @param purchaseRequestItem
     */
    void updateItem(PurchaseRequestItem purchaseRequestItem);


    /**
     * 样品退料
     * @param purchaseRequestItem
     */
    void returnItem(PurchaseRequestItem purchaseRequestItem);


    /**
     * 权限过滤查询
     */
    boolean queryPermissionById(String id);

    /**
     * 申请单退样
     */
    void returnSample(PurchaseRequestItem purchaseRequestItem);

    /**
     * 根据ID列表修改状态
     */

    void updateStatusById(List<String> ids,String status);


    /**
     * 请购生成订单
     * @param purchaseRequestHead
     */
    List<PurchaseOrderHeadDTO> createOrder(PurchaseRequestHeadVO purchaseRequestHead);

    /**
     * 根据物料号新增或者更新
     * @param elsAccount
     * @param purchaseRequestHeadId
     * @param purchaseRequestItemId
     * @param materialId
     * @param materialNumber
     */
    public void replenishMaterial(String elsAccount, String purchaseRequestHeadId, String purchaseRequestItemId,String materialId, String materialNumber);

    /**
     * 发送采购池站内信
     * @param purchaseRequestHeadList
     * @param purchaseRequestItemList
     */
    public void sendPoolMsg(List<PurchaseRequestHead> purchaseRequestHeadList, List<PurchaseRequestItem> purchaseRequestItemList ,String processStatus);

    /**
     * 批量保存
     * @param list
     * @return
     */

    Boolean saveBatchOfSample(List<PurchaseRequestItem> list);

    /**
     * 合并请购
     * @param allItemList
     */
    List<PurchaseRequestItem> mergeRequest(List<PurchaseRequestItem> allItemList);

    /**
     * Takes one head id; deleteByHeadIds is the list form of the same removal.
     */
    void deleteByMainId(String id);

    void deleteByHeadIds(List<String> idList);

    /**
     * Unlike queryPermissionById, takes its ids as one String rather than a list, so the caller
     * must supply them in whatever joined form the implementation parses.
     */
    boolean queryPermissionByIds(String ids);

    /**
     * Takes two id lists, ids and permissionIdList, and returns full item entities rather than
     * DTOs.
     */
    List<PurchaseRequestItem> selectWithoutElsAccountToList(List<String> ids, List<String> permissionIdList);
}
