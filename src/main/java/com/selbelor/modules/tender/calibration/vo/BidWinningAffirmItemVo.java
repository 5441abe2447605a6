/*
 * Affirmation item view that adds a winning amount, quote column values and attachments to the
 * item entity. BidWinningAffirmPriceItemVo extends the same parent but has no attachment list.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.sale.vo.SaleQuoteColumnVO;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BidWinningAffirmItemVo extends BidWinningAffirmItem {


    /**
     * 中标金额
     */
    @SrmLength(max = 12)
    @Schema(description = "中标金额")
    private BigDecimal winnerAmount;

    /**
     * Both lists start empty, so their getters return empty lists rather than null until the lists
     * are replaced.
     */
    private List<SaleQuoteColumnVO> saleQuoteColumnVOS = new ArrayList<>();

    private List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = new ArrayList<>();
}
