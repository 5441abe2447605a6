/*
 * Maps one row of the purchase_bidding_specialist table through MyBatis-Plus, recording a person
 * tied to a bidding project and one of its sub-packages, with role, expert level and class,
 * contact details and ten spare columns. Each field is bound to its column by @TableField, limited
 * by @SrmLength to a maximum length, and the coded fields carry a @Dict dictionary code. Lombok
 * generates the accessors, and because of @Accessors(chain = true) every setter returns this, so
 * calls can be chained. Equality and hashCode use only the fields declared here, so two instances
 * that differ only in BaseEntity fields compare equal.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_bidding_specialist对象
 */
@TableName("purchase_bidding_specialist")
@ApiModel(value = "purchase_bidding_specialist对象", description = "招标评标专家")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseBiddingSpecialist extends BaseEntity {
	
	/**
	 * Fixing this at 1L keeps the serialized form's version stable while fields are added or
	 * removed, so Java serialization can still read older instances. Changing the value makes data
	 * serialized before the change fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头表id", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**项目Id*/
	@TableField("project_id")
	@ApiModelProperty(value = "项目Id", position = 2)
	@SrmLength(max = 50)
	private String projectId;
	/**分包行号*/
	@TableField("head_item")
	@ApiModelProperty(value = "分包行号", position = 2)
	@SrmLength(max = 100)
	private String headItem;
	/**分包名称*/
	@TableField("head_name")
	@ApiModelProperty(value = "分包名称", position = 2)
	@SrmLength(max = 100)
	private String headName;
	/**成员类型：1：评标人员、2：项目成员*/
	@TableField("member_type")
	@ApiModelProperty(value = "成员类型：1：评标人员、2：项目成员", position = 3)
	@Dict(dicCode = "memberType")
	@SrmLength(max = 100)
	private String memberType;
	/**成员角色：1：招标负责人*/
	@TableField("member_role")
	@ApiModelProperty(value = "成员角色：1：招标负责人", position = 3)
	@Dict(dicCode = "memberRole")
	@SrmLength(max = 100)
	private String memberRole;
	/**是否多分包招标项目成员*/
	@TableField("project_member_type")
	@ApiModelProperty(value = "是否多分包招标项目成员", position = 3)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String projectMemberType;
	/**绑定子账号*/
	@TableField("sub_account")
	@ApiModelProperty(value = "绑定子账号", position = 3)
	@SrmLength(max = 50)
	private String subAccount;
	/**专家名字*/
	@TableField("name")
	@ApiModelProperty(value = "专家名字", position = 4)
	@SrmLength(max = 100)
	private String name;
	/**专家级别*/
	@TableField("specialist_level")
	@ApiModelProperty(value = "专家级别", position = 5)
	@Dict(dicCode = "srmSpecialistLevel")
	@SrmLength(max = 100)
	private String specialistLevel;
	/**专家类别（0-商务，1-技术，2-审计）*/
	@TableField("specialist_classes")
	@ApiModelProperty(value = "专家类别（0-商务，1-技术，2-审计）", position = 6)
	@Dict(dicCode = "srmSpecialistClasses")
	@SrmLength(max = 100)
	private String specialistClasses;
	/**移动电话*/
	@TableField("mobile_telephone")
	@ApiModelProperty(value = "移动电话", position = 7)
	@SrmLength(max = 100)
	private String mobileTelephone;
	/**邮箱*/
	@TableField("email")
	@ApiModelProperty(value = "邮箱", position = 7)
	@SrmLength(max = 100)
	private String email;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 8)
	@SrmLength(max = 1000)
	private String remark;
	/**备用字段1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段1", position = 9)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段2", position = 10)
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段3", position = 11)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段4", position = 12)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段5", position = 13)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段6", position = 14)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段7", position = 15)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段8", position = 16)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段9", position = 17)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段10", position = 18)
	@SrmLength(max = 100)
	private String fbk10;
}
