/*
 * Carries one line of a make-up order and has no behavior of its own. Each field maps to a column
 * through MyBatis-Plus @TableField and is described for Swagger through @ApiModelProperty. A line
 * points to its header via headId and to source documents via sudocid and sudocdtlid. It holds
 * goods references, prices, invalidation and reconciliation state, and make-up line and document
 * numbers, with prices, amounts and rates as BigDecimal so values such as 0.13 stay exact. JSON
 * reads and writes replyTime with time of day and invalidtime as a date only, both in GMT+8, while
 * confirmdate has no format annotation and falls back to the library defaults.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class RecMakeUpOrderItemDTO extends BaseEntity {

    /**
     * Pins the serialization version to 1 rather than letting the JVM derive one from the class
     * shape. Adding or removing a field here then does not by itself change the identifier that
     * serialized copies are checked against, so older streams still match. Any field that is
     * dropped is simply ignored when reading them back.
     */
    private static final long serialVersionUID = 1L;
    /** head_id */
    @ApiModelProperty(value = "head_id", position = 2)
    @TableField(value = "head_id")
    private String headId;
    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;
    /**采购方els账号*/
    @ApiModelProperty(value = "采购方els账号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;
    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 5)
    @TableField(value = "bus_account")
    private String busAccount;
    /**回复*/
    @ApiModelProperty(value = "回复", position = 6)
    @TableField(value = "reply")
    private String reply;
    /**回复时间*/
    @ApiModelProperty(value = "回复时间", position = 7)
    @TableField(value = "reply_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date replyTime;
    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 8)
    @TableField(value = "create_by_id")
    private String createById;
    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 9)
    @TableField(value = "update_by_id")
    private String updateById;
    /**extendfields*/
    @ApiModelProperty(value = "extendfields", position = 10)
    @TableField(value = "extendfields")
    private Object extendfields;
    /**保管账ID*/
    @ApiModelProperty(value = "保管账ID", position = 11)
    @TableField(value = "storageid")
    private String storageid;
    /**货品明细ID*/
    @ApiModelProperty(value = "货品明细ID", position = 12)
    @TableField(value = "goodsdtlid")
    private String goodsdtlid;
    /**货品ID*/
    @ApiModelProperty(value = "货品ID", position = 13)
    @TableField(value = "goodsid")
    private String goodsid;
    /**使用单位*/
    @ApiModelProperty(value = "使用单位", position = 14)
    @TableField(value = "goodsuseunit")
    @Dict(dicCode = "goodsuseunit")
    private String goodsuseunit;
    /**单价*/
    @ApiModelProperty(value = "单价", position = 15)
    @TableField(value = "unitprice")
    private BigDecimal unitprice;
    /**金额*/
    @ApiModelProperty(value = "金额", position = 16)
    @TableField(value = "total_line")
    private BigDecimal totalLine;
    /**税率*/
    @ApiModelProperty(value = "税率", position = 17)
    @TableField(value = "taxrate")
    private BigDecimal taxrate;
    /**成本单价*/
    @ApiModelProperty(value = "成本单价", position = 18)
    @TableField(value = "costingprice")
    private BigDecimal costingprice;
    /**成本金额*/
    @ApiModelProperty(value = "成本金额", position = 19)
    @TableField(value = "costingmoney")
    private BigDecimal costingmoney;
    /**质量状态*/
    @ApiModelProperty(value = "质量状态", position = 20)
    @TableField(value = "goodsstatusid")
    private String goodsstatusid;
    /**委托人ID*/
    @ApiModelProperty(value = "委托人ID", position = 21)
    @TableField(value = "consignerid")
    private String consignerid;
    /**承付模式*/
    @ApiModelProperty(value = "承付模式", position = 22)
    @TableField(value = "paymode")
    @Dict(dicCode = "paymentTerm")
    private String paymode;
    /**控制天数*/
    @ApiModelProperty(value = "控制天数", position = 23)
    @TableField(value = "value_n")
    private String valueN;
    /**结算方式*/
    @ApiModelProperty(value = "结算方式", position = 24)
    @TableField(value = "settletypeid")
    @Dict(dicCode = "settletypeid")
    private String settletypeid;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 25)
    @TableField(value = "memo")
    private String memo;
    /**剂型*/
    @ApiModelProperty(value = "剂型", position = 26)
    @TableField(value = "medicinetype")
    @Dict(dicCode = "medicinetype")
    private String medicinetype;
    /**采购员ID*/
    @ApiModelProperty(value = "采购员ID", position = 27)
    @TableField(value = "supplyerid")
    private String supplyerid;
    /**采购部门ID*/
    @ApiModelProperty(value = "采购部门ID", position = 28)
    @TableField(value = "zxdeptid")
    private String zxdeptid;
    /**备案货品信息ID*/
    @ApiModelProperty(value = "备案货品信息ID", position = 29)
    @TableField(value = "redtlid")
    private String redtlid;
    /**作废标志*/
    @ApiModelProperty(value = "作废标志", position = 30)
    @TableField(value = "invalidflag")
    @Dict(dicCode = "yn")
    private String invalidflag;
    /**作废日期*/
    @ApiModelProperty(value = "作废日期", position = 31)
    @TableField(value = "invalidtime")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date invalidtime;
    /**采购部门ID*/
    @ApiModelProperty(value = "采购部门ID", position = 32)
    @TableField(value = "deptid")
    private String deptid;
    /**作废人ID*/
    @ApiModelProperty(value = "作废人ID", position = 33)
    @TableField(value = "invalidmanid")
    private String invalidmanid;
    /**总单id*/
    @ApiModelProperty(value = "总单id", position = 34)
    @TableField(value = "sudocid")
    private String sudocid;
    /**细单id*/
    @ApiModelProperty(value = "细单id", position = 35)
    @TableField(value = "sudocdtlid")
    private String sudocdtlid;
    /**是否已对账*/
    @ApiModelProperty(value = "是否已对账", position = 35)
    @TableField(value = "is_reconciliation")
    @Dict(dicCode = "yn")
    private String reconciliation;
    /**对账单号*/
    @ApiModelProperty(value = "对账单号", position = 35)
    @TableField(value = "reconciliation_number")
    private String reconciliationNumber;
    /**
     * 补差行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "补差行号", position = 6)
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 补差单号
     */
    @ApiModelProperty(value = "补差单号", position = 8)
    @TableField("deduct_number")
    private String deductNumber;
    /**
     * 总金额 （汇总行含税金额）
     */
    @ApiModelProperty(value = "总金额 （汇总行含税金额）", position = 8)
    @TableField("total")
    private BigDecimal total;
    /**
     * 总成本 （汇总行不含税总额）
     */
    @ApiModelProperty(value = "总成本 （汇总行不含税总额）", position = 8)
    @TableField("totalcost")
    private BigDecimal totalcost;
    /**
     * 使用状态
     */
    @ApiModelProperty(value = "使用状态", position = 8)
    @TableField("usestatus")
    @Dict(dicCode = "ljusestatus")
    private String usestatus;
    /**
     * 发货人ID
     */
    @ApiModelProperty(value = "发货人ID", position = 8)
    @TableField("deputyid")
    private String deputyid;
    /**
     * 确认日期
     */
    @ApiModelProperty(value = "确认日期", position = 26)
    @TableField("confirmdate")
    private Date confirmdate;
    /**
     * 单据类型
     */
    @ApiModelProperty(value = "单据类型", position = 26)
    @TableField("sutypeid")
    private String sutypeid;
    /**
     * 供应商ID
     */
    @ApiModelProperty(value = "供应商ID", position = 33)
    @TableField("supplyid")
    private String supplyid;
    /**
     * 独立单元ID
     */
    @ApiModelProperty(value = "独立单元ID", position = 34)
    @TableField("entryid")
    private String entryid;



}
