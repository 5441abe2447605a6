package com.selbelor.modules.license.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.license.entity.SaleMaterialLicense;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @Description: 供应商物料（商品）证照Vo对象
 */
@ApiModel(value="供应商物料（商品）证照Vo对象", description="供应商物料（商品）证照Vo")
@Data
public class SaleMaterialLicenseVo extends SaleMaterialLicense {
    /**
     * 附件信息
     */
    private List<SaleAttachmentDTO> attachmentList = new ArrayList<>();
}
