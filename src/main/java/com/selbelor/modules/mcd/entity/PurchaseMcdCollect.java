/*
 * Entity mapped by MyBatis-Plus to the purchase_mcd_collect table, holding one collection record's
 * supplier, template, material and organization details, a status string, ten spare text columns
 * and four timestamps. Each field names its column explicitly through @TableField, so renaming a
 * Java field does not change the column it reads or writes. Lombok @Data generates getters,
 * setters, equals, hashCode and toString. @Accessors(chain = true) makes each setter return this,
 * so calls can be chained. @EqualsAndHashCode(callSuper = false) compares only the fields declared
 * here, so two records that differ only in BaseEntity fields are equal. The
 * @Dict("mcdCollectStatus") on collectStatus ties that column to a named dictionary.
 */
package com.selbelor.modules.mcd.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: MCD资料收集单
 */
@Data
@Accessors(chain = true)
@TableName("purchase_mcd_collect")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_mcd_collect对象", description = "MCD资料收集单")
public class PurchaseMcdCollect extends BaseEntity {
    /**
     * Fixed serialization version for Java serialization. If this number changes, or if the class
     * changes incompatibly under the same number, instances serialized earlier throw
     * InvalidClassException when they are read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商els账号
     */
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    @Schema(description = "供应商els账号")
    private String toElsAccount;

    /**
     * 供应商erp编号
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商erp编号")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    @Schema(description = "供应商名称")
    private String supplierName;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @Schema(description = "模板名称")
    private String templateName;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @Schema(description = "模板编号")
    private String templateNumber;

    /**
     * 版本
     */
    @TableField(value = "template_version")
    @Schema(description = "版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @Schema(description = "模板账号")
    private String templateAccount;

    /**
     * 关联id
     */
    @TableField(value = "relationid")
    @SrmLength(max = 50)
    @Schema(description = "关联id")
    private String relationid;

    /**
     * MCD资料收集单编号
     */
    @TableField(value = "collect_number")
    @KeyWord
    @SrmLength(max = 100)
    @Schema(description = "MCD资料收集单编号")
    private String collectNumber;

    /**
     * 收集单状态
     */
    @TableField(value = "collect_status")
    @SrmLength(max = 100)
    @Schema(description = "收集单状态")
    @Dict("mcdCollectStatus")
    private String collectStatus;

    /**
     * 物料编号
     */
    @TableField(value = "material_number")
    @KeyWord
    @SrmLength(max = 100)
    @Schema(description = "物料编号")
    private String materialNumber;

    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    @Schema(description = "物料名称")
    private String materialName;

    /**
     * 版次
     */
    @TableField(value = "revision")
    @SrmLength(max = 100)
    @Schema(description = "版次")
    private String revision;

    /**
     * 工厂
     */
    @TableField(value = "factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 制造商
     */
    @TableField(value = "manufacturer")
    @SrmLength(max = 100)
    @Schema(description = "制造商")
    private String manufacturer;

    /**
     * 制造商零件号
     */
    @TableField(value = "manufacturer_partno")
    @SrmLength(max = 100)
    @Schema(description = "制造商零件号")
    private String manufacturerPartno;

    /**
     * APL状态
     */
    @TableField(value = "apl_status")
    @SrmLength(max = 100)
    @Schema(description = "APL状态")
    private String aplStatus;

    /**
     * 公司
     */
    @SrmLength(max = 100)
    @TableField(value = "company")
    @Schema(description = "公司")
    private String company;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @Schema(description = "采购组织")
    private String purchaseOrg;

    /**
     * 品类
     */
    @TableField(value = "category_code")
    @SrmLength(max = 100)
    @Schema(description = "品类")
    private String categoryCode;

    /**
     * 重量(g)
     */
    @TableField(value = "weight_total")
    @SrmLength(max = 100)
    @Schema(description = "重量(g)")
    private String weightTotal;

    /**
     * 创建人ID
     */
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    @Schema(description = "创建人ID")
    private String createById;

    /**
     * 修改人ID
     */
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    @Schema(description = "修改人ID")
    private String updateById;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @Schema(description = "备注")
    private String remark;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;

    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @Schema(description = "备用字段1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @Schema(description = "备用字段2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @Schema(description = "备用字段3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @Schema(description = "备用字段4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @Schema(description = "备用字段5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @Schema(description = "备用字段6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @Schema(description = "备用字段7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @Schema(description = "备用字段8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @Schema(description = "备用字段9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @Schema(description = "备用字段10")
    private String fbk10;

    /**
     * busAccount
     */
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @Schema(description = "busAccount")
    private String busAccount;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "发布时间")
    private Date publishTime;

    /**
     * Uses the same second-precision pattern and the same split across Jackson, fastjson and
     * Spring as publishTime, so a change to the format must be made in all three annotations
     * together. The Java name drops the underscore that the column name publishconfirm_time also
     * lacks.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publishconfirm_time")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "发布确认时间")
    private Date publishconfirmTime;

    /**
     * Unlike the other three timestamps, this one uses the date-only pattern "yyyy-MM-dd". Any
     * time of day is lost when the value is written out. A date-only string parsed by Jackson
     * becomes midnight in GMT+8, which is 16:00 UTC on the previous day. The field name keeps the
     * column's spelling, refuesd_time.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField(value = "refuesd_time")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "驳回时间")
    private Date refuesdTime;

    /**
     * Maps the confirm_time column but is described in the API schema as the submit time. It is
     * formatted to the second, in GMT+8 for Jackson, like publishTime.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "confirm_time")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "提交时间")
    private Date confirmTime;
}
