package com.selbelor.modules.category.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 采购品类分工：业务实体、库存组织与品类下各岗位的负责人，在生效期内有效（状态见 CategoryStatusEnum）。
 */
@Data
@TableName("purchase_category_division")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseCategoryDivision extends BaseEntity {

    /**
     * Chained accessors make every setter return this, so calls can be strung together. Because
     * callSuper is false, equals and hashCode ignore the BaseEntity fields such as the id. Two
     * rows with identical own fields therefore count as equal. startDate and endDate are written
     * to JSON in GMT+8 as yyyy-MM-dd, so any time of day is dropped. Request parameters must use
     * the same pattern. reference holds "0" or "1". The template fields carry no ApiModelProperty
     * and so are left out of the generated API model description.
     */
    private static final long serialVersionUID = 1L;

    /** 业务实体 */
    @ApiModelProperty(value = "业务实体", position = 2)
    @TableField("company")
    private String company;

    /** 库存组织 */
    @ApiModelProperty(value = "库存组织", position = 3)
    @TableField("factory")
    private String factory;

    /** 品类名称 */
    @ApiModelProperty(value = "品类名称", position = 4)
    @TableField("cate_name")
    private String cateName;

    /** 采购员 */
    @ApiModelProperty(value = "采购员", position = 5)
    @TableField("buyer")
    private String buyer;

    /** 质量负责人 */
    @ApiModelProperty(value = "质量负责人", position = 6)
    @TableField("quality_supervisor")
    private String qualitySupervisor;

    /** 厂长 */
    @ApiModelProperty(value = "厂长", position = 7)
    @TableField("factory_director")
    private String factoryDirector;

    /** 供应总监 */
    @ApiModelProperty(value = "供应总监", position = 8)
    @TableField("supply_director")
    private String supplyDirector;

    /** 质量总监 */
    @ApiModelProperty(value = "质量总监", position = 9)
    @TableField("quality_director")
    private String qualityDirector;

    /** 事制 */
    @ApiModelProperty(value = "事制", position = 10)
    @TableField("service_system")
    private String serviceSystem;

    /** 集供 */
    @ApiModelProperty(value = "集供", position = 11)
    @TableField("aggregate_supply")
    private String aggregateSupply;

    /** 集群制 */
    @ApiModelProperty(value = "集群制", position = 12)
    @TableField("cluster_system")
    private String clusterSystem;

    /** 来料检验员 */
    @ApiModelProperty(value = "来料检验员", position = 13)
    @TableField("incoming_material_inspector")
    private String incomingMaterialInspector;

    /** 供应商管理员 */
    @ApiModelProperty(value = "供应商管理员", position = 14)
    @TableField("supplier_administrator")
    private String supplierAdministrator;

    /** 生效日期 */
    @ApiModelProperty(value = "生效日期", position = 15)
    @TableField("start_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date startDate;

    /** 失效日期 */
    @ApiModelProperty(value = "失效日期", position = 16)
    @TableField("end_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date endDate;

    /** 状态 */
    @ApiModelProperty(value = "状态", position = 17)
    @TableField("status")
    private String status;

    /** 是否已引用：0 否，1 是 */
    @ApiModelProperty(value = "是否已引用：0 否，1 是", position = 18)
    @TableField("reference")
    private String reference;

	/**模板编号*/
	@TableField("template_number")
	private String templateNumber;

	/**模板名称*/
	@TableField("template_name")
	private String templateName;

	/**模板版本*/
	@TableField("template_version")
	private String templateVersion;

	/**模板账号*/
	@TableField("template_account")
	private String templateAccount;
}
