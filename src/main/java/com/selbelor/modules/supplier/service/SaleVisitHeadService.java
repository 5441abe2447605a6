package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitItem;
import com.selbelor.modules.supplier.vo.SaleVisitHeadTransferVO;
import java.util.List;

/**
 * @Description: 客户拜访头表
 */
public interface SaleVisitHeadService extends BaseService<SaleVisitHead> {

    /**
     * Head, items and attachments go in together, and updateMain and publish take the same three
     * arguments.
     */
    void saveMain(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList);

    void updateMain(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    void publish(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * This mirrors sale items onto the partner head. elsAccount and toElsAccount are swapped so
     * each item belongs to the partner account. A null or empty list inserts nothing.
     */
    void inserPurchaseVistItem(PurchaseVisitHead visitHead, List<SaleVisitItem> saleVisitItemList);

    /**
     * Confirmation needs only the id, while rejectedMain also carries the reason for the
     * rejection.
     */
    void confirmedMain(String id);

    void rejectedMain(String id, String rejectReason);

    /**
     * Unlike confirmedMain and rejectedMain, invalidation takes the whole head rather than an id.
     */
    void invalid(SaleVisitHead saleVisitHead);

    /**
     * The copy becomes a brand-new draft. Id, relation, number, send time, flow and audit stamps
     * are cleared so saveMain assigns a new number and NEW status and the copy is not linked to
     * the partner record.
     */
    void copyMain(String id);

    void transfer(SaleVisitHeadTransferVO saleVisitHeadTransferVO);

    void summary(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList);

    void evaluation(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * A visitType of "visit" writes the visitor's schedule. Any other value writes the
     * interviewee's schedule under the partner account. Both span the planned start and end times,
     * in yyyy-MM-dd HH:mm format.
     */
    void saveMyScheduleInfo(SaleVisitHead saleVisitHead, String visitType);

    /**
     * This takes the same arguments as the purchase-side sendAppointMsg: the head, the visited
     * enterprise account, the visited account and the message type.
     */
    void sendAppointMsg(SaleVisitHead head, String elsAccount, String account, String msgType);

}
