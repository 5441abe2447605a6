/*
 * Maps one row of the supplier_supply table through MyBatis-Plus: a supplier name and year data
 * linked by headId to an enterprise information record, plus template number, version, name and
 * account, and ten spare string columns fbk1 to fbk10. Length limits are declared with @SrmLength
 * using only a maximum: 50 for headId and templateAccount, and 100 for every other checked field.
 * Only suppliesYear, pageBean and extendField have no @SrmLength, so no length limit is declared
 * for them here. Lombok's @Data generates the accessors, equals, hashCode and toString, and shared
 * columns come from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: supplier_supply对象
 */
@Data
@TableName("supplier_supply")
@Tag(name = "supplier_supply对象", description = "供应商")
public class SupplierSupply extends BaseEntity {

	/**
	 * Serialization version checked when Java deserialization reads an instance; keep it unchanged
	 * unless field changes must reject older serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	/**对应企业信息表id*/
    @TableField("head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;
    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**年份数量*/
    @TableField("supplies_year")
    @Schema(description = "年份数量")
    private String suppliesYear;
    /**供应商列表*/
    @TableField("page_bean")
    @Schema(description = "供应商列表")
    private String pageBean;
    /**年份*/
    @TableField("supply_year")
    @Schema(description = "年份")
    @SrmLength(max = 100)
    private String supplyYear;
    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
    /**模板编号*/
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**版本*/
    @TableField("template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
