/*
 * Holds one line of a mould transfer as a MyBatis-Plus row of table sale_mould_transfer_item, with
 * Lombok generating the getters, setters, equals, hashCode and toString. The fields group into
 * link ids (head, relation, sender line, receiver line, mould data), mould and machine attributes,
 * one date and three timestamps, and fifty numbered spare columns plus an extend field. Each
 * String field carries an @SrmLength maximum and each Date a GMT+8 JSON pattern. The class holds
 * no logic, so any rule about these values lives in the code that reads or writes it.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * With callSuper = false, the generated equals and hashCode compare only the fields declared in
 * this class. Two lines that differ only in fields inherited from BaseEntity therefore compare
 * equal, which matters if lines are kept in sets or used as map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_mould_transfer_item")
@Tag(name = "sale_mould_transfer_item对象", description = "销售模具调拨")
@ReadConfig(ReadConfigType.ITEM)
public class SaleMouldTransferItem extends BaseEntity {
    /**
     * Pins the serialization version id to 1 instead of letting the JVM derive one from the class
     * shape. Adding or removing a field does not change this id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The schema description only repeats the field name. The 50-character bound is the same one
     * used by the other id fields in this class.
     */
    @TableField("relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50)
    private String relationId;

    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * The schema describes this as the sender's line id and the next field as the receiver's line
     * id. Both are stored separately, so either side's line can be referenced from this row.
     */
    @TableField("send_item_id")
    @Schema(description = "发送方行id")
    @SrmLength(max = 50)
    private String sendItemId;

    @TableField("receive_item_id")
    @Schema(description = "接收方行id")
    @SrmLength(max = 50)
    private String receiveItemId;

    /**
     * The schema labels this as the purchasing account. It is stored as a plain string of at most
     * 50 characters.
     */
    @TableField("to_els_account")
    @Schema(description = "采购账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * The transfer number allows up to 100 characters, while the line number below allows only 50.
     * Moving a value between them can exceed the smaller bound.
     */
    @TableField("transfer_number")
    @Schema(description = "调拨单号")
    @SrmLength(max = 100)
    private String transferNumber;

    @TableField("item_number")
    @Schema(description = "调拨单行号")
    @SrmLength(max = 50)
    private String itemNumber;

    @TableField("item_status")
    @Schema(description = "行状态")
    @Dict("srmMouldTransferStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    @TableField("mould_data_id")
    @Schema(description = "模具主数据id")
    @SrmLength(max = 50)
    private String mouldDataId;

    @TableField("mould_number")
    @Schema(description = "模具编号")
    @SrmLength(max = 100)
    private String mouldNumber;

    @TableField("mould_group_number")
    @Schema(description = "模具组编号")
    @SrmLength(max = 100)
    private String mouldGroupNumber;

    /**
     * Free-text descriptions such as this one and machineDesc allow 1000 characters, ten times the
     * 100 allowed for the code fields beside them.
     */
    @TableField("mould_group_desc")
    @Schema(description = "模具组描述")
    @SrmLength(max = 1000)
    private String mouldGroupDesc;

    @TableField("mould_serial")
    @Schema(description = "模具序号")
    @SrmLength(max = 100)
    private String mouldSerial;

    @TableField("factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

    @TableField("machine_number")
    @Schema(description = "机台编号")
    @SrmLength(max = 100)
    private String machineNumber;

    @TableField("machine_desc")
    @Schema(description = "机台描述")
    @SrmLength(max = 1000)
    private String machineDesc;

    @TableField("mould_timber")
    @Schema(description = "模具材质")
    @SrmLength(max = 100)
    private String mouldTimber;

    /**
     * Cavity count, design life and design daily capacity are all typed as String. Nothing in this
     * class checks that they hold numbers, and any arithmetic on them must parse first.
     */
    @TableField("cavity_number")
    @Schema(description = "腔数")
    @SrmLength(max = 100)
    private String cavityNumber;

    @TableField("project")
    @Schema(description = "项目")
    @SrmLength(max = 100)
    private String project;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("apply_date")
    @Schema(description = "申请日期")
    private Date applyDate;

    @TableField("apply_user")
    @Schema(description = "申请人")
    @SrmLength(max = 100)
    private String applyUser;

    @TableField("design_life")
    @Schema(description = "设计寿命")
    @SrmLength(max = 100)
    private String designLife;

    @TableField("design_day_product")
    @Schema(description = "设计日产能")
    @SrmLength(max = 100)
    private String designDayProduct;

    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * The three timestamp fields share the pattern yyyy-MM-dd HH:mm:ss with GMT+8 for JSON. Values
     * are written and read at whole-second precision, so any milliseconds are not carried in that
     * text form.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("need_send_time")
    @Schema(description = "要求发出时间")
    private Date needSendTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("practical_send_time")
    @Schema(description = "实际发出时间")
    private Date practicalSendTime;

    /**
     * Together with the two fields above, this field records the required send time and the actual
     * send and receive times. No ordering between them is enforced in this class.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("practical_receive_time")
    @Schema(description = "实际接收时间")
    private Date practicalReceiveTime;

    /**
     * fbk1 through fbk50 are fifty spare string columns with identical mapping. Each has column
     * name equal to field name, a schema description equal to its name, and a 100-character bound.
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * The spare columns continue with the same shape. Adding one means repeating all three
     * annotations with a matching column name.
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    @TableField("fbk21")
    @Schema(description = "fbk21")
    @SrmLength(max = 100)
    private String fbk21;

    @TableField("fbk22")
    @Schema(description = "fbk22")
    @SrmLength(max = 100)
    private String fbk22;

    @TableField("fbk23")
    @Schema(description = "fbk23")
    @SrmLength(max = 100)
    private String fbk23;

    @TableField("fbk24")
    @Schema(description = "fbk24")
    @SrmLength(max = 100)
    private String fbk24;

    @TableField("fbk25")
    @Schema(description = "fbk25")
    @SrmLength(max = 100)
    private String fbk25;

    @TableField("fbk26")
    @Schema(description = "fbk26")
    @SrmLength(max = 100)
    private String fbk26;

    @TableField("fbk27")
    @Schema(description = "fbk27")
    @SrmLength(max = 100)
    private String fbk27;

    @TableField("fbk28")
    @Schema(description = "fbk28")
    @SrmLength(max = 100)
    private String fbk28;

    @TableField("fbk29")
    @Schema(description = "fbk29")
    @SrmLength(max = 100)
    private String fbk29;

    @TableField("fbk30")
    @Schema(description = "fbk30")
    @SrmLength(max = 100)
    private String fbk30;

    @TableField("fbk31")
    @Schema(description = "fbk31")
    @SrmLength(max = 100)
    private String fbk31;

    @TableField("fbk32")
    @Schema(description = "fbk32")
    @SrmLength(max = 100)
    private String fbk32;

    @TableField("fbk33")
    @Schema(description = "fbk33")
    @SrmLength(max = 100)
    private String fbk33;

    @TableField("fbk34")
    @Schema(description = "fbk34")
    @SrmLength(max = 100)
    private String fbk34;

    @TableField("fbk35")
    @Schema(description = "fbk35")
    @SrmLength(max = 100)
    private String fbk35;

    @TableField("fbk36")
    @Schema(description = "fbk36")
    @SrmLength(max = 100)
    private String fbk36;

    @TableField("fbk37")
    @Schema(description = "fbk37")
    @SrmLength(max = 100)
    private String fbk37;

    @TableField("fbk38")
    @Schema(description = "fbk38")
    @SrmLength(max = 100)
    private String fbk38;

    @TableField("fbk39")
    @Schema(description = "fbk39")
    @SrmLength(max = 100)
    private String fbk39;

    @TableField("fbk40")
    @Schema(description = "fbk40")
    @SrmLength(max = 100)
    private String fbk40;

    @TableField("fbk41")
    @Schema(description = "fbk41")
    @SrmLength(max = 100)
    private String fbk41;

    @TableField("fbk42")
    @Schema(description = "fbk42")
    @SrmLength(max = 100)
    private String fbk42;

    @TableField("fbk43")
    @Schema(description = "fbk43")
    @SrmLength(max = 100)
    private String fbk43;

    @TableField("fbk44")
    @Schema(description = "fbk44")
    @SrmLength(max = 100)
    private String fbk44;

    @TableField("fbk45")
    @Schema(description = "fbk45")
    @SrmLength(max = 100)
    private String fbk45;

    @TableField("fbk46")
    @Schema(description = "fbk46")
    @SrmLength(max = 100)
    private String fbk46;

    @TableField("fbk47")
    @Schema(description = "fbk47")
    @SrmLength(max = 100)
    private String fbk47;

    @TableField("fbk48")
    @Schema(description = "fbk48")
    @SrmLength(max = 100)
    private String fbk48;

    @TableField("fbk49")
    @Schema(description = "fbk49")
    @SrmLength(max = 100)
    private String fbk49;

    /**
     * fbk50 is the last numbered spare column, so the series holds exactly fifty fields.
     */
    @TableField("fbk50")
    @Schema(description = "fbk50")
    @SrmLength(max = 100)
    private String fbk50;

    /**
     * The extension field allows 1000 characters, ten times the bound of each numbered spare
     * column.
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

}
