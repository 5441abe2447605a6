/*
 * Builds on the signing contract entity by adding its signers, split into purchase and sale sides,
 * plus a combined signer list and matching attachment lists. It also carries the report URL, token
 * and creator. Each @Valid cascades bean validation into every element of its list.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignAttachment;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignContract;

import jakarta.validation.Valid;

import java.util.List;

import lombok.Data;

@Data
public class ClContractVO extends ElsClSignContract {
    private static final long serialVersionUID = 1L;

    //签署方
    @Valid
    private List<ElsClSignersVo> signers;
    /*采购方签署方*/
    @Valid
    private List<ElsClSignersVo> purchaseSigners;
    /*销售方签署方*/
    @Valid
    private List<ElsClSignersVo> saleSigners;
    /*采购方合同文件*/
    @Valid
    private List<ElsClSignAttachment> purchaseAttachmentList;
    /*销售方合同文件*/
    @Valid
    private List<ElsClSignAttachment> saleAttachmentList;
    /**
     * Attachment list not tied to either side, alongside the purchase and sale lists above.
     */
    @Valid
    private List<ElsClSignAttachment> attachmentList;
    private String reportUrl;
    private String token;
    private String creator;
}
