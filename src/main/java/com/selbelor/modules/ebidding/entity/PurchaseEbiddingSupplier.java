/*
 * Maps one row of the purchase_ebidding_supplier table to a Java object through MyBatis-Plus. Each
 * field binds to the column named in its @TableField, and @ApiModelProperty positions set the
 * field order in the Swagger model. Lombok generates the accessors, and each setter returns this,
 * so calls such as new PurchaseEbiddingSupplier().setHeadId(a).setReplyStatus(b) can be chained.
 * equals and hashCode compare only the fields declared here, because callSuper is false, so two
 * objects that differ only in inherited fields still compare equal. @SrmLength caps the length of
 * each String, from 50 to 1000 characters. replyTime is written and read by Jackson and Spring in
 * the yyyy-MM-dd HH:mm:ss form in GMT+8, so a value stored as 10:00 UTC is sent to a client as
 * 18:00.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_ebidding_supplier
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_ebidding_supplier")
@ApiModel(value = "purchase_ebidding_supplier对象", description = "竞价供应商")
public class PurchaseEbiddingSupplier extends BaseHeadEntity {
    /**
     * Java serialization checks this value to decide whether a stream matches the class. If it
     * changes, streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 竞价单号
     */
    @TableField(value = "ebidding_number")
    @ApiModelProperty(value = "竞价单号", position = 3)
    @SrmLength(max = 100)
    private String ebiddingNumber;


    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;


    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 6)
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 7)
    @SrmLength(max = 100)
    private String supplierName;


    /**
     * 协同方式
     */
    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "协同方式", position = 37)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String needCoordination;




    /**
     * 应标状态：0:未应标、1：已应标
     */
    @Dict(dicCode = "srmReplyStatus")
    @TableField(value = "reply_status")
    @ApiModelProperty(value = "应标状态：0:未应标、1：已应标", position = 8)
    @SrmLength(max = 100)
    private String replyStatus;

    /**
     * 应标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "reply_time")
    @ApiModelProperty(value = "应标时间", position = 9)
    private Date replyTime;



    /**
     * 中标状态：0：未中标、1：已中标
     */
    @TableField(value = "bidding_status")
    @ApiModelProperty(value = "中标状态：0：未中标、1：已中标", position = 10)
    @SrmLength(max = 100)
    private String biddingStatus;

    /**
     * 配额%
     */
    @TableField(value = "quota")
    @ApiModelProperty(value = "配额%", position = 11)
    @SrmLength(max = 100)
    private String quota;



    /**
     * 需方备注
     */
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 12)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 13)
    @SrmLength(max = 1000)
    private String supplierRemark;





    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 14)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 15)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 16)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 17)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 18)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 19)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 20)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 21)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 22)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 23)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 24)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 25)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 26)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 27)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 28)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 29)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 30)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 31)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 32)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 33)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 34)
    @SrmLength(max = 100)
    private String extendField;


    @TableField(value = "current_round")
    @ApiModelProperty(value = "currentRound", position = 35)
    private Integer currentRound;
}
