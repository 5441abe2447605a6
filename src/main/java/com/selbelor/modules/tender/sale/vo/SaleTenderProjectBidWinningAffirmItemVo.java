/*
 * Extends a supplier-side bid-winning affirmation item with quote columns, evaluation and quote
 * type codes, the winning amount and attachment files. @Dict tags the two codes with dictionary
 * names. The equals generated by @Data compares only the fields declared here.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningAffirmItem;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 供应商端电子中标通知记录
 *
 */
@Data
@NoArgsConstructor
@Tag(name = "供应商端中标通知")
public class SaleTenderProjectBidWinningAffirmItemVo extends SaleTenderProjectBidWinningAffirmItem {
    /**
     * This list is left null by the no-args constructor, unlike the attachment list, which starts
     * empty.
     */
    private List<SaleQuoteColumnVO> saleQuoteColumnVO;
    @Schema(description = "评标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    private String evaluationType;

    @Schema(description = "报价类型：0-总项报价，1-分项报价")
    @Dict("tenderQuoteType")
    private String quoteType;

    /**
     * BigDecimal keeps the amount exact in decimal, avoiding binary floating-point rounding.
     */
    @Schema(description = "中标金额")
    private BigDecimal winnerAmount;

    @Schema(description = "文件信息")
    private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();
}
