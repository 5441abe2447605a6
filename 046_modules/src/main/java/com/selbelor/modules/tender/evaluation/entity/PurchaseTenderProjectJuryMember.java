/*
 * Maps one row of the purchase_tender_project_jury_member table, a person on a tender's evaluation
 * committee, onto a MyBatis-Plus entity that inherits from BaseEntity. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, so adding a field is enough to expose it. Each
 * field is tied to its column by @TableField, described for OpenAPI by @Schema and marked with an
 * @SrmLength maximum of 50 for identifiers or 100 for the rest. Coded values are kept as strings
 * tagged with @Dict: memberType is "0" for a tenderer representative or "1" for an evaluation
 * expert, and confirmStatus is "0" pending, "1" accepted or "2" declined. The fields fbk1 to fbk10
 * are spare columns with no fixed meaning.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_project_jury_member
 */
@Data
@TableName("purchase_tender_project_jury_member")
@Tag(name = "purchase_tender_project_jury_member对象", description = "投标大厅-评委会-评委信息")
public class PurchaseTenderProjectJuryMember extends BaseEntity {
	/**
	 * A fixed serialization version, because BaseEntity is used as a serializable type; changing
	 * it makes Java reject previously serialized instances with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;




	@TableField(value = "head_id")
	@Schema(description = "评委会信息")
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**分包uuid*/
	@Excel(name = "分包唯一标识", width = 15)
    @TableField(value = "subpackage_id")
	@Schema(description = "分包唯一标识")
	@SrmLength(max = 50)
	private java.lang.String subpackageId;
	/**项目id*/
	@Excel(name = "项目ID", width = 15)
    @TableField(value = "tender_project_id")
	@Schema(description = "项目ID")
	@SrmLength(max = 50)
	private java.lang.String tenderProjectId;
	/**子账号*/
	@Excel(name = "子账号", width = 15)
    @TableField(value = "els_sub_account")
	@Schema(description = "子账号")
	@SrmLength(max = 50)
	private java.lang.String elsSubAccount;
	/**专家姓名*/
	@Excel(name = "专家姓名", width = 15)
    @TableField(value = "els_realname")
	@Schema(description = "专家姓名")
	@SrmLength(max = 100)
	private java.lang.String elsRealname;
	/**手机号*/
	@Excel(name = "手机号", width = 15)
    @TableField(value = "phone")
	@Schema(description = "手机号")
	@SrmLength(max = 100)
	private java.lang.String phone;
	/**证件类型*/
	@Excel(name = "证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证", width = 15)
    @TableField(value = "certificate_type")
	@Schema(description = "证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证")
	@Dict("srmCertificateType")
	@SrmLength(max = 100)
	private java.lang.String certificateType;
	/**证件号*/
	@Excel(name = "证件号", width = 15)
    @TableField(value = "certificate_number")
	@Schema(description = "证件号")
	@SrmLength(max = 100)
	private java.lang.String certificateNumber;
	/**工作单位*/
	@Excel(name = "工作单位", width = 15)
    @TableField(value = "work_unit")
	@Schema(description = "工作单位")
	@SrmLength(max = 100)
	private java.lang.String workUnit;
	/**成员类型*/
	@Excel(name = "成员类型:0-招标人代表，1-评标专家", width = 15)
    @TableField(value = "member_type")
	@Schema(description = "成员类型:0-招标人代表，1-评标专家")
	@Dict("tenderMemberType")
	@SrmLength(max = 100)
	private java.lang.String memberType;
	/**专家类别*/
	@TableField(value = "specialist_classes")
	@Schema(description = "专家类别（0-商务，1-技术，2-审计）")
	@Dict("srmSpecialistClasses")
	@SrmLength(max = 100)
	private java.lang.String specialistClasses;
	/**确认状态*/
	@Excel(name = "确认状态：0-待确认，1-确认参加，2-拒绝参加", width = 15)
    @TableField(value = "confirm_status")
	@Schema(description = "确认状态：0-待确认，1-确认参加，2-拒绝参加")
	@Dict("tenderConfirmStatus")
	@SrmLength(max = 100)
	private java.lang.String confirmStatus;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
}
