/*
 * Maps a row of the purchase_ebidding_supplier table to a MyBatis-Plus entity that links a
 * supplier to a bidding document through headId and ebiddingNumber. It records the supplier's
 * reply and award status, quota, both sides' remarks and current round. Lombok generates the
 * accessors, and because equals and hashCode skip the superclass, two objects with the same own
 * fields compare equal even when their inherited fields differ. SrmLength caps each string field,
 * but replyTime and currentRound have no length rule. replyTime is bound from and written to JSON
 * as yyyy-MM-dd HH:mm:ss, with the JSON side in GMT+8.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_ebidding_supplier
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_ebidding_supplier")
@Tag(name = "purchase_ebidding_supplier对象", description = "竞价供应商")
public class PurchaseEbiddingSupplier extends BaseHeadEntity {

    /**
     * Fixed at 1L. If instances go through Java serialization, added or removed fields are then
     * defaulted or dropped on read instead of being rejected as incompatible. Change this value
     * only if old serialized copies must stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;
    /**竞价单号*/
    @TableField("ebidding_number")
    @Schema(description = "竞价单号")
    @SrmLength(max = 100)
    private String ebiddingNumber;
    /**行号*/
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
    /**供应商账号*/
    @TableField("to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**协同方式*/
    @TableField("is_need_coordination")
    @Schema(description = "协同方式")
    @Dict("srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String needCoordination;
    /**应标状态：0:未应标、1：已应标*/
    @Dict("srmReplyStatus")
    @TableField("reply_status")
    @Schema(description = "应标状态：0:未应标、1：已应标")
    @SrmLength(max = 100)
    private String replyStatus;
    /**应标时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("reply_time")
    @Schema(description = "应标时间")
    private java.util.Date replyTime;
    /**中标状态：0：未中标、1：已中标*/
    @TableField("bidding_status")
    @Schema(description = "中标状态：0：未中标、1：已中标")
    @SrmLength(max = 100)
    private String biddingStatus;
    /**配额%*/
    @TableField("quota")
    @Schema(description = "配额%")
    @SrmLength(max = 100)
    private String quota;
    /**需方备注*/
    @TableField("purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**供方备注*/
    @TableField("supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    /**currentRound*/
    @TableField("current_round")
    @Schema(description = "currentRound")
    private Integer currentRound;

}
