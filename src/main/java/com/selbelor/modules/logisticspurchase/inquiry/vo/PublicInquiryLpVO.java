package com.selbelor.modules.logisticspurchase.inquiry.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * A supplier's registration for a public sourcing document of logistics purchase (e-bidding, enquiry):
 * which document, who to contact, and the files the document asks for.
 */
@Data
public class PublicInquiryLpVO implements Serializable {

    /**
     * Fixed so serialized forms stay compatible while fields keep their types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The only constrained field. It is enforced only where the object is validated; contact and
     * file fields may be blank.
     */
    @ApiModelProperty(value = "寻源单据ID")
    @NotBlank
    private String id;

    @ApiModelProperty(value = "寻源单据类型")
    private String businessType;

    @ApiModelProperty(value = "投标单位")
    private String company;

    @ApiModelProperty(value = "联系人")
    private String contacts;

    @ApiModelProperty(value = "联系电话")
    private String phone;

    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "地址")
    private String address;

    /**
     * May be null or empty when the document asks for no files.
     */
    @ApiModelProperty(value = "报名附件")
    private List<PurchaseAttachmentDTO> attachmentList;
}
