/*
 * Maps one row of table purchase_tender_project_open_setting_attendees, an attendee list for a
 * purchase tender project, to a MyBatis-Plus entity whose fields bind to the snake_case columns
 * named in each @TableField. Each row carries a head id, subpackage id and project id, then the
 * attendee's account, sub-account, real name, phone and email, followed by ten spare text columns
 * fbk1 to fbk10. Lombok @Data generates the getters, setters, equals, hashCode and toString, so
 * there is no hand-written logic. @SrmLength caps the three ids and both account fields at 50
 * characters and the name, contact and spare fields at 100. Every field except headId also carries
 * @Excel with width 15, so headId is the one column left out of spreadsheet mapping.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_project_open_setting_attendees
 */
@Data
@TableName("purchase_tender_project_open_setting_attendees")
@Tag(name = "purchase_tender_project_open_setting_attendees对象", description = "采购招标项目列席人员名单")
public class PurchaseTenderProjectOpenSettingAttendees extends BaseEntity{
    /**
     * Fixed serialization version for this entity; keep it unchanged when only adding or removing
     * columns, because a different value makes previously serialized instances fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头Id*/
    @TableField(value = "head_id")
    @Schema(description = "头Id")
    @SrmLength(max = 50)
    private String headId;
    /**分包唯一标识*/
    @Excel(name = "分包唯一标识", width = 15)
    @TableField(value = "subpackage_id")
    @Schema(description = "分包唯一标识")
    @SrmLength(max = 50)
    private String subpackageId;
    /**项目ID*/
    @Excel(name = "项目ID", width = 15)
    @TableField(value = "tender_project_id")
    @Schema(description = "项目ID")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**列席人员els账号*/
    @Excel(name = "列席人员els账号", width = 15)
    @TableField(value = "attendees_els_account")
    @Schema(description = "列席人员els账号")
    @SrmLength(max = 50)
    private String attendeesElsAccount;
    /**列席人员子账号*/
    @Excel(name = "列席人员子账号", width = 15)
    @TableField(value = "attendees_els_sub_account")
    @Schema(description = "列席人员子账号")
    @SrmLength(max = 50)
    private String attendeesElsSubAccount;
    /**列席人员姓名*/
    @Excel(name = "列席人员姓名", width = 15)
    @TableField(value = "attendees_els_realname")
    @Schema(description = "列席人员姓名")
    @SrmLength(max = 100)
    private String attendeesElsRealname;
    /**手机号*/
    @Excel(name = "手机号", width = 15)
    @TableField(value = "phone")
    @Schema(description = "手机号")
    @SrmLength(max = 100)
    private String phone;
    /**电子邮箱*/
    @Excel(name = "电子邮箱", width = 15)
    @TableField(value = "email")
    @Schema(description = "电子邮箱")
    @SrmLength(max = 100)
    private String email;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
}
