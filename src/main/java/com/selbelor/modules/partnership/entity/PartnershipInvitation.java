/*
 * Maps one row of the supplier_partnership_invitation table to an entity that MyBatis-Plus reads
 * and writes through the TableName and TableField mappings. Lombok generates getters, setters that
 * return this for chaining, and equals and hashCode built from this class's own fields only, not
 * those inherited from BaseEntity. Both date fields bind request parameters with the pattern
 * yyyy-MM-dd HH:mm:ss and are written to JSON in that pattern in GMT+8. The invitationType and
 * confirmStatus codes carry Dict keys, and one field exists only in memory.
 */
package com.selbelor.modules.partnership.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_partnership_invitation
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper=false)
@TableName("supplier_partnership_invitation")
@Tag(name="supplier_partnership_invitation对象", description = "合作邀约记录")
public class PartnershipInvitation extends BaseEntity {

	/**
	 * Version id checked by Java serialization; changing it would stop instances serialized under
	 * the old value from being read back.
	 */
	private static final long serialVersionUID = 1L;

    /**对方Els账号租户唯一标识*/
    @Schema(description = "对方Els账号租户唯一标识")
    @TableField("to_els_account")
	private String toElsAccount;

    /**邀请方*/
    @Schema(description = "邀请方")
    @TableField("inviting_party")
	private String invitingParty;

    /**邀请人*/
    @Schema(description = "邀请人")
    @TableField("inviter")
	private String inviter;

    /**邀请时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "邀请时间")
    @TableField("invitation_time")
	private Date invitationTime;

    /**邀请类型，1：客户；2：供应商*/
    @Schema(description = "邀请类型，1：客户；2：供应商")
    @TableField("invitation_type")
    @Dict("invitationType")
	private String invitationType;

    /**邀请对象*/
    @Schema(description = "邀请对象")
    @TableField("inviting_object")
	private String invitingObject;

    /**确认状态，0：未确认；1：已确认；2：已拒绝*/
    @Schema(description = "确认状态，0：未确认；1：已确认；2：已拒绝")
    @TableField("confirm_status")
    @Dict("invitationConfirmStatus")
	private String confirmStatus;

    /**确认人*/
    @Schema(description = "确认人")
    @TableField("confirm_person")
	private String confirmPerson;

    /**确认时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "确认时间")
    @TableField("confirm_time")
	private Date confirmTime;

    /**来源id邀请发起记录id*/
    @Schema(description = "来源id邀请发起记录id")
    @TableField("source_id")
	private String sourceId;

    /**来源系统大B账号*/
    @Schema(description = "来源系统大B账号")
    @TableField("source_account")
	private String sourceAccount;

    /**创建人ID*/
    @Schema(description = "创建人ID")
    @TableField("create_by_id")
    private String createById;

    /**修改人ID*/
    @Schema(description = "修改人ID")
    @TableField("update_by_id")
    private String updateById;

    /**
     * fbk1 through fbk10 are plain string columns mapped one to one by name, and nothing in this
     * class restricts or formats what they hold.
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField("fbk2")
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField("fbk3")
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField("fbk4")
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField("fbk5")
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField("fbk6")
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField("fbk7")
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField("fbk8")
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField("fbk9")
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField("fbk10")
    private String fbk10;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of generated SQL and it stays null on
     * loaded rows until code sets it; because equals and hashCode include it, two copies of the
     * same row compare unequal once only one of them has it set.
     */
    @TableField(exist = false)
    private Integer participateQuantity;

}
