/*
 * Extends the service-fee item entity with an attachment list. The list starts empty rather than
 * null, though the all-args constructor can still set it to null. @Valid makes bean validation
 * descend into each attachment DTO whenever the item itself is validated.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 中标通知服务费信息
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseTenderBidWinningServiceFeeItemVO extends PurchaseTenderBidWinningServiceFeeItem {

    private static final long serialVersionUID = 1L;

    //附件列表
    @Valid
    private List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
}
