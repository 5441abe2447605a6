/*
 * Maps one row of the bidding_supplier table to a MyBatis-Plus entity that records one supplier's
 * place in a bidding document. It holds who the supplier is and how to reach it, its reply and
 * award state, scores and quota, viewing and quoting permissions, remarks, twenty spare string
 * columns fbk1 to fbk20, an extension field and a round counter. Lombok generates the accessors,
 * equals, hashCode and toString. Most string fields carry an @SrmLength ceiling, and coded fields
 * carry a @Dict dictionary code. The two Date fields share one "yyyy-MM-dd HH:mm:ss" pattern
 * across Jackson (in GMT+8), fastjson and Spring form binding, so they read and write the same
 * text.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * With chain set to true, each Lombok setter returns this, so calls can be strung together, for
 * example new BiddingSupplier().setHeadId(h).setSupplierName(n). Because callSuper is false,
 * equals and hashCode look only at the fields declared in this class and ignore anything inherited
 * from BaseHeadEntity. Two instances that differ only in inherited values therefore count as equal
 * and hash alike. That matters as soon as these objects go into a HashSet or serve as map keys,
 * because one of them can silently replace the other.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("bidding_supplier")
@ApiModel(value = "bidding_supplier对象", description = "招标供应商")
public class BiddingSupplier extends BaseHeadEntity {

    /**
     * Java serialization compares this constant when reading an object back. Holding it at 1L
     * keeps that check from failing with InvalidClassException just because the class was
     * recompiled. Any real change to the field layout must still stay compatible on its own.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 项目Id
     */
    @TableField(value = "project_id")
    @ApiModelProperty(value = "项目Id",position = 2)
    @SrmLength(max = 50)
    private String projectId;

    @TableField(value = "head_item")
    @ApiModelProperty(value = "分包行号",position = 2)
    @SrmLength(max = 100)
    private String headItem;

    /**
     * Name of the lot whose line number is kept in headItem, stored in head_name with the same
     * 100-character cap. The two fields sit side by side, so a maintainer who changes one should
     * check whether the other needs to change too.
     */
    @TableField(value = "head_name")
    @ApiModelProperty(value = "分包名称",position = 2)
    @SrmLength(max = 100)
    private String headName;

    /**
     * 招标单号
     */
    @TableField(value = "bidding_number")
    @ApiModelProperty(value = "招标单号",position = 3)
    @SrmLength(max = 100)
    private String biddingNumber;

    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 4)
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 6)
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 7)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 应标状态：0:未应标、1：已应标
     */
    @TableField(value = "reply_status")
    @ApiModelProperty(value = "应标状态：0:未应标、1：已应标",position = 8)
    @Dict(dicCode = "srmBiddingReplyStatus")
    @SrmLength(max = 100)
    private String replyStatus;

    /**
     * 应标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat (pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "reply_time")
    @ApiModelProperty(value = "应标时间",position = 9)
    private Date replyTime;

    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型",position = 57)
    @Dict(dicCode = "supplierSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 联系人
     */
    @TableField(value = "contacts")
    @ApiModelProperty(value = "联系人",position = 57)
    @SrmLength(max = 100)
    private String contacts;

    /**
     * 总分
     */
    @TableField(value = "total_score")
    @ApiModelProperty(value = "总分",position = 57)
    @SrmLength(max = 100)
    private String totalScore;

    /**
     * 电话
     */
    @TableField(value = "phone")
    @ApiModelProperty(value = "电话",position = 57)
    @SrmLength(max = 100)
    private String phone;

    /**
     * 邮件
     */
    @TableField(value = "email")
    @ApiModelProperty(value = "邮件",position = 57)
    @SrmLength(max = 100)
    private String email;

    /**
     * 资格审核结果
     */
    @TableField(value = "is_qua_check_result")
    @ApiModelProperty(value = "资格审核结果",position = 57)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String quaCheckResult;

    /**
     * 是否评委推荐人
     */
    @TableField(value = "is_recommend")
    @ApiModelProperty(value = "是否评委推荐人",position = 57)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String recommend;

    /**
     * 是否决标
     */
    @TableField(value = "is_bid_eva")
    @ApiModelProperty(value = "是否决标",position = 57)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String bidEva;

    /**
     * 查看标书权限
     */
    @TableField(value = "is_bid_check")
    @ApiModelProperty(value = "查看标书权限",position = 20)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String bidCheck;

    /**
     * 投标权限
     */
    @TableField(value = "is_bid_quote")
    @ApiModelProperty(value = "投标权限",position = 20)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String bidQuote;

    /**
     * 中标状态：0：未中标、1：已中标
     */
    @TableField(value = "bidding_status")
    @ApiModelProperty(value = "中标状态：0：未中标、1：已中标",position = 10)
    @Dict(dicCode = "biddingStatus")
    @SrmLength(max = 100)
    private String biddingStatus;

    //配额%
    @TableField(value = "quota")
    @ApiModelProperty(value = "配额%",position = 11)
    @SrmLength(max = 100)
    private String quota;

    /**
     * 需方备注
     */
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注",position = 12)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注",position = 13)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * 价格分
     */
    @TableField(value = "price_score")
    @ApiModelProperty(value = "价格分",position = 13)
    @SrmLength(max = 12)
    private BigDecimal priceScore;

    /**
     * 定标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat (pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "confirm_bid_time")
    @ApiModelProperty(value = "定标时间",position = 83)
    private Date confirmBidTime;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 9)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 14)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 15)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 16)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 17)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 18)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 19)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 20)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 21)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 22)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 23)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11",position = 24)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position = 25)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position = 26)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position = 27)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position = 28)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position = 29)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position = 30)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position = 31)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position = 32)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position = 33)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 34)
    @SrmLength(max = 100)
    private String extendField;

    /**
     * currentRound
     */
    @TableField(value = "current_round")
    @ApiModelProperty(value = "currentRound",position = 35)
    private Integer currentRound;

}
