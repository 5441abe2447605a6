/*
 * Describes one demand line of a supplier development demand as a MyBatis-Plus entity for table
 * supplier_dev_demand_item_demand, with each field bound to a snake_case column through
 * @TableField. Lombok @Data generates the getters, setters, toString, equals and hashCode. By
 * Lombok's default, equals and hashCode compare only the fields declared here and ignore those
 * inherited from BaseEntity. @SrmLength sets max 1000 on remark and max 100 on every other String
 * field. extendField is an untyped Object with no length annotation. sourceType alone carries
 * @Dict, keyed by the code srmDevDemandItemSourceType. The @Schema and @Tag texts only describe
 * the class and fields in generated OpenAPI docs.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
* @Description: 需求行
**/
@Data
@TableName("supplier_dev_demand_item_demand")
@Tag(name = "supplier_dev_demand_item_demand对象", description = "供应商开发需求(行)-需求行")
public class SupplierDevDemandItemDemand extends BaseEntity {
    /**
     * Keep this fixed at 1L if instances are serialized through the superclass. Changing it makes
     * previously serialized copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 单据头表id*/
    @TableField("head_id")
    @Schema(description = "单据头表id")
    @SrmLength(max = 100)
    private String headId;

    /** 关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 100)
    private String relationId;

    /** 行号*/
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /** 来源类型*/
    @TableField("source_type")
    @Schema(description = "来源类型")
    @Dict("srmDevDemandItemSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /** 来源单号*/
    @TableField("source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;

    /** 来源单行号*/
    @TableField("source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /** 备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /** 扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private Object extendField;

    /** 备用字段*/
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段*/
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段*/
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段*/
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段*/
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段*/
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段*/
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段*/
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段*/
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段*/
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
