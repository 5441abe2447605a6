/*
 * Maps one row of the supplier_dishonest table to an object through MyBatis-Plus: each field is
 * tied to its column by @TableField and tied to an enterprise record through headId, with all
 * values kept as strings except the two dates. Lombok generates the getters and setters, and
 * @Accessors(chain = true) makes each setter return this so calls can be chained. Because of
 * callSuper = false, the generated equals and hashCode compare only the fields declared here, so
 * fields inherited from BaseEntity take no part. @SrmLength caps the length of most string fields,
 * and dishonestType carries the legalPersonType dictionary code through @Dict. regdate and
 * publishdate are read from request parameters as yyyy-MM-dd and written to JSON in that pattern
 * in the GMT+8 zone, so a value stored as 2023-05-01T20:00Z is shown as 2023-05-02.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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

/**
 * @Description: supplier_dishonest对象
 */
@Data
@TableName("supplier_dishonest")
@ToString
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_dishonest对象", description = "失信人")
public class SupplierDishonest extends BaseEntity {
    /**
     * Fixes the Java serialization version, so data serialized from an earlier form of the class
     * can still be read after compatible field changes; changing this value makes such data fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 法人、负责人姓名
     */
    @TableField(value = "businessentity")
    @ApiModelProperty(value = "法人、负责人姓名", position = 4)
    @SrmLength(max = 100)
    private String businessentity;

    /**
     * 省份地区
     */
    @TableField(value = "areaname")
    @ApiModelProperty(value = "省份地区", position = 5)
    @SrmLength(max = 100)
    private String areaname;

    /**
     * 法院
     */
    @TableField(value = "courtname")
    @ApiModelProperty(value = "法院", position = 6)
    @SrmLength(max = 100)
    private String courtname;

    /**
     * 未履行部分
     */
    @TableField(value = "unperform_part")
    @ApiModelProperty(value = "未履行部分", position = 7)
    private String unperformPart;

    /**
     * 法定负责人/主要负责人信息
     */
    @TableField(value = "staff")
    @ApiModelProperty(value = "法定负责人/主要负责人信息", position = 8)
    private String staff;

    /**
     * 法人姓名
     */
    @TableField(value = "name")
    @ApiModelProperty(value = "法人姓名", position = 9)
    @SrmLength(max = 100)
    private String name;

    /**
     * 失信人类型，0代表人，1代表公司
     */
    @TableField(value = "dishonest_type")
    @ApiModelProperty(value = "失信人类型，0代表人，1代表公司", position = 10)
    @Dict(dicCode = "legalPersonType")
    @SrmLength(max = 100)
    private String dishonestType;

    /**
     * 已履行部分
     */
    @TableField(value = "performedpart")
    @ApiModelProperty(value = "已履行部分", position = 11)
    private String performedpart;

    /**
     * 失信人名称
     */
    @TableField(value = "iname")
    @ApiModelProperty(value = "失信人名称", position = 12)
    @SrmLength(max = 100)
    private String iname;

    /**
     * 失信被执行人行为具体情形
     */
    @TableField(value = "disrupttypename")
    @ApiModelProperty(value = "失信被执行人行为具体情形", position = 13)
    private String disrupttypename;

    /**
     * 案号
     */
    @TableField(value = "casecode")
    @ApiModelProperty(value = "案号", position = 14)
    @SrmLength(max = 100)
    private String casecode;

    /**
     * 身份证号码/组织机构代码
     */
    @TableField(value = "cardnum")
    @ApiModelProperty(value = "身份证号码/组织机构代码", position = 15)
    @SrmLength(max = 100)
    private String cardnum;

    /**
     * 履行情况
     */
    @TableField(value = "performance")
    @ApiModelProperty(value = "履行情况", position = 16)
    @SrmLength(max = 100)
    private String performance;

    /**
     * 立案时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "regdate")
    @ApiModelProperty(value = "立案时间", position = 17)
    private Date regdate;

    /**
     * 发布时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "publishdate")
    @ApiModelProperty(value = "发布时间", position = 18)
    private Date publishdate;

    /**
     * 做出执行的依据单位
     */
    @TableField(value = "gistunit")
    @ApiModelProperty(value = "做出执行的依据单位", position = 19)
    @SrmLength(max = 100)
    private String gistunit;

    /**
     * 生效法律文书确定的义务
     */
    @TableField(value = "duty")
    @ApiModelProperty(value = "生效法律文书确定的义务", position = 20)
    @SrmLength(max = 100)
    private String duty;

    /**
     * 执行依据文号
     */
    @TableField(value = "gistid")
    @ApiModelProperty(value = "执行依据文号", position = 21)
    @SrmLength(max = 50)
    private String gistid;

    /**
     * 新/旧(0-新数据,1-历史数据)
     */
    @TableField(value = "distinction")
    @ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 22)
    @SrmLength(max = 100)
    private String distinction;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 23)
    @SrmLength(max = 100)
    private String extendField;
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 24)
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 25)
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 26)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 27)
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 28)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 29)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 30)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 31)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 32)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 33)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 34)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 35)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 36)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 37)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 涉案金额
     */
    @TableField(value = "amount_involved")
    @ApiModelProperty(value = "涉案金额", position = 37)
    @SrmLength(max = 50)
    private String amountInvolved;

}
