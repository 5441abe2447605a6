package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_company_holding对象
 */
@Data
@TableName("supplier_company_holding")
@Tag(name="supplier_company_holding对象", description="实际控制权")
public class SupplierCompanyHolding extends BaseEntity {
    
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**对应企业信息表id*/
	@TableField(value="head_id")
	@Schema(description = "对应企业信息表id")
	@SrmLength(max = 50)
	private java.lang.String headId;

	/**供应商名称*/
	@TableField(value="supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private java.lang.String supplierName;

	/**经营状态*/
	@TableField(value="reg_status")
	@Schema(description = "经营状态")
	@SrmLength(max = 100)
	private java.lang.String regStatus;

	/**控制人path*/
	@TableField(value="chain_list")
	@Schema(description = "控制人path")
	private java.lang.String chainList;

	/**成立日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value="estiblish_time")
	@Schema(description = "成立日期")
	private java.util.Date estiblishTime;

	/**注册资本*/
	@TableField(value="reg_capital")
	@Schema(description = "注册资本")
	@SrmLength(max = 100)
	private java.lang.String regCapital;

	/**企业名*/
	@TableField(value="name")
	@Schema(description = "企业名")
	@SrmLength(max = 100)
	private java.lang.String name;

	/**简称*/
	@TableField(value="alias")
	@Schema(description = "简称")
	@SrmLength(max = 100)
	private java.lang.String alias;

	/**logo*/
	@TableField(value="logo")
	@Schema(description = "logo")
	@SrmLength(max = 100)
	private java.lang.String logo;

	/**占比*/
	@TableField(value="percent")
	@Schema(description = "占比")
	@SrmLength(max = 100)
	private java.lang.String percent;

	/**公司id*/
	@TableField(value="cid")
	@Schema(description = "公司id")
	@SrmLength(max = 50)
	private java.lang.String cid;

	/**公司id*/
	@TableField(value="legal_personid")
	@Schema(description = "公司id")
	private java.lang.Long legalPersonId;

	/**法人*/
	@TableField(value="legal_person_name")
	@Schema(description = "法人")
	@SrmLength(max = 100)
	private java.lang.String legalPersonName;

	/**法人类型*/
	@TableField(value="legal_type")
	@Schema(description = "法人类型")
	@SrmLength(max = 100)
	private java.lang.String legalType;


	/**新/旧(0-新数据,1-历史数据)*/
	@TableField(value="distinction")
	@Schema(description = "新/旧(0-新数据,1-历史数据)")
	@SrmLength(max = 100)
	private java.lang.String distinction;

	/**扩展字段*/
	@TableField(value="extend_field")
	@Schema(description = "扩展字段")
	private java.lang.String extendField;
	/**模板编号*/
	@TableField(value="template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**模板版本号*/
	@TableField(value="template_version")
	@Schema(description = "版本")
	@SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**模板名称*/
	@TableField(value="template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private java.lang.String templateName;
    /**模板账号*/
	@TableField(value="template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
	/**fbk1*/
	@TableField(value="fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**fbk2*/
	@TableField(value="fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**fbk3*/
	@TableField(value="fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**fbk4*/
	@TableField(value="fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**fbk5*/
	@TableField(value="fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**fbk6*/
	@TableField(value="fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**fbk7*/
	@TableField(value="fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**fbk8*/
	@TableField(value="fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**fbk9*/
	@TableField(value="fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**fbk10*/
	@TableField(value="fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;


}
