/*
 * Adds view data to the acceptance e-sign entity: purchase-side and sale-side signer lists,
 * attachment lists for each side, a template address and a token. Lombok generates accessors and
 * two constructors, one empty and one over the six fields declared here. Bean validation cascades
 * into each list element.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 验收合同电子签章
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class ElsContractAcceptanceEsignVO extends ElsContractAcceptanceEsign {
    /**
     * An explicit serial version keeps serialized instances compatible without relying on a
     * computed default.
     */
    private static final long serialVersionUID = 1L;

    /**签署人*/
    @Valid
    private List<ElsContractAcceptanceSigners> purchaseSignersList;
    @Valid
    private List<ElsContractAcceptanceSigners> saleSignersList;
    /**
     * Sale-side attachments use the same DTO type as purchase-side ones.
     */
    @Valid
    private List<PurchaseAttachmentDTO> saleAttachments;
    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachments;
    /**合同模板地址*/
    private String reportUrl;
    /**token*/
    private String token;
}
