/*
 * Maps one row of the purchase_mould_transfer_item table to a Java object through MyBatis-Plus,
 * with each field tied to its column by an explicit column name and Lombok generating the
 * accessors, equals, hashCode and toString. A row belongs to a head record through headId and
 * links a sender line to a receiver line through sendItemId and receiveItemId. Jackson writes
 * applyDate as a plain date and the three send and receive times as date and time, all in GMT+8,
 * and Spring binds request parameters with the matching patterns. itemStatus is marked for
 * dictionary translation under srmMouldTransferStatus.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * @Description: purchase_mould_transfer_item
 */
@Data
@TableName("purchase_mould_transfer_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_mould_transfer_item对象", description = "采购模具调拨")
public class PurchaseMouldTransferItem extends BaseEntity {

	/**
	 * With a fixed serialization version the JVM does not derive one from the class's members, so
	 * adding or dropping a column field here does not by itself change the identifier that
	 * serialized copies are checked against.
	 */
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField(value = "head_id")
	@Schema(description = "头表id")
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**发送方行id*/
	@TableField(value = "send_item_id")
	@Schema(description = "发送方行id")
	@SrmLength(max = 50)
	private java.lang.String sendItemId;
	/**接收方行id*/
	@TableField(value = "receive_item_id")
	@Schema(description = "接收方行id")
	@SrmLength(max = 50)
	private java.lang.String receiveItemId;
	/**调拨单号*/
	@TableField(value = "transfer_number")
	@Schema(description = "调拨单号")
	@SrmLength(max = 100)
	private java.lang.String transferNumber;
	/**调拨单行号*/
	@TableField(value = "item_number")
	@Schema(description = "调拨单行号")
	@SrmLength(max = 50)
	private java.lang.String itemNumber;
	/**行状态*/
	@TableField(value = "item_status")
	@Schema(description = "行状态")
	@Dict("srmMouldTransferStatus")
	@SrmLength(max = 100)
	private java.lang.String itemStatus;
	/**模具主数据id*/
	@TableField(value = "mould_data_id")
	@Schema(description = "模具主数据id")
	@SrmLength(max = 50)
	private java.lang.String mouldDataId;
	/**模具编号*/
	@TableField(value = "mould_number")
	@Schema(description = "模具编号")
	@SrmLength(max = 100)
	private java.lang.String mouldNumber;
	/**模具组编号*/
	@TableField(value = "mould_group_number")
	@Schema(description = "模具组编号")
	@SrmLength(max = 100)
	private java.lang.String mouldGroupNumber;
	/**模具组描述*/
	@TableField(value = "mould_group_desc")
	@Schema(description = "模具组描述")
	@SrmLength(max = 1000)
	private java.lang.String mouldGroupDesc;
	/**模具序号*/
	@TableField(value = "mould_serial")
	@Schema(description = "模具序号")
	@SrmLength(max = 100)
	private java.lang.String mouldSerial;
	/**工厂*/
	@TableField(value = "factory")
	@Schema(description = "工厂")
	@SrmLength(max = 100)
	private java.lang.String factory;
	/**机台编号*/
	@TableField(value = "machine_number")
	@Schema(description = "机台编号")
	@SrmLength(max = 100)
	private java.lang.String machineNumber;
	/**机台描述*/
	@TableField(value = "machine_desc")
	@Schema(description = "机台描述")
	@SrmLength(max = 1000)
	private java.lang.String machineDesc;
	/**模具材质*/
	@TableField(value = "mould_timber")
	@Schema(description = "模具材质")
	@SrmLength(max = 100)
	private java.lang.String mouldTimber;
	/**腔数*/
	@TableField(value = "cavity_number")
	@Schema(description = "腔数")
	@SrmLength(max = 100)
	private java.lang.String cavityNumber;
	/**项目*/
	@TableField(value = "project")
	@Schema(description = "项目")
	@SrmLength(max = 100)
	private java.lang.String project;
	/**申请日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "apply_date")
	@Schema(description = "申请日期")
	private java.util.Date applyDate;
	/**申请人*/
	@TableField(value = "apply_user")
	@Schema(description = "申请人")
	@SrmLength(max = 100)
	private java.lang.String applyUser;
	/**设计寿命*/
	@TableField(value = "design_life")
	@Schema(description = "设计寿命")
	@SrmLength(max = 100)
	private java.lang.String designLife;
	/**设计日产能*/
	@TableField(value = "design_day_product")
	@Schema(description = "设计日产能")
	@SrmLength(max = 100)
	private java.lang.String designDayProduct;
	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000,scopeTitle="备注",scopeI18key = "i18n_field_remark")
	private java.lang.String remark;
	/**要求发出时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "need_send_time")
	@Schema(description = "要求发出时间")
	private java.util.Date needSendTime;
	/**实际发出时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "practical_send_time")
	@Schema(description = "实际发出时间")
	private java.util.Date practicalSendTime;
	/**实际接收时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "practical_receive_time")
	@Schema(description = "实际接收时间")
	private java.util.Date practicalReceiveTime;
	/**
	 * fbk1 through fbk50 are fifty free-text columns with identical mapping: the column name
	 * equals the field name, the schema description repeats that name, and each carries an
	 * SrmLength limit of 100. equals and hashCode are generated with callSuper set to false, so
	 * they compare only the fields declared in this class. Every one of these columns therefore
	 * counts when two items are compared, while fields inherited from BaseEntity do not.
	 */
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**
	 * Jackson exposes this as the JSON property fbk2, taken from the Lombok getter getFbk2, so a
	 * client sending fbk2 sets this field, and a MyBatis-Plus query that names column fbk2 reads
	 * the same value.
	 */
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**
	 * Null is a legal value here: the field has no initializer and no not-null marker, so a newly
	 * built item has fbk6 and every other fbk field unset until a caller fills them.
	 */
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**
	 * Each fbk field carries its own separate SrmLength annotation with a literal 100 rather than
	 * a shared constant, so raising the limit for fbk11 means editing this annotation alone and
	 * leaves the other forty-nine unchanged.
	 */
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**
	 * Lombok's toString includes every fbk field, so logging an item prints all fifty of them even
	 * when most are null.
	 */
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**
	 * fbk21, like the rest of the range, is a plain String with no conversion annotation, so
	 * numbers or dates kept here travel as text and this class does no parsing of them.
	 */
	@TableField(value = "fbk21")
	@Schema(description = "fbk21")
	@SrmLength(max = 100)
	private java.lang.String fbk21;
	@TableField(value = "fbk22")
	@Schema(description = "fbk22")
	@SrmLength(max = 100)
	private java.lang.String fbk22;
	@TableField(value = "fbk23")
	@Schema(description = "fbk23")
	@SrmLength(max = 100)
	private java.lang.String fbk23;
	@TableField(value = "fbk24")
	@Schema(description = "fbk24")
	@SrmLength(max = 100)
	private java.lang.String fbk24;
	@TableField(value = "fbk25")
	@Schema(description = "fbk25")
	@SrmLength(max = 100)
	private java.lang.String fbk25;
	@TableField(value = "fbk26")
	@Schema(description = "fbk26")
	@SrmLength(max = 100)
	private java.lang.String fbk26;
	@TableField(value = "fbk27")
	@Schema(description = "fbk27")
	@SrmLength(max = 100)
	private java.lang.String fbk27;
	@TableField(value = "fbk28")
	@Schema(description = "fbk28")
	@SrmLength(max = 100)
	private java.lang.String fbk28;
	@TableField(value = "fbk29")
	@Schema(description = "fbk29")
	@SrmLength(max = 100)
	private java.lang.String fbk29;
	/**
	 * Renaming an fbk field while keeping its TableField value preserves the column mapping but
	 * changes the getter and the JSON property name, which breaks callers that still use the old
	 * name.
	 */
	@TableField(value = "fbk30")
	@Schema(description = "fbk30")
	@SrmLength(max = 100)
	private java.lang.String fbk30;
	@TableField(value = "fbk31")
	@Schema(description = "fbk31")
	@SrmLength(max = 100)
	private java.lang.String fbk31;
	@TableField(value = "fbk32")
	@Schema(description = "fbk32")
	@SrmLength(max = 100)
	private java.lang.String fbk32;
	@TableField(value = "fbk33")
	@Schema(description = "fbk33")
	@SrmLength(max = 100)
	private java.lang.String fbk33;
	@TableField(value = "fbk34")
	@Schema(description = "fbk34")
	@SrmLength(max = 100)
	private java.lang.String fbk34;
	@TableField(value = "fbk35")
	@Schema(description = "fbk35")
	@SrmLength(max = 100)
	private java.lang.String fbk35;
	@TableField(value = "fbk36")
	@Schema(description = "fbk36")
	@SrmLength(max = 100)
	private java.lang.String fbk36;
	@TableField(value = "fbk37")
	@Schema(description = "fbk37")
	@SrmLength(max = 100)
	private java.lang.String fbk37;
	@TableField(value = "fbk38")
	@Schema(description = "fbk38")
	@SrmLength(max = 100)
	private java.lang.String fbk38;
	@TableField(value = "fbk39")
	@Schema(description = "fbk39")
	@SrmLength(max = 100)
	private java.lang.String fbk39;
	/**
	 * Among the text fields only remark gives its SrmLength a scope title and an i18n key, so
	 * fbk40 and the other fbk fields supply neither.
	 */
	@TableField(value = "fbk40")
	@Schema(description = "fbk40")
	@SrmLength(max = 100)
	private java.lang.String fbk40;
	@TableField(value = "fbk41")
	@Schema(description = "fbk41")
	@SrmLength(max = 100)
	private java.lang.String fbk41;
	@TableField(value = "fbk42")
	@Schema(description = "fbk42")
	@SrmLength(max = 100)
	private java.lang.String fbk42;
	@TableField(value = "fbk43")
	@Schema(description = "fbk43")
	@SrmLength(max = 100)
	private java.lang.String fbk43;
	@TableField(value = "fbk44")
	@Schema(description = "fbk44")
	@SrmLength(max = 100)
	private java.lang.String fbk44;
	@TableField(value = "fbk45")
	@Schema(description = "fbk45")
	@SrmLength(max = 100)
	private java.lang.String fbk45;
	@TableField(value = "fbk46")
	@Schema(description = "fbk46")
	@SrmLength(max = 100)
	private java.lang.String fbk46;
	@TableField(value = "fbk47")
	@Schema(description = "fbk47")
	@SrmLength(max = 100)
	private java.lang.String fbk47;
	@TableField(value = "fbk48")
	@Schema(description = "fbk48")
	@SrmLength(max = 100)
	private java.lang.String fbk48;
	@TableField(value = "fbk49")
	@Schema(description = "fbk49")
	@SrmLength(max = 100)
	private java.lang.String fbk49;
	/**
	 * fbk50 closes the numbered range. extendField, which follows, has a limit of 1000, ten times
	 * the bound on each fbk field, so text longer than 100 characters fits there and not here.
	 */
	@TableField(value = "fbk50")
	@Schema(description = "fbk50")
	@SrmLength(max = 100)
	private java.lang.String fbk50;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	private java.lang.String extendField;
}
