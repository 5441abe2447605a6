/*
 * Request body for a project approval head: it extends the head entity with an attachment list and
 * a list of item lines, and checkData parses incoming JSON into this type. Lombok generates the
 * accessors, and toString includes the superclass fields.
 */
package com.selbelor.modules.tender.approval.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购立项单
 */
@Getter
@Setter
@ToString(callSuper = true)
public class TenderProjectApprovalHeadVO extends TenderProjectApprovalHead {
    private static final long serialVersionUID = 1L;

    /**
     * 采购立项单附件
     */
    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();

    /**
     * 采购立项明细
     */
    @Valid
    private List<TenderProjectApprovalItem> approvalItemList;

    public TenderProjectApprovalHeadVO () {

    }
    /**
     * Both lists are stored as passed, so a null argument replaces the empty default of
     * purchaseAttachmentList.
     */
    public TenderProjectApprovalHeadVO (List<PurchaseAttachmentDTO> purchaseAttachmentList,
                                        List<TenderProjectApprovalItem> approvalItemList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
        this.approvalItemList = approvalItemList;
    }
}
