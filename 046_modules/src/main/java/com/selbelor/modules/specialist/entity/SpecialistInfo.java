/*
 * Maps one row of the specialist_info table to a MyBatis-Plus entity built on BaseHeadEntity, with
 * Lombok @Data generating its accessors, equals, hashCode and toString. Each persisted field names
 * its column through @TableField. specialized is marked exist = false, so MyBatis-Plus leaves it
 * out of the insert, update and select statements it generates, and it lives only on the object
 * and in its JSON. birthday uses FieldStrategy.IGNORED on update, so an entity update with a null
 * birthday writes null to the column instead of skipping it. Jackson renders birthday as
 * yyyy-MM-dd in GMT+8, and Spring binds request parameters with the same pattern, so 1980-05-03
 * reads and writes the same both ways.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: specialist_info对象
 */
@Data
@TableName("specialist_info")
@Tag(name = "specialist_info对象", description = "专家信息")
@ReadConfig(ReadConfigType.HEAD)
public class SpecialistInfo extends BaseHeadEntity {
    /**
     * Fixed serialization version for this class. When instances go through Java serialization,
     * keeping it at 1L after fields change lets earlier serialized forms still load. Changing it
     * makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**绑定子账号*/
    @TableField("sub_account")
    @Schema(description = "绑定子账号")
    @KeyWord
    @SrmLength(max = 50)
    private String subAccount;

    /**专家名字*/
    @TableField("name")
    @Schema(description = "专家名字")
    @KeyWord
    @SrmLength(max = 100)
    private String name;
    /**性别*/
    @TableField("sex")
    @Schema(description = "性别")
    @Dict("sex")
    @SrmLength(max = 100)
    private String sex;
    /**生日*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "birthday",updateStrategy = FieldStrategy.IGNORED)
    @Schema(description = "生日")
    private Date birthday;
    /**专家级别*/
    @TableField("specialist_level")
    @Schema(description = "专家级别")
    @Dict("srmSpecialistLevel")
    @SrmLength(max = 100)
    private String specialistLevel;
    /**专家类型（0-内部专家，1-外部专家）*/
    @TableField("specialist_type")
    @Schema(description = "专家类型（0-内部专家，1-外部专家）")
    @Dict("srmSpecialistType")
    @SrmLength(max = 100)
    private String specialistType;
    /**专家类别（0-商务，1-技术，2-审计）*/
    @TableField("specialist_classes")
    @Schema(description = "专家类别（0-商务，1-技术，2-审计）")
    @Dict("srmSpecialistClasses")
    @SrmLength(max = 100)
    private String specialistClasses;
    /**固定电话*/
    @TableField("fix_phone")
    @Schema(description = "固定电话")
    @SrmLength(max = 100)
    private String fixPhone;
    /**移动电话*/
    @TableField("mobile_telephone")
    @Schema(description = "移动电话")
    @SrmLength(max = 100)
    private String mobileTelephone;
    /**邮箱*/
    @TableField("email")
    @Schema(description = "邮箱")
    @SrmLength(max = 100)
    private String email;
    /**证件类型*/
    @TableField("certificate_type")
    @Schema(description = "证件类型")
    @Dict("srmCertificateType")
    @SrmLength(max = 100)
    private String certificateType;
    /**证件号*/
    @TableField("certificate_number")
    @Schema(description = "证件号")
    @SrmLength(max = 100)
    private String certificateNumber;
    /**专家打分*/
    @TableField("specialist_mark")
    @Schema(description = "专家打分")
    @SrmLength(max = 100)
    private String specialistMark;
    /**地址*/
    @Schema(description = "专家地址")
    @TableField("address")
    @SrmLength(max = 1000)
    private String address;
    /**专业*/
    @Schema(description = "专家专业")
    @TableField(exist = false)
    @SrmLength(max = 1000)
    private String specialized;
    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**备用字段1*/
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段2*/
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段3*/
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段4*/
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段5*/
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段6*/
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段7*/
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段8*/
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段9*/
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段10*/
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段11*/
    @TableField("fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段12*/
    @TableField("fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段13*/
    @TableField("fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段14*/
    @TableField("fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段15*/
    @TableField("fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段16*/
    @TableField("fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段17*/
    @TableField("fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段18*/
    @TableField("fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段19*/
    @TableField("fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段20*/
    @TableField("fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;
    /**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板编号*/
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**采购组织*/
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**物料分类编码*/
    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
    /**采购组织描述*/
    @TableField("purchase_org_desc")
    @Schema(description = "采购组织描述")
    @SrmLength(max = 1000)
    private String purchaseOrgDesc;
    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
}
