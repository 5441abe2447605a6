/*
 * Maps one row of the bidding_supplier table to a MyBatis-Plus entity, linking a supplier account
 * to a bidding package through headId, projectId and headItem, and holding its reply, review,
 * award and score data. Each field's @TableField names its column, so the columns prefixed is_ map
 * to fields without that prefix, such as is_recommend to recommend. Status and yes/no values are
 * stored as strings tagged with @Dict keys, while priceScore alone is a BigDecimal. Both dates use
 * the pattern yyyy-MM-dd HH:mm:ss for Jackson, fastjson and Spring binding, with Jackson pinned to
 * GMT+8. Because Lombok's equals and hashCode skip the superclass here, two rows with different
 * inherited fields but equal fields of their own compare equal.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bidding_supplier
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("bidding_supplier")
@Tag(name = "bidding_supplier对象", description = "招标供应商")
public class BiddingSupplier extends BaseHeadEntity {
    /**
     * Java serialization checks this fixed value instead of one computed from the class's shape,
     * so adding or removing fields keeps the stored version at 1. Changing the number makes any
     * previously serialized instance fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**项目Id*/
    @TableField(value = "project_id")
    @Schema(description = "项目Id")
    @SrmLength(max = 50)
    private java.lang.String projectId;

    /**分包行号*/
    @TableField(value = "head_item")
    @Schema(description = "分包行号")
    @SrmLength(max = 100)
    private java.lang.String headItem;

    /**分包名称*/
    @TableField(value = "head_name")
    @Schema(description = "分包名称")
    @SrmLength(max = 100)
    private java.lang.String headName;

    /**招标单号*/
    @TableField(value = "bidding_number")
    @Schema(description = "招标单号")
    @SrmLength(max = 100)
    private java.lang.String biddingNumber;

    /**行号*/
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;

    /**供应商账号*/
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /**应标状态：0:未应标、1：已应标*/
    @TableField(value = "reply_status")
    @Schema(description = "应标状态：0:未应标、1：已应标")
    @Dict("srmBiddingReplyStatus")
    @SrmLength(max = 100)
    private java.lang.String replyStatus;

    /**应标时间*/
    @TableField(value = "reply_time")
    @Schema(description = "应标时间")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date replyTime;

    /**来源类型*/
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @Dict("supplierSourceType")
    @SrmLength(max = 100)
    private java.lang.String sourceType;

    /**联系人*/
    @TableField(value = "contacts")
    @Schema(description = "联系人")
    @SrmLength(max = 100)
    private java.lang.String contacts;

    /**总分*/
    @TableField(value = "total_score")
    @Schema(description = "总分")
    @SrmLength(max = 100)
    private java.lang.String totalScore;

    /**电话*/
    @TableField(value = "phone")
    @Schema(description = "电话")
    @SrmLength(max = 100)
    private java.lang.String phone;

    /**邮件*/
    @TableField(value = "email")
    @Schema(description = "邮件")
    @SrmLength(max = 100)
    private java.lang.String email;

    /**资格审核结果*/
    @TableField(value = "is_qua_check_result")
    @Schema(description = "资格审核结果")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String quaCheckResult;

    /**是否评委推荐人*/
    @TableField(value = "is_recommend")
    @Schema(description = "是否评委推荐人")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String recommend;

    /**是否决标*/
    @TableField(value = "is_bid_eva")
    @Schema(description = "是否决标")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String bidEva;

    /**查看标书权限*/
    @TableField(value = "is_bid_check")
    @Schema(description = "查看标书权限")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String bidCheck;

    /**投标权限*/
    @TableField(value = "is_bid_quote")
    @Schema(description = "投标权限")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String bidQuote;

    /**中标状态：0：未中标、1：已中标*/
    @TableField(value = "bidding_status")
    @Schema(description = "中标状态：0：未中标、1：已中标")
    @Dict("biddingStatus")
    @SrmLength(max = 100)
    private java.lang.String biddingStatus;

    /**配额%*/
    @TableField(value = "quota")
    @Schema(description = "配额%")
    @SrmLength(max = 100)
    private java.lang.String quota;

    /**需方备注*/
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;

    /**供方备注*/
    @TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private java.lang.String supplierRemark;

    /**价格分*/
    @TableField(value = "price_score")
    @Schema(description = "价格分")
    @SrmLength(max = 12)
    private java.math.BigDecimal priceScore;

    /**定标时间*/
    @TableField(value = "confirm_bid_time")
    @Schema(description = "定标时间")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date confirmBidTime;

    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private java.lang.String extendField;

    /**currentRound*/
    @TableField(value = "current_round")
    @Schema(description = "currentRound")
    private java.lang.Integer currentRound;

}
