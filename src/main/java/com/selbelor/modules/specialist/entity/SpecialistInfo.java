/*
 * Describes one expert record as a MyBatis-Plus entity bound to the specialist_info table, with
 * shared header columns inherited from BaseHeadEntity. Lombok generates the accessors, equals,
 * hashCode and toString, and chain-style setters return the instance, so several fields can be set
 * in one expression. Each persisted field names its column explicitly, and the Swagger position
 * values order the fields in the generated API docs. Most text fields carry an SrmLength maximum,
 * and coded fields carry a Dict annotation naming where their codes are looked up.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("specialist_info")
@ApiModel(value="specialist_info对象", description="专家信息")
@Accessors(chain = true)
public class SpecialistInfo extends BaseHeadEntity {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize against this class.
     */
    private static final long serialVersionUID = 1L;
    /**绑定子账号*/
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "绑定子账号",position = 2)
    @KeyWord
    @SrmLength(max = 50)
    private String subAccount;
    @ApiModelProperty(value = "专家名字", position = 3)
    @TableField("name")
    @KeyWord
    @SrmLength(max = 100)
    private String name;
    @ApiModelProperty(value = "性别",position = 4)
    @TableField("sex")
    @Dict(dicCode = "sex")
    @SrmLength(max = 100)
    private String sex;
    @ApiModelProperty(value = "生日",position = 5)
    @TableField(value="birthday",updateStrategy = FieldStrategy.IGNORED)

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date birthday;
    @ApiModelProperty(value = "专家级别",position = 6)
    @TableField("specialist_level")
    @Dict(dicCode = "srmSpecialistLevel")
    @SrmLength(max = 100)
    private String specialistLevel;
    /**
     * Type and category codes are held as strings, so comparisons must use "0", "1" or "2" as
     * text, not integers.
     */
    @ApiModelProperty(value = "专家类型（0-内部专家，1-外部专家）",position = 7)
    @TableField("specialist_type")
    @Dict(dicCode = "srmSpecialistType")
    @SrmLength(max = 100)
    private String specialistType;
    @ApiModelProperty(value = "专家类别（0-商务，1-技术，2-审计）",position = 8)
    @TableField("specialist_classes")
    @Dict(dicCode = "srmSpecialistClasses")
    @SrmLength(max = 100)
    private String specialistClasses;
    @ApiModelProperty(value = "固定电话",position = 9)
    @TableField("fix_phone")
    @SrmLength(max = 100)
    private String fixPhone;
    @ApiModelProperty(value = "移动电话",position = 10)
    @TableField("mobile_telephone")
    @SrmLength(max = 100)
    private String mobileTelephone;
    @ApiModelProperty(value = "邮箱",position = 11)
    @TableField("email")
    @SrmLength(max = 100)
    private String email;
    @ApiModelProperty(value = "证件类型",position = 12)
    @TableField("certificate_type")
    @Dict(dicCode = "srmCertificateType")
    @SrmLength(max = 100)
    private String certificateType;
    @ApiModelProperty(value = "证件号",position = 13)
    @TableField("certificate_number")
    @SrmLength(max = 100)
    private String certificateNumber;
    @ApiModelProperty(value = "专家打分",position = 14)
    @TableField("specialist_mark")
    @SrmLength(max = 100)
    private String specialistMark;
    @ApiModelProperty(value = "专家地址",position = 23)
    @TableField("address")
    @SrmLength(max = 1000)
    private String address;
    @ApiModelProperty(value = "专家专业",position = 23)
    @TableField(exist = false)
    @SrmLength(max = 1000)
    private String specialized;
    @ApiModelProperty(value = "备注",position = 15)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1 through fbk20 are generic spare columns, each a string of at most 100 characters with
     * no dictionary or keyword marking.
     */
    @ApiModelProperty(value = "备用字段1",position = 16)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "备用字段2",position = 17)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "备用字段3",position = 18)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "备用字段4",position = 19)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "备用字段5",position = 20)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "备用字段6",position = 21)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "备用字段7",position = 22)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "备用字段8",position = 23)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "备用字段9",position = 24)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @ApiModelProperty(value = "备用字段10",position = 25)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @ApiModelProperty(value = "备用字段11",position = 26)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @ApiModelProperty(value = "备用字段12",position = 27)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @ApiModelProperty(value = "备用字段13",position = 28)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @ApiModelProperty(value = "备用字段14",position = 29)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @ApiModelProperty(value = "备用字段15",position = 30)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @ApiModelProperty(value = "备用字段16",position = 31)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @ApiModelProperty(value = "备用字段17",position = 32)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @ApiModelProperty(value = "备用字段18",position = 33)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @ApiModelProperty(value = "备用字段19",position = 34)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    @ApiModelProperty(value = "备用字段20",position = 35)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    @ApiModelProperty(value = "模板名称",position = 36)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;
    @ApiModelProperty(value = "模板编号",position = 37)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    @ApiModelProperty(value = "模板版本",position = 38)
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;
    @ApiModelProperty(value = "采购组织",position = 39)
    @TableField("purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
    @ApiModelProperty(value = "物料分类编码",position = 40)
    @TableField("cate_code")
    @SrmLength(max = 100)
    private String cateCode;
    @ApiModelProperty(value = "物料分类名称",position = 41)
    @TableField("cate_name")
    @SrmLength(max = 100)
    private String cateName;
    @ApiModelProperty(value = "采购组织描述",position = 42)
    @TableField("purchase_org_desc")
    @SrmLength(max = 1000)
    private String purchaseOrgDesc;
    /**
     * Shares position 6 with specialistLevel, so position alone does not decide which of the two
     * comes first in generated docs. Like subAccount, it is capped at 50 characters.
     */
    @ApiModelProperty(value = "模板账号",position = 6)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;
}
