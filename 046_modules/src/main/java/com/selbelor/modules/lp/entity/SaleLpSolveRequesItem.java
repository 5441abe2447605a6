/*
 * Holds one demand row of a linear-programming solve as a MyBatis-Plus entity mapped to the
 * sale_lp_solve_request_item table, with each field tied to its column by @TableField and Lombok
 * @Data generating its accessors. @SrmLength sets an upper bound on most fields; for example, IDs
 * such as headId and relationId allow up to 50, most codes and names up to 100, and descriptions,
 * specifications and remark up to 1000. deliveryDate is written to JSON as yyyy-MM-dd in GMT+8,
 * and Spring binds it from request parameters with the same pattern. extendFields is an untyped
 * Object with no length bound, while fbk1 to fbk20 are plain string columns, each capped at 100.
 */
package com.selbelor.modules.lp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_lp_solve_request_item
 */
@Data
@TableName("sale_lp_solve_request_item")
@Tag(name = "sale_lp_solve_request_item对象", description = "线性规划管理求解行(需求行)")
@ReadConfig(ReadConfigType.ITEM)
public class SaleLpSolveRequesItem extends BaseEntity {

    /**
     * Keeping this value fixed at 1 means that, when instances go through Java serialization, a
     * stream written before a field change still matches this class's version on read. Changing it
     * makes streams written under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    /**头id*/
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;
    /**关联id*/
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**单据编号*/
    @TableField(value = "document_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    private String documentNumber;
    /**采购申请号*/
    @TableField(value = "request_number")
    @Schema(description = "采购申请号")
    @SrmLength(max = 100)
    private String requestNumber;
    /**采购申请行号*/
    @TableField(value = "request_item_number")
    @Schema(description = "采购申请行号")
    @SrmLength(max = 100)
    private String requestItemNumber;
    /**采购申请单行状态*/
    @TableField(value = "request_item_status")
    @Schema(description = "采购申请单行状态")
    @SrmLength(max = 100)
    private String requestItemStatus;
    /**物料ID*/
    @TableField(value = "material_id")
    @Schema(description = "物料ID")
    @SrmLength(max = 50)
    private String materialId;
    /**物料编号*/
    @TableField(value = "material_number")
    @Schema(description = "物料编号")
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料描述*/
    @TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料名称*/
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;
    /**物料分类级别编码*/
    @TableField(value = "cate_level_code")
    @Schema(description = "物料分类级别编码")
    @SrmLength(max = 100)
    private String cateLevelCode;
    /**物料规格*/
    @TableField(value = "material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;
    /**物料类型编码*/
    @TableField(value = "material_type")
    @Schema(description = "物料类型编码")
    @SrmLength(max = 100)
    private String materialType;
    /**物料类型名称*/
    @TableField(value = "material_type_name")
    @Schema(description = "物料类型名称")
    @SrmLength(max = 100)
    private String materialTypeName;
    /**物料品牌*/
    @TableField(value = "brand")
    @Schema(description = "物料品牌")
    @SrmLength(max = 100)
    private String brand;
    /**物料组编码*/
    @TableField(value = "material_group")
    @Schema(description = "物料组编码")
    @SrmLength(max = 100)
    private String materialGroup;
    /**物料分类编码*/
    @TableField(value = "cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
    /**需求数量*/
    @TableField(value = "request_quantity")
    @Schema(description = "需求数量")
    @SrmLength(max = 12)
    private BigDecimal requestQuantity;
    /**数量单位*/
    @TableField(value = "purchase_unit")
    @Schema(description = "数量单位")
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**要求交期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "delivery_date")
    @Schema(description = "要求交期")
    private Date deliveryDate;
    /**公司*/
    @TableField(value = "company")
    @Schema(description = "公司")
    @SrmLength(max = 100)
    private String company;
    /**工厂编码*/
    @TableField(value = "factory")
    @Schema(description = "工厂编码")
    @SrmLength(max = 100)
    private String factory;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**采购组编码*/
    @TableField(value = "purchase_group")
    @Schema(description = "采购组编码")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**扩展字段*/
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;
    /**备用字段*/
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段*/
    @TableField(value = "fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段*/
    @TableField(value = "fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段*/
    @TableField(value = "fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段*/
    @TableField(value = "fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段*/
    @TableField(value = "fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段*/
    @TableField(value = "fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段*/
    @TableField(value = "fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段*/
    @TableField(value = "fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段*/
    @TableField(value = "fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段*/
    @TableField(value = "fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;

}
