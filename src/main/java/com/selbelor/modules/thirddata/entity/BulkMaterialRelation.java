/*
 * Maps one row of the bulk_material_relation table to a Java object that MyBatis-Plus reads and
 * writes. Each row ties a material's number and id to bulk-material attributes such as catalogue
 * type, classification, product name, specification, region and manufacturer. Each field names its
 * column explicitly through @TableField, and every field but extendField carries an @SrmLength
 * maximum. Ten generic fbk columns hold extra string values, while sourceType, sourceSystem and
 * sourceId record where a row came from, and returnState with interfaceMsg record the outcome of
 * writing it back. Every field is a String, even coded ones, so returnState must be compared
 * against text such as "2", not the number 2.
 */
package com.selbelor.modules.thirddata.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@TableName("bulk_material_relation")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "bulk_material_relation对象", description = "大宗材料物料关系表")
public class BulkMaterialRelation extends BaseEntity {
    /**
     * Pinning the version to 1L stops Java serialization from computing one from the class shape.
     * Adding or removing a field then does not, by itself, make previously serialized copies
     * unreadable. Change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**物料编码*/
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /**物料唯一标识*/
    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /**物料描述*/
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;

    /**物料分类*/
    @Schema(description = "物料分类")
    @TableField(value = "cate_code")
    @KeyWord
    @SrmLength(max = 100)
    private String cateCode;

    /**材料目录：0：塑料*/
    @Schema(description = "材料目录：0：塑料")
    @TableField(value = "material_list_type")
    @SrmLength(max = 100)
    private String materialListType;

    /**分类：0：通用塑料*/
    @Schema(description = "分类：0：通用塑料")
    @TableField(value = "classification")
    @SrmLength(max = 100)
    private String classification;

    /**品名*/
    @Schema(description = "品名")
    @TableField(value = "category_name")
    @KeyWord
    @SrmLength(max = 100)
    private String categoryName;

    /**规格型号*/
    @Schema(description = "规格型号")
    @TableField(value = "material_spec")
    @SrmLength(max = 1000)
    private String materialSpec;

    /**区域*/
    @Schema(description = "区域")
    @TableField(value = "region")
    @SrmLength(max = 100)
    private String region;

    /**生产企业*/
    @Schema(description = "生产企业")
    @TableField(value = "make_company")
    @KeyWord
    @SrmLength(max = 100)
    private String makeCompany;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    private String extendField;

    /**来源类型*/
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;

    /**来源系统*/
    @TableField(value = "source_system")
    @Schema(description = "来源系统")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**来源id*/
    @TableField(value = "source_id")
    @Schema(description = "来源id")
    @SrmLength(max = 50)
    private String sourceId;

    /**回写状态:
     *      0未推送，
     *      1已推送，
     *      2推送失败，
     *      3无需推送*/
    @TableField(value = "return_state")
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**接口返回信息*/
    @TableField(value = "interface_msg")
    @Schema(description = "接口返回信息")
    @SrmLength(max = 100)
    private String interfaceMsg;

}
