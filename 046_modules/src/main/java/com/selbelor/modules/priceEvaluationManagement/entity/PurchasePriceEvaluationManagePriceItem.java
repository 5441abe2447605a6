package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 核价管理-报价信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_price_evaluation_manage_price_item")
@Tag(name = "purchase_price_evaluation_manage_price_item对象", description = "核价管理-报价信息")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePriceEvaluationManagePriceItem extends BaseEntity {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 联查id
         */
        @Excel(name = "联查id", width = 15)
        @TableField(value = "document_id")
        @Schema(description = "联查id")
        private  String documentId;

        /**
         * 父节点id
         */
        @Excel(name = "父节点id", width = 15)
        @TableField(value = "document_parent_id")
        @Schema(description = "父节点id")
        private  String documentParentId;

        /**
         * 关联id
         */
        @Excel(name = "关联id", width = 15)
        @TableField(value = "relation_id")
        @Schema(description = "关联id")
        @SrmLength(max = 50)
        private  String relationId;

        /**
         * 头表id
         */
        @TableField(value = "head_id")
        @Schema(description = "头表id")
        @SrmLength(max = 50)
        private  String headId;

        /**
         * 供应商账号
         */
        @Excel(name = "供应商账号", width = 15)
        @TableField(value = "to_els_account")
        @Schema(description = "供应商账号")
        @SrmLength(max = 50)
        private  String toElsAccount;

        /**
         * 供应商ERP编码
         */
        @Excel(name = "供应商ERP编码", width = 15)
        @TableField(value = "supplier_code")
        @Schema(description = "供应商ERP编码")
        @SrmLength(max = 100)
        private  String supplierCode;

        /**
         * 供应商名称
         */
        @Excel(name = "供应商名称", width = 15)
        @TableField(value = "supplier_name")
        @Schema(description = "供应商名称")
        @SrmLength(max = 100)
        private  String supplierName;

        /**
         * 行状态：0新建1接受2拒绝
         */
        @Excel(name = "行状态：0新建1接受2拒绝", width = 15)
        @TableField(value = "item_status")
        @Schema(description = "行状态：0新建1接受2拒绝")
        @SrmLength(max = 100)
        private  String itemStatus;

        /**
         * 采购类型
         */
        @Excel(name = "采购类型", width = 15)
        @TableField(value = "purchase_type")
        @Schema(description = "采购类型")
        @SrmLength(max = 100)
        private  String purchaseType;

        /**
         * 采购周期
         */
        @TableField(value = "purchase_cycle")
        @Schema(description = "采购周期")
        @SrmLength(max = 100)
        private  String purchaseCycle;

        /**
         * 需求日期
         */
        @Excel(name = "需求日期", width = 15,format = "yyyy-MM-dd")
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
        @DateTimeFormat(pattern = "yyyy-MM-dd")
        @TableField(value = "require_date")
        @Schema(description = "需求日期")
        private  Date requireDate;

        /**
         * 需求数量
         */
        @Excel(name = "需求数量", width = 15)
        @TableField(value = "require_quantity")
        @Schema(description = "需求数量")
        @SrmLength(max = 12)
        private  BigDecimal requireQuantity;

        /**
         * 采购单位
         */
        @Excel(name = "采购单位", width = 15)
        @TableField(value = "purchase_unit")
        @Schema(description = "采购单位")
        @SrmLength(max = 100)
        private  String purchaseUnit;

        /**
         * 目标单价
         */
        @Excel(name = "目标单价", width = 15)
        @TableField(value = "future_price")
        @Schema(description = "目标单价")
        @SrmLength(max = 12)
        private  BigDecimal futurePrice;

        /**
         * 含税价
         */
        @Excel(name = "含税价", width = 15)
        @TableField(value = "price")
        @Schema(description = "含税价")
        @SrmLength(max = 12)
        private  BigDecimal price;

        /**
         * 净价
         */
        @Excel(name = "净价", width = 15)
        @TableField(value = "net_price")
        @Schema(description = "净价")
        @SrmLength(max = 12)
        private  BigDecimal netPrice;

        /**
         * 含税金额
         */
        @Excel(name = "含税金额", width = 15)
        @TableField(value = "tax_amount")
        @Schema(description = "含税金额")
        @SrmLength(max = 12)
        private  BigDecimal taxAmount;

        /**
         * 未税金额
         */
        @Excel(name = "未税金额", width = 15)
        @TableField(value = "net_amount")
        @Schema(description = "未税金额")
        @SrmLength(max = 12)
        private  BigDecimal netAmount;

        /**
         * 最近定价含税单价
         */
        @Excel(name = "最近定价含税单价", width = 15)
        @TableField(value = "final_price")
        @Schema(description = "最近定价含税单价")
        @SrmLength(max = 12)
        private  BigDecimal finalPrice;

        /**
         * 最近定价未税单价
         */
        @Excel(name = "最近定价未税单价", width = 15)
        @TableField(value = "final_net_price")
        @Schema(description = "最近定价未税单价")
        @SrmLength(max = 12)
        private  BigDecimal finalNetPrice;

        /**
         * 报价方式：0：常规报价、1：阶梯报价
         */
        @Excel(name = "报价方式：0：常规报价、1：阶梯报价", width = 15)
        @TableField(value = "quote_price_way")
        @Schema(description = "报价方式：0：常规报价、1：阶梯报价")
        @SrmLength(max = 100)
        private  String quotePriceWay;

        /**
         * 阶梯报价JSON
         */
        @Excel(name = "阶梯报价JSON", width = 15)
        @TableField(value = "ladder_price_json")
        @Schema(description = "阶梯报价JSON")
        @SrmLength(max = 1000)
        private  String ladderPriceJson;

        /**
         * 成本组成JSON
         */
        @Excel(name = "成本组成JSON", width = 15)
        @TableField(value = "cost_form_json")
        @Schema(description = "成本组成JSON")
        private  Object costFormJson;

        /**
         * 价格生效日期
         */
        @Excel(name = "价格生效日期", width = 15,format = "yyyy-MM-dd")
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
        @DateTimeFormat(pattern = "yyyy-MM-dd")
        @TableField(value = "effective_date")
        @Schema(description = "价格生效日期")
        private  Date effectiveDate;

        /**
         * 价格失效日期
         */
        @Excel(name = "价格失效日期", width = 15,format = "yyyy-MM-dd")
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
        @DateTimeFormat(pattern = "yyyy-MM-dd")
        @TableField(value = "expiry_date")
        @Schema(description = "价格失效日期")
        private  Date expiryDate;

        /**
         * 供应商id
         */
        @Excel(name = "供应商id", width = 15)
        @TableField(value = "supplier_id")
        @Schema(description = "供应商id")
        @SrmLength(max = 50)
        private  String supplierId;

        /**
         * 供应商报价时间
         */
        @Excel(name = "供应商报价时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        @TableField(value = "quote_time")
        @Schema(description = "供应商报价时间")
        private  Date quoteTime;

        /**
         * 来源类型
         */
        @Excel(name = "来源类型", width = 15)
        @TableField(value = "source_type")
        @Schema(description = "来源类型")
        @SrmLength(max = 100)
        private  String sourceType;

        /**
         * 来源单号
         */
        @Excel(name = "来源单号", width = 15)
        @TableField(value = "source_number")
        @Schema(description = "来源单号")
        @SrmLength(max = 100)
        private  String sourceNumber;

        /**
         * 来源单行号
         */
        @Excel(name = "来源单行号", width = 15)
        @TableField(value = "source_item_number")
        @Schema(description = "来源单行号")
        @SrmLength(max = 100)
        private  String sourceItemNumber;

        /**
         * 来源单行id
         */
        @Excel(name = "来源单行id", width = 15)
        @TableField(value = "source_item_id")
        @Schema(description = "来源单行id")
        @SrmLength(max = 50)
        private  String sourceItemId;

        /**
         * 需方备注
         */
        @Excel(name = "需方备注", width = 15)
        @TableField(value = "purchase_remark")
        @Schema(description = "需方备注")
        @SrmLength(max = 1000)
        private  String purchaseRemark;

        /**
         * 超核价标准
         */
        @Excel(name = "超核价标准", width = 15)
        @TableField(value = "evaluation_price_stander")
        @Schema(description = "超核价标准")
        @SrmLength(max = 100)
        private  String evaluationPriceStander;

        /**
         * fbk1
         */
        @Excel(name = "fbk1", width = 15)
        @TableField(value = "fbk1")
        @Schema(description = "fbk1")
        @SrmLength(max = 100)
        private  String fbk1;

        /**
         * fbk2
         */
        @Excel(name = "fbk2", width = 15)
        @TableField(value = "fbk2")
        @Schema(description = "fbk2")
        @SrmLength(max = 100)
        private  String fbk2;

        /**
         * fbk3
         */
        @Excel(name = "fbk3", width = 15)
        @TableField(value = "fbk3")
        @Schema(description = "fbk3")
        @SrmLength(max = 100)
        private  String fbk3;

        /**
         * fbk4
         */
        @Excel(name = "fbk4", width = 15)
        @TableField(value = "fbk4")
        @Schema(description = "fbk4")
        @SrmLength(max = 100)
        private  String fbk4;

        /**
         * fbk5
         */
        @Excel(name = "fbk5", width = 15)
        @TableField(value = "fbk5")
        @Schema(description = "fbk5")
        @SrmLength(max = 100)
        private  String fbk5;

        /**
         * fbk6
         */
        @Excel(name = "fbk6", width = 15)
        @TableField(value = "fbk6")
        @Schema(description = "fbk6")
        @SrmLength(max = 100)
        private  String fbk6;

        /**
         * fbk7
         */
        @Excel(name = "fbk7", width = 15)
        @TableField(value = "fbk7")
        @Schema(description = "fbk7")
        @SrmLength(max = 100)
        private  String fbk7;

        /**
         * fbk8
         */
        @Excel(name = "fbk8", width = 15)
        @TableField(value = "fbk8")
        @Schema(description = "fbk8")
        @SrmLength(max = 100)
        private  String fbk8;

        /**
         * fbk9
         */
        @Excel(name = "fbk9", width = 15)
        @TableField(value = "fbk9")
        @Schema(description = "fbk9")
        @SrmLength(max = 100)
        private  String fbk9;

        /**
         * fbk10
         */
        @Excel(name = "fbk10", width = 15)
        @TableField(value = "fbk10")
        @Schema(description = "fbk10")
        @SrmLength(max = 100)
        private  String fbk10;

        /**
         * fbk11
         */
        @Excel(name = "fbk11", width = 15)
        @TableField(value = "fbk11")
        @Schema(description = "fbk11")
        @SrmLength(max = 100)
        private  String fbk11;

        /**
         * fbk12
         */
        @Excel(name = "fbk12", width = 15)
        @TableField(value = "fbk12")
        @Schema(description = "fbk12")
        @SrmLength(max = 100)
        private  String fbk12;

        /**
         * fbk13
         */
        @Excel(name = "fbk13", width = 15)
        @TableField(value = "fbk13")
        @Schema(description = "fbk13")
        @SrmLength(max = 100)
        private  String fbk13;

        /**
         * fbk14
         */
        @Excel(name = "fbk14", width = 15)
        @TableField(value = "fbk14")
        @Schema(description = "fbk14")
        @SrmLength(max = 100)
        private  String fbk14;

        /**
         * fbk15
         */
        @Excel(name = "fbk15", width = 15)
        @TableField(value = "fbk15")
        @Schema(description = "fbk15")
        @SrmLength(max = 100)
        private  String fbk15;

        /**
         * fbk16
         */
        @Excel(name = "fbk16", width = 15)
        @TableField(value = "fbk16")
        @Schema(description = "fbk16")
        @SrmLength(max = 100)
        private  String fbk16;

        /**
         * fbk17
         */
        @Excel(name = "fbk17", width = 15)
        @TableField(value = "fbk17")
        @Schema(description = "fbk17")
        @SrmLength(max = 100)
        private  String fbk17;

        /**
         * fbk18
         */
        @Excel(name = "fbk18", width = 15)
        @TableField(value = "fbk18")
        @Schema(description = "fbk18")
        @SrmLength(max = 100)
        private  String fbk18;

        /**
         * fbk19
         */
        @Excel(name = "fbk19", width = 15)
        @TableField(value = "fbk19")
        @Schema(description = "fbk19")
        @SrmLength(max = 100)
        private  String fbk19;

        /**
         * fbk20
         */
        @Excel(name = "fbk20", width = 15)
        @TableField(value = "fbk20")
        @Schema(description = "fbk20")
        @SrmLength(max = 100)
        private  String fbk20;

        /**
         * 扩展字段
         */
        @Excel(name = "扩展字段", width = 15)
        @TableField(value = "extend_field")
        @Schema(description = "扩展字段")
        @SrmLength(max = 100)
        private  String extendField;

        /**
         * sourceId
         */
        @Excel(name = "sourceId", width = 15)
        @TableField(value = "source_id")
        @Schema(description = "sourceId")
        @SrmLength(max = 50)
        private  String sourceId;

}
