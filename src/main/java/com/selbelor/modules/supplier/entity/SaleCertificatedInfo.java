/*
 * Maps one row of the sale_certificated_info table to an object, which MyBatis-Plus reads and
 * writes column by column through the @TableField names; this includes the column is_fail, held in
 * the field named fail. All String fields except certificationContent carry @SrmLength caps of 50,
 * 100 or 1000 characters. The three Date fields parse and print as yyyy-MM-dd in Spring form
 * binding, fastjson and Jackson, and Jackson applies GMT+8. Lombok generates the accessors, and
 * because callSuper is false, equals and hashCode compare only the fields declared here, so
 * records differing only in inherited BaseEntity fields count as equal.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_certificated_info
 */
@Data
@TableName("sale_certificated_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_certificated_info对象", description = "销售认证资料")
public class SaleCertificatedInfo extends BaseEntity {
    /**
     * Pinning the version means Java serialization does not derive one from the class shape, so
     * adding or removing fields does not by itself make earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**采购ELS账号*/
    @TableField(value = "to_els_account")
    @Schema(description = "采购ELS账号")
    @KeyWord
    @SrmLength(max = 50)
    @BusinessNumber
    private String toElsAccount;
    /**采购商名称*/
    @TableField(value = "purchase_name")
    @Schema(description = "采购商名称")
    @KeyWord
    @SrmLength(max = 100)
    private String purchaseName;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**认证类型*/
    @TableField(value = "certification_type")
    @Schema(description = "认证类型")
    @SrmLength(max = 100)
    private String certificationType;
    /**认证机构*/
    @TableField(value = "certification_org")
    @Schema(description = "认证机构")
    @SrmLength(max = 100)
    private String certificationOrg;
    /**认证标准*/
    @TableField(value = "certification_sta")
    @Schema(description = "认证标准")
    @SrmLength(max = 100)
    private String certificationSta;
    /**认证名称*/
    @TableField(value = "certification_name")
    @Schema(description = "认证名称")
    @KeyWord
    @SrmLength(max = 100)
    private String certificationName;
    /**认证编号*/
    @TableField(value = "certification_no")
    @Schema(description = "认证编号")
    @KeyWord
    @SrmLength(max = 100)
    private String certificationNo;
    /**认证日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "certification_date")
    @Schema(description = "认证日期")
    private Date certificationDate;
    /**认证内容*/
    @TableField(value = "certification_content")
    @Schema(description = "认证内容")
    private String certificationContent;
    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;
    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;
    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**扩展字段*/
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendFields;
    /**备用字段1*/
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段2*/
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段3*/
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段4*/
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段5*/
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段6*/
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段7*/
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段8*/
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段9*/
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段10*/
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段11*/
    @TableField(value = "fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段12*/
    @TableField(value = "fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段13*/
    @TableField(value = "fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段14*/
    @TableField(value = "fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段15*/
    @TableField(value = "fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段16*/
    @TableField(value = "fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段17*/
    @TableField(value = "fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段18*/
    @TableField(value = "fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段19*/
    @TableField(value = "fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段20*/
    @TableField(value = "fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;
    /**备用字段21*/
    @TableField(value = "fbk21")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk21;
    /**备用字段22*/
    @TableField(value = "fbk22")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk22;
    /**备用字段23*/
    @TableField(value = "fbk23")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk23;
    /**备用字段24*/
    @TableField(value = "fbk24")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk24;
    /**备用字段25*/
    @TableField(value = "fbk25")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk25;
    /**备用字段26*/
    @TableField(value = "fbk26")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk26;
    /**备用字段27*/
    @TableField(value = "fbk27")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk27;
    /**备用字段28*/
    @TableField(value = "fbk28")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk28;
    /**备用字段29*/
    @TableField(value = "fbk29")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk29;
    /**备用字段30*/
    @TableField(value = "fbk30")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk30;
    /**发送状态*/
    @TableField(value = "send_status")
    @Schema(description = "发送状态")
    @Dict("yn")
    @SrmLength(max = 100)
    private String sendStatus;
    /**是否失效*/
    @TableField(value = "is_fail")
    @Schema(description = "是否失效")
    @Dict("yn")
    @SrmLength(max = 100)
    private String fail;
    /**模板编号*/
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**版本*/
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**采购ELS账号*/
    @TableField(value = "bus_account")
    @Schema(description = "采购ELS账号")
    @SrmLength(max = 100)
    private String busAccount;
    /**创建方*/
    @TableField(value = "create_account")
    @Schema(description = "创建方")
    @SrmLength(max = 50)
    private String createAccount;
    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
}
