/*
 * Maps one row of the supplier_certificated_info table, a single certification or licence line
 * belonging to a supplier, as a MyBatis-Plus entity that is also used as a request and response
 * model. Rows are tied to their supplier's master record through headId and ordered by itemNumber.
 * Most string columns carry an @SrmLength maximum, some fields carry @Excel column names, and a
 * few fields marked exist = false only carry values in memory and are never written to or read
 * from the table. Lombok generates every accessor, so the class has no hand-written logic.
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

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("supplier_certificated_info")
@ApiModel(value="supplier_certificated_info对象", description="供应商认证资料信息")
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class SupplierCertificatedInfo extends BaseEntity {
    /**
     * Kept fixed so that changing the field list does not by itself make previously serialized
     * instances unreadable; changing this value does.
     */
    private static final long serialVersionUID = 1L;

    /**供应商编码*/
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * Holds the id of the supplier master record that owns this line, with a limit of 50
     * characters, half the 100 allowed for most columns here.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**采购ELS账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购ELS账号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    @Excel(name = "上传文件标识", width = 15)
    @TableField("file_upload")
    @ApiModelProperty(value = "上传文件标识", position = 3)
    private String fileUpload;

    /**行号*/
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;

    /**认证类型*/
    @TableField("certification_type")
    @ApiModelProperty(value = "认证类型", position = 5)
    @SrmLength(max = 100)
    private String certificationType;

    /**备用字段*/
    @TableField("file_id")
    @ApiModelProperty(value = "备用字段", position = 41)
    @SrmLength(max = 100)
    private String fileId;

    /**认证机构*/
    @TableField("certification_org")
    @ApiModelProperty(value = "认证机构", position = 6)
    @SrmLength(max = 100)
    private String certificationOrg;

    /**认证标准*/
    @TableField("certification_sta")
    @ApiModelProperty(value = "认证标准", position = 7)
    @SrmLength(max = 100)
    private String certificationSta;

    /**认证名称*/
    @TableField("certification_name")
    @ApiModelProperty(value = "认证名称", position = 8)
    @SrmLength(max = 100)
    private String certificationName;

    /**认证编号*/
    @TableField("certification_no")
    @ApiModelProperty(value = "认证编号", position = 9)
    @SrmLength(max = 100)
    private String certificationNo;

    /**认证日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("certification_date")
    @ApiModelProperty(value = "认证日期", position = 10)
    private Date certificationDate;

    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 11)
    private Date effectiveDate;

    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期", position = 12)
    private Date expiryDate;

    @Excel(name = "证照描述", width = 15)
    @TableField("certification_desc")
    @ApiModelProperty(value = "证照描述", position = 4)
    @SrmLength(max = 255)
    private String certificationDesc;

    /**
     * Maps to licence_issuing_authority, which is separate from certificationOrg and its
     * certification_org column.
     */
    @Excel(name = "发证机关", width = 15)
    @TableField("licence_issuing_authority")
    @ApiModelProperty(value = "发证机关", position = 5)
    @SrmLength(max = 255)
    private String licenceIssuingAuthority;

    /**
     * Maps to the certification column, which is distinct from certification_no behind
     * certificationNo, so the two are read and written independently.
     */
    @Excel(name = "证书编号", width = 15)
    @TableField("certification")
    @ApiModelProperty(value = "证书编号", position = 6)
    @SrmLength(max = 255)
    private String certification;


    @Excel(name = "证照范围及其他说明", width = 15)
    @TableField("range_description")
    @ApiModelProperty(value = "证照范围及其他说明", position = 9)
    @SrmLength(max = 255)
    private String rangeDescription;

    /**
     * The explicit column name is what binds this property to is_order; renaming the field leaves
     * the column unchanged. The flag is held as a String, not a boolean, so its allowed values are
     * not restricted by its Java type.
     */
    @Excel(name = "是否订单控制", width = 15)
    @TableField("is_order")
    @ApiModelProperty(value = "是否订单控制", position = 10)
    @SrmLength(max = 255)
    private String order;

    /**
     * Stored in link_a as a String of up to 255 characters, unlike filePath, which is limited to
     * 100.
     */
    @Excel(name = "附件链接", width = 15)
    @TableField("link_a")
    @ApiModelProperty(value = "附件链接", position = 11)
    @SrmLength(max = 255)
    private String linkA;

    /**开户资料扫描件名称*/
    @TableField("file_name")
    @ApiModelProperty(value = "开户资料扫描件名称", position = 13)
    @SrmLength(max = 100)
    private String fileName;

    /**开户资料扫描件地址*/
    @TableField("file_path")
    @ApiModelProperty(value = "开户资料扫描件地址", position = 14)
    @SrmLength(max = 100)
    private String filePath;

    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 15)
    @SrmLength(max = 1000)
    private String remark;


    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 16)
    private String extendFields;

    /**保留字段*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk1;
    /**保留字段*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk2;
    /**保留字段*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk3;
    /**保留字段*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private String fbk4;
    /**保留字段*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100)
    private String fbk5;
    /**保留字段*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max = 100)
    private String fbk6;
    /**保留字段*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 23)
    @SrmLength(max = 100)
    private String fbk7;
    /**保留字段*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 24)
    @SrmLength(max = 100)
    private String fbk8;
    /**保留字段*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100)
    private String fbk9;
    /**保留字段*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100)
    private String fbk10;
    /**保留字段*/
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100)
    private String fbk11;
    /**保留字段*/
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100)
    private String fbk12;
    /**保留字段*/
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100)
    private String fbk13;
    /**保留字段*/
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 100)
    private String fbk14;
    /**保留字段*/
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max = 100)
    private String fbk15;
    /**保留字段*/
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100)
    private String fbk16;
    /**保留字段*/
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100)
    private String fbk17;
    /**保留字段*/
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * exist = false keeps this value out of every insert, update and select that MyBatis-Plus
     * generates, so it only lives on the object while it is passed around.
     */
    @TableField(exist = false)
    private String option;

    /**
     * Continues the fbk reserved columns through fbk30, each mapped to a column of the same name
     * and limited to 100 characters.
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 35)
    @SrmLength(max = 100)
    private String fbk19;
    /**保留字段*/
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 36)
    @SrmLength(max = 100)
    private String fbk20;
    /**保留字段*/
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段", position = 37)
    @SrmLength(max = 100)
    private String fbk21;
    /**保留字段*/
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段", position = 38)
    @SrmLength(max = 100)
    private String fbk22;
    /**保留字段*/
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段", position = 39)
    @SrmLength(max = 100)
    private String fbk23;
    /**保留字段*/
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段", position = 40)
    @SrmLength(max = 100)
    private String fbk24;
    /**保留字段*/
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段", position = 41)
    @SrmLength(max = 100)
    private String fbk25;
    /**保留字段*/
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段", position = 42)
    @SrmLength(max = 100)
    private String fbk26;
    /**保留字段*/
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段", position = 43)
    @SrmLength(max = 100)
    private String fbk27;
    /**保留字段*/
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段", position = 44)
    @SrmLength(max = 100)
    private String fbk28;
    /**保留字段*/
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段", position = 45)
    @SrmLength(max = 100)
    private String fbk29;
    /**保留字段*/
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段", position = 46)
    @SrmLength(max = 100)
    private String fbk30;

    /**
     * Not a column; nothing in this class derives it from effectiveDate, so a caller that sets one
     * must set the other. The Date fields above are written to JSON as yyyy-MM-dd in GMT+8, so an
     * instant at 17:00 UTC prints as the following calendar day.
     */
    @TableField(exist = false)
    private String effectiveDateStr;

    /**
     * Like effectiveDateStr, this string is never persisted and is not kept in step with
     * expiryDate by this class.
     */
    @TableField(exist = false)
    private String expiryDateStr;


}
