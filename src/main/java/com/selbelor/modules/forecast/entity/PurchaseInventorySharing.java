/*
 * Holds one shared inventory record: a material's stock quantity for a supplier and company, with
 * batch, production and expiry dates. It is mapped column by column onto table
 * purchase_inventory_sharing, alongside the columns inherited from BaseHeadEntity. Lombok
 * generates the accessors, and the chained setters return this, as in
 * setCompany(c).setInventoryNumber(q). Equality ignores inherited fields, so two records with the
 * same declared values are equal even if their base fields differ. Dates travel as yyyy-MM-dd text
 * in GMT+8, and company is shown through a @Dict lookup in purchase_organization_info as org code,
 * underscore, org name.
 */
package com.selbelor.modules.forecast.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_inventory_sharing
 */
@TableName("purchase_inventory_sharing")
@ApiModel(value="purchase_inventory_sharing对象", description="库存共享")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseInventorySharing extends BaseHeadEntity {

	/**
	 * Pinned to 1 so that Java serialization does not derive the version from the class shape;
	 * changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商els账号*/
	@ApiModelProperty(value = "供应商els账号", position = 2)
	@TableField("to_els_account")
    @SrmLength(max = 50)
	private String toElsAccount;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 3)
	@TableField("supplier_name")
    @SrmLength(max = 100)
	private String supplierName;
	/**供应商物料编码*/
	@ApiModelProperty(value = "供应商物料编码", position = 4)
	@TableField("sale_material_number")
    @SrmLength(max = 100)
	private String saleMaterialNumber;
	/**供应商物料名称*/
	@ApiModelProperty(value = "供应商物料名称", position = 5)
	@TableField("sale_material_name")
    @SrmLength(max = 100)
	private String saleMaterialName;
	/**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 6)
	@TableField("material_number")
    @SrmLength(max = 100)
	private String materialNumber;
	/**物料名称*/
	@ApiModelProperty(value = "物料名称", position = 7)
	@TableField("material_name")
    @SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
	@ApiModelProperty(value = "物料描述", position = 8)
	@TableField("material_desc")
    @SrmLength(max = 1000)
	private String materialDesc;
	/**公司*/
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@ApiModelProperty(value = "公司", position = 9)
	@TableField("company")
    @SrmLength(max = 100)
	private String company;
	/**库存数量*/
	@ApiModelProperty(value = "库存数量", position = 10)
	@TableField("inventory_number")
    @SrmLength(max = 12)
	private java.math.BigDecimal inventoryNumber;
    /**同步日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "同步日期", position = 11)
    @TableField("sync_date")
    @SrmLength(max = 12)
    private java.util.Date syncDate;
	/**当前处理人ID*/
	@ApiModelProperty(value = "当前处理人ID", position = 12)
	@TableField("current_by_id")
    @SrmLength(max = 50)
	private String currentById;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 13)
	@TableField("fbk1")
    @SrmLength(max = 1000)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 14)
	@TableField("fbk2")
    @SrmLength(max = 100)
	private String fbk2 ;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 15)
	@TableField("fbk3")
    @SrmLength(max = 100)
	private String fbk3 ;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 16)
	@TableField("fbk4")
    @SrmLength(max = 100)
	private String fbk4 ;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 17)
	@TableField("fbk5")
    @SrmLength(max = 100)
	private String fbk5 ;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 18)
	@TableField("fbk6")
    @SrmLength(max = 100)
	private String fbk6 ;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 19)
	@TableField("fbk7")
    @SrmLength(max = 100)
	private String fbk7 ;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 20)
	@TableField("fbk8")
    @SrmLength(max = 100)
	private String fbk8 ;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 21)
	@TableField("fbk9")
    @SrmLength(max = 100)
	private String fbk9 ;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 22)
	@TableField("fbk10")
    @SrmLength(max = 100)
	private String fbk10 ;
	/**批次号*/
	@ApiModelProperty(value = "批次号", position = 23)
	@TableField("batch_number")
    @SrmLength(max = 100)
	private String batchNumber;

	/**生产日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "批次号", position = 23)
	@TableField("production_date")
    @SrmLength(max = 12)
	private Date productionDate;

    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期", position = 23)
    @TableField("expiry_date")
    @SrmLength(max = 100)
    private Date expiryDate;
}
