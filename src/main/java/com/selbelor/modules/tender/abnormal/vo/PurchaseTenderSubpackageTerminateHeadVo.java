/*
 * Extends the terminate head entity with an attachment DTO list that starts as an empty ArrayList,
 * so it reads as empty rather than null until replaced. @Valid cascades validation into each
 * attachment, and equality compares only this list, not superclass fields.
 */
package com.selbelor.modules.tender.abnormal.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderSubpackageTerminateHead;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value="vo对象", description="招标终止头VO信息")
public class PurchaseTenderSubpackageTerminateHeadVo extends PurchaseTenderSubpackageTerminateHead {

    @Valid
    @ApiModelProperty(value = "文件信息",position = 2)
    List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();
}
