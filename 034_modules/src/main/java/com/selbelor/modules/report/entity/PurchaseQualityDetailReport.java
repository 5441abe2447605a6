/*
 * Maps each row of the purchase_quality_detail_report table to one object, and holds a voucher
 * line with its supplier, organisation, order, material, prices, referenced voucher and inspection
 * result. MyBatis-Plus reads and writes each field through the column named in its @TableField,
 * and Jackson and Spring format the single date field as yyyy-MM-dd. There is no hand-written
 * logic: Lombok generates every accessor, and the project's own @Dict, @KeyWord and @SrmLength
 * annotations only carry settings that other code reads. Renaming a field is therefore safe only
 * when its @TableField column is left as it is.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_quality_detail_report")
@ApiModel(value="purchase_quality_detail_report对象", description="批次质检明细")
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class PurchaseQualityDetailReport extends BaseHeadEntity {

    /**
     * Java serialization compares this value with the one stored in a serialized stream and throws
     * InvalidClassException if they differ. Keeping it fixed at 1 lets data written earlier still
     * be read after fields are added. Changing it makes all such earlier data unreadable.
     */
    private static final long serialVersionUID = 1L;

	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号", hidden = true)
	@TableField(value = "to_els_account")
	@KeyWord
    @SrmLength(max = 50)
	private String toElsAccount;
	
	/**relationId*/
	@ApiModelProperty(value = "relationId",position = 2)
	@TableField(value ="relation_id" )
    @SrmLength(max = 50)
	private String relationId;
	
	/**移动类型*/
	@ApiModelProperty(value = "移动类型",position = 3)
	@TableField(value ="move_type" )
    @SrmLength(max = 100)
	private String moveType;
	
	/**凭证号*/
	@ApiModelProperty(value = "凭证号",position = 4)
	@TableField(value ="voucher_number" )
	@KeyWord
    @SrmLength(max = 1000)
	private String voucherNumber;
	
	/**凭证行号*/
	@ApiModelProperty(value = "凭证行号",position = 5)
	@TableField(value ="voucher_item_number" )
    @SrmLength(max = 100)
	private String voucherItemNumber;
	
	/**凭证状态*/
	@ApiModelProperty(value = "凭证状态",position = 6)
	@TableField(value ="voucher_status" )
	@Dict(dicCode = "srmVoucherStatus")
    @SrmLength(max = 100)
	private String voucherStatus;
	
	/**检验单状态：0新建，1检验中，2检验完成*/
	@ApiModelProperty(value = "检验单状态：0新建，1检验中，2检验完成",position = 7)
	@TableField(value ="check_status" )
	@Dict(dicCode = "srmCheckStatus")
    @SrmLength(max = 100)
	private String checkStatus;
	
	/**凭证数量*/
	@ApiModelProperty(value = "凭证数量",position = 8)
	@TableField(value ="voucher_quantity" )
    @SrmLength(max = 12 , scopeTitle = "凭证数量",scopeI18key = "i18n_field_voucherQuantity")
	private BigDecimal voucherQuantity;

	/**凭证日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "凭证日期",position = 9)
	@TableField(value ="voucher_date" )
	private Date voucherDate;
	
	/**供应商编码*/
	@ApiModelProperty(value = "供应商编码",position = 10)
	@TableField(value ="supplier_code" )
    @SrmLength(max = 50)
	private String supplierCode;
	
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称",position = 11)
	@TableField(value ="supplier_name" )
	@KeyWord
    @SrmLength(max = 100)
	private String supplierName;
	
	/**工厂代码*/
	@ApiModelProperty(value = "工厂代码",position = 12)
	@TableField(value ="factory" )
    @SrmLength(max = 100)
	private String factory;
	
	/**工厂名称*/
	@ApiModelProperty(value = "工厂名称",position = 13)
	@TableField(value ="factory_name" )
    @SrmLength(max = 100)
	private String factoryName;
	
	/**采购组织*/
	@ApiModelProperty(value = "采购组织",position = 14)
	@TableField(value ="purchase_org" )
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
	dictTable = "purchase_organization_info",
	dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private String purchaseOrg;
	
	/**采购组织名称*/
	@ApiModelProperty(value = "采购组织名称",position = 15)
	@TableField(value ="purchase_org_name" )
    @SrmLength(max = 100)
	private String purchaseOrgName;
	
	/**采购组代码*/
	@ApiModelProperty(value = "采购组代码",position = 16)
	@TableField(value ="purchase_group" )
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private String purchaseGroup;
	
	/**采购组名称*/
	@ApiModelProperty(value = "采购组名称",position = 17)
	@TableField(value ="purchase_group_name" )
    @SrmLength(max = 100)
	private String purchaseGroupName;
	
	/**公司代码*/
	@ApiModelProperty(value = "公司代码",position = 18)
	@TableField(value ="company" )
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private String company;
	
	/**公司名称*/
	@ApiModelProperty(value = "公司名称",position = 19)
	@TableField(value ="company_name" )
    @SrmLength(max = 100)
	private String companyName;
	
	/**orderNumber*/
	@ApiModelProperty(value = "orderNumber",position = 20)
	@TableField(value ="order_number" )
    @SrmLength(max = 100)
	private String orderNumber;
	
	/**订单行号*/
	@ApiModelProperty(value = "订单行号",position = 21)
	@TableField(value ="order_item_number" )
    @SrmLength(max = 100)
	private String orderItemNumber;
	
	/**物料编码*/
	@ApiModelProperty(value = "物料编码",position = 22)
	@TableField(value ="material_number" )
    @SrmLength(max = 100)
	private String materialNumber;
	
	/**物料ID*/
	@TableField(value ="material_id" )
	@ApiModelProperty(value = "物料唯一标识",position = 9)
    @SrmLength(max = 50)
	private String materialId;
	
	/**物料描述*/
	@ApiModelProperty(value = "物料描述",position = 23)
	@TableField(value ="material_desc" )
    @SrmLength(max = 1000)
	private String materialDesc;
	
	/**含税价*/
	@ApiModelProperty(value = "含税价",position = 24)
	@TableField(value ="price" )
    @SrmLength(max = 12 , scopeTitle = "含税价",scopeI18key = "i18n_field_price")
	private BigDecimal price;
	
	/**净价*/
	@ApiModelProperty(value = "净价",position = 25)
	@TableField(value ="net_price" )
    @SrmLength(max = 12 , scopeTitle = "净价",scopeI18key = "i18n_field_netPrice")
	private BigDecimal netPrice;
	
	/**参考凭证号*/
	@ApiModelProperty(value = "参考凭证号",position = 26)
	@TableField(value ="ref_voucher_number" )
    @SrmLength(max = 100)
	private String refVoucherNumber;
	
	/**参考凭证行号*/
	@ApiModelProperty(value = "参考凭证行号",position = 27)
	@TableField(value ="ref_voucher_item_number" )
    @SrmLength(max = 100)
	private String refVoucherItemNumber;
	
	/**参考凭证id*/
	@ApiModelProperty(value = "参考凭证id",position = 28)
	@TableField(value ="ref_voucher_id" )
    @SrmLength(max = 50)
	private String refVoucherId;
	
	/**参考凭证行id*/
	@ApiModelProperty(value = "参考凭证行id",position = 29)
	@TableField(value ="ref_voucher_item_id" )
    @SrmLength(max = 50)
	private String refVoucherItemId;
	
	/**质检标识/免检/待检*/
	@ApiModelProperty(value = "质检标识/免检/待检",position = 30)
	@TableField(value ="check_type" )
    @SrmLength(max = 100)
	private String checkType;
	
	/**检验单号*/
	@ApiModelProperty(value = "检验单号",position = 31)
	@TableField(value ="check_number" )
    @SrmLength(max = 100)
	private String checkNumber;
	
	/**检验单行号*/
	@ApiModelProperty(value = "检验单行号",position = 32)
	@TableField(value ="check_item_number" )
    @SrmLength(max = 100)
	private String checkItemNumber;
	
	/**检验结果*/
	@ApiModelProperty(value = "检验结果",position = 33)
	@TableField(value ="test_result" )
	@Dict(dicCode = "srmCheckResult")
    @SrmLength(max = 1000 , scopeTitle = "检验结果",scopeI18key = "i18n_field_testResult")
	private String testResult;
	
	/**不良品数量：质检员手工录入*/
	@ApiModelProperty(value = "不良品数量：质检员手工录入",position = 34)
	@TableField(value ="number_defective_products" )
    @SrmLength(max = 12 , scopeTitle = "不良品数量",scopeI18key = "i18n_field_numberDefectiveProducts")
	private BigDecimal numberDefectiveProducts;
	
	/**来源类型*/
	@ApiModelProperty(value = "来源类型",position = 35)
	@TableField(value ="source_type" )
    @SrmLength(max = 100)
	private String sourceType;
	
	/**来源ID*/
	@ApiModelProperty(value = "来源ID",position = 36)
	@TableField(value ="source_id" )
    @SrmLength(max = 50)
	private String sourceId;
	
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 37)
	@TableField(value ="fbk1" )
    @SrmLength(max = 100)
	private String fbk1;
	
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 38)
	@TableField(value ="fbk2" )
    @SrmLength(max = 100)
	private String fbk2;
	
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 39)
	@TableField(value ="fbk3" )
    @SrmLength(max = 100)
	private String fbk3;
	
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 40)
	@TableField(value ="fbk4" )
    @SrmLength(max = 100)
	private String fbk4;
		
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 41)
	@TableField(value ="fbk5" )
    @SrmLength(max = 100)
	private String fbk5;
	
}
