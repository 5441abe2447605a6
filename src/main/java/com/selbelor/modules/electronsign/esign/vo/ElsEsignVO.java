/*
 * Adds view data to the main e-sign entity: signer and attachment lists for both sides, a template
 * address, a token and a contract type. Lombok supplies accessors and two constructors, one empty
 * and one over the seven declared fields.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 电子签章主表
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class ElsEsignVO extends ElsEsign {
    /**
     * An explicit serial version stops the computed default from changing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both sides share the ElsSigners type, so only the list a signer is in shows its side.
     */
    @Valid
    private List<ElsSigners> purchaseSignersList;
    @Valid
    private List<ElsSigners> saleSignersList;
    /**
     * Here the sale side uses its own attachment DTO, unlike the purchase list.
     */
    @Valid
    private List<SaleAttachmentDTO> saleAttachments;
    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachments;
    /**合同模板地址*/
    private String reportUrl;
    /**token*/
    private String token;
    /**合同类型*/
    private String contractType;
}
