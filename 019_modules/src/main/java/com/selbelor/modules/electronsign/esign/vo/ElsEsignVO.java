/*
 * Extends the signing flow entity with the buyer's and seller's signer lists, each side's PDF
 * attachments, a report display address, a token and a contract type, so one object carries a flow
 * and everything attached to it. The @Valid marks on the four lists make bean validation go into
 * each element whenever this object is validated. Lombok generates getters, setters and a toString
 * that also prints the inherited entity fields.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 流程
 */
@Getter
@Setter
@ToString(callSuper = true)
public class ElsEsignVO extends ElsEsign {
    /**
     * Fixed at 1 so that serialized forms stay compatible while fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购方签署人列表
     */
    @Valid
    private List<ElsSigners> purchaseSignersList;

    /**
     * 销售方签署人列表
     */
    @Valid
    private List<ElsSigners> saleSignersList;


    /**
     * 销售方PDF附件信息
     */
    @Valid
    private List<SaleAttachmentDTO> saleAttachments;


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
     * 合同类型
     */
    private String contractType;


    /**
     * Must be written out because declaring the other constructor removes the implicit one, and
     * without it the class could not be built without arguments.
     */
    public ElsEsignVO() {

    }

    /**
     * Sets only the fields declared here; the inherited entity fields keep their defaults and must
     * be filled through setters.
     */
    public ElsEsignVO(List<ElsSigners> purchaseSignersList, List<ElsSigners> saleSignersList, List<SaleAttachmentDTO> saleAttachments, List<PurchaseAttachmentDTO> purchaseAttachments, String reportUrl, String token, String contractType) {
        this.purchaseSignersList = purchaseSignersList;
        this.saleSignersList = saleSignersList;
        this.saleAttachments = saleAttachments;
        this.purchaseAttachments = purchaseAttachments;
        this.reportUrl = reportUrl;
        this.token = token;
        this.contractType = contractType;
    }



}
