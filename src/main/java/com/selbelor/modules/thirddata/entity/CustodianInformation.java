package com.selbelor.modules.thirddata.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 物资保管人信息（由外部系统同步）：公司、物资类型与其接收人，三者一起确定一行。
 */
@Data
@TableName("custodian_information")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class CustodianInformation extends BaseEntity {

    /**
     * callSuper is false, so equals and hashCode ignore inherited fields. Two rows with the same
     * five columns compare equal. Setters return this for chaining.
     */
    private static final long serialVersionUID = 1L;

    /** 公司 */
    @ApiModelProperty(value = "公司", position = 2)
    @TableField("company_name")
    private String companyName;

    /** 物资类型编码 */
    @ApiModelProperty(value = "物资类型编码", position = 3)
    @TableField("category_code")
    private String categoryCode;

    /** 物资类型名称 */
    @ApiModelProperty(value = "物资类型名称", position = 4)
    @TableField("category_name")
    private String categoryName;

    /** 接收人 */
    @ApiModelProperty(value = "接收人", position = 5)
    @TableField("custodian_code")
    private String custodianCode;

    /** 接收人名称 */
    @ApiModelProperty(value = "接收人名称", position = 6)
    @TableField("custodian_name")
    private String custodianName;
}
