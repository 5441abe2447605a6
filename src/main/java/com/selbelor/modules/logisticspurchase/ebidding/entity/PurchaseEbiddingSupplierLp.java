/*
 * Maps one row of the purchase_ebidding_supplier_lp table to an object through MyBatis-Plus, with
 * each field bound by @TableField to its column. Lombok's @Data generates accessors, equals,
 * hashCode and toString. @Accessors(chain = true) makes each setter return this, so new
 * PurchaseEbiddingSupplierLp().setHeadId(h).setReplyStatus("0") builds a row in one expression.
 * With callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * whatever BaseHeadEntity declares, so two instances that differ only in inherited fields are
 * equal. Swagger orders the properties in API docs by position, which puts needCoordination (37)
 * after currentRound (35).
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 竞价供应商
 */
@Data
@TableName("purchase_ebidding_supplier_lp")
@ApiModel(value="purchase_ebidding_supplier对象", description="竞价供应商")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseEbiddingSupplierLp extends BaseHeadEntity {
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头表id",position = 2)
	@SrmLength(max = 50)
    private String headId;
    /**竞价单号*/
	@TableField("ebidding_number")
	@ApiModelProperty(value = "竞价单号",position = 3)
	@SrmLength(max = 100)
    private String ebiddingNumber;
    /**行号*/
    @TableField("item_number")
	@ApiModelProperty(value = "行号",position = 4)
	@SrmLength(max = 100)
    private String itemNumber;
    /**供应商账号*/
    @TableField("to_els_account")
	@ApiModelProperty(value = "供应商账号",position = 5)
	@SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 6)
	@SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 7)
	@SrmLength(max = 100)
    private String supplierName;
    /**协同方式*/
    @TableField("is_need_coordination")
    @ApiModelProperty(value = "协同方式",position = 37)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String needCoordination;
    /**应标状态*/
    @Dict(dicCode = "srmReplyStatus")
    @TableField("reply_status")
	@ApiModelProperty(value = "应标状态：0:未应标、1：已应标",position = 8)
	@SrmLength(max = 100)
    private String replyStatus;
    /**应标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("reply_time")
	@ApiModelProperty(value = "应标时间",position = 9)
    private Date replyTime;
    /**中标状态*/
    @TableField("bidding_status")
	@ApiModelProperty(value = "中标状态：0：未中标、1：已中标",position = 10)
	@SrmLength(max = 100)
    private String biddingStatus;
    /**配额%*/
    @TableField("quota")
	@ApiModelProperty(value = "配额%",position = 11)
	@SrmLength(max = 100)
    private String quota;
    /**需方备注*/
    @TableField("purchase_remark")
	@ApiModelProperty(value = "需方备注",position = 12)
	@SrmLength(max = 1000)
    private String purchaseRemark;
    /**供方备注*/
    @TableField("supplier_remark")
	@ApiModelProperty(value = "供方备注",position = 13)
	@SrmLength(max = 1000)
    private String supplierRemark;
    /**fbk1*/
    @TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 14)
	@SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 15)
	@SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 16)
	@SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 17)
	@SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 18)
	@SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 19)
	@SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 20)
	@SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 21)
	@SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 22)
	@SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 23)
	@SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
	@ApiModelProperty(value = "fbk11",position = 24)
	@SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
	@ApiModelProperty(value = "fbk12",position = 25)
	@SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
	@ApiModelProperty(value = "fbk13",position = 26)
	@SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
	@ApiModelProperty(value = "fbk14",position = 27)
	@SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
	@ApiModelProperty(value = "fbk15",position = 28)
	@SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
	@ApiModelProperty(value = "fbk16",position = 29)
	@SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
	@ApiModelProperty(value = "fbk17",position = 30)
	@SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
	@ApiModelProperty(value = "fbk18",position = 31)
	@SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
	@ApiModelProperty(value = "fbk19",position = 32)
	@SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
	@ApiModelProperty(value = "fbk20",position = 33)
	@SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField("extend_field")
	@ApiModelProperty(value = "扩展字段",position = 34)
	@SrmLength(max = 100)
    private String extendField;
    /**当前轮次*/
    @TableField("current_round")
	@ApiModelProperty(value = "currentRound",position = 35)
    private Integer currentRound;
}
