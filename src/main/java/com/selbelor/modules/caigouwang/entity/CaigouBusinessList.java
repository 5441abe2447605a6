/*
 * Maps one row of the caigou_business_list table to a Java object through MyBatis-Plus, binding
 * each field to its column by an explicit @TableField name rather than by naming convention.
 * Lombok @Data generates the accessors, and because callSuper is false, equals and hashCode
 * compare only the fields declared here, ignoring anything inherited from BaseEntity. The Swagger
 * @Schema descriptions document each field in the generated API schema.
 */
package com.selbelor.modules.caigouwang.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购网商机列表
 */
@Data
@TableName("caigou_business_list")
@Tag(name = "caigou_business_list对象", description = "采购网商机列表")
@EqualsAndHashCode(callSuper = false)
public class CaigouBusinessList extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "采购公司名称")
    @TableField(value = "purchaser_company")
    private String purchaserCompany;

    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    private String busAccount;

    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    private String templateName;

    @Schema(description = "模板编码")
    @TableField(value = "template_number")
    private String templateNumber;

    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    private Integer templateVersion;

    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    private String templateAccount;

    @Schema(description = "项目编号")
    @TableField(value = "business_no")
    private String businessNo;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "商机创建时间")
    @TableField(value = "release_time")
    private Date releaseTime;

    @Schema(description = "标题")
    @TableField(value = "title")
    private String title;

    /**
     * The counts in this and the next two fields are held as String, so sorting or arithmetic on
     * them needs explicit parsing, and a non-numeric value is not rejected here.
     */
    @Schema(description = "推送企业次数")
    @TableField(value = "push_member_count")
    private String pushMemberCount;

    @Schema(description = "查看商机次数")
    @TableField(value = "see_business")
    private String seeBusiness;

    @Schema(description = "获取电话次数")
    @TableField(value = "see_phone")
    private String seePhone;

    /**
     * type and typeStr map to separate columns that share one description, as do
     * dataSource/dataSourceStr and businessType/businessTypeStr, so setting one field does not
     * update its partner.
     */
    @Schema(description = "商机类型")
    @TableField(value = "type")
    private String type;

    @Schema(description = "商机类型")
    @TableField(value = "type_str")
    private String typeStr;

    @Schema(description = "商机来源")
    @TableField(value = "data_source")
    private String dataSource;

    @Schema(description = "商机来源")
    @TableField(value = "data_source_str")
    private String dataSourceStr;

    @Schema(description = "电话状态")
    @TableField(value = "phone_status")
    private String phoneStatus;

    @Dict("yn")
    @Schema(description = "是否商机")
    @TableField(value = "is_business")
    private String isBusiness;

    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    private String businessType;

    @Schema(description = "业务类型")
    @TableField(value = "business_type_str")
    private String businessTypeStr;

    @Schema(description = "公告id")
    @TableField(value = "notice_id")
    private String noticeId;

    @Schema(description = "商机id")
    @TableField(value = "business_id")
    private String businessId;

    /**
     * fbk1 through fbk9 are nine String columns, each mapped to the column of the same name, with
     * no constraint on their content here.
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * Mapped as a plain String, with no check that the value is a well-formed URL.
     */
    @Schema(description = "detail_url")
    @TableField(value = "detail_url")
    private String detailUrl;

}
