/*
 * Maps each row of the specialist_history_bidding_info table to one object through MyBatis-Plus,
 * with each field bound by @TableField to the column named in it. Lombok @Data generates the
 * accessors, toString, equals and hashCode, and @EqualsAndHashCode(callSuper = false) leaves
 * inherited BaseEntity fields out of equality, so two instances with the same own field values
 * compare equal even when their inherited fields differ. The two Date fields are written to JSON
 * as yyyy-MM-dd in GMT+8 by Jackson and parsed from request parameters with the same pattern, so
 * any time of day is dropped in both directions. Strings carry @SrmLength limits of 50, 100 or
 * 1000, and biddingStatus is tagged with the dictionary code srmBiddingStatus. The twenty columns
 * fbk1 to fbk20 are all plain strings, each limited to 100.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: specialist_history_bidding_info
 */
@Data
@TableName("specialist_history_bidding_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "specialist_history_bidding_info对象", description = "专家历史寻源信息")
public class SpecialistHistoryBiddingInfo extends BaseEntity {

    /**
     * Fixed version stamp that Java serialization compares when it reads back an instance, which
     * applies only if the class is Serializable. Because it stays at 1L, data serialized earlier
     * can still be read after compatible field changes. A different value would make those older
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**绑定子账号*/
    @TableField(value = "sub_account")
    @Schema(description = "绑定子账号")
    @SrmLength(max = 50)
    private String subAccount;

    /**招标单号*/
    @TableField(value = "bidding_number")
    @Schema(description = "招标单号")
    @SrmLength(max = 100, scopeTitle = "招标单号", scopeI18key = "i18n_field_biddingNumber")
    private String biddingNumber;

    /**招标名称*/
    @TableField(value = "bidding_name")
    @Schema(description = "招标名称")
    @SrmLength(max = 100, scopeTitle = "招标名称", scopeI18key = "i18n_title_nameTheTender")
    private String biddingName;

    /**采购方名称*/
    @TableField(value = "purchase_name")
    @Schema(description = "采购方名称")
    @SrmLength(max = 100, scopeTitle = "采购方名称", scopeI18key = "i18n_title_purchaserAccountName")
    private String purchaseName;

    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100, scopeTitle = "公司代码", scopeI18key = "i18n_field_company")
    private String company;

    /**公司名称*/
    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100, scopeTitle = "公司名称", scopeI18key = "i18n_field_companyName")
    private String companyName;

    /**招标日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "bidding_date")
    @Schema(description = "招标日期")
    private Date biddingDate;

    /**评标日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "evaluation_bidding_date")
    @Schema(description = "评标日期")
    private Date evaluationBiddingDate;

    /**招标单状态*/
    @TableField(value = "bidding_status")
    @Schema(description = "招标单状态")
    @Dict("srmBiddingStatus")
    @SrmLength(max = 100)
    private String biddingStatus;

    /**评标组长*/
    @TableField(value = "evaluation_leader")
    @Schema(description = "评标组长")
    @SrmLength(max = 100, scopeTitle = "评标组长", scopeI18key = "i18n_title_evaluationTeamLeader")
    private String evaluationLeader;

    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_PurchaseMassProdHeadList_remark")
    private String remark;

    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @TableField(value = "fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @TableField(value = "fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @TableField(value = "fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @TableField(value = "fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @TableField(value = "fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @TableField(value = "fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @TableField(value = "fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @TableField(value = "fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @TableField(value = "fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @TableField(value = "fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;

}
