package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: sale_tender_project_refund
 */
@Data
@TableName("sale_tender_project_refund")
@Tag(name = "sale_tender_project_refund对象", description = "保证金退款信息-供应商")
public class SaleTenderProjectRefund extends BaseHeadEntity {

	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;
	
	/**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
	@TableField(value = "template_number")
	@Schema(description = "模板编码")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;
	/**保证金缴纳信息头Id*/
	@TableField(value = "head_id")
	@Schema(description = "保证金缴纳信息头Id")
	@SrmLength(max = 50)
	private String headId;
	/**招标项目id*/
	@Excel(name = "招标项目id", width = 15)
	@TableField(value = "tender_project_id")
	@Schema(description = "招标项目id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**分包id*/
	@Excel(name = "分包Id", width = 15)
	@TableField(value = "subpackage_id")
	@Schema(description = "分包Id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**管理id(供应商/采购退款行Id)*/
	@Excel(name = "管理id(供应商/采购退款行Id)", width = 15)
	@TableField(value = "relation_id")
	@Schema(description = "管理id(供应商/采购退款行Id)")
	@SrmLength(max = 50)
	private String relationId;
	/**投标单位账号*/
	@Excel(name = "投标单位账号", width = 15)
	@TableField(value = "supplier_account")
	@Schema(description = "投标单位账号")
	@SrmLength(max = 50)
	private String supplierAccount;
	/**投标单位名称*/
	@Excel(name = "投标单位名称", width = 15)
	@KeyWord
	@TableField(value = "supplier_name")
	@Schema(description = "投标单位名称")
	@SrmLength(max = 100)
	private String supplierName;
	/**退款账号*/
	@Excel(name = "退款账号", width = 15)
	@TableField(value = "refund_account")
	@Schema(description = "退款账号")
	@SrmLength(max = 50)
	private String refundAccount;
	/**退款账号户名*/
	@Excel(name = "退款账号户名", width = 15)
	@TableField(value = "refund_name")
	@Schema(description = "退款账号户名")
	@SrmLength(max = 100)
	private String refundName;
	/**开户行*/
	@Excel(name = "开户行", width = 15)
	@TableField(value = "bank_name")
	@Schema(description = "开户行")
	@SrmLength(max = 100)
	private String bankName;
	/**联行号*/
	@Excel(name = "联行号", width = 15)
	@TableField(value = "inter_bank_no")
	@Schema(description = "联行号")
	@SrmLength(max = 100)
	private String interBankNo;
	/**锁定金额*/
	@Excel(name = "锁定金额", width = 15)
	@TableField(value = "locked_amount")
	@Schema(description = "锁定金额")
	@SrmLength(max = 12)
	private BigDecimal lockedAmount;
	/**退款金额*/
	@Excel(name = "退款金额", width = 15)
	@TableField(value = "refund_amount")
	@Schema(description = "退款金额")
	@SrmLength(max = 12)
	private BigDecimal refundAmount;
	/**退款方式：0-虚拟子账号托管、1-其他*/
	@Excel(name = "退款方式：0-虚拟子账号托管、1-其他", width = 15)
	@TableField(value = "refund_type")
	@Schema(description = "退款方式：0-虚拟子账号托管、1-其他")
	@Dict("saleMarginCollectionType")
	@SrmLength(max = 100)
	private String refundType;
	/**状态：0-退款中, 1-已退款*/
	@Excel(name = "状态：0-退款中, 1-已退款", width = 15)
	@TableField(value = "status")
	@Schema(description = "状态：0-退款中, 1-已退款")
	@Dict("tenderRefundStatus")
	@SrmLength(max = 100)
	private String status;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;
}
