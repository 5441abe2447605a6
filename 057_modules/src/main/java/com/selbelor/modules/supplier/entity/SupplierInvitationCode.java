/*
 * Describes one supplier invitation code, one row of table supplier_invitation_code, read and
 * written through MyBatis-Plus with each field bound to the column named in its TableField. Lombok
 * generates the accessors, and its setters return the instance, so calls can be chained. Equality
 * and hash code use only the fields declared here and ignore those inherited from BaseEntity.
 * Dates in effectiveDate are written to JSON and read from request parameters as yyyy-MM-dd, with
 * JSON output using the GMT+8 time zone, so any time of day is dropped. Status holds a string code
 * from 0 to 3 and is tagged with the invitationStatus dictionary. SrmLength sets a character limit
 * on each stored string, and participateQuantity is marked exist = false, so it has no column and
 * is never read from or written to the table.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 邀请码
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_invitation_code")
@ApiModel(value = "supplier_invitation_code对象", description = "邀请码")
public class SupplierInvitationCode extends BaseEntity {

	/**
	 * Fixed serialization version: if instances are serialized, changing this value makes
	 * previously written data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**领取人els账号*/
	@ApiModelProperty(value = "领取人els号", position = 2)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**领取人子账号*/
	@ApiModelProperty(value = "领取人子账号", position = 3)
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;
    /**邀请码*/
	@ApiModelProperty(value = "邀请码", position = 4)
    @TableField(value = "invitation_code")
    @SrmLength(max = 100)
    private String invitationCode;
    /**邮箱*/
	@ApiModelProperty(value = "发送邮箱", position = 5)
    @TableField(value = "email")
    @SrmLength(max = 100)
    private String email;
    /**手机号*/
	@ApiModelProperty(value = "发送手机", position = 6)
    @TableField(value = "phone")
    @SrmLength(max = 100)
    private String phone;
    /**有效截止时间*/
	@ApiModelProperty(value = "有效截止时间", position = 7)
    @TableField(value = "effective_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date effectiveDate;
    /**状态（0-未领取，1-已领取，2-已注册，3-失效）*/
	@ApiModelProperty(value = "状态（0-未领取，1-已领取，2-已注册，3-失效）", position = 8)
    @TableField(value = "status")
	@Dict(dicCode = "invitationStatus")
    @SrmLength(max = 100)
    private String status;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;


	/**模板编号*/
	@ApiModelProperty(value = "模板编号", position = 26)
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	/**版本*/
	@ApiModelProperty(value = "版本", position = 27)
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 28)
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;

	/**
	 * Capped at 50 characters, half the limit of the other template fields, so values that fit
	 * templateName or templateNumber may not fit here.
	 */
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private String templateAccount;

	/**
	 * The Java name drops the is_ prefix of its column, so column-based query wrappers must use
	 * is_appoint_type while code uses appointType. Its value is a string code from the yn
	 * dictionary, not a boolean.
	 */
	@TableField(value = "is_appoint_type")
	@ApiModelProperty(value = "是否指定供应商类型", position = 6)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String appointType;

	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量", position = 25)
	private Integer participateQuantity;


}
