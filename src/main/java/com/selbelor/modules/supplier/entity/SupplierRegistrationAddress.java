/*
 * Holds one address row of a supplier registration, mapped by MyBatis-Plus to the
 * supplier_registration_address table, with each field bound to a column through @TableField.
 * Lombok @Data generates getters and setters, and @Accessors(chain = true) makes every setter
 * return this, so a row can be filled in one chained expression such as new
 * SupplierRegistrationAddress().setProvince(p).setCity(c). @EqualsAndHashCode(callSuper = false)
 * compares only the fields declared here, so two rows that differ only in BaseEntity fields count
 * as equal. Every mapped field also carries a Swagger description and an @SrmLength maximum. Every
 * mapped field except headId carries an @Excel header with width 15.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商首营-地址表
 */
@Data
@TableName("supplier_registration_address")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_registration_address对象", description="供应商首营-地址表")
@ReadConfig(ReadConfigType.ITEM)
public class SupplierRegistrationAddress extends BaseEntity   {
    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * data written under the old value fail to deserialize with InvalidClassException; keep it at
     * 1L unless old serialized data is meant to be rejected.
     */
    private static final long serialVersionUID = 1L;

	/**序号*/
	@Excel(name = "序号", width = 15)
    @TableField(value = "item_number")
	@ApiModelProperty(value = "序号",position = 3)
    @SrmLength(max = 10)
	private String itemNumber;
	/**headId*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "headId",position = 2)
    @SrmLength(max = 50)
	private String headId;
	/**上传文件标识*/
	@Excel(name = "上传文件标识", width = 15)
    @TableField(value = "file_upload")
	@ApiModelProperty(value = "上传文件标识",position = 3)
    @SrmLength(max = 10)
	private String fileUpload;
	/**地址类型*/
	@Excel(name = "地址类型", width = 15)
    @TableField(value = "address_type")
	@ApiModelProperty(value = "地址类型",position = 3)
    @SrmLength(max = 255)
	private String addressType;
	@Excel(name = "地址类型", width = 15)
    @TableField(value = "file_id")
	@ApiModelProperty(value = "地址类型",position = 3)
    @SrmLength(max = 255)
	private String fileId;
	/**省*/
	@Excel(name = "省", width = 15)
    @TableField(value = "province")
	@ApiModelProperty(value = "省",position = 4)
    @SrmLength(max = 255)
	private String province;
	/**市*/
	@Excel(name = "市", width = 15)
    @TableField(value = "city")
	@ApiModelProperty(value = "市",position = 5)
    @SrmLength(max = 255)
	private String city;
	/**区/县*/
	@Excel(name = "区/县", width = 15)
    @TableField(value = "distrct")
	@ApiModelProperty(value = "区/县",position = 6)
    @SrmLength(max = 255)
	private String distrct;
	/**详细地址*/
	@Excel(name = "详细地址", width = 15)
    @TableField(value = "addressdetails")
	@ApiModelProperty(value = "详细地址",position = 7)
    @SrmLength(max = 255)
	private String addressdetails;
	/**收件人姓名*/
	@Excel(name = "收件人姓名", width = 15)
    @TableField(value = "consignee")
	@ApiModelProperty(value = "收件人姓名",position = 8)
    @SrmLength(max = 255)
	private String consignee;
	/**收件人电话*/
	@Excel(name = "收件人电话", width = 15)
    @TableField(value = "phone_number")
	@ApiModelProperty(value = "收件人电话",position = 9)
    @SrmLength(max = 255)
	private String phoneNumber;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 10)
    @SrmLength(max = 255)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 11)
    @SrmLength(max = 255)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 12)
    @SrmLength(max = 255)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 13)
    @SrmLength(max = 255)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 14)
    @SrmLength(max = 255)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 15)
    @SrmLength(max = 255)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 16)
    @SrmLength(max = 255)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 17)
    @SrmLength(max = 255)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 18)
    @SrmLength(max = 255)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 19)
    @SrmLength(max = 255)
	private String fbk10;
	/**currentById*/
	@Excel(name = "currentById", width = 15)
    @TableField(value = "current_by_id")
	@ApiModelProperty(value = "currentById",position = 20)
    @SrmLength(max = 255)
	private String currentById;
	/**rebateCycle*/
	@Excel(name = "rebateCycle", width = 15)
    @TableField(value = "rebate_cycle")
	@ApiModelProperty(value = "rebateCycle",position = 21)
    @SrmLength(max = 255)
	private String rebateCycle;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 22)
    @SrmLength(max = 100)
	private String extendField;
	/**公司*/
	@Excel(name = "公司", width = 15)
    @TableField(value = "company")
	@ApiModelProperty(value = "公司",position = 3)
    @SrmLength(max = 255)
	private String company;
	/**采购组织*/
	@Excel(name = "采购组织", width = 15)
    @TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position = 4)
    @SrmLength(max = 255)
	private String purchaseOrg;
}
