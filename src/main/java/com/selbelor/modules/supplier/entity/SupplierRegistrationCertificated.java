/*
 * Describes one certificate row, with its type, number, issuing authority, validity dates and
 * spare fbk columns, as a MyBatis-Plus entity for the supplier_registration_certificated table,
 * each field bound to its column by @TableField. The Java field order maps to the is_order column,
 * so renaming it needs that mapping kept. Lombok generates setters that return the object so calls
 * can chain, and equals and hashCode that compare only fields declared here, not BaseEntity's.
 * @Excel marks spreadsheet columns, leaving headId out, and @SrmLength caps string lengths, such
 * as 10 for fileUpload and itemNumber. Both dates use yyyy-MM-dd, with JSON in the GMT+8 zone.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_registration_certificated对象
 */
@TableName("supplier_registration_certificated")
@ApiModel(value = "supplier_registration_certificated对象", description = "供应商首营-联系人表")
@ReadConfig(ReadConfigType.ITEM)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierRegistrationCertificated extends BaseEntity {
    /**
     * Kept at a fixed 1 so the serialization version does not shift when fields are added, removed
     * or reordered; the default Java computes from the class shape would change with such edits
     * and make older serialized copies fail to load with InvalidClassException. Change it only
     * when older serialized instances should be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**上传文件标识*/
    @Excel(name = "上传文件标识", width = 15)
    @TableField(value = "file_upload")
    @ApiModelProperty(value = "上传文件标识", position = 3)
    @SrmLength(max = 10)
    private java.lang.String fileUpload;

    /**headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**证照类型*/
    @Excel(name = "证照类型", width = 15)
    @TableField(value = "certification_type")
    @ApiModelProperty(value = "证照类型", position = 3)
    @SrmLength(max = 255)
    private java.lang.String certificationType;

    /**地址类型*/
    @Excel(name = "地址类型", width = 15)
    @TableField(value = "file_id")
    @ApiModelProperty(value = "地址类型", position = 3)
    @SrmLength(max = 255)
    private java.lang.String fileId;

    /**证照描述*/
    @Excel(name = "证照描述", width = 15)
    @TableField(value = "certification_desc")
    @ApiModelProperty(value = "证照描述", position = 4)
    @SrmLength(max = 255)
    private java.lang.String certificationDesc;

    /**发证机关*/
    @Excel(name = "发证机关", width = 15)
    @TableField(value = "licence_issuing_authority")
    @ApiModelProperty(value = "发证机关", position = 5)
    @SrmLength(max = 255)
    private java.lang.String licenceIssuingAuthority;

    /**序号*/
    @Excel(name = "序号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "序号", position = 3)
    @SrmLength(max = 10)
    private java.lang.String itemNumber;

    /**证书编号*/
    @Excel(name = "证书编号", width = 15)
    @TableField(value = "certification")
    @ApiModelProperty(value = "证书编号", position = 6)
    @SrmLength(max = 255)
    private java.lang.String certification;

    /**生效日期*/
    @Excel(name = "生效日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "生效日期", position = 7)
    private java.util.Date effectiveDate;

    /**失效日期*/
    @Excel(name = "失效日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "失效日期", position = 8)
    private java.util.Date expiryDate;

    /**证照范围及其他说明*/
    @Excel(name = "证照范围及其他说明", width = 15)
    @TableField(value = "range_description")
    @ApiModelProperty(value = "证照范围及其他说明", position = 9)
    @SrmLength(max = 255)
    private java.lang.String rangeDescription;

    /**是否订单控制*/
    @Excel(name = "是否订单控制", width = 15)
    @TableField(value = "is_order")
    @ApiModelProperty(value = "是否订单控制", position = 10)
    @SrmLength(max = 255)
    private java.lang.String order;

    /**附件链接*/
    @Excel(name = "附件链接", width = 15)
    @TableField(value = "link_a")
    @ApiModelProperty(value = "附件链接", position = 11)
    @SrmLength(max = 255)
    private java.lang.String linkA;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
    @SrmLength(max = 255)
    private java.lang.String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 13)
    @SrmLength(max = 255)
    private java.lang.String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
    @SrmLength(max = 255)
    private java.lang.String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
    @SrmLength(max = 255)
    private java.lang.String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
    @SrmLength(max = 255)
    private java.lang.String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 17)
    @SrmLength(max = 255)
    private java.lang.String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 18)
    @SrmLength(max = 255)
    private java.lang.String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 19)
    @SrmLength(max = 255)
    private java.lang.String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 20)
    @SrmLength(max = 255)
    private java.lang.String fbk9;

    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 21)
    @SrmLength(max = 255)
    private java.lang.String fbk10;

    /**currentById*/
    @Excel(name = "currentById", width = 15)
    @TableField(value = "current_by_id")
    @ApiModelProperty(value = "currentById", position = 22)
    @SrmLength(max = 255)
    private java.lang.String currentById;

    /**rebateCycle*/
    @Excel(name = "rebateCycle", width = 15)
    @TableField(value = "rebate_cycle")
    @ApiModelProperty(value = "rebateCycle", position = 23)
    @SrmLength(max = 255)
    private java.lang.String rebateCycle;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 24)
    @SrmLength(max = 100)
    private java.lang.String extendField;

}
