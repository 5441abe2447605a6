package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 线下开标记录供应商信息
 */
@TableName("tender_open_bid_record_supplier")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="tender_open_bid_record_supplier对象", description="线下开标记录供应商信息")
public class TenderOpenBidRecordSupplier extends BaseEntity {

	/**
	 * Fixing the serial version at 1 keeps the serialized form stable across recompiles, so
	 * changing it would stop instances serialized under the old value from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**开标记录头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "开标记录头id", position = 2)
	private String headId;

	/**投标单位账号*/
	@Excel(name = "投标单位账号", width = 15)
	@TableField(value = "supplier_account")
	@ApiModelProperty(value = "投标单位账号", position = 3)
	private String supplierAccount;

	/**投标单位子账号*/
	@Excel(name = "投标单位子账号", width = 15)
	@TableField(value = "supplier_sub_account")
	@ApiModelProperty(value = "投标单位子账号", position = 4)
	private String supplierSubAccount;

	/**投标单位名称*/
	@Excel(name = "投标单位名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "投标单位名称", position = 5)
	private String supplierName;

	/**分包唯一标识*/
	@Excel(name = "分包唯一标识", width = 15)
	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包唯一标识", position = 6)
	private String subpackageId;

	/**项目ID*/
	@Excel(name = "项目ID", width = 15)
	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "项目ID", position = 7)
	private String tenderProjectId;

	/**联合体名称*/
	@Excel(name = "联合体名称", width = 15)
	@TableField(value = "combination_name")
	@ApiModelProperty(value = "联合体名称", position = 8)
	private String combinationName;

	/**联系人*/
	@Excel(name = "联系人", width = 15)
	@TableField(value = "contacts")
	@ApiModelProperty(value = "联系人", position = 9)
	private String contacts;

	/**联系人电话*/
	@Excel(name = "联系人电话", width = 15)
	@TableField(value = "contacts_phone")
	@ApiModelProperty(value = "联系人电话", position = 10)
	private String contactsPhone;

	/**审查方式：0-预审，1-后审*/
	@Excel(name = "审查方式：0-预审，1-后审", width = 15)
	@TableField(value = "check_type")
	@ApiModelProperty(value = "审查方式：0-预审，1-后审", position = 11)
	private String checkType;

	/**投标报价*/
	@Excel(name = "投标报价", width = 15)
	@TableField(value = "quote")
	@ApiModelProperty(value = "投标报价", position = 12)
	private BigDecimal quote;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 13)
	private String fbk1;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 14)
	private String fbk2;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 15)
	private String fbk3;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 16)
	private String fbk4;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 17)
	private String fbk5;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 18)
	private String fbk6;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 19)
	private String fbk7;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 20)
	private String fbk8;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 21)
	private String fbk9;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 22)
	private String fbk10;

	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 23)
	private String createById;

	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 24)
	private String updateById;

}
