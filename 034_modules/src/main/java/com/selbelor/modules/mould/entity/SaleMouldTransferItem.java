/*
 * Maps one row of table sale_mould_transfer_item to a MyBatis-Plus entity, binding each field to
 * its column through @TableField and, where present, capping it with @SrmLength at a maximum of
 * 50, 100 or 1000. Lombok generates getters, setters that return this so calls can chain, and
 * toString. Equals and hashCode use only the fields declared here, so two items that differ only
 * in inherited fields compare equal. Jackson writes applyDate as yyyy-MM-dd and the three send and
 * receive times as yyyy-MM-dd HH:mm:ss, all in GMT+8, so 23:30 UTC appears as 07:30 the next day.
 * @DateTimeFormat parses the same patterns from request parameters.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
* @Description: sale_mould_transfer_item对象
*/
@TableName(value = "sale_mould_transfer_item")
@ApiModel(value = "sale_mould_transfer_item对象", description = "销售模具调拨")
@ReadConfig(ReadConfigType.ITEM)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class SaleMouldTransferItem extends BaseEntity {

    /**
     * Java serialization compares this value with the one stored in a stream when reading an
     * object back. If it changes, instances written before the change fail to deserialize with
     * InvalidClassException. Fields can be added while it stays at 1.
     */
    private static final long serialVersionUID = 1L;

    /**
     * relationId
     */
    @TableField(value ="relation_id")
    @ApiModelProperty(value ="relationId", position =2)
    @SrmLength(max = 50)
	private String relationId;

    /**
     * 头表id
     */
    @TableField(value ="head_id")
    @ApiModelProperty(value ="头表id", position =3)
    @SrmLength(max = 50)
	private String headId;

    /**
     * 发送方行id
     */
    @TableField(value ="send_item_id")
    @ApiModelProperty(value ="发送方行id", position =4)
    @SrmLength(max = 50)
	private String sendItemId;

    /**
     * 接收方行id
     */
    @TableField(value ="receive_item_id")
    @ApiModelProperty(value ="接收方行id", position =5)
    @SrmLength(max = 50)
	private String receiveItemId;

    /**
     * 采购账号
     */
    @TableField(value ="to_els_account")
    @ApiModelProperty(value ="采购账号", position =6)
    @SrmLength(max = 50)
	private String toElsAccount;

    /**
     * 调拨单号
     */
    @TableField(value ="transfer_number")
    @ApiModelProperty(value ="调拨单号", position =7)
    @SrmLength(max = 100)
	private String transferNumber;

    /**
     * 调拨单行号
     */
    @TableField(value ="item_number")
    @ApiModelProperty(value ="调拨单行号", position =8)
    @SrmLength(max = 50)
	private String itemNumber;

    /**
     * 行状态
     */
    @TableField(value ="item_status")
    @ApiModelProperty(value ="行状态", position =9)
    @Dict(dicCode = "srmMouldTransferStatus")
    @SrmLength(max = 100)
	private String itemStatus;

    /**
     * 模具主数据id
     */
    @TableField(value ="mould_data_id")
    @ApiModelProperty(value ="模具主数据id", position =10)
    @SrmLength(max = 50)
	private String mouldDataId;

    /**
     * 模具编号
     */
    @TableField(value ="mould_number")
    @ApiModelProperty(value ="模具编号", position =11)
    @SrmLength(max = 100)
	private String mouldNumber;

    /**
     * 模具组编号
     */
    @TableField(value ="mould_group_number")
    @ApiModelProperty(value ="模具组编号", position =12)
    @SrmLength(max = 100)
	private String mouldGroupNumber;

    /**
     * 模具组描述
     */
    @TableField(value ="mould_group_desc")
    @ApiModelProperty(value ="模具组描述", position =13)
    @SrmLength(max = 1000)
	private String mouldGroupDesc;

    /**
     * 模具序号
     */
    @TableField(value ="mould_serial")
    @ApiModelProperty(value ="模具序号", position =14)
    @SrmLength(max = 100)
	private String mouldSerial;

    /**
     * 工厂
     */
    @TableField(value ="factory")
    @ApiModelProperty(value ="工厂", position =15)
    @SrmLength(max = 100)
	private String factory;

    /**
     * 机台编号
     */
    @TableField(value ="machine_number")
    @ApiModelProperty(value ="机台编号", position =16)
    @SrmLength(max = 100)
	private String machineNumber;

    /**
     * 机台描述
     */
    @TableField(value ="machine_desc")
    @ApiModelProperty(value ="机台描述", position =17)
    @SrmLength(max = 1000)
	private String machineDesc;

    /**
     * 模具材质
     */
    @TableField(value ="mould_timber")
    @ApiModelProperty(value ="模具材质", position =18)
    @SrmLength(max = 100)
	private String mouldTimber;

    /**
     * 腔数
     */
    @TableField(value ="cavity_number")
    @ApiModelProperty(value ="腔数", position =19)
    @SrmLength(max = 100)
	private String cavityNumber;

    /**
     * 项目
     */
    @TableField(value ="project")
    @ApiModelProperty(value ="项目", position =20)
    @SrmLength(max = 100)
	private String project;

    /**
     * 申请日期
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @org.springframework.format.annotation.DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value ="apply_date")
    @ApiModelProperty(value ="申请日期", position =21)
	private Date applyDate;

    /**
     * 申请人
     */
    @TableField(value ="apply_user")
    @ApiModelProperty(value ="申请人", position =22)
    @SrmLength(max = 100)
	private String applyUser;

    /**
     * 设计寿命
     */
    @TableField(value ="design_life")
    @ApiModelProperty(value ="设计寿命", position =23)
    @SrmLength(max = 100)
	private String designLife;

    /**
     * 设计日产能
     */
    @TableField(value ="design_day_product")
    @ApiModelProperty(value ="设计日产能", position =24)
    @SrmLength(max = 100)
	private String designDayProduct;

    /**
     * 备注
     */
    @TableField(value ="remark")
    @ApiModelProperty(value ="备注", position =25)
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
	private String remark;

    /**
     * 要求发出时间
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @org.springframework.format.annotation.DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value ="need_send_time")
    @ApiModelProperty(value ="要求发出时间", position =26)
	private Date needSendTime;

    /**
     * 实际发出时间
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @org.springframework.format.annotation.DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value ="practical_send_time")
    @ApiModelProperty(value ="实际发出时间", position =27)
	private Date practicalSendTime;

    /**
     * 实际接收时间
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @org.springframework.format.annotation.DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value ="practical_receive_time")
    @ApiModelProperty(value ="实际接收时间", position =28)
	private Date practicalReceiveTime;

    /**
     * fbk1
     */
    @TableField(value ="fbk1")
    @ApiModelProperty(value ="fbk1", position =29)
    @SrmLength(max = 100)
	private String fbk1;

    /**
     * fbk2
     */
    @TableField(value ="fbk2")
    @ApiModelProperty(value ="fbk2", position =30)
    @SrmLength(max = 100)
	private String fbk2;

    /**
     * fbk3
     */
    @TableField(value ="fbk3")
    @ApiModelProperty(value ="fbk3", position =31)
    @SrmLength(max = 100)
	private String fbk3;

    /**
     * fbk4
     */
    @TableField(value ="fbk4")
    @ApiModelProperty(value ="fbk4", position =32)
    @SrmLength(max = 100)
	private String fbk4;

    /**
     * fbk5
     */
    @TableField(value ="fbk5")
    @ApiModelProperty(value ="fbk5", position =33)
    @SrmLength(max = 100)
	private String fbk5;

    /**
     * fbk6
     */
    @TableField(value ="fbk6")
    @ApiModelProperty(value ="fbk6", position =34)
    @SrmLength(max = 100)
	private String fbk6;

    /**
     * fbk7
     */
    @TableField(value ="fbk7")
    @ApiModelProperty(value ="fbk7", position =35)
    @SrmLength(max = 100)
	private String fbk7;

    /**
     * fbk8
     */
    @TableField(value ="fbk8")
    @ApiModelProperty(value ="fbk8", position =36)
    @SrmLength(max = 100)
	private String fbk8;

    /**
     * fbk9
     */
    @TableField(value ="fbk9")
    @ApiModelProperty(value ="fbk9", position =37)
    @SrmLength(max = 100)
	private String fbk9;

    /**
     * fbk10
     */
    @TableField(value ="fbk10")
    @ApiModelProperty(value ="fbk10", position =38)
    @SrmLength(max = 100)
	private String fbk10;

    /**
     * fbk11
     */
    @TableField(value ="fbk11")
    @ApiModelProperty(value ="fbk11", position =39)
    @SrmLength(max = 100)
	private String fbk11;

    /**
     * fbk12
     */
    @TableField(value ="fbk12")
    @ApiModelProperty(value ="fbk12", position =40)
    @SrmLength(max = 100)
	private String fbk12;

    /**
     * fbk13
     */
    @TableField(value ="fbk13")
    @ApiModelProperty(value ="fbk13", position =41)
    @SrmLength(max = 100)
	private String fbk13;

    /**
     * fbk14
     */
    @TableField(value ="fbk14")
    @ApiModelProperty(value ="fbk14", position =42)
    @SrmLength(max = 100)
	private String fbk14;

    /**
     * fbk15
     */
    @TableField(value ="fbk15")
    @ApiModelProperty(value ="fbk15", position =43)
    @SrmLength(max = 100)
	private String fbk15;

    /**
     * fbk16
     */
    @TableField(value ="fbk16")
    @ApiModelProperty(value ="fbk16", position =44)
    @SrmLength(max = 100)
	private String fbk16;

    /**
     * fbk17
     */
    @TableField(value ="fbk17")
    @ApiModelProperty(value ="fbk17", position =45)
    @SrmLength(max = 100)
	private String fbk17;

    /**
     * fbk18
     */
    @TableField(value ="fbk18")
    @ApiModelProperty(value ="fbk18", position =46)
    @SrmLength(max = 100)
	private String fbk18;

    /**
     * fbk19
     */
    @TableField(value ="fbk19")
    @ApiModelProperty(value ="fbk19", position =47)
    @SrmLength(max = 100)
	private String fbk19;

    /**
     * fbk20
     */
    @TableField(value ="fbk20")
    @ApiModelProperty(value ="fbk20", position =48)
    @SrmLength(max = 100)
	private String fbk20;

    /**
     * fbk21
     */
    @TableField(value ="fbk21")
    @ApiModelProperty(value ="fbk21", position =49)
    @SrmLength(max = 100)
	private String fbk21;

    /**
     * fbk22
     */
    @TableField(value ="fbk22")
    @ApiModelProperty(value ="fbk22", position =50)
    @SrmLength(max = 100)
	private String fbk22;

    /**
     * fbk23
     */
    @TableField(value ="fbk23")
    @ApiModelProperty(value ="fbk23", position =51)
    @SrmLength(max = 100)
	private String fbk23;

    /**
     * fbk24
     */
    @TableField(value ="fbk24")
    @ApiModelProperty(value ="fbk24", position =52)
    @SrmLength(max = 100)
	private String fbk24;

    /**
     * fbk25
     */
    @TableField(value ="fbk25")
    @ApiModelProperty(value ="fbk25", position =53)
    @SrmLength(max = 100)
	private String fbk25;

    /**
     * fbk26
     */
    @TableField(value ="fbk26")
    @ApiModelProperty(value ="fbk26", position =54)
    @SrmLength(max = 100)
	private String fbk26;

    /**
     * fbk27
     */
    @TableField(value ="fbk27")
    @ApiModelProperty(value ="fbk27", position =55)
    @SrmLength(max = 100)
	private String fbk27;

    /**
     * fbk28
     */
    @TableField(value ="fbk28")
    @ApiModelProperty(value ="fbk28", position =56)
    @SrmLength(max = 100)
	private String fbk28;

    /** 
     * fbk29
     */
    @TableField(value ="fbk29")
    @ApiModelProperty(value ="fbk29", position =57)
    @SrmLength(max = 100)
	private String fbk29;

    /** 
     * fbk30
     */
    @TableField(value ="fbk30")
    @ApiModelProperty(value ="fbk30", position =58)
    @SrmLength(max = 100)
	private String fbk30;

    /** 
     * fbk31
     */
    @TableField(value ="fbk31")
    @ApiModelProperty(value ="fbk31", position =59)
    @SrmLength(max = 100)
	private String fbk31;

    /** 
     * fbk32
     */
    @TableField(value ="fbk32")
    @ApiModelProperty(value ="fbk32", position =60)
    @SrmLength(max = 100)
	private String fbk32;

    /** 
     * fbk33
     */
    @TableField(value ="fbk33")
    @ApiModelProperty(value ="fbk33", position =61)
    @SrmLength(max = 100)
	private String fbk33;

    /** 
     * fbk34
     */
    @TableField(value ="fbk34")
    @ApiModelProperty(value ="fbk34", position =62)
    @SrmLength(max = 100)
	private String fbk34;

    /** 
     * fbk35
     */
    @TableField(value ="fbk35")
    @ApiModelProperty(value ="fbk35", position =63)
    @SrmLength(max = 100)
	private String fbk35;

    /** 
     * fbk36
     */
    @TableField(value ="fbk36")
    @ApiModelProperty(value ="fbk36", position =64)
    @SrmLength(max = 100)
	private String fbk36;

    /** 
     * fbk37
     */
    @TableField(value ="fbk37")
    @ApiModelProperty(value ="fbk37", position =65)
    @SrmLength(max = 100)
	private String fbk37;

    /** 
     * fbk38
     */
    @TableField(value ="fbk38")
    @ApiModelProperty(value ="fbk38", position =66)
    @SrmLength(max = 100)
	private String fbk38;

    /** 
     * fbk39
     */
    @TableField(value ="fbk39")
    @ApiModelProperty(value ="fbk39", position =67)
    @SrmLength(max = 100)
	private String fbk39;

    /** 
     * fbk40
     */
    @TableField(value ="fbk40")
    @ApiModelProperty(value ="fbk40", position =68)
    @SrmLength(max = 100)
	private String fbk40;

    /** 
     * fbk41
     */
    @TableField(value ="fbk41")
    @ApiModelProperty(value ="fbk41", position =69)
    @SrmLength(max = 100)
	private String fbk41;

    /** 
     * fbk42
     */
    @TableField(value ="fbk42")
    @ApiModelProperty(value ="fbk42", position =70)
    @SrmLength(max = 100)
	private String fbk42;

    /** 
     * fbk43
     */
    @TableField(value ="fbk43")
    @ApiModelProperty(value ="fbk43", position =71)
    @SrmLength(max = 100)
	private String fbk43;

    /** 
     * fbk44
     */
    @TableField(value ="fbk44")
    @ApiModelProperty(value ="fbk44", position =72)
    @SrmLength(max = 100)
	private String fbk44;

    /** 
     * fbk45
     */
    @TableField(value ="fbk45")
    @ApiModelProperty(value ="fbk45", position =73)
    @SrmLength(max = 100)
	private String fbk45;

    /** 
     * fbk46
     */
    @TableField(value ="fbk46")
    @ApiModelProperty(value ="fbk46", position =74)
    @SrmLength(max = 100)
	private String fbk46;

    /** 
     * fbk47
     */
    @TableField(value ="fbk47")
    @ApiModelProperty(value ="fbk47", position =75)
    @SrmLength(max = 100)
	private String fbk47;

    /** 
     * fbk48
     */
    @TableField(value ="fbk48")
    @ApiModelProperty(value ="fbk48", position =76)
    @SrmLength(max = 100)
	private String fbk48;

    /** 
     * fbk49
     */
    @TableField(value ="fbk49")
    @ApiModelProperty(value ="fbk49", position =77)
    @SrmLength(max = 100)
	private String fbk49;

    /** 
     * fbk50
     */
    @TableField(value ="fbk50")
    @ApiModelProperty(value ="fbk50", position =78)
    @SrmLength(max = 100)
	private String fbk50;

	/**
     * 扩展字段
     */
    @TableField(value ="extend_field")
    @ApiModelProperty(value ="扩展字段", position =79)
    @SrmLength(max = 1000)
    private String extendField;

}
