/*
 * Extends the contract acceptance signing entity with the buyer's and seller's signer lists, two
 * PDF attachment lists, a report display address and a token. The @Valid marks make validation go
 * into every list element, and the generated toString also prints the inherited fields. Both
 * attachment lists hold the same DTO type.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 合同验收单流程
 */
@Getter
@Setter
@ToString(callSuper = true)
public class ElsContractAcceptanceEsignVO extends ElsContractAcceptanceEsign {
    /**
     * Fixed at 1 so that serialized forms stay compatible while fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购方签署人列表
     */
    @Valid
    private List<ElsContractAcceptanceSigners> purchaseSignersList;

    /**
     * 销售方签署人列表
     */
    @Valid
    private List<ElsContractAcceptanceSigners> saleSignersList;


    /**
     * 销售方PDF附件信息
     */
    @Valid
    private List<PurchaseAttachmentDTO> saleAttachments;


    /**
     * 采购方PDF附件信息
     */
    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachments;


    /**
     * 报告单据显示地址
     */
    private String reportUrl;


    private String token;


    /**
     * Must be written out because the constructor below removes the implicit no-argument one.
     */
    public ElsContractAcceptanceEsignVO() {

    }

    /**
     * Fills only the fields declared here; inherited entity fields stay unset until their setters
     * are called.
     */
    public ElsContractAcceptanceEsignVO(List<ElsContractAcceptanceSigners> purchaseSignersList, List<ElsContractAcceptanceSigners> saleSignersList, List<PurchaseAttachmentDTO> saleAttachments, List<PurchaseAttachmentDTO> purchaseAttachments, String reportUrl, String token) {
        this.purchaseSignersList = purchaseSignersList;
        this.saleSignersList = saleSignersList;
        this.saleAttachments = saleAttachments;
        this.purchaseAttachments = purchaseAttachments;
        this.reportUrl = reportUrl;
        this.token = token;
    }



}
