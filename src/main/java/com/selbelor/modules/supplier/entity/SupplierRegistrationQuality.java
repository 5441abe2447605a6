/*
 * Maps one row of the supplier_registration_quality table to a plain bean whose fields are all
 * strings, each bound to its column by @TableField. @Excel marks every field except headId as an
 * Excel column of width 15, so headId, the field that points to a head record, is left out of
 * Excel exports. @ApiModelProperty positions set the order of fields in the Swagger docs, and
 * @SrmLength sets the maximum length checked for each value. Lombok generates the getters and
 * setters, with setters returning this so calls can be chained, and also toString, equals and
 * hashCode. Because @EqualsAndHashCode is used without callSuper, equality compares only the
 * fields declared here and ignores any state inherited from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 供应商首营-质量表
 *
 */
@Data
@TableName("supplier_registration_quality")
@ApiModel(value = "supplier_registration_quality对象", description = "供应商首营-质量表")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class SupplierRegistrationQuality extends BaseEntity {

    /**
     * Java serialization checks this fixed version number when it reads back a serialized
     * instance. Serialized forms written before fields are added or removed here can still be read
     * as long as the value stays 1L. Changing it makes any stream written under the old value fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 序号
     */
    @Excel(name = "序号", width = 15)
    @TableField("item_number")
    @ApiModelProperty(value = "序号", position = 3)
    @SrmLength(max = 10)
    private java.lang.String itemNumber;

    /**
     * 头表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * 公司代码（供应对象）
     */
    @Excel(name = "公司代码（供应对象）", width = 15)
    @TableField("company_code")
    @ApiModelProperty(value = "公司代码（供应对象）", position = 3)
    @SrmLength(max = 50)
    private java.lang.String companyCode;

    /**
     * 上传文件标识
     */
    @Excel(name = "上传文件标识", width = 15)
    @TableField("file_upload")
    @ApiModelProperty(value = "上传文件标识", position = 3)
    @SrmLength(max = 10)
    private java.lang.String fileUpload;

    /**
     * 公司名称
     */
    @Excel(name = "公司名称", width = 15)
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 4)
    @SrmLength(max = 255)
    private java.lang.String companyName;

    /**
     * 采购组织编码
     */
    @Excel(name = "采购组织编码", width = 15)
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织编码", position = 5)
    @SrmLength(max = 50)
    private java.lang.String purchaseOrg;

    /**
     * 采购组织名称
     */
    @Excel(name = "采购组织名称", width = 15)
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 6)
    @SrmLength(max = 255)
    private java.lang.String purchaseOrgName;

    /**
     * 企业负责人
     */
    @Excel(name = "企业负责人", width = 15)
    @TableField("enterprise_supervisor")
    @ApiModelProperty(value = "企业负责人", position = 7)
    @SrmLength(max = 255)
    private java.lang.String enterpriseSupervisor;

    /**
     * 质量负责人
     */
    @Excel(name = "质量负责人", width = 15)
    @TableField("quality_supervisor")
    @ApiModelProperty(value = "质量负责人", position = 8)
    @SrmLength(max = 255)
    private java.lang.String qualitySupervisor;

    /**
     * 经营性质
     */
    @Excel(name = "经营性质", width = 15)
    @TableField("economic_property")
    @ApiModelProperty(value = "经营性质", position = 9)
    @SrmLength(max = 255)
    private java.lang.String economicProperty;

    /**
     * 经营方式
     */
    @Excel(name = "经营方式", width = 15)
    @TableField("mode_operation")
    @ApiModelProperty(value = "经营方式", position = 10)
    @SrmLength(max = 255)
    private java.lang.String modeOperation;

    /**
     * 中药饮片生产单位
     */
    @Excel(name = "中药饮片生产单位", width = 15)
    @TableField("decoction_pieces")
    @ApiModelProperty(value = "中药饮片生产单位", position = 11)
    @SrmLength(max = 255)
    private java.lang.String decoctionPieces;

    /**
     * 剂型范围描述
     */
    @Excel(name = "剂型范围描述", width = 15)
    @TableField("formulation_description")
    @ApiModelProperty(value = "剂型范围描述", position = 12)
    @SrmLength(max = 255)
    private java.lang.String formulationDescription;

    /**
     * GSP类别
     */
    @Excel(name = "GSP类别", width = 15)
    @TableField("gsp_category")
    @ApiModelProperty(value = "GSP类别", position = 13)
    @SrmLength(max = 255)
    private java.lang.String gspCategory;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 14)
    @SrmLength(max = 255)
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 15)
    @SrmLength(max = 255)
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 16)
    @SrmLength(max = 255)
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 17)
    @SrmLength(max = 255)
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 18)
    @SrmLength(max = 255)
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 19)
    @SrmLength(max = 255)
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 20)
    @SrmLength(max = 255)
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 21)
    @SrmLength(max = 255)
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 22)
    @SrmLength(max = 255)
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 23)
    @SrmLength(max = 255)
    private java.lang.String fbk10;

    /**
     * currentById
     */
    @Excel(name = "currentById", width = 15)
    @TableField("current_by_id")
    @ApiModelProperty(value = "currentById", position = 24)
    @SrmLength(max = 255)
    private java.lang.String currentById;

    /**
     * rebateCycle
     */
    @Excel(name = "rebateCycle", width = 15)
    @TableField("rebate_cycle")
    @ApiModelProperty(value = "rebateCycle", position = 25)
    @SrmLength(max = 255)
    private java.lang.String rebateCycle;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 26)
    @SrmLength(max = 100)
    private java.lang.String extendField;

}
