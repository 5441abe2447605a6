/*
 * Holds one row of the purchase_certificated_info table, with each field bound to its column by
 * @TableField, including fail, which maps to is_fail. Lombok @Data generates the accessors, and
 * the class adds no logic of its own. The three dates carry matching yyyy-MM-dd patterns for
 * Jackson (in GMT+8), fastjson and Spring request binding, because each library reads only its own
 * annotation. If one is changed, the others must change with it, or the same date will be read and
 * written in different forms. Most strings are capped by @SrmLength, while fail and sendStatus are
 * tagged with the "yn" dictionary.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 认证信息实体类
 */
@Data
@TableName("purchase_certificated_info")
@Tag(name = "purchase_certificated_info对象", description = "采购认证资料")
@ReadConfig(value = ReadConfigType.ITEM, groupCode = "supplierCertificatedInfoList")
public class PurchaseCertificatedInfo extends BaseEntity {

    /**
     * Java serialization compares this fixed value when it reads an instance back, and a mismatch
     * causes an InvalidClassException. Keeping it at 1L while fields are added or removed lets
     * older serialized forms still load, with new fields left null. Changing it would reject every
     * copy stored under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 采购ELS账号
     */
    @TableField("to_els_account")
    @Schema(description = "采购ELS账号")
    @KeyWord
    @SrmLength(max = 50)
    @BusinessNumber
    private String toElsAccount;
    /**
     * 采购商名称
     */
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 认证类型
     */
    @TableField("certification_type")
    @Schema(description = "认证类型")
    @SrmLength(max = 100)
    private String certificationType;
    /**
     * 认证机构
     */
    @TableField("certification_org")
    @Schema(description = "认证机构")
    @SrmLength(max = 100)
    private String certificationOrg;
    /**
     * 认证标准
     */
    @TableField("certification_sta")
    @Schema(description = "认证标准")
    @SrmLength(max = 100)
    private String certificationSta;
    /**
     * 认证名称
     */
    @TableField("certification_name")
    @Schema(description = "认证名称")
    @KeyWord
    @SrmLength(max = 100)
    private String certificationName;
    /**
     * 认证编号
     */
    @TableField("certification_no")
    @Schema(description = "认证编号")
    @KeyWord
    @SrmLength(max = 100)
    private String certificationNo;
    /**
     * 认证日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("certification_date")
    @Schema(description = "认证日期")
    private Date certificationDate;
    /**
     * 认证内容
     */
    @TableField("certification_content")
    @Schema(description = "认证内容")
    private String certificationContent;
    /**
     * 生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField("effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField("expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;
    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField("fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField("fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField("fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField("fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField("fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField("fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField("fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField("fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField("fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField("fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 备用字段21
     */
    @TableField("fbk21")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk21;
    /**
     * 备用字段22
     */
    @TableField("fbk22")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk22;
    /**
     * 备用字段23
     */
    @TableField("fbk23")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk23;
    /**
     * 备用字段24
     */
    @TableField("fbk24")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk24;
    /**
     * 备用字段25
     */
    @TableField("fbk25")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk25;
    /**
     * 备用字段26
     */
    @TableField("fbk26")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk26;
    /**
     * 备用字段27
     */
    @TableField("fbk27")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk27;
    /**
     * 备用字段28
     */
    @TableField("fbk28")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk28;
    /**
     * 备用字段29
     */
    @TableField("fbk29")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk29;
    /**
     * 备用字段30
     */
    @TableField("fbk30")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk30;
    /**
     * 是否失效
     */
    @TableField("is_fail")
    @Schema(description = "是否失效")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String fail;
    /**
     *模板编号
     */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     *version
     */
    @TableField("template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     *模板名称
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 创建方
     */
    @TableField("create_account")
    @Schema(description = "创建方")
    @SrmLength(max = 50)
    private String createAccount;

    /**
     * 发送状态
     */
    @TableField("send_status")
    @Schema(description = "发送状态")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String sendStatus;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 转入id
     */
    @TableField("shift_to_id")
    @Schema(description = "转入id")
    @SrmLength(max = 50)
    private String shiftToId;
    /**
     * 来源类型
     */
    @TableField("source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 50)
    @Dict(value = "srmCertificatedInfoSourceType")
    private String sourceType;
}
