/*
 * Maps one row of the purchase_rohs_collect table to a Java object through MyBatis-Plus, adding
 * supplier, template, material, organisation, status and time columns to the fields inherited from
 * BaseEntity. Lombok generates the accessors, and chain=true makes each setter return this so
 * several setters can be called in one expression. Schema annotations describe each field for
 * OpenAPI, and SrmLength sets an upper length for string fields. Every Date field carries Jackson,
 * fastjson and Spring format annotations with the same pattern, so JSON and form input and output
 * use one text layout.
 */
package com.selbelor.modules.rohs.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rohs_collect
 */
@Data
@Accessors(chain = true)
@TableName("purchase_rohs_collect")
@Tag(name = "purchase_rohs_collect对象", description = "RoHS资料收集单")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseRohsCollect extends BaseEntity {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * of this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One of five fields tagged KeyWord, together with supplierCode, supplierName, collectNumber
     * and materialNumber.
     */
    @TableField(value = "to_els_account")
    @KeyWord
    @Schema(description = "供应商els账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    @TableField(value = "supplier_code")
    @KeyWord
    @Schema(description = "供应商erp编号")
    @SrmLength(max = 50)
    private String supplierCode;
    @TableField(value = "supplier_name")
    @KeyWord
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @Schema(description = "模板编号")
    private String templateNumber;
    /**
     * An Integer rather than a String, so it has no SrmLength limit and stays null until a version
     * is set.
     */
    @TableField(value = "template_version")
    @Schema(description = "版本")
    private Integer templateVersion;
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @Schema(description = "模板账号")
    private String templateAccount;
    @TableField(value = "relationid")
    @SrmLength(max = 50)
    @Schema(description = "关联id")
    private String relationid;
    @TableField(value = "collect_number")
    @KeyWord
    @SrmLength(max = 100)
    @Schema(description = "RoHS收集单编号")
    private String collectNumber;
    /**
     * The Dict annotation ties this value to the dictionary code rohsCollectStatus. The column
     * stores the code as text of at most 100 characters.
     */
    @TableField(value = "collect_status")
    @Schema(description = "收集单状态")
    @Dict("rohsCollectStatus")
    @SrmLength(max = 100)
    private String collectStatus;
    @TableField(value = "material_number")
    @KeyWord
    @SrmLength(max = 100)
    @Schema(description = "物料编号")
    private String materialNumber;
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    @Schema(description = "物料名称")
    private String materialName;
    @TableField(value = "revision")
    @SrmLength(max = 100)
    @Schema(description = "版次")
    private String revision;
    @TableField(value = "factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;
    @TableField(value = "manufacturer")
    @SrmLength(max = 100)
    @Schema(description = "制造商")
    private String manufacturer;
    @TableField(value = "manufacturer_partno")
    @SrmLength(max = 100)
    @Schema(description = "制造商零件号")
    private String manufacturerPartno;
    @TableField(value = "apl_status")
    @SrmLength(max = 100)
    @Schema(description = "APL状态")
    private String aplStatus;
    @TableField(value = "company")
    @SrmLength(max = 100)
    @Schema(description = "公司")
    private String company;
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @Schema(description = "采购组织")
    private String purchaseOrg;
    @TableField(value = "category_code")
    @SrmLength(max = 100)
    @Schema(description = "品类")
    private String categoryCode;
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    @Schema(description = "创建人ID")
    private String createById;
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    @Schema(description = "修改人ID")
    private String updateById;
    /**
     * The Schema labels this column as a rejection reason. It allows up to 1000 characters, ten
     * times the cap on most other text fields here.
     */
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @Schema(description = "驳回原因")
    private String remark;
    /**
     * Shares the 1000-character limit with remark, the largest limit in this class.
     */
    @TableField(value = "extend_fields")
    @SrmLength(max = 1000)
    @Schema(description = "扩展字段")
    private String extendFields;
    /**
     * fbk1 to fbk10 follow the same pattern: each is a string column of at most 100 characters
     * with a numbered Schema description.
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @Schema(description = "备用字段1")
    private String fbk1;
    
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @Schema(description = "备用字段2")
    private String fbk2;
    
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @Schema(description = "备用字段3")
    private String fbk3;
    
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @Schema(description = "备用字段4")
    private String fbk4;
    
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @Schema(description = "备用字段5")
    private String fbk5;
    
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @Schema(description = "备用字段6")
    private String fbk6;
    
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @Schema(description = "备用字段7")
    private String fbk7;
    
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @Schema(description = "备用字段8")
    private String fbk8;
    
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @Schema(description = "备用字段9")
    private String fbk9;
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @Schema(description = "备用字段10")
    private String fbk10;
    /**
     * Limited to 50 characters, the same limit as the account and id columns toElsAccount,
     * templateAccount, relationid, createById and updateById.
     */
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @Schema(description = "busAccount")
    private String busAccount;
    /**
     * Kept as a nullable Integer, so a row without a count reads back as null rather than zero.
     */
    @TableField(value = "participate_quantity")
    @Schema(description = "参与数量")
    private Integer participateQuantity;
    /**
     * The GMT+8 timezone applies only to Jackson, which writes and reads this value in that zone
     * whatever the server zone is. The fastjson and Spring annotations specify a pattern but no
     * zone.
     */
    @TableField(value = "publish_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "发布时间")
    private Date publishTime;
    /**
     * The Java name publishconfirmTime follows the column name publishconfirm_time, which has no
     * underscore between its words.
     */
    @TableField(value = "publishconfirm_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "发布确认时间")
    private Date publishconfirmTime;
    @TableField(value = "confirm_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "提交时间")
    private Date confirmTime;
    /**
     * Holds a collect status value like collectStatus, but it has no Dict annotation, so it
     * carries no dictionary code.
     */
    @TableField(value = "pre_collect_status")
    @SrmLength(max = 100)
    @Schema(description = "冻结前收集单状态")
    private String preCollectStatus;
    /**
     * Unlike the other three Date fields, this one uses a date-only pattern. A value with a time
     * of 15:30 therefore loses its time when it is formatted, and it reads back as midnight.
     */
    @TableField(value = "refuesd_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "驳回时间")
    private Date refuesdTime;

}
