/*
 * Maps one row of the table contract_item_custom_2 to a Java object through MyBatis-Plus, with
 * each field bound to the column named in its @TableField. A row carries a contract head id, a
 * sales-side account, the contract number and a line number, followed by thirty spare string
 * columns fbk1 to fbk30 whose meaning this code does not fix. Lombok supplies the accessors and
 * Swagger annotations describe the fields for generated API documentation, so the class holds no
 * logic of its own; the code that fills or reads the spare columns decides what they hold.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@TableName("contract_item_custom_2")
@ApiModel(value="contract_item_custom_2对象", description="合同备用表")
@Accessors(chain = true)
public class ContractItemCustom2 extends BaseEntity {


	/**
	 * Java serialization reads this fixed version number whenever instances are serialized through
	 * a Serializable supertype. Keeping it at 1L lets streams written before a field change still
	 * be read, while changing it makes those existing streams unreadable.
	 */
	private static final long serialVersionUID = 1L;
    
	/**合同头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "合同头id", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**销售elsAccount*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "销售ELSAccount", position = 3)
	@SrmLength(max = 50)
	private String toElsAccount;
	/**合同单号*/
	@TableField(value = "contract_number")
	@ApiModelProperty(value = "合同单号", position = 4)
	@SrmLength(max = 100)
	private String contractNumber;
	/**行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号", position = 5)
	@SrmLength(max = 100)
	private String itemNumber;
	/**1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 6)
	@SrmLength(max = 100)
	private String fbk1;
	/**2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 7)
	@SrmLength(max = 100)
	private String fbk2;
	/**3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 8)
	@SrmLength(max = 100)
	private String fbk3;
	/**4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 9)
	@SrmLength(max = 100)
	private String fbk4;
	/**5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 10)
	@SrmLength(max = 100)
	private String fbk5;
	/**6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 11)
	@SrmLength(max = 100)
	private String fbk6;
	/**7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private String fbk7;
	/**8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private String fbk8;
	/**9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private String fbk9;
	/**10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk10;
	/**11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private String fbk11;
	/**12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private String fbk12;
	/**13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private String fbk13;
	/**14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private String fbk14;
	/**15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private String fbk15;
	/**16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private String fbk16;
	/**17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
	private String fbk17;
	/**18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
	private String fbk18;
	/**19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
	private String fbk19;
	/**20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max = 100)
	private String fbk20;
	/**21*/
	@TableField(value = "fbk21")
	@ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
	private String fbk21;
	/**22*/
	@TableField(value = "fbk22")
	@ApiModelProperty(value = "备用字段", position = 27)
	@SrmLength(max = 100)
	private String fbk22;
	/**23*/
	@TableField(value = "fbk23")
	@ApiModelProperty(value = "备用字段", position = 28)
	@SrmLength(max = 100)
	private String fbk23;
	/**24*/
	@TableField(value = "fbk24")
	@ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
	private String fbk24;
	/**25*/
	@TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段", position = 30)
	@SrmLength(max = 100)
	private String fbk25;
	/**26*/
	@TableField(value = "fbk26")
	@ApiModelProperty(value = "备用字段", position = 31)
	@SrmLength(max = 100)
	private String fbk26;
	/**27*/
	@TableField(value = "fbk27")
	@ApiModelProperty(value = "备用字段", position = 32)
	@SrmLength(max = 100)
	private String fbk27;
	/**28*/
	@TableField(value = "fbk28")
	@ApiModelProperty(value = "备用字段", position = 33)
	@SrmLength(max = 100)
	private String fbk28;
	/**29*/
	@TableField(value = "fbk29")
	@ApiModelProperty(value = "备用字段", position = 34)
	@SrmLength(max = 100)
	private String fbk29;
	/**30*/
	@TableField(value = "fbk30")
	@ApiModelProperty(value = "备用字段", position = 35)
	@SrmLength(max = 100)
	private String fbk30;
}
