/*
 * Maps one detail row of the purchase_minerals_detail table to a MyBatis-Plus entity that extends
 * BaseEntity, with each field bound to its column through @TableField. Lombok writes the
 * accessors, and Swagger reads the @ApiModelProperty values and positions for the API model. Most
 * fields are strings with an @SrmLength ceiling, from 20 characters for relationId, busAccount and
 * smelterStatus up to 1000 for remark. The exceptions are extendFields, typed as a plain Object,
 * and itemNumber, itemStatus and feedstockOriginate, which have no ceiling. itemStatus, metal and
 * feedstockOriginate are tied to the dictionaries mineralCollectStatus, mineralMetal and yn
 * through @Dict, while smelterStatus names its dictionary inside @Excel instead. fbk1 is labelled
 * as the collection sheet name, and fbk2 to fbk20 keep their spare-field labels.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@TableName("purchase_minerals_detail")
@Accessors(chain = true)
@ApiModel(value="purchase_minerals_detail对象", description="矿产资源收集单明细表")
public class PurchaseMineralsDetail extends BaseEntity {

	/**
	 * Fixes the serialization version id at 1L, so adding or removing fields here does not by
	 * itself change the id Java serialization checks. Without this constant the JVM would compute
	 * the id from the class shape, so a stream written before a field change would fail to read
	 * with InvalidClassException. This only matters if BaseEntity or some ancestor implements
	 * Serializable. When a field's meaning changes incompatibly, raising this number is the way to
	 * make stale streams fail loudly rather than load silently.
	 */
	private static final long serialVersionUID = 1L;
    
    /**关联id*/
    @Excel(name = "关联id", width = 15)
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
    @SrmLength(max = 20)
	private java.lang.String relationId;
	@TableField("head_id")
	@ApiModelProperty(value = "headid",position = 3)
    @SrmLength(max = 50)
	private java.lang.String headId;
    /**供应商els账号*/
    @Excel(name = "供应商els账号", width = 15)
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商els账号",position = 4)
    @SrmLength(max = 255)
	@KeyWord
	private java.lang.String toElsAccount;
    /**供应商SAP编码*/
    @Excel(name = "供应商SAP编码", width = 15)
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商SAP编码",position = 4)
    @SrmLength(max = 255)
	@KeyWord
	private java.lang.String supplierCode;
    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 4)
    @SrmLength(max = 255)
	@KeyWord
	private java.lang.String supplierName;
    /**产地收集批次*/
	@TableField("batch_number")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "产地收集批次",position = 10)
	@KeyWord
	private java.lang.String batchNumber;
    /**矿产资源收集单编号*/
	@TableField("collect_number")
    @SrmLength(max = 100)
	@ApiModelProperty(value = "矿产资源收集单编号",position = 10)
	@KeyWord
	private java.lang.String collectNumber;
    /**行号*/
	@TableField("item_number")
	@ApiModelProperty(value = "行号",position = 11)
	private java.lang.String itemNumber;
    /**行状态*/
	@TableField("item_status")
	@ApiModelProperty(value = "行状态",position = 11)
	@Dict(dicCode = "mineralCollectStatus")
	private java.lang.String itemStatus;
    /**矿产产地编码*/
    @Excel(name = "矿产产地编码", width = 15)
	@TableField("smelter_identification_co")
	@ApiModelProperty(value = "矿产产地编码",position = 5)
    @SrmLength(max = 100)
	private java.lang.String smelterIdentificationCo;
    /**金属*/
    @Excel(name = "金属", width = 15)
	@TableField("metal")
	@Dict(dicCode = "mineralMetal")
	@ApiModelProperty(value = "金属",position = 6)
    @SrmLength(max = 100)
	private java.lang.String metal;
    /**冶炼厂查找*/
    @Excel(name = "冶炼厂查找", width = 15)
	@TableField("look_up")
	@ApiModelProperty(value = "冶炼厂查找",position = 7)
    @SrmLength(max = 100)
	private java.lang.String lookUp;
    /**冶炼厂名称*/
    @Excel(name = "冶炼厂名称", width = 15)
	@TableField("metal_name")
	@ApiModelProperty(value = "冶炼厂名称",position = 8)
    @SrmLength(max = 100)
	private java.lang.String metalName;
    /**冶炼厂国家*/
    @Excel(name = "冶炼厂国家", width = 15)
	@TableField("metal_country")
	@ApiModelProperty(value = "冶炼厂国家",position = 9)
    @SrmLength(max = 100)
	private java.lang.String metalCountry;
    /**冶炼厂标识*/
    @Excel(name = "冶炼厂标识", width = 15)
	@TableField("smelter_identification")
	@ApiModelProperty(value = "冶炼厂标识",position = 10)
    @SrmLength(max = 100)
	private java.lang.String smelterIdentification;
    /**冶炼厂标识号来源*/
    @Excel(name = "冶炼厂标识号来源", width = 15)
	@TableField("identification_source")
	@ApiModelProperty(value = "冶炼厂标识号来源",position = 11)
    @SrmLength(max = 100)
	private java.lang.String identificationSource;
    /**冶炼厂街道*/
    @Excel(name = "冶炼厂街道", width = 15)
	@TableField("smelter_street")
	@ApiModelProperty(value = "冶炼厂街道",position = 12)
    @SrmLength(max = 100)
	private java.lang.String smelterStreet;
    /**冶炼厂城市*/
    @Excel(name = "冶炼厂城市", width = 15)
	@TableField("smelter_city")
	@ApiModelProperty(value = "冶炼厂城市",position = 13)
    @SrmLength(max = 100)
	private java.lang.String smelterCity;
    /**冶炼厂地点*/
    @Excel(name = "冶炼厂地点", width = 15)
	@TableField("smelter_location")
	@ApiModelProperty(value = "冶炼厂地点",position = 14)
    @SrmLength(max = 100)
	private java.lang.String smelterLocation;
    /**联系人*/
    @Excel(name = "联系人", width = 15)
	@TableField("contact_name")
	@ApiModelProperty(value = "联系人",position = 15)
    @SrmLength(max = 100)
	private java.lang.String contactName;
    /**联系人邮箱*/
    @Excel(name = "联系人邮箱", width = 15)
	@TableField("contact_email")
	@ApiModelProperty(value = "联系人邮箱",position = 16)
    @SrmLength(max = 100)
	private java.lang.String contactEmail;
    /**建议的下一步行动*/
    @Excel(name = "建议的下一步行动", width = 15)
	@TableField("next_steps")
	@ApiModelProperty(value = "建议的下一步行动",position = 17)
    @SrmLength(max = 100)
	private java.lang.String nextSteps;
    /**输入回收或废料名称*/
    @Excel(name = "输入回收或废料名称", width = 15)
	@TableField("mine_name")
	@ApiModelProperty(value = "输入回收或废料名称",position = 18)
    @SrmLength(max = 100)
	private java.lang.String mineName;
    /**输入回收或废料地点*/
    @Excel(name = "输入回收或废料地点", width = 15)
	@TableField("mine_location")
	@ApiModelProperty(value = "输入回收或废料地点",position = 19)
    @SrmLength(max = 100)
	private java.lang.String mineLocation;
    /**原料是否100%来自回收或废料来源*/
    @Excel(name = "原料是否100%来自回收或废料来源", width = 15)
	@TableField("feedstock_originate")
	@ApiModelProperty(value = "原料是否100%来自回收或废料来源",position = 20)
	@Dict(dicCode = "yn")
	private java.lang.String feedstockOriginate;
    /**供方备注*/
    @Excel(name = "供方备注", width = 15)
	@TableField("metal_comments")
	@ApiModelProperty(value = "供方备注",position = 21)
    @SrmLength(max = 100)
	private java.lang.String metalComments;
    /**备注*/
    @Excel(name = "备注", width = 15)
	@TableField("remark")
	@ApiModelProperty(value = "备注",position = 22)
    @SrmLength(max = 1000)
	private java.lang.String remark;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 23)
	private java.lang.Object extendFields;
    /**矿产资源收集单名称*/
    @Excel(name = "矿产资源收集单名称", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "矿产资源收集单名称",position = 24)
    @SrmLength(max = 100)
	private java.lang.String fbk1;
    /**备用字段2*/
    @Excel(name = "备用字段2", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段2",position = 25)
    @SrmLength(max = 100)
	private java.lang.String fbk2;
    /**备用字段3*/
    @Excel(name = "备用字段3", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段3",position = 26)
    @SrmLength(max = 100)
	private java.lang.String fbk3;
    /**备用字段4*/
    @Excel(name = "备用字段4", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段4",position = 27)
    @SrmLength(max = 100)
	private java.lang.String fbk4;
    /**备用字段5*/
    @Excel(name = "备用字段5", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段5",position = 28)
    @SrmLength(max = 100)
	private java.lang.String fbk5;
    /**备用字段6*/
    @Excel(name = "备用字段6", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段6",position = 29)
    @SrmLength(max = 100)
	private java.lang.String fbk6;
    /**备用字段7*/
    @Excel(name = "备用字段7", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段7",position = 30)
    @SrmLength(max = 100)
	private java.lang.String fbk7;
    /**备用字段8*/
    @Excel(name = "备用字段8", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段8",position = 31)
    @SrmLength(max = 100)
	private java.lang.String fbk8;
    /**备用字段9*/
    @Excel(name = "备用字段9", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段9",position = 32)
    @SrmLength(max = 100)
	private java.lang.String fbk9;
    /**备用字段10*/
    @Excel(name = "备用字段10", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段10",position = 33)
    @SrmLength(max = 100)
	private java.lang.String fbk10;
    /**备用字段11*/
    @Excel(name = "备用字段11", width = 15)
	@TableField("fbk11")
	@ApiModelProperty(value = "备用字段11",position = 34)
    @SrmLength(max = 100)
	private java.lang.String fbk11;
    /**备用字段12*/
    @Excel(name = "备用字段12", width = 15)
	@TableField("fbk12")
	@ApiModelProperty(value = "备用字段12",position = 35)
    @SrmLength(max = 100)
	private java.lang.String fbk12;
    /**备用字段13*/
    @Excel(name = "备用字段13", width = 15)
	@TableField("fbk13")
	@ApiModelProperty(value = "备用字段13",position = 36)
    @SrmLength(max = 100)
	private java.lang.String fbk13;
    /**备用字段14*/
    @Excel(name = "备用字段14", width = 15)
	@TableField("fbk14")
	@ApiModelProperty(value = "备用字段14",position = 37)
    @SrmLength(max = 100)
	private java.lang.String fbk14;
    /**备用字段15*/
    @Excel(name = "备用字段15", width = 15)
	@TableField("fbk15")
	@ApiModelProperty(value = "备用字段15",position = 38)
    @SrmLength(max = 100)
	private java.lang.String fbk15;
    /**备用字段16*/
    @Excel(name = "备用字段16", width = 15)
	@TableField("fbk16")
	@ApiModelProperty(value = "备用字段16",position = 39)
    @SrmLength(max = 100)
	private java.lang.String fbk16;
    /**备用字段17*/
    @Excel(name = "备用字段17", width = 15)
	@TableField("fbk17")
	@ApiModelProperty(value = "备用字段17",position = 40)
    @SrmLength(max = 100)
	private java.lang.String fbk17;
    /**备用字段18*/
    @Excel(name = "备用字段18", width = 15)
	@TableField("fbk18")
	@ApiModelProperty(value = "备用字段18",position = 41)
    @SrmLength(max = 100)
	private java.lang.String fbk18;
    /**备用字段19*/
    @Excel(name = "备用字段19", width = 15)
	@TableField("fbk19")
	@ApiModelProperty(value = "备用字段19",position = 42)
    @SrmLength(max = 100)
	private java.lang.String fbk19;
    /**备用字段20*/
    @Excel(name = "备用字段20", width = 15)
	@TableField("fbk20")
	@ApiModelProperty(value = "备用字段20",position = 43)
    @SrmLength(max = 100)
	private java.lang.String fbk20;
	/**busAccount*/
	@Excel(name = "busAccount", width = 15)
	@TableField("bus_account")
	@ApiModelProperty(value = "busAccount",position = 44)
	@SrmLength(max = 20)
	private java.lang.String busAccount;
	/**驳回原因*/
	@Excel(name = "驳回原因", width = 15)
	@TableField("reject_desc")
	@ApiModelProperty(value = "rejectDesc",position = 44)
	@SrmLength(max = 500)
	private java.lang.String rejectDesc;
	/**冶炼厂状态*/
	@Excel(name = "冶炼厂状态", width = 15, dicCode="smelter_status")
	@TableField("smelter_status")
	@ApiModelProperty(value = "冶炼厂状态",position = 44)
	@SrmLength(max = 20)
	private java.lang.String smelterStatus;
}
