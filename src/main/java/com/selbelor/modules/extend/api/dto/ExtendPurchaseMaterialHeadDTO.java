/*
 * Carries a purchase material's header attributes as plain strings, with Lombok's @Data generating
 * accessors, equals, hashCode and toString. Each field pairs a Swagger description with, on most
 * fields, an @SrmLength upper bound on length. Coded fields also name a @Dict dictionary, and a
 * few carry @TableField column names. Nothing here computes values, so any checks or lookups
 * happen wherever these annotations are read.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ExtendPurchaseMaterialHeadDTO {
    @ApiModelProperty(value = "物料id", position = 17)
    @SrmLength(max = 50)
    private String materialId;
    @ApiModelProperty(value = "物料编码", position = 17)
    @SrmLength(max = 100)
    private String materialNumber;
    @ApiModelProperty(value = "物料名称", position = 17)
    @SrmLength(max = 100)
    private String materialName;
    @ApiModelProperty(value = "物料英文名称", position = 129)
    @TableField("material_en_name")
    @SrmLength(max = 200)
    private String materialEnName;
    @ApiModelProperty(value = "物料描述", position = 18)
    @SrmLength(max = 1000)
    private String materialDesc;
    @ApiModelProperty(value = "物料组", position = 20)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    @ApiModelProperty(value = "库存单位", position = 119)
    @SrmLength(max = 100)
    private String inventoryUnit;
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "采购单位", position = 32)
    @SrmLength(max = 100)
    private String purchaseUnit;
    @ApiModelProperty(value = "物料规格", position = 19)
    private String materialSpec;
    /**
     * The lookup is table-based: it matches rows of els_tax_code whose tax_code equals this field
     * through the ${taxCode} placeholder. Display text is tax code and tax name joined by an
     * underscore, so code A with name B shows as A_B.
     */
    @ApiModelProperty(value = "税码", position = 119)
    @SrmLength(max = 100)
    @Dict(dicCode = "tax_code = '${taxCode}'", dictTable = "els_tax_code", dicText = "concat(tax_code,'_',tax_name)")
    private String taxCode;
    /**
     * The rate is held as text, so any numeric use must parse it.
     */
    @ApiModelProperty(value = "税率", position = 119)
    @SrmLength(max = 100)
    private String taxRate;
    @ApiModelProperty(value = "CAS", position = 114)
    @SrmLength(max = 100)
    private String cas;
    @ApiModelProperty(value = "包装", position = 115)
    @SrmLength(max = 100)
    private String packages;
    @ApiModelProperty(value = "品牌", position = 116)
    @SrmLength(max = 100)
    @Dict(dicCode = "shcp_brand_number")
    private String brand;
    @ApiModelProperty(value = "物料分类编码", position = 21)
    @SrmLength(max = 100)
    private String cateCode;
    @ApiModelProperty(value = "物料分类名称", position = 21)
    @SrmLength(max = 100)
    private String cateName;
    @ApiModelProperty(value = "原厂物料编码", position = 117)
    @SrmLength(max = 100)
    private String originalMaterialNumber;
    @ApiModelProperty(value = "产地", position = 118)
    @SrmLength(max = 100)
    private String productionArea;
    /**
     * This flag and dangerousGoods hold codes from the yn dictionary rather than booleans.
     */
    @ApiModelProperty(value = "是否GMP", position = 119)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String gmp;
    @ApiModelProperty(value = "库存单位", position = 119)
    @SrmLength(max = 100)
    private String repertoryUnit;
    @ApiModelProperty(value = "是否危险品", position = 119)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String dangerousGoods;
    @ApiModelProperty(value = "危险品类型", position = 119)
    @SrmLength(max = 100)
    @Dict(dicCode = "hazardousType")
    private String dangerousGoodsType;
    @TableField("storage_condition")
    @ApiModelProperty(value = "存储条件", position = 60)
    @Dict(dicCode = "shcp_stocon_number")
    @SrmLength(max = 100)
    private String storageCondition;
    @ApiModelProperty(value = "运输条件", position = 101)
    @TableField(value = "delivery_condition")
    @SrmLength(max = 100)
    @Dict(dicCode = "shcp_transcon")
    private String deliveryCondition;
}
