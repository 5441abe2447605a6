/*
 * Maps one row of the purchase_mass_prod_ppap_item table to a Java object through MyBatis-Plus,
 * where each @TableField ties a field to the column named in it. Lombok generates the getters,
 * setters (which return this so calls can be chained), toString, equals and hashCode. equals and
 * hashCode use only the fields declared here, so two objects that differ only in values inherited
 * from BaseEntity compare equal and hash alike. @SrmLength gives each string its maximum length:
 * 50 for the id fields and item number, 1000 for remark and extendField, and 100 for the rest,
 * while fileId has no limit. @Dict ties ppapDocType to the mass_prod_ppap_type dictionary and
 * whetherMust to the yn dictionary. Per its own comment, whetherMust stores 0 or 1 as text. The
 * Swagger annotations describe each field and its display position in the generated API
 * documentation, and the generic fbk1 to fbk20 columns are carried as plain strings.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @desc 采购方量产批准ppap行实体类
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_mass_prod_ppap_item")
@ApiModel(value = "purchase_mass_prod_ppap_item对象", description = "采购方量产批准ppap行")
public class PurchaseMassProdPpapItem extends BaseEntity {

    /**
     * Java serialization compares this value when it reads a stored or transmitted instance back
     * into this class. Keeping it fixed at 1 means that recompiling, or adding another compatible
     * field, does not by itself make earlier serialized instances unreadable. Changing the number
     * makes every instance written with the old value fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * 对应供应商PPAP记录ID
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "对应供应商PPAP记录ID", position = 3)
    @SrmLength(max = 50)
    private java.lang.String sourceId;

    /**
     * 单据编号
     */
    @TableField(value = "documents_serial_number")
    @ApiModelProperty(value = "单据编号", position = 4)
    @SrmLength(max = 100)
    private java.lang.String documentsSerialNumber;

    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 5)
    @SrmLength(max = 50)
    private java.lang.String itemNumber;

    /**
     * ppap文档分类
     */
    @TableField(value = "ppap_doc_type")
    @ApiModelProperty(value = "ppap文档分类", position = 6)
    @Dict(dicCode = "mass_prod_ppap_type")
    @SrmLength(max = 100)
    private java.lang.String ppapDocType;

    /**
     * 文档名称
     */
    @TableField(value = "ppap_doc_name")
    @ApiModelProperty(value = "文档名称", position = 7)
    @SrmLength(max = 100)
    private java.lang.String ppapDocName;

    /**
     * 是否必须，开关: 0-否;1-是，默认是
     */
    @TableField(value = "whether_must")
    @ApiModelProperty(value = "是否必须，开关: 0-否;1-是，默认是", position = 8)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String whetherMust;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 9)
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**
     * 文件id
     */
    @TableField(value = "file_id")
    @ApiModelProperty(value = "文件ID", position = 9)
    private String fileId;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 21)
    @SrmLength(max = 100)
    private java.lang.String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 23)
    @SrmLength(max = 100)
    private java.lang.String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 25)
    @SrmLength(max = 100)
    private java.lang.String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 26)
    @SrmLength(max = 100)
    private java.lang.String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 27)
    @SrmLength(max = 100)
    private java.lang.String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 28)
    @SrmLength(max = 100)
    private java.lang.String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 30)
    @SrmLength(max = 1000)
    private java.lang.String extendField;

}
