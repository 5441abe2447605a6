package com.selbelor.modules.newbidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A supplier invited to a tender (new bidding): its reply, costs paid, and the opening and result
 * of its technical and business bids.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("tender_supplier")
@ApiModel(value = "tender_supplier对象", description = "招标供应商")
public class TenderSupplier extends BaseHeadEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Equality and hash code cover only the fields declared in this class, not inherited ones. Two
     * records that differ only in inherited fields therefore count as equal.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id")
    private String headId;

    @TableField(value = "bidding_number")
    @ApiModelProperty(value = "招标单号")
    private String biddingNumber;

    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号")
    private String toElsAccount;

    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码")
    private String supplierCode;

    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称")
    private String supplierName;

    @TableField(value = "company")
    @ApiModelProperty(value = "公司")
    private String company;

    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型")
    private String sourceType;

    @TableField(value = "reply_status")
    @ApiModelProperty(value = "应标状态")
    private String replyStatus;

    /**
     * Dates are written as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the server's zone, and are
     * parsed from the same pattern on input.
     */
    @TableField(value = "reply_time")
    @ApiModelProperty(value = "应标时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date replyTime;

    /**
     * The yes/no flags here are String columns, so compare their codes as text.
     */
    @TableField(value = "tender")
    @ApiModelProperty(value = "是否投标")
    private String tender;

    @TableField(value = "qualification_view")
    @ApiModelProperty(value = "资格审查意见")
    private String qualificationView;

    /**
     * Nothing here marks the deposit as settled, so compare the paid amount with this one. Use
     * compareTo rather than equals: BigDecimal equals also compares scale, so 2.0 does not equal
     * 2.00.
     */
    @TableField(value = "security_cost")
    @ApiModelProperty(value = "保证金")
    private BigDecimal securityCost;

    @TableField(value = "to_security_cost")
    @ApiModelProperty(value = "已缴保证金")
    private BigDecimal toSecurityCost;

    @TableField(value = "biding_doc_cost")
    @ApiModelProperty(value = "标书费")
    private BigDecimal bidingDocCost;

    /**
     * Technical and business bids are opened separately, each with its own opener, time,
     * attachment and pass flag. Only the technical bid has a score.
     */
    @TableField(value = "technology_open_bid")
    @ApiModelProperty(value = "技术标已开标")
    private String technologyOpenBid;

    @TableField(value = "technology_open_by")
    @ApiModelProperty(value = "技术标开标人")
    private String technologyOpenBy;

    @TableField(value = "technology_open_time")
    @ApiModelProperty(value = "技术标开标时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date technologyOpenTime;

    @TableField(value = "technology_attachment")
    @ApiModelProperty(value = "技术标附件")
    private String technologyAttachment;

    @TableField(value = "technology_pass")
    @ApiModelProperty(value = "技术标是否通过")
    private String technologyPass;

    @TableField(value = "technology_score")
    @ApiModelProperty(value = "技术标得分")
    private BigDecimal technologyScore;

    @TableField(value = "business_open_bid")
    @ApiModelProperty(value = "商务标已开标")
    private String businessOpenBid;

    @TableField(value = "business_open_by")
    @ApiModelProperty(value = "商务标开标人")
    private String businessOpenBy;

    @TableField(value = "business_open_time")
    @ApiModelProperty(value = "商务标开标时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date businessOpenTime;

    @TableField(value = "business_attachment")
    @ApiModelProperty(value = "商务标附件")
    private String businessAttachment;

    @TableField(value = "business_pass")
    @ApiModelProperty(value = "商务标是否通过")
    private String businessPass;

    /**
     * The row number is stored as text, so sorting on this column goes by characters and puts 10
     * before 2.
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号")
    private String itemNumber;

    @TableField(value = "bid_check")
    @ApiModelProperty(value = "查看标书权限")
    private String bidCheck;

    @TableField(value = "bid_quote")
    @ApiModelProperty(value = "投标权限")
    private String bidQuote;

    @TableField(value = "qua_check_result")
    @ApiModelProperty(value = "资格审核结果")
    private String quaCheckResult;

    @TableField(value = "bid_eva")
    @ApiModelProperty(value = "是否决标")
    private String bidEva;

    @TableField(value = "recommend")
    @ApiModelProperty(value = "是否评委推荐人")
    private String recommend;

    /**
     * The codes are the strings 0 and 1, not numbers.
     */
    @TableField(value = "bidding_status")
    @ApiModelProperty(value = "中标状态：0：未中标、1：已中标")
    private String biddingStatus;

    /**
     * The quota is a percentage held as text, for example "60" and "40" for a 60/40 split. It must
     * be parsed before summing across suppliers.
     */
    @TableField(value = "quota")
    @ApiModelProperty(value = "配额%")
    private String quota;

    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注")
    private String purchaseRemark;

    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注")
    private String supplierRemark;

    @TableField(value = "confirm_bid_time")
    @ApiModelProperty(value = "定标时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date confirmBidTime;

    /**
     * This is a boxed Integer, so it can be null before any round starts. Unboxing it without a
     * check throws.
     */
    @TableField(value = "current_round")
    @ApiModelProperty(value = "当前轮次")
    private Integer currentRound;

    /** 供应商附件（不存表） */
    @TableField(exist = false)
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
