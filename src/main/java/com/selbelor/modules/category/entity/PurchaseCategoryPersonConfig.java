/*
 * Maps one row of the purchase_category_person_config table to a MyBatis-Plus entity, with each
 * field bound to its column through @TableField and documented for Swagger through
 * @ApiModelProperty, numbered from position 2 to 23. Each row pairs a company and a factory with
 * people in named roles, such as the quality supervisor, the factory director and the supply and
 * quality directors, plus ten spare text columns from fbk1 to fbk10. Lombok's @Data generates the
 * getters, setters and toString. @Accessors(chain = true) makes each setter return this, so calls
 * can be chained. @EqualsAndHashCode(callSuper = false) compares only the fields declared here and
 * ignores anything inherited from BaseEntity, so two rows with different inherited values but
 * equal local fields count as equal. dataVersion is a plain Integer column, and no annotation here
 * makes the framework manage it.
 */
package com.selbelor.modules.category.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购品类分工人员配置表
 */
@Data
@TableName("purchase_category_person_config")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_category_person_config对象", description = "采购品类分工人员配置表")
public class PurchaseCategoryPersonConfig extends BaseEntity {

	/**
	 * Fixed version id for Java serialization. If it is changed, instances serialized under the
	 * old value fail to deserialize with InvalidClassException. Adding or removing fields while
	 * keeping this value lets Java try a compatible read instead.
	 */
	private static final long serialVersionUID = 1L;
	/**业务实体*/
    @ApiModelProperty(value = "业务实体", position = 2)
    @TableField(value = "company")
    private String company;

    /**库存组织*/
    @ApiModelProperty(value = "库存组织", position = 3)
    @TableField(value = "factory")
    private String factory;

    /**质量负责人*/
    @ApiModelProperty(value = "质量负责人", position = 4)
    @TableField(value = "quality_supervisor")
    private String qualitySupervisor;

    /**厂长*/
    @ApiModelProperty(value = "厂长", position = 5)
    @TableField(value = "factory_director")
    private String factoryDirector;

    /**供应总监*/
    @ApiModelProperty(value = "供应总监", position = 6)
    @TableField(value = "supply_director")
    private String supplyDirector;

    /**质量总监*/
    @ApiModelProperty(value = "质量总监", position = 7)
    @TableField(value = "quality_director")
    private String qualityDirector;

    /**事制*/
    @ApiModelProperty(value = "事制", position = 8)
    @TableField(value = "service_system")
    private String serviceSystem;

    /**集供*/
    @ApiModelProperty(value = "集供", position = 9)
    @TableField(value = "aggregate_supply")
    private String aggregateSupply;

    /**集制*/
    @ApiModelProperty(value = "集制", position = 10)
    @TableField(value = "cluster_system")
    private String clusterSystem;

    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 11)
    @TableField(value = "create_by_id")
    private String createById;

    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 12)
    @TableField(value = "update_by_id")
    private String updateById;

    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1", position = 13)
    @TableField(value = "fbk1")
    private String fbk1;

    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2", position = 14)
    @TableField(value = "fbk2")
    private String fbk2;

    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3", position = 15)
    @TableField(value = "fbk3")
    private String fbk3;

    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4", position = 16)
    @TableField(value = "fbk4")
    private String fbk4;

    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5", position = 17)
    @TableField(value = "fbk5")
    private String fbk5;

    /**备用字段6*/
    @ApiModelProperty(value = "备用字段6", position = 18)
    @TableField(value = "fbk6")
    private String fbk6;

    /**备用字段7*/
    @ApiModelProperty(value = "备用字段7", position = 19)
    @TableField(value = "fbk7")
    private String fbk7;

    /**备用字段8*/
    @ApiModelProperty(value = "备用字段8", position = 20)
    @TableField(value = "fbk8")
    private String fbk8;

    /**备用字段9*/
    @ApiModelProperty(value = "备用字段9", position = 21)
    @TableField(value = "fbk9")
    private String fbk9;

    /**备用字段10*/
    @ApiModelProperty(value = "备用字段10", position = 22)
    @TableField(value = "fbk10")
    private String fbk10;

    /**版本号*/
    @ApiModelProperty(value = "版本号", position = 23)
    @TableField(value = "data_version")
    private Integer dataVersion;
}
