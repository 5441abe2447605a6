/*
 * Holds one expert-extraction record as a MyBatis-Plus entity mapped to the table
 * purchase_tender_project_jury_member_records, with each field stored in the column named by its
 * @TableField. The string ids headId, subpackageId, tenderProjectId and searchId tie a record to
 * its jury head, subpackage, project and search condition, while rounds carries the extraction
 * round as an Integer. Lombok @Data generates the accessors, and with callSuper = false the
 * generated equals and hashCode compare only the fields declared here, so two rows that differ
 * only in inherited BaseHeadEntity fields count as equal. Coded values such as memberType and
 * confirmStatus are kept as strings, for example "2" rather than 2.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 专家抽取记录
 */

@Data
@TableName("purchase_tender_project_jury_member_records")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_project_jury_member_records对象", description = "专家抽取记录")
public class PurchaseTenderProjectJuryMemberRecord extends BaseHeadEntity {

    /**
     * Fixes the serialization stream identifier at 1L, so Java does not compute one from the class
     * structure. Adding one of the fields below, or removing one, therefore leaves the identifier
     * unchanged. An instance written before such a change can still be read afterwards: a newly
     * added field is left null, and data for a removed field is ignored. Changing this number
     * instead makes Java reject earlier serialized instances with InvalidClassException. The value
     * matters only when instances pass through Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**评委会信息*/
    @Schema(description = "评委会信息")
    @TableField(value = "head_id")
    @SrmLength(max = 100)
    private java.lang.String headId;

    /**分包唯一标识*/
    @Schema(description = "分包唯一标识")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 100)
    private java.lang.String subpackageId;

    /**项目id*/
    @Schema(description = "项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 100)
    private java.lang.String tenderProjectId;

    /**查询条件Id*/
    @Schema(description = "查询条件Id")
    @TableField(value = "search_id")
    @SrmLength(max = 100)
    private java.lang.String searchId;

    /**抽取轮次*/
    @Schema(description = "抽取轮次")
    @TableField(value = "rounds")
    @SrmLength(max = 100)
    private java.lang.Integer rounds;

    /**子账号*/
    @Schema(description = "子账号")
    @TableField(value = "els_sub_account")
    @SrmLength(max = 100)
    private java.lang.String elsSubAccount;

    /**专家姓名*/
    @Schema(description = "专家姓名")
    @TableField(value = "els_realname")
    @SrmLength(max = 100)
    private java.lang.String elsRealname;

    /**手机号*/
    @Schema(description = "手机号")
    @TableField(value = "phone")
    @SrmLength(max = 100)
    private java.lang.String phone;

    /**证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证*/
    @Schema(description = "证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证")
    @TableField(value = "certificate_type")
    @SrmLength(max = 100)
    private java.lang.String certificateType;

    /**证件号*/
    @Schema(description = "证件号")
    @TableField(value = "certificate_number")
    @SrmLength(max = 100)
    private java.lang.String certificateNumber;

    /**工作单位*/
    @Schema(description = "工作单位")
    @TableField(value = "work_unit")
    @SrmLength(max = 100)
    private java.lang.String workUnit;

    /**成员类型:0-招标人代表，1-评标专家*/
    @Schema(description = "成员类型:0-招标人代表，1-评标专家")
    @TableField(value = "member_type")
    @SrmLength(max = 100)
    private java.lang.String memberType;


    /**确认状态：0-待确认，1-确认参加，2-拒绝参加*/
    @Schema(description = "确认状态：0-待确认，1-确认参加，2-拒绝参加")
    @TableField(value = "confirm_status")
    @Dict("tenderConfirmStatus")
    @SrmLength(max = 100)
    private java.lang.String confirmStatus;

    /**专家类别（0-商务，1-技术，2-审计）*/
    @Schema(description = "专家类别（0-商务，1-技术，2-审计）")
    @TableField(value = "specialist_classes")
    @SrmLength(max = 100)
    private java.lang.String specialistClasses;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;


}
