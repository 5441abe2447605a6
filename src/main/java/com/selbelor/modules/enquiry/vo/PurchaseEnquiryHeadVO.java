/*
 * Extends the enquiry head entity so one object carries the header with its nested collections for
 * lines, suppliers, attachments, award opinions and probe results, plus several plain text fields.
 * Lists marked @Valid cascade bean validation into their elements; supplier lines and probe
 * results are not cascaded. Every list except probe results starts empty, so callers can add
 * without null checks, while probe results stay null until set. The all-args constructor takes
 * only fields declared here, in declaration order.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
* @Description:   询价单头VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEnquiryHeadVO extends PurchaseEnquiryHead {
    private static final long serialVersionUID = 1L;
    /**
     * Write-only for Jackson: read from request JSON but never serialized in responses, like the
     * three fields below.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String regretFlag;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String regretWay;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String reQuoteWay;
    /**
     * False only via the no-args constructor; the all-args constructor skips this initializer and
     * can leave it null.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private Boolean packageOpt = false;

    //分包询报价vo
    @Valid
    private List<PurchaseEnquiryItemVO> purchaseEnquiryItemVOList = new ArrayList<>();

    @Valid
    @SrmObjGroupMsg(templateGroupI18Key = "i18n_title_RFQLineInformation", templateGroupName = "询价行信息")
    private List<PurchaseEnquiryItem> purchaseEnquiryItemList = new ArrayList<>();
    //询价单行供应商对象集合
    private List<EnquirySupplierList> enquirySupplierListList = new ArrayList<>();
    //附件对象集合
    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
    //询报价初始化询价行用
    @Valid
    private List<PurchaseEnquiryItem> initItemList = new ArrayList<>();
    //文档需求对象集合
    @Valid
    private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = new ArrayList<>();

    //询价定标行
    @Valid
    private List<PurchaseAwardOpinion> purchaseAwardOpinionList = new ArrayList<>();

    //探价结果
    List<ProbeResult> probeResultList;

    /** 申请人(OA) */
    private String applicant;

    /** 申请事项(OA) */
    private String applyMatter;

    /** 组长(OA) */
    private String groupLeader;

    /** OA类型 */
    private String oaType;
}
