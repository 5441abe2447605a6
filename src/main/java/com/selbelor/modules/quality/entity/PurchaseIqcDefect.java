/*
 * Maps each row of the purchase_iqc_defect table to one defect record of an IQC inspection lot for
 * MyBatis-Plus, with each field bound to the column named in its TableField annotation. The
 * Swagger annotations give each field's label and its position in the generated API model. The
 * class holds data only and has no behaviour of its own beyond what Lombok generates.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; with chain accessors each
 * setter returns this, so calls like new PurchaseIqcDefect().setHeadId(h).setPosnr(1) compose.
 * Because callSuper is false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseEntity, so two records with the same defect data but different
 * inherited values compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_iqc_defect")
@ApiModel(value = "purchase_iqc_defect对象", description = "IQC检验批-缺陷数据")
public class PurchaseIqcDefect extends BaseEntity {

    /**
     * Fixed version id for Java serialization, used if instances are serialized; changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;
    /**通知编码*/
    @TableField(value = "qmnum")
    @ApiModelProperty(value = "通知编码", position = 3)
    private String qmnum;
    /**缺陷编号*/
    @TableField(value = "posnr")
    @ApiModelProperty(value = "缺陷编号", position = 4)
    private Integer posnr;
    /**缺陷代码组*/
    @TableField(value = "fegrp")
    @ApiModelProperty(value = "缺陷代码组", position = 5)
    private String fegrp;
    /**缺陷代码组短文本*/
    @TableField(value = "kurztext")
    @ApiModelProperty(value = "缺陷代码组短文本", position = 6)
    private String kurztext;
    /**缺陷代码*/
    @TableField(value = "fecod")
    @ApiModelProperty(value = "缺陷代码", position = 7)
    private String fecod;
    /**缺陷代码描述*/
    @TableField(value = "kurztext1")
    @ApiModelProperty(value = "缺陷代码描述", position = 8)
    private String kurztext1;
    /**通知项目文本*/
    @TableField(value = "fetxt")
    @ApiModelProperty(value = "通知项目文本", position = 9)
    private String fetxt;
    /**缺陷数量*/
    @TableField(value = "anzfehler")
    @ApiModelProperty(value = "缺陷数量", position = 10)
    private Integer anzfehler;
    /**缺陷数量(外部)*/
    @TableField(value = "fmgfrd")
    @ApiModelProperty(value = "缺陷数量(外部)", position = 11)
    private BigDecimal fmgfrd;
    /** 缺陷数量(内部)*/
    @TableField(value = "fmgeig")
    @ApiModelProperty(value = "缺陷数量(内部)", position = 12)
    private BigDecimal fmgeig;
    /** 计量单位*/
    @TableField(value = "fmgein")
    @ApiModelProperty(value = "计量单位", position = 13)
    private String fmgein;

    /** 缺陷类别*/
    @TableField(value = "feqklas")
    @ApiModelProperty(value = "缺陷类别", position = 14)
    private String feqklas;
    /**缺陷类别文本*/
    @TableField(value = "kurztext2")
    @ApiModelProperty(value = "缺陷类别文本", position = 15)
    private String kurztext2;
    /** 来源标识:1-ERP；2-SRM用户创建*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源标识:1-ERP；2-SRM用户创建", position = 16)
    private String sourceType;
    /** 来源id*/
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源id", position = 17)
    private String sourceId;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 18)
    private String remark;
}
