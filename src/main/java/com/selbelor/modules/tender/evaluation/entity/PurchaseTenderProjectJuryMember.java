/*
 * Maps one row of the purchase_tender_project_jury_member table to one member of a tender
 * project's evaluation committee, tied to its committee by headId and to the subpackage and
 * project by their ids. Every column is a String: ids are capped at 50 characters by SrmLength and
 * the rest at 100. Certificate type, member type, specialist class and confirm status hold codes
 * that the Dict annotations resolve through their dictionaries. headId and specialistClasses carry
 * no Excel annotation, unlike the other columns. Lombok generates chained setters that return
 * this, and equals/hashCode that ignore BaseEntity's fields, so two members differing only in
 * inherited fields compare equal.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: 投标大厅-评委会-评委信息
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_tender_project_jury_member")
@ApiModel(value = "purchase_tender_project_jury_member对象", description = "投标大厅-评委会-评委信息")
public class PurchaseTenderProjectJuryMember extends BaseEntity{
    /**
     * A fixed serialization version. While it stays 1, Java serialization treats instances
     * serialized before a field change as the same class version and can still read them back.
     * Changing the number makes those older streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 评委会信息
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "评委会信息",position = 2)
    @SrmLength(max= 50 )
    private String headId;
    /**
     * 分包唯一标识
     */
    @Excel(name = "分包唯一标识", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包唯一标识",position = 3)
    @SrmLength(max= 50 )
    private String subpackageId;
    /**
     * 项目ID
     */
    @Excel(name = "项目ID", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "项目ID",position = 4)
    @SrmLength(max= 50 )
    private String tenderProjectId;
    /**
     * 子账号
     */
    @Excel(name = "子账号", width = 15)
    @TableField(value = "els_sub_account")
    @ApiModelProperty(value = "子账号",position = 5)
    @SrmLength(max= 50 )
    private String elsSubAccount;
    /**
     * 专家姓名
     */
    @Excel(name = "专家姓名", width = 15)
    @TableField(value = "els_realname")
    @ApiModelProperty(value = "专家姓名",position = 5)
    @SrmLength(max= 100 )
    private String elsRealname;
    /**
     * 手机号
     */
    @Excel(name = "手机号", width = 15)
    @TableField(value = "phone")
    @ApiModelProperty(value = "手机号",position = 6)
    @SrmLength(max= 100 )
    private String phone;
    /**
     * 证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证
     */
    @Excel(name = "证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证", width = 15)
    @TableField(value = "certificate_type")
    @ApiModelProperty(value = "证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证",position = 7)
    @Dict(dicCode = "srmCertificateType")
    @SrmLength(max= 100 )
    private String certificateType;
    /**
     * 证件号
     */
    @Excel(name = "证件号", width = 15)
    @TableField(value = "certificate_number")
    @ApiModelProperty(value = "证件号",position = 8)
    @SrmLength(max= 100 )
    private String certificateNumber;
    /**
     * 工作单位
     */
    @Excel(name = "工作单位", width = 15)
    @TableField(value = "work_unit")
    @ApiModelProperty(value = "工作单位",position = 9)
    @SrmLength(max= 100 )
    private String workUnit;
    /**
     * 成员类型:0-招标人代表，1-评标专家
     */
    @Excel(name = "成员类型:0-招标人代表，1-评标专家", width = 15)
    @TableField(value = "member_type")
    @ApiModelProperty(value = "成员类型:0-招标人代表，1-评标专家",position = 10)
    @Dict(dicCode = "tenderMemberType")
    @SrmLength(max= 100 )
    private String memberType;
    /**
     * 专家类别（0-商务，1-技术，2-审计）
     */
    @TableField(value = "specialist_classes")
    @ApiModelProperty(value = "专家类别（0-商务，1-技术，2-审计）",position = 6)
    @Dict(dicCode = "srmSpecialistClasses")
    @SrmLength(max= 100 )
    private String specialistClasses;
    /**
     * 确认状态：0-待确认，1-确认参加，2-拒绝参加
     */
    @Excel(name = "确认状态：0-待确认，1-确认参加，2-拒绝参加", width = 15)
    @TableField(value = "confirm_status")
    @ApiModelProperty(value = "确认状态：0-待确认，1-确认参加，2-拒绝参加",position = 11)
    @Dict(dicCode = "tenderConfirmStatus")
    @SrmLength(max= 100 )
    private String confirmStatus;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max= 100 )
    private String fbk1;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max= 100 )
    private String fbk2;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max= 100 )
    private String fbk3;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max= 100 )
    private String fbk4;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max= 100 )
    private String fbk5;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max= 100 )
    private String fbk6;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max= 100 )
    private String fbk7;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max= 100 )
    private String fbk8;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max= 100 )
    private String fbk9;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max= 100 )
    private String fbk10;

}
