/*
 * Maps one row of the purchase_tender_project_open_setting_attendees table, recording a single
 * attendee tied to a head record, a subpackage and a tender project, along with that person's
 * account, sub-account, name, phone and email, plus ten spare string columns fbk1 to fbk10. Lombok
 * generates the accessors, and its chained setters return the same instance, so calls like
 * setHeadId(a).setPhone(b) can be strung together. Equality and hash code use only the fields
 * declared here; values inherited from BaseEntity take no part, so two attendees differing only in
 * inherited fields compare equal. Each column is capped by SrmLength: 50 characters for the
 * identifier and account fields, 100 for the name, contact and spare fields. Every field except
 * headId carries an Excel annotation and so becomes an export column, while the Swagger positions
 * run 2 to 19 in declaration order. The ten spare columns all share the same Excel header and API
 * label, so only their position tells them apart in an export.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购招标项目列席人员名单
 */
@Data
@Accessors(chain = true)
@TableName("purchase_tender_project_open_setting_attendees")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_project_open_setting_attendees对象", description = "采购招标项目列席人员名单")
public class PurchaseTenderProjectOpenSettingAttendees extends BaseEntity {
    /**
     * Pins the serialization version at 1, so serialized instances stay readable after recompiling
     * as long as this value is left alone. Changing it makes any previously serialized copies fail
     * to deserialize with a version mismatch, so keep it fixed when adding or reordering the
     * column fields above.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头Id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头Id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**
     * 分包唯一标识
     */
    @Excel(name = "分包唯一标识", width = 15)
    @TableField("subpackage_id")
    @ApiModelProperty(value = "分包唯一标识", position = 3)
    @SrmLength(max = 50)
    private java.lang.String subpackageId;
    /**
     * 项目ID
     */
    @Excel(name = "项目ID", width = 15)
    @TableField("tender_project_id")
    @ApiModelProperty(value = "项目ID", position = 4)
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;
    /**
     * 列席人员els账号
     */
    @Excel(name = "列席人员els账号", width = 15)
    @TableField("attendees_els_account")
    @ApiModelProperty(value = "列席人员els账号", position = 5)
    @SrmLength(max = 50)
    private java.lang.String attendeesElsAccount;
    /**
     * 列席人员子账号
     */
    @Excel(name = "列席人员子账号", width = 15)
    @TableField("attendees_els_sub_account")
    @ApiModelProperty(value = "列席人员子账号", position = 6)
    @SrmLength(max = 50)
    private java.lang.String attendeesElsSubAccount;
    /**
     * 列席人员姓名
     */
    @Excel(name = "列席人员姓名", width = 15)
    @TableField("attendees_els_realname")
    @ApiModelProperty(value = "列席人员姓名", position = 7)
    @SrmLength(max = 100)
    private java.lang.String attendeesElsRealname;
    /**
     * 手机号
     */
    @Excel(name = "手机号", width = 15)
    @TableField("phone")
    @ApiModelProperty(value = "手机号", position = 8)
    @SrmLength(max = 100)
    private java.lang.String phone;
    /**
     * 电子邮箱
     */
    @Excel(name = "电子邮箱", width = 15)
    @TableField("email")
    @ApiModelProperty(value = "电子邮箱", position = 9)
    @SrmLength(max = 100)
    private java.lang.String email;
    /**
     * fbk1
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
}
