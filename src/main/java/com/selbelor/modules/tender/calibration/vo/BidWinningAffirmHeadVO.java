/*
 * Request and response shape for a bid-winning affirmation header. It extends the header entity
 * with quote and evaluation type codes and three child lists: winning price items, material rows
 * and attachments. Lombok generates accessors and a no-arg constructor that keeps the empty lists.
 * It also generates an all-args constructor that takes only the five fields declared here.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmHead;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BidWinningAffirmHeadVO extends BidWinningAffirmHead {

    private static final long serialVersionUID = 1L;


    @Schema(description = "报价类型：0-总项报价，1-分项报价")
    @Dict("tenderQuoteType")
    private String quoteType;

    @Schema(description = "评标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    private String evaluationType;


    /**
     * When this object is validated, Bean Validation cascades into each price item; a null list is
     * skipped.
     */
    @Valid
    private List<BidWinningAffirmPriceItemVo> bidWinningAffirmPriceItemVoList = new ArrayList<>();

    /**
     * 货源确认标段信息
     */
    private List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList = new ArrayList<>();
    /**
     * 附件信息
     */
    @Valid
    List<PurchaseAttachmentDTO> attachmentList = new ArrayList<>();


}
