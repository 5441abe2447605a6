/*
 * Maps one row of the purchase_processing_procedure_price table to a Java object through
 * MyBatis-Plus, with each declared field bound to its column by @TableField. Lombok's @Data
 * generates getters, setters, toString, equals and hashCode; by Lombok's default, equals and
 * hashCode compare only the fields declared here and not those inherited from BaseHeadEntity. A
 * row ties a procedure code and name to a tax-inclusive price, a net price, tax data and a
 * currency, scoped by company, purchasing organisation, purchasing group and factory. The two
 * prices are BigDecimal for exact decimal values, while tax rate and price base are held as
 * strings, so callers must parse them before doing arithmetic.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 功能: purchase_processing_procedure_price
 */
@Data
@TableName("purchase_processing_procedure_price")
@Tag(name = "purchase_processing_procedure_price对象", description = "管理系数")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseProcessingProcedurePrice  extends BaseHeadEntity{
	/**
	 * Fixed serialization version id; if the class is serialized with Java serialization, changing
	 * this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**模板编号*/
	@Schema(description = "模板编号")
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板账号*/
	@Schema(description = "模板账号")
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private String templateAccount;
	/**联查id*/
	@Schema(description = "联查id")
	@TableField(value = "document_id")
	private String documentId;
	/**父节点id*/
	@Schema(description = "父节点id")
	@TableField(value = "document_parent_id")
	private String documentParentId;
	/**单据编号*/
	@Schema(description = "单据编号")
	@TableField(value = "document_number")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String documentNumber;
	/**业务账号*/
	@Schema(description = "业务账号")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**单据状态0新建1启用2禁用*/
	@Schema(description = "单据状态0新建1启用2禁用")
	@TableField(value = "document_status")
	@SrmLength(max = 100)
	private String documentStatus;
	/**工序编码*/
	@Schema(description = "工序编码")
	@TableField(value = "procedure_number")
	@SrmLength(max = 100)
	private String procedureNumber;
	/**工序名称*/
	@Schema(description = "工序名称")
	@TableField(value = "procedure_name")
	@SrmLength(max = 100)
	private String procedureName;
	/**含税单价*/
	@Schema(description = "含税单价")
	@TableField(value = "price")
	@SrmLength(max = 12)
	private BigDecimal price;
	/**未税单价*/
	@Schema(description = "未税单价")
	@TableField(value = "net_price")
	@SrmLength(max = 12)
	private BigDecimal netPrice;
	/**税码*/
	@Schema(description = "税码")
	@TableField(value = "tax_code")
	@SrmLength(max = 100)
	private String taxCode;
	/**税率*/
	@Schema(description = "税率")
	@TableField(value = "tax_rate")
	@SrmLength(max = 100)
	private String taxRate;
	/**价格依据*/
	@Schema(description = "价格依据")
	@TableField(value = "price_reason")
	@SrmLength(max = 100)
	private String priceReason;
	/**币别*/
	@Schema(description = "币别")
	@TableField(value = "currency")
	@SrmLength(max = 100)
	@Dict("srmCurrency")
	private String currency;
	/**采购单位*/
	@Schema(description = "采购单位")
	@TableField(value = "purchase_unit")
	@SrmLength(max = 100)
	private String purchaseUnit;
	/**价格基数*/
	@Schema(description = "价格基数")
	@TableField(value = "price_base")
	@SrmLength(max = 100)
	private String priceBase;
	/**公司代码*/
	@Schema(description = "公司代码")
	@TableField(value = "company")
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@Schema(description = "公司名称")
	@TableField(value = "company_name")
	@SrmLength(max = 100)
	private String companyName;
	/**采购组织*/
	@Schema(description = "采购组织")
	@TableField(value = "purchase_org")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
	@Schema(description = "采购组织名称")
	@TableField(value = "purchase_org_name")
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**采购组*/
	@Schema(description = "采购组")
	@TableField(value = "purchase_group")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组名称*/
	@Schema(description = "采购组名称")
	@TableField(value = "purchase_group_name")
	@SrmLength(max = 100)
	private String purchaseGroupName;
	/**工厂代码*/
	@Schema(description = "工厂代码")
	@TableField(value = "factory")
	@SrmLength(max = 100)
	private String factory;
	/**工厂名称*/
	@Schema(description = "工厂名称")
	@TableField(value = "factory_name")
	@SrmLength(max = 100)
	private String factoryName;
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@JSONField(name = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * Like fbk1, this maps column fbk2 and fastjson key fbk2 with no typed meaning attached here;
	 * what it stores is decided by the code that writes it.
	 */
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@JSONField(name = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@JSONField(name = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@JSONField(name = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@JSONField(name = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@JSONField(name = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@JSONField(name = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@JSONField(name = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@JSONField(name = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@JSONField(name = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	@Schema(description = "fbk11")
	@TableField(value = "fbk11")
	@JSONField(name = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	@Schema(description = "fbk12")
	@TableField(value = "fbk12")
	@JSONField(name = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	@Schema(description = "fbk13")
	@TableField(value = "fbk13")
	@JSONField(name = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	@Schema(description = "fbk14")
	@TableField(value = "fbk14")
	@JSONField(name = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	@Schema(description = "fbk15")
	@TableField(value = "fbk15")
	@JSONField(name = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	@Schema(description = "fbk16")
	@TableField(value = "fbk16")
	@JSONField(name = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	@Schema(description = "fbk17")
	@TableField(value = "fbk17")
	@JSONField(name = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	@Schema(description = "fbk18")
	@TableField(value = "fbk18")
	@JSONField(name = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	@Schema(description = "fbk19")
	@TableField(value = "fbk19")
	@JSONField(name = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	@Schema(description = "fbk20")
	@TableField(value = "fbk20")
	@JSONField(name = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_field")
	@JSONField(name = "extend_field")
	@SrmLength(max = 100)
	private String extendField;
	@Schema(description = "参与数量")
	@TableField(exist = false)
	private Integer participateQuantity;
	

}
