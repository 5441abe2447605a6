/*
 * Maps one row of purchase_tender_project_jury_member_records through MyBatis-Plus, each row
 * recording a person drawn for a tender evaluation panel, linked to its panel, subpackage,
 * project, search condition and draw round. Lombok generates getters, chainable setters that
 * return this, and equals/hashCode over only the fields declared here, so two records that differ
 * only in inherited fields compare equal. Each @TableField binds its field to the named column,
 * and @SrmLength(max = 100) bounds the stored values. Codes are held as strings rather than
 * numbers, confirmStatus is also tied by @Dict to the tenderConfirmStatus dictionary, and fbk1 to
 * fbk10 are spare columns.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: PurchaseTenderProjectJuryMemberRecord
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_jury_member_records")
@ApiModel(value="purchase_tender_project_jury_member_records对象", description="专家抽取记录")
public class PurchaseTenderProjectJuryMemberRecord extends BaseHeadEntity {
	/**
	 * Pinned serialization version for this entity. When instances go through Java serialization,
	 * a stream written under a different value fails to deserialize with InvalidClassException.
	 * Leave it unchanged when adding or renaming fields unless copies serialized earlier are meant
	 * to be rejected.
	 */
	private static final long serialVersionUID = 1L;
    
	/**评委会信息*/
	@ApiModelProperty(value = "评委会信息", position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 100)
	private java.lang.String headId;
	/**分包唯一标识*/
	@ApiModelProperty(value = "分包唯一标识", position = 3)
	@TableField(value = "subpackage_id")
	@SrmLength(max = 100)
	private java.lang.String subpackageId;
	/**项目id*/
	@ApiModelProperty(value = "项目id", position = 4)
	@TableField(value = "tender_project_id")
	@SrmLength(max = 100)
	private java.lang.String tenderProjectId;
	/**查询条件Id*/
	@ApiModelProperty(value = "查询条件Id", position = 5)
	@TableField(value = "search_id")
	@SrmLength(max = 100)
	private java.lang.String searchId;
	/**抽取轮次*/
	@ApiModelProperty(value = "抽取轮次", position = 6)
	@TableField(value = "rounds")
	@SrmLength(max = 100)
	private java.lang.Integer rounds;
	/**子账号*/
	@ApiModelProperty(value = "子账号", position = 7)
	@TableField(value = "els_sub_account")
	@SrmLength(max = 100)
	private java.lang.String elsSubAccount;
	/**专家姓名*/
	@ApiModelProperty(value = "专家姓名", position = 8)
	@TableField(value = "els_realname")
	@SrmLength(max = 100)
	private java.lang.String elsRealname;
	/**手机号*/
	@ApiModelProperty(value = "手机号", position = 9)
	@TableField(value = "phone")
	@SrmLength(max = 100)
	private java.lang.String phone;
	/**证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证*/
	@ApiModelProperty(value = "证件类型:IdentityCard-身份证，passport-护照，OneWayPermits-港澳通行证，armyman-军人证", position = 10)
	@TableField(value = "certificate_type")
	@SrmLength(max = 100)
	private java.lang.String certificateType;
	/**证件号*/
	@ApiModelProperty(value = "证件号", position = 11)
	@TableField(value = "certificate_number")
	@SrmLength(max = 100)
	private java.lang.String certificateNumber;
	/**工作单位*/
	@ApiModelProperty(value = "工作单位", position = 12)
	@TableField(value = "work_unit")
	@SrmLength(max = 100)
	private java.lang.String workUnit;
	/**成员类型:0-招标人代表，1-评标专家*/
	@ApiModelProperty(value = "成员类型:0-招标人代表，1-评标专家", position = 13)
	@TableField(value = "member_type")
	@SrmLength(max = 100)
	private java.lang.String memberType;
	/**确认状态：0-待确认，1-确认参加，2-拒绝参加*/
	@ApiModelProperty(value = "确认状态：0-待确认，1-确认参加，2-拒绝参加", position = 14)
	@TableField(value = "confirm_status")
	@Dict(dicCode = "tenderConfirmStatus")
	@SrmLength(max = 100)
	private java.lang.String confirmStatus;
	/**专家类别（0-商务，1-技术，2-审计）*/
	@ApiModelProperty(value = "专家类别（0-商务，1-技术，2-审计）", position = 15)
	@TableField(value = "specialist_classes")
	@SrmLength(max = 100)
	private java.lang.String specialistClasses;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 25)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

}
