/*
 * Extends the purchase material license entity with a list of purchase attachment DTOs, which
 * starts as an empty list rather than null, and an integer afterDays field, with Lombok generating
 * the accessors.
 */
package com.selbelor.modules.license.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.license.entity.PurchaseMaterialLicense;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @Description: 采购物料（商品）证照Vo对象
 */
@ApiModel(value="采购物料（商品）证照Vo对象", description="采购物料（商品）证照Vo")
@Data
public class PurchaseMaterialLicenseVo extends PurchaseMaterialLicense {
    /**
     * 附件信息
     */
    private List<PurchaseAttachmentDTO> attachmentList = new ArrayList<>();

    private Integer afterDays;
}
