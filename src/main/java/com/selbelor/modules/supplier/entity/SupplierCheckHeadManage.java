/*
 * Maps one row of the supplier_check_head_manage table: a supplier's company and operating details
 * from a supplier survey, linked to its head record through headId. Each column is mapped with
 * @TableField and carries @Excel export settings, a Swagger position from 2 to 76 and an
 * @SrmLength limit. The three date fields read and write as yyyy-MM-dd, with JSON fixed to GMT+8.
 * supplierType, paymentMethod and currency are tagged with dictionary codes, and businessScope,
 * remark and extendField are typed Object with a 65535 limit. The fifty spare text columns fbk1 to
 * fbk50 each allow 100 characters.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("supplier_check_head_manage")
@ApiModel(value="supplier_check_head_manage对象", description="供应商调查表--公司经营状况")
public class SupplierCheckHeadManage extends BaseEntity {

    /**
     * Fixes the serial form's version at 1, so objects serialized before a recompile still load if
     * the fields change compatibly; changing this value makes previously serialized instances fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position=2)
    @SrmLength(max = 50)
	private String headId;

	/**供应商ELS账号*/
	@Excel(name = "供应商ELS账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position=3)
    @SrmLength(max = 50)
	private String toElsAccount;

	/**供应商全称*/
	@Excel(name = "供应商全称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商全称",position=4)
    @SrmLength(max = 100)
	private String supplierName;

	/**拟供货物名称*/
	@Excel(name = "拟供货物名称", width = 15)
	@TableField(value = "propose_goods")
	@ApiModelProperty(value = "拟供货物名称",position=5)
    @SrmLength(max = 200)
	private String proposeGoods;

	/**供应商类型*/
	@Excel(name = "供应商类型", width = 15)
	@TableField(value = "supplier_type")
	@ApiModelProperty(value = "供应商类型",position=6)
    @SrmLength(max = 50)
	@Dict(dicCode = "supplierType")
    private String supplierType;

	/**营业执照-经营范围*/
	@Excel(name = "营业执照-经营范围", width = 15)
	@TableField(value = "business_scope")
	@ApiModelProperty(value = "营业执照-经营范围",position=7)
    @SrmLength(max = 65535)
	private Object businessScope;

	/**营业执照创立日期*/
	@Excel(name = "营业执照创立日期", width = 20, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "establish_time")
    @ApiModelProperty(value = "营业执照创立日期", position = 8)
	private Date establishTime;

	/**营业执照经营期限*/
	@Excel(name = "营业执照经营期限", width = 20, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "to_time")
    @ApiModelProperty(value = "营业执照经营期限", position = 9)
	private Date toTime;

	/**统一社会信用代码*/
	@Excel(name = "统一社会信用代码", width = 15)
	@TableField(value = "credit_code")
	@ApiModelProperty(value = "统一社会信用代码",position=10)
    @SrmLength(max = 100)
	private String creditCode;

	/**法人代表*/
	@Excel(name = "法人代表", width = 15)
	@TableField(value = "legal_person_name")
	@ApiModelProperty(value = "法人代表",position=11)
    @SrmLength(max = 100)
	private String legalPersonName;

	/**注册资本*/
	@Excel(name = "注册资本", width = 15)
	@TableField(value = "reg_capital")
	@ApiModelProperty(value = "注册资本",position=12)
    @SrmLength(max = 50)
	private String regCapital;

	/**上年销售额*/
	@Excel(name = "上年销售额", width = 15)
	@TableField(value = "last_sale_amount")
	@ApiModelProperty(value = "上年销售额",position=13)
    @SrmLength(max = 50)
	private String lastSaleAmount;

	/**税票、税率*/
	@Excel(name = "税票、税率", width = 15)
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税票、税率",position=14)
    @SrmLength(max = 50)
	private String taxRate;

	/**公司ERP软件*/
	@Excel(name = "公司ERP软件", width = 15)
	@TableField(value = "erp_software")
	@ApiModelProperty(value = "公司ERP软件",position=15)
    @SrmLength(max = 100)
	private String erpSoftware;

	/**公司占地面积*/
	@Excel(name = "公司占地面积", width = 15)
	@TableField(value = "space_area")
	@ApiModelProperty(value = "公司占地面积",position=16)
    @SrmLength(max = 50)
	private String spaceArea;

	/**公司建筑面积*/
	@Excel(name = "公司建筑面积", width = 15)
	@TableField(value = "build_area")
	@ApiModelProperty(value = "公司建筑面积",position=17)
    @SrmLength(max = 50)
	private String buildArea;

	/**付款方式*/
	@Excel(name = "付款方式", width = 15)
	@TableField(value = "payment_method")
	@ApiModelProperty(value = "付款方式",position=18)
    @SrmLength(max = 50)
	@Dict(dicCode = "paymentMethod")
    private String paymentMethod;

	/**交易币种*/
	@Excel(name = "交易币种", width = 15)
	@TableField(value = "currency")
	@ApiModelProperty(value = "交易币种",position=19)
    @SrmLength(max = 50)
	@Dict(dicCode = "srmCurrency")
    private String currency;

	/**开户银行*/
	@Excel(name = "开户银行", width = 15)
	@TableField(value = "bank_branch_name")
	@ApiModelProperty(value = "开户银行",position=20)
    @SrmLength(max = 100)
	private String bankBranchName;

	/**银行账号*/
	@Excel(name = "银行账号", width = 15)
	@TableField(value = "bank_account")
	@ApiModelProperty(value = "银行账号",position=21)
    @SrmLength(max = 100)
	private String bankAccount;

	/**主营产品*/
	@Excel(name = "主营产品", width = 15)
	@TableField(value = "main_products")
	@ApiModelProperty(value = "主营产品",position=22)
    @SrmLength(max = 200)
	private String mainProducts;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position=23)
    @SrmLength(max = 65535)
	private Object remark;

	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID",position=24)
    @SrmLength(max = 50)
	private String createById;

	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID",position=25)
    @SrmLength(max = 50)
	private String updateById;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position=26)
    @SrmLength(max = 65535)
	private Object extendField;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position=27)
    @SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position=28)
    @SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position=29)
    @SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position=30)
    @SrmLength(max = 100)
	private String fbk4;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position=31)
    @SrmLength(max = 100)
	private String fbk5;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position=32)
    @SrmLength(max = 100)
	private String fbk6;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position=33)
    @SrmLength(max = 100)
	private String fbk7;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position=34)
    @SrmLength(max = 100)
	private String fbk8;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position=35)
    @SrmLength(max = 100)
	private String fbk9;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position=36)
    @SrmLength(max = 100)
	private String fbk10;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段",position=37)
    @SrmLength(max = 100)
	private String fbk11;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段",position=38)
    @SrmLength(max = 100)
	private String fbk12;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段",position=39)
    @SrmLength(max = 100)
	private String fbk13;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段",position=40)
    @SrmLength(max = 100)
	private String fbk14;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段",position=41)
    @SrmLength(max = 100)
	private String fbk15;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段",position=42)
    @SrmLength(max = 100)
	private String fbk16;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段",position=43)
    @SrmLength(max = 100)
	private String fbk17;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段",position=44)
    @SrmLength(max = 100)
	private String fbk18;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段",position=45)
    @SrmLength(max = 100)
	private String fbk19;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段",position=46)
    @SrmLength(max = 100)
	private String fbk20;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk21")
	@ApiModelProperty(value = "备用字段",position=47)
    @SrmLength(max = 100)
	private String fbk21;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk22")
	@ApiModelProperty(value = "备用字段",position=48)
    @SrmLength(max = 100)
	private String fbk22;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk23")
	@ApiModelProperty(value = "备用字段",position=49)
    @SrmLength(max = 100)
	private String fbk23;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk24")
	@ApiModelProperty(value = "备用字段",position=50)
    @SrmLength(max = 100)
	private String fbk24;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段",position=51)
    @SrmLength(max = 100)
	private String fbk25;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk26")
	@ApiModelProperty(value = "备用字段",position=52)
    @SrmLength(max = 100)
	private String fbk26;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk27")
	@ApiModelProperty(value = "备用字段",position=53)
    @SrmLength(max = 100)
	private String fbk27;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk28")
	@ApiModelProperty(value = "备用字段",position=54)
    @SrmLength(max = 100)
	private String fbk28;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk29")
	@ApiModelProperty(value = "备用字段",position=55)
    @SrmLength(max = 100)
	private String fbk29;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk30")
	@ApiModelProperty(value = "备用字段",position=56)
    @SrmLength(max = 100)
	private String fbk30;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk31")
	@ApiModelProperty(value = "备用字段",position=57)
    @SrmLength(max = 100)
	private String fbk31;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk32")
	@ApiModelProperty(value = "备用字段",position=58)
    @SrmLength(max = 100)
	private String fbk32;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk33")
	@ApiModelProperty(value = "备用字段",position=59)
    @SrmLength(max = 100)
	private String fbk33;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk34")
	@ApiModelProperty(value = "备用字段",position=60)
    @SrmLength(max = 100)
	private String fbk34;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk35")
	@ApiModelProperty(value = "备用字段",position=61)
    @SrmLength(max = 100)
	private String fbk35;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk36")
	@ApiModelProperty(value = "备用字段",position=62)
    @SrmLength(max = 100)
	private String fbk36;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk37")
	@ApiModelProperty(value = "备用字段",position=63)
    @SrmLength(max = 100)
	private String fbk37;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk38")
	@ApiModelProperty(value = "备用字段",position=64)
    @SrmLength(max = 100)
	private String fbk38;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk39")
	@ApiModelProperty(value = "备用字段",position=65)
    @SrmLength(max = 100)
	private String fbk39;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk40")
	@ApiModelProperty(value = "备用字段",position=66)
    @SrmLength(max = 100)
	private String fbk40;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk41")
	@ApiModelProperty(value = "备用字段",position=67)
    @SrmLength(max = 100)
	private String fbk41;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk42")
	@ApiModelProperty(value = "备用字段",position=68)
    @SrmLength(max = 100)
	private String fbk42;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk43")
	@ApiModelProperty(value = "备用字段",position=69)
    @SrmLength(max = 100)
	private String fbk43;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk44")
	@ApiModelProperty(value = "备用字段",position=70)
    @SrmLength(max = 100)
	private String fbk44;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk45")
	@ApiModelProperty(value = "备用字段",position=71)
    @SrmLength(max = 100)
	private String fbk45;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk46")
	@ApiModelProperty(value = "备用字段",position=72)
    @SrmLength(max = 100)
	private String fbk46;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk47")
	@ApiModelProperty(value = "备用字段",position=73)
    @SrmLength(max = 100)
	private String fbk47;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk48")
	@ApiModelProperty(value = "备用字段",position=74)
    @SrmLength(max = 100)
	private String fbk48;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk49")
	@ApiModelProperty(value = "备用字段",position=75)
    @SrmLength(max = 100)
	private String fbk49;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk50")
	@ApiModelProperty(value = "备用字段",position=76)
    @SrmLength(max = 100)
	private String fbk50;

}
