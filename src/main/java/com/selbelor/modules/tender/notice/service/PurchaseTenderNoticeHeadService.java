/*
 * Declares the purchase-side tender notice service, where every write takes a notice head together
 * with its item list and its supplier invitation list. saveMain, updateMain, submit,
 * saveOrUpdatePublish, generate and publish all share that three-part signature. Queries look
 * notices up by id, or by subpackage, notice type and notice status. updateAuditStatus records an
 * audit result against a process instance.
 */
package com.selbelor.modules.tender.notice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeHeadVO;
import java.util.List;

public interface PurchaseTenderNoticeHeadService extends IService<PurchaseTenderNoticeHead> {

    void saveMain(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation);

    void updateMain(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    PurchaseTenderNoticeHeadVO queryById(String id);

    void submit(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList);

    void saveOrUpdatePublish(PurchaseTenderNoticeHead dbHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation);

    void generate(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitation);

    /**
     * Returns head entities. By contrast, queryBySubpackageId returns a single VO, and queryList
     * returns VOs filtered by the same three keys.
     */
    List<PurchaseTenderNoticeHead> queryNoticeHeadBySubpackageId(String subpackageId, String noticeType, String noticeStatus);

    PurchaseTenderNoticeHeadVO queryBySubpackageId(String subpackageId, String noticeType);

    List<PurchaseTenderNoticeHeadVO> queryList(String subpackageId, String noticeType,String noticeStatus);

    void publish(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList);

    /**
     * All four arguments are plain strings, so callers pass codes for the audit status and bpmn
     * type rather than enums.
     */
    void updateAuditStatus(String id, String processInstanceId, String auditStatus, String bpmnType);
}
