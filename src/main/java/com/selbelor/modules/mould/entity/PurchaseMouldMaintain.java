/*
 * Holds one mould repair order as a MyBatis-Plus row of table purchase_mould_maintain, with each
 * field bound to its column by @TableField. Lombok's @Data supplies the accessors, and
 * @EqualsAndHashCode(callSuper = false) makes equality and hashing compare only the fields
 * declared here, ignoring those inherited from BaseEntity. Jackson writes and reads the five Date
 * fields as yyyy-MM-dd HH:mm:ss in GMT+8. Spring binds request parameters with the same pattern
 * but no explicit zone, so those are parsed in the server's default zone. participateQuantity is
 * marked exist = false, so it travels in API payloads but is never selected, inserted or updated
 * in the table.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 模具维修
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_mould_maintain对象", description = "模具维修")
@TableName("purchase_mould_maintain")
public class PurchaseMouldMaintain extends BaseEntity {


    /**
     * Fixed at 1L, so the version identifier Java serialization checks does not change with the
     * class's shape. Adding a field keeps older serialized streams readable, with the new field
     * left at its default. Changing this value makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**关联供应商id*/
	@Schema(description = "关联供应商id")
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**持有供应商账号*/
	@Schema(description = "持有供应商账号")
	@TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**业务方账号*/
	@Schema(description = "业务方账号")
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**采购方名称*/
	@Schema(description = "采购方名称")
	@TableField("purchase_name")
	@SrmLength(max = 100)
	private String purchaseName;
	/**持有供应商ERP编码*/
	@Schema(description = "持有供应商ERP编码")
	@TableField("supplier_code")
	@SrmLength(max = 50)
	private String supplierCode;
	/**持有供应商名称*/
	@Schema(description = "持有供应商名称")
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/**维修单号*/
	@Schema(description = "维修单号")
	@TableField("maintain_number")
	@SrmLength(max = 100)
	@BusinessNumber
	private String maintainNumber;
	/**维修状态*/
	@Schema(description = "维修状态")
	@TableField("maintain_status")
	@Dict(value = "srmMouldMaintainStatus")
	@SrmLength(max = 100)
	private String maintainStatus;
	/**公司*/
	@Schema(description = "公司")
	@TableField("company")
	@SrmLength(max = 100)
	private String company;
	/**采购组*/
	@Schema(description = "采购组")
	@TableField("purchase_group")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组织*/
	@Schema(description = "采购组织")
	@TableField("purchase_org")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**工厂*/
	@Schema(description = "工厂")
	@TableField("factory")
	@SrmLength(max = 100)
	private String factory;

	/**供方模具主数据id*/
	@Schema(description ="供方模具主数据id")
	@TableField("mould_data_id")
	@SrmLength(max = 50)
	private String mouldDataId;

	/**模具编号*/
	@Schema(description = "模具编号")
	@TableField("mould_number")
	@SrmLength(max = 100)
	private String mouldNumber;
	/**模具组编号*/
	@Schema(description = "模具组编号")
	@TableField("mould_group_number")
	@SrmLength(max = 100)
	private String mouldGroupNumber;
	/**模具组描述*/
	@Schema(description = "模具组描述")
	@TableField("mould_group_desc")
	@SrmLength(max = 1000)
	private String mouldGroupDesc;
	/**模具序号*/
	@Schema(description = "模具序号")
	@TableField("mould_serial")
	@SrmLength(max = 100)
	private String mouldSerial;

	/**计划开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "预计开始时间")
	@TableField("plan_start_time")
	private java.util.Date planStartTime;
	/**计划完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "预计完成时间")
	@TableField("plan_finish_time")
	private java.util.Date planFinishTime;
	/**维修方式*/
	@Dict(value = "srmMaintainWay")
	@Schema(description = "维修方式")
	@TableField("maintain_way")
	@SrmLength(max = 100)
	private String maintainWay;
	/**维修原因*/
	@Schema(description = "维修原因")
	@TableField("maintain_reason")
	@SrmLength(max = 1000)
	private String maintainReason;
	/**确认时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "确认时间")
	@TableField("confirm_time")
	private java.util.Date confirmTime;
	/**完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "完成时间")
	@TableField("finish_time")
	private java.util.Date finishTime;
	/**发送时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "发送时间")
	@TableField("send_time")
	private java.util.Date sendTime;
	/**供方备注*/
	@Schema(description = "供方备注")
	@TableField("sale_remark")
	@SrmLength(max = 1000)
	private String saleRemark;
	/**采购备注*/
	@Schema(description = "采购备注")
	@TableField("purchase_remark")
	@SrmLength(max = 1000,scopeTitle = "采购备注",scopeI18key = "i18n_title_purchaseRemarks")
	private String purchaseRemark;

	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@Schema(description = "fbk11")
	@TableField("fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@Schema(description = "fbk12")
	@TableField("fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@Schema(description = "fbk13")
	@TableField("fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@Schema(description = "fbk14")
	@TableField("fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@Schema(description = "fbk15")
	@TableField("fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@Schema(description = "fbk16")
	@TableField("fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@Schema(description = "fbk17")
	@TableField("fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@Schema(description = "fbk18")
	@TableField("fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@Schema(description = "fbk19")
	@TableField("fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@Schema(description = "fbk20")
	@TableField("fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField("extend_field")
	@SrmLength(max = 1000)
	private String extendField;

	/**参与数量*/
	@TableField(exist = false)
	@Schema(description = "参与数量")
	@SrmLength(max = 12)
	private Integer participateQuantity;
}
