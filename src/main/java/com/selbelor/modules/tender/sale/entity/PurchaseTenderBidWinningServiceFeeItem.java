/*
 * Maps one row of the purchase_tender_bid_winning_service_fee_item table through MyBatis-Plus,
 * recording one payment against a header id, a tender project and a subpackage, with amount,
 * payment type and time. Lombok generates the accessors, equality and toString, and chained
 * accessors make each setter return the same instance, so a row can be built as new
 * PurchaseTenderBidWinningServiceFeeItem().setTenderProjectId(p).setPaymentAmount(a). The same
 * fields drive Excel columns, the OpenAPI schema and the translation of paymentType through the
 * tenderBidWinningServiceFeeItemPaymentType dictionary. paymentTime uses yyyy-MM-dd HH:mm:ss for
 * JSON output in GMT+8, for Spring form binding and for Excel.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/** 
 * @Description: purchase_tender_bid_winning_service_fee_item对象 
 */
@Data
@Accessors(chain = true)
@TableName("purchase_tender_bid_winning_service_fee_item")
@Tag(name="purchase_tender_bid_winning_service_fee_item对象", description="中标服务费行")
public class PurchaseTenderBidWinningServiceFeeItem extends BaseEntity {

	/**
	 * Changing this constant makes Java serialization reject forms of this class written under the
	 * old value, so it should stay at 1L unless old serialized copies are meant to be discarded.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 保证金缴纳信息头Id
     */
    @TableField(value = "head_id")
	@Schema(description = "保证金缴纳信息头Id")
    private String headId;
	/**招标项目id*/
	@Excel(name = "招标项目id", width = 15)
    @TableField(value = "tender_project_id")
    @Schema(description = "招标项目id")
	private String tenderProjectId;
	/**分包Id*/
	@Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
	private String subpackageId;
	/**缴纳方式:0-现金缴纳,1-保证金抵扣*/
	@Excel(name = "缴纳方式:0-现金缴纳,1-保证金抵扣", width = 15)
    @TableField(value = "payment_type")
    @Schema(description = "缴纳方式:0-现金缴纳,1-保证金抵扣")
    @Dict("tenderBidWinningServiceFeeItemPaymentType")
	private String paymentType;
	/**缴纳金额*/
	@Excel(name = "缴纳金额", width = 15)
    @TableField(value = "payment_amount")
    @Schema(description = "缴纳金额")
	private BigDecimal paymentAmount;
	/**缴纳时间*/
	@Excel(name = "缴纳时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "payment_time")
    @Schema(description = "缴纳时间")
	private Date paymentTime;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
	private String fbk5;
	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
	private String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
	private String updateById;
}
