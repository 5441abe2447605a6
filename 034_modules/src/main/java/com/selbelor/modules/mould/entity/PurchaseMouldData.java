/*
 * Maps one row of the purchase_mould_data table to a MyBatis-Plus entity, which also serves as the
 * Swagger-documented model for purchase mould master data. Lombok generates the accessors, chained
 * setters and value equality, so callers can build a record with calls like new
 * PurchaseMouldData().setMouldNumber(x).setFactory(y). Each persisted field is bound to a
 * snake_case column through @TableField. participateQuantity is marked exist = false, so it is
 * left out of the SQL that MyBatis-Plus builds for this table and lives only in memory and in
 * JSON. applyDate is written to JSON as yyyy-MM-dd in GMT+8 and bound from request parameters with
 * the same pattern, so only the calendar day passes in either direction. Besides the named
 * business columns, the class carries fifty generic String columns, fbk1 to fbk50, and one longer
 * extend_field column.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_mould_data")
@ApiModel(value="purchase_mould_data对象", description="采购模具主数据")
@ReadConfig(value = {ReadConfigType.HEAD})
public class PurchaseMouldData extends BaseHeadEntity{
	// Fixes the Java serialization stream version for this class. If instances are serialized,
	// changing this value makes data written under the old value fail to deserialize with
	// InvalidClassException.
	private static final long serialVersionUID = 1L;

	/**关联供应商id*/
    @ApiModelProperty(value = "关联供应商id",position = 2)
    @TableField("relation_id")
	@SrmLength(max = 50)
    private String relationId;

    /**参与数量*/
	@TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 25)
	@SrmLength(max = 12)
    private Integer participateQuantity;
    
    /**业务账号*/
    @ApiModelProperty(value = "业务账号",position = 3)
    @TableField("bus_account")
	@SrmLength(max = 50)
    private String busAccount;
    
    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 4)
    @TableField("template_name")
	@SrmLength(max = 100)
    private String templateName;
    
    /**模板编码*/
    @ApiModelProperty(value = "模板编码",position = 5)
    @TableField("template_number")
	@SrmLength(max = 100)
    private String templateNumber;
    
    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 6)
    @TableField("template_version")
	@SrmLength(max = 12)
    private Integer templateVersion;
    
    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 7)
    @TableField("template_account")
	@SrmLength(max = 100)
    private String templateAccount;
    
    /**持有供应商账号*/
    @ApiModelProperty(value = "持有供应商账号",position = 8)
    @TableField("to_els_account")
	@SrmLength(max = 50)
    private String toElsAccount;
    
    /**采购方名称*/
    @ApiModelProperty(value = "采购方名称",position = 10)
    @TableField("purchase_name")
	@SrmLength(max = 100)
    private String purchaseName;
    
    /**持有供应商ERP编码*/
    @ApiModelProperty(value = "持有供应商ERP编码",position = 9)
    @TableField("supplier_code")
	@SrmLength(max = 50)
    private String supplierCode;
    
    /**持有供应商名称*/
    @ApiModelProperty(value = "持有供应商名称",position = 10)
    @TableField("supplier_name")
	@SrmLength(max = 100)
    private String supplierName;
    
    /**模具供应商账号*/
    @ApiModelProperty(value = "模具供应商账号",position = 11)
    @TableField("mould_els_account")
	@SrmLength(max = 50)
    private String mouldElsAccount;
    
    /**模具供应商ERP编码*/
    @ApiModelProperty(value = "模具供应商ERP编码",position = 12)
    @TableField("mould_supplier_code")
	@SrmLength(max = 100)
    private String mouldSupplierCode;
    
    /**模具供应商名称*/
    @ApiModelProperty(value = "模具供应商名称",position = 13)
    @TableField("mould_supplier_name")
	@SrmLength(max = 100)
    private String mouldSupplierName;
    
    /**模具编号*/
    @ApiModelProperty(value = "模具编号",position = 14)
    @TableField("mould_number")
	@SrmLength(max = 100)
    @BusinessNumber
    private String mouldNumber;
    
    /**模具描述*/
    @ApiModelProperty(value = "模具描述",position = 14)
    @TableField("mould_Desc")
	@SrmLength(max = 1000)
    private String mouldDesc;
    
    /**模具组编号*/
    @KeyWord
    @ApiModelProperty(value = "模具组编号",position = 15)
    @TableField("mould_group_number")
	@SrmLength(max = 100)
    private String mouldGroupNumber;
    
    /**模具组描述*/
    @KeyWord
    @ApiModelProperty(value = "模具组描述",position = 16)
    @TableField("mould_group_desc")
	@SrmLength(max = 1000)
    private String mouldGroupDesc;
    
    /**模具状态*/
    @ApiModelProperty(value = "模具状态",position = 17)
    @TableField("mould_status")
    @Dict(dicCode = "srmMouldDataStatus")
	@SrmLength(max = 100)
    private String mouldStatus;
    
    /**模具序号*/
    @ApiModelProperty(value = "模具序号",position = 18)
    @TableField("mould_serial")
	@SrmLength(max = 100)
    private String mouldSerial;
    
    /**公司*/
    @ApiModelProperty(value = "公司",position = 19)
    @TableField("company")
	@SrmLength(max = 100)
    private String company;
    
    /**采购组*/
    @ApiModelProperty(value = "采购组",position = 20)
    @TableField("purchase_group")
	@SrmLength(max = 100)
    private String purchaseGroup;
    
    /**采购组织*/
    @ApiModelProperty(value = "采购组织",position = 21)
    @TableField("purchase_org")
	@SrmLength(max = 100)
    private String purchaseOrg;
    
    /**工厂*/
    @ApiModelProperty(value = "工厂",position = 22)
    @TableField("factory")
	@SrmLength(max = 100)
    private String factory;
    
    /**机台编号*/
    @ApiModelProperty(value = "机台编号",position = 23)
    @TableField("machine_number")
	@SrmLength(max = 100)
    private String machineNumber;
    
    /**机台描述*/
    @ApiModelProperty(value = "机台描述",position = 24)
    @TableField("machine_desc")
	@SrmLength(max = 1000)
    private String machineDesc;
    
    /**模具材质*/
    @ApiModelProperty(value = "模具材质",position = 25)
    @TableField("mould_timber")
	@SrmLength(max = 100)
    private String mouldTimber;
    
    /**腔数*/
    @ApiModelProperty(value = "腔数",position = 26)
    @TableField("cavity_number")
	@SrmLength(max = 100)
    private String cavityNumber;
    
    /**开模通知单号*/
    @ApiModelProperty(value = "开模通知单号",position = 27)
    @TableField("open_mould_number")
	@SrmLength(max = 100)
    private String openMouldNumber;
    
    /**开模通知单行号*/
    @ApiModelProperty(value = "开模通知单行号",position = 28)
    @TableField("open_mould_item_number")
	@SrmLength(max = 100)
    private String openMouldItemNumber;
    
    /**开模通知行id*/
    @ApiModelProperty(value = "开模通知行id",position = 29)
    @TableField("open_mould_item_id")
	@SrmLength(max = 50)
    private String openMouldItemId;
    
    /**项目*/
    @ApiModelProperty(value = "项目",position = 30)
    @TableField("project")
	@SrmLength(max = 100)
    private String project;
    
    /**申请日期*/
    @ApiModelProperty(value = "申请日期",position = 31)
    @TableField("apply_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date applyDate;
    
    /**申请人*/
    @ApiModelProperty(value = "申请人",position = 32)
    @TableField("apply_user")
	@SrmLength(max = 100)
    private String applyUser;
    
    /**设计寿命*/
    @ApiModelProperty(value = "设计寿命",position = 33)
    @TableField("design_life")
	@SrmLength(max = 100)
    private String designLife;
    
    /**设计日产能*/
    @ApiModelProperty(value = "设计日产能",position = 34)
    @TableField("design_day_product")
	@SrmLength(max = 100)
    private String designDayProduct;
    
    /**目标状态*/
    @ApiModelProperty(value = "目标状态",position = 36)
    @TableField("target_status")
	@SrmLength(max = 100)
    private String targetStatus;
    
    /**备注*/
    @ApiModelProperty(value = "备注",position = 35)
    @TableField("remark")
	@SrmLength(max = 1000)
    private String remark;

    // fbk1 through fbk50 form one uniform block. Each is a String that stays null until set, is
    // bound to a column of exactly the same name, and carries @SrmLength(max = 100). Its Swagger
    // position is its numeric suffix plus 35, so fbk1 sits at 36 and fbk30 at 65. Because
    // @TableField names the column explicitly, renaming a field here has no effect on the column
    // it maps to unless the annotation value changes too.
    @ApiModelProperty(value = "fbk1",position = 36)
    @TableField("fbk1")
	@SrmLength(max = 100)
    private String fbk1;

    @ApiModelProperty(value = "fbk2",position = 37)
    @TableField("fbk2")
	@SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "fbk3",position = 38)
    @TableField("fbk3")
	@SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "fbk4",position = 39)
    @TableField("fbk4")
	@SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "fbk5",position = 40)
    @TableField("fbk5")
	@SrmLength(max = 100)
    private String fbk5;

    // Jackson writes null fields unless the mapper is configured to skip them, so by default a
    // serialized record carries all fifty fbk keys even when only a few hold values.
    @ApiModelProperty(value = "fbk6",position = 41)
    @TableField("fbk6")
	@SrmLength(max = 100)
    private String fbk6;

    @ApiModelProperty(value = "fbk7",position = 42)
    @TableField("fbk7")
	@SrmLength(max = 100)
    private String fbk7;

    @ApiModelProperty(value = "fbk8",position = 43)
    @TableField("fbk8")
	@SrmLength(max = 100)
    private String fbk8;

    @ApiModelProperty(value = "fbk9",position = 44)
    @TableField("fbk9")
	@SrmLength(max = 100)
    private String fbk9;

    @ApiModelProperty(value = "fbk10",position = 45)
    @TableField("fbk10")
	@SrmLength(max = 100)
    private String fbk10;

    @ApiModelProperty(value = "fbk11",position = 46)
    @TableField("fbk11")
	@SrmLength(max = 100)
    private String fbk11;

    @ApiModelProperty(value = "fbk12",position = 47)
    @TableField("fbk12")
	@SrmLength(max = 100)
    private String fbk12;

    @ApiModelProperty(value = "fbk13",position = 48)
    @TableField("fbk13")
	@SrmLength(max = 100)
    private String fbk13;

    @ApiModelProperty(value = "fbk14",position = 49)
    @TableField("fbk14")
	@SrmLength(max = 100)
    private String fbk14;

    @ApiModelProperty(value = "fbk15",position = 50)
    @TableField("fbk15")
	@SrmLength(max = 100)
    private String fbk15;

    // Code that fills these columns by index must build the name as "fbk" plus the number. For
    // index 16 that gives the property fbk16, the Lombok methods getFbk16 and setFbk16, and the
    // column fbk16, all from the same string.
    @ApiModelProperty(value = "fbk16",position = 51)
    @TableField("fbk16")
	@SrmLength(max = 100)
    private String fbk16;

    @ApiModelProperty(value = "fbk17",position = 52)
    @TableField("fbk17")
	@SrmLength(max = 100)
    private String fbk17;

    @ApiModelProperty(value = "fbk18",position = 53)
    @TableField("fbk18")
	@SrmLength(max = 100)
    private String fbk18;

    @ApiModelProperty(value = "fbk19",position = 54)
    @TableField("fbk19")
	@SrmLength(max = 100)
    private String fbk19;

    @ApiModelProperty(value = "fbk20",position = 55)
    @TableField("fbk20")
	@SrmLength(max = 100)
    private String fbk20;

    @ApiModelProperty(value = "fbk21",position = 56)
    @TableField("fbk21")
	@SrmLength(max = 100)
    private String fbk21;

    @ApiModelProperty(value = "fbk22",position = 57)
    @TableField("fbk22")
	@SrmLength(max = 100)
    private String fbk22;

    @ApiModelProperty(value = "fbk23",position = 58)
    @TableField("fbk23")
	@SrmLength(max = 100)
    private String fbk23;

    @ApiModelProperty(value = "fbk24",position = 59)
    @TableField("fbk24")
	@SrmLength(max = 100)
    private String fbk24;

    // All fifty fbk fields take part in the generated equals and hashCode. Setting any of them,
    // for example fbk25, on an instance already stored in a HashSet or used as a HashMap key
    // changes its hash, and later lookups then miss it.
    @ApiModelProperty(value = "fbk25",position = 60)
    @TableField("fbk25")
	@SrmLength(max = 100)
    private String fbk25;

    @ApiModelProperty(value = "fbk26",position = 61)
    @TableField("fbk26")
	@SrmLength(max = 100)
    private String fbk26;

    @ApiModelProperty(value = "fbk27",position = 62)
    @TableField("fbk27")
	@SrmLength(max = 100)
    private String fbk27;

    @ApiModelProperty(value = "fbk28",position = 63)
    @TableField("fbk28")
	@SrmLength(max = 100)
    private String fbk28;

    @ApiModelProperty(value = "fbk29",position = 64)
    @TableField("fbk29")
	@SrmLength(max = 100)
    private String fbk29;

    @ApiModelProperty(value = "fbk30",position = 65)
    @TableField("fbk30")
	@SrmLength(max = 100)
    private String fbk30;

    @ApiModelProperty(value = "fbk31",position = 66)
    @TableField("fbk31")
	@SrmLength(max = 100)
    private String fbk31;

    @ApiModelProperty(value = "fbk32",position = 67)
    @TableField("fbk32")
	@SrmLength(max = 100)
    private String fbk32;

    @ApiModelProperty(value = "fbk33",position = 68)
    @TableField("fbk33")
	@SrmLength(max = 100)
    private String fbk33;

    @ApiModelProperty(value = "fbk34",position = 69)
    @TableField("fbk34")
	@SrmLength(max = 100)
    private String fbk34;

    @ApiModelProperty(value = "fbk35",position = 70)
    @TableField("fbk35")
	@SrmLength(max = 100)
    private String fbk35;

    // The Lombok toString also prints every fbk field, including the null ones, so a logged record
    // always lists all fifty names.
    @ApiModelProperty(value = "fbk36",position = 71)
    @TableField("fbk36")
	@SrmLength(max = 100)
    private String fbk36;

    @ApiModelProperty(value = "fbk37",position = 72)
    @TableField("fbk37")
	@SrmLength(max = 100)
    private String fbk37;

    @ApiModelProperty(value = "fbk38",position = 73)
    @TableField("fbk38")
	@SrmLength(max = 100)
    private String fbk38;

    @ApiModelProperty(value = "fbk39",position = 74)
    @TableField("fbk39")
	@SrmLength(max = 100)
    private String fbk39;

    @ApiModelProperty(value = "fbk40",position = 75)
    @TableField("fbk40")
	@SrmLength(max = 100)
    private String fbk40;

    @ApiModelProperty(value = "fbk41",position = 76)
    @TableField("fbk41")
	@SrmLength(max = 100)
    private String fbk41;

    @ApiModelProperty(value = "fbk42",position = 77)
    @TableField("fbk42")
	@SrmLength(max = 100)
    private String fbk42;

    @ApiModelProperty(value = "fbk43",position = 78)
    @TableField("fbk43")
	@SrmLength(max = 100)
    private String fbk43;

    @ApiModelProperty(value = "fbk44",position = 79)
    @TableField("fbk44")
	@SrmLength(max = 100)
    private String fbk44;

    @ApiModelProperty(value = "fbk45",position = 80)
    @TableField("fbk45")
	@SrmLength(max = 100)
    private String fbk45;

    @ApiModelProperty(value = "fbk46",position = 81)
    @TableField("fbk46")
	@SrmLength(max = 100)
    private String fbk46;

    @ApiModelProperty(value = "fbk47",position = 82)
    @TableField("fbk47")
	@SrmLength(max = 100)
    private String fbk47;

    @ApiModelProperty(value = "fbk48",position = 83)
    @TableField("fbk48")
	@SrmLength(max = 100)
    private String fbk48;

    @ApiModelProperty(value = "fbk49",position = 84)
    @TableField("fbk49")
	@SrmLength(max = 100)
    private String fbk49;

    // fbk50 closes the block at position 85. Under the suffix-plus-35 rule, a new fbk51 would land
    // on 86, which is the position extendField already uses.
    @ApiModelProperty(value = "fbk50",position = 85)
    @TableField("fbk50")
	@SrmLength(max = 100)
    private String fbk50;
    
    // extendField maps to extend_field and carries @SrmLength(max = 1000), ten times the value on
    // each fbk column. It takes the last Swagger position, 86, so it is listed after every fbk
    // field.
    @ApiModelProperty(value = "扩展字段",position = 86)
    @TableField("extend_field")
	@SrmLength(max = 1000)
    private String extendField;
}
