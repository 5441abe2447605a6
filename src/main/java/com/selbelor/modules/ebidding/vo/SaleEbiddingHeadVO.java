/*
 * Extends the sale head entity with a reply status, a service time and five lists: sale items,
 * attachment demands, attachments, confirm records and item history. Four of the lists start
 * empty, but the history list has no initializer and stays null until it is set. The item and
 * confirm lists carry @Valid, so validating the head also validates them. Each confirm record in
 * turn validates its own confirmItemList.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售竞价单头
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SaleEbiddingHeadVO extends SaleEbiddingHead {
    private static final long serialVersionUID = 1L;

    /**
     * 回复状态
     */
    private String replyStatus;

    /**
     * 服务时间
     */
    private Date serviceTime;

    @Schema(description = "销售竞价行列表")
    @Valid
    @SrmObjGroupMsg(templateGroupName = "销售竞价行列表", templateGroupI18Key = "i18n_alert_XlOuEAB_4443c096")
    private List<SaleEbiddingItem> purchaseEbiddingItemList = new ArrayList<>();

    @Schema(description = "销售附件需求列表")
    private List<SaleAttachmentDemandDTO> saleAttachmentDemandList = new ArrayList<>();

    @Schema(description = "采购附件列表")
    private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();

    @Schema(description = "销售竞价确认项列表")
    @Valid
    @SrmObjGroupMsg(templateGroupName = "销售竞价确认项列表", templateGroupI18Key = "i18n_alert_XlOuRLdAB_7d2d0a8d", templateInclude = false)
    private List<SaleEbiddingConfirmVO> purchaseEbiddingConfirmList = new ArrayList<>();

    @Schema(description = "报价历史数据")
    List<SaleEbiddingItemHis> purchaseEbiddingItemHis;

    public SaleEbiddingHeadVO() {
    }

    /**
     * Assigns every argument directly, in the order the fields are declared, so passing null for
     * any list leaves that field null rather than empty.
     */
    public SaleEbiddingHeadVO(String replyStatus, Date serviceTime, List<SaleEbiddingItem> purchaseEbiddingItemList, List<SaleAttachmentDemandDTO> saleAttachmentDemandList, List<SaleAttachmentDTO> saleAttachmentList, List<SaleEbiddingConfirmVO> purchaseEbiddingConfirmList, List<SaleEbiddingItemHis> purchaseEbiddingItemHis) {
        this.replyStatus = replyStatus;
        this.serviceTime = serviceTime;
        this.purchaseEbiddingItemList = purchaseEbiddingItemList;
        this.saleAttachmentDemandList = saleAttachmentDemandList;
        this.saleAttachmentList = saleAttachmentList;
        this.purchaseEbiddingConfirmList = purchaseEbiddingConfirmList;
        this.purchaseEbiddingItemHis = purchaseEbiddingItemHis;
    }
}
