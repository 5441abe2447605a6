package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadTransferVO;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadVO;
import java.util.List;

/**
 * This purchase-side service also writes sale-side rows, through inserSaleVistItem and
 * inserSaleAttachement.
 */
public interface PurchaseVisitHeadService extends BaseService<PurchaseVisitHead> {

    /**
     * Head, visit items and attachments are passed together, and updateMain takes the same three
     * arguments.
     */
    void saveMain(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void updateMain(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * This returns the view object rather than the entity. publish, publishAudit and copy take the
     * same view type, while the other write methods take the entity.
     */
    PurchaseVisitHeadVO queryById(String id);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    void publish(PurchaseVisitHeadVO headVO);

    /**
     * 发布审核发布时使用
     * @param headVO
     */
    void publishAudit(PurchaseVisitHeadVO headVO);

    /**
     * 销售插入拜访行
     * @param visitHead
     * @param purchaseVisitItemList
     */
    void inserSaleVistItem(SaleVisitHead visitHead, List<PurchaseVisitItem> purchaseVisitItemList);

    /**
     * 销售插入附件
     * @param saleVisitHead
     * @param purchaseAttachmentList
     */
    void inserSaleAttachement(SaleVisitHead saleVisitHead, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 取消活动
     *
     * @param id
     */
    void cancel(String id);

    /**
     * 复制功能
     *
     * @param headVO
     */
    void copy(PurchaseVisitHeadVO headVO);

    /**
     * 策略移交被访人
     * @param purchaseVisitHeadTransferVO
     */
    void tacticsTransfer(PurchaseVisitHeadTransferVO purchaseVisitHeadTransferVO);

    /**
     * 确认预约
     *
     * @param purchaseVisitHead
     */
    void confirm(PurchaseVisitHead purchaseVisitHead);

    /**
     * 拒绝预约
     *
     * @param purchaseVisitHead
     */
    void refuse(PurchaseVisitHead purchaseVisitHead);

    void saveMyScheduleInfo(PurchaseVisitHead purchaseVisitHead, String visitType);

    /**
     * 拜访总结
     *
     * @param head
     * @param purchaseAttachmentList
     */
    void summary(PurchaseVisitHead head, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * Evaluation takes the same arguments as summary: the head and the attachments to store with
     * it.
     */
    void evaluation(PurchaseVisitHead head, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void insertAttachmentData(PurchaseVisitHead purchaseVisitHead, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * @param head
     * @param elsAccount            被访企业账号
     * @param account               被访账号
     * @param msgType
     */
    void sendAppointMsg(PurchaseVisitHead head, String elsAccount, String account, String msgType);

}
