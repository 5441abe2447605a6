package com.selbelor.modules.rohs.entity;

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

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_rohs_collect对象
 */
@Data
@Accessors(chain = true)
@TableName("sale_rohs_collect")
@Tag(name = "sale_rohs_collect对象", description = "RoHS资料收集单")
public class SaleRohsCollect extends BaseEntity {

    /**
     * Pins the Java serialization version of this class at 1, so serialized instances stay
     * readable after fields are added or removed; a field that is missing from the stream is left
     * at its default (null for every field here) instead of the read failing with
     * InvalidClassException. This applies only if the class is serializable through BaseEntity.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商els账号
     */
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @Schema(description = "供应商els账号")
    private String toElsAccount;

    /**
     * 供应商erp编号
     */
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    @Schema(description = "供应商erp编号")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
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
    @SrmLength(max = 100)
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
     * RoHS收集单编号
     */
    @TableField(value = "collect_number")
    @Schema(description = "RoHS收集单编号")
    @KeyWord
    @SrmLength(max = 100)
    private String collectNumber;

    /**
     * 收集单状态
     */
    @TableField(value = "collect_status")
    @SrmLength(max = 100)
    @Schema(description = "收集单状态")
    @Dict("rohsCollectStatus")
    private String collectStatus;

    /**
     * 物料编号
     */
    @TableField(value = "material_number")
    @Schema(description = "物料编号")
    @KeyWord
    @SrmLength(max = 100)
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
    @SrmLength(max = 100)
    @Schema(description = "工厂")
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
    @TableField(value = "company")
    @SrmLength(max = 100)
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
     * 创建人id
     */
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    @Schema(description = "创建人ID")
    private String createById;

    /**
     * 修改人id
     */
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    @Schema(description = "修改人ID")
    private String updateById;

    /**
     * 驳回原因
     */
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @Schema(description = "驳回原因")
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
    
    /**
     * 发布时间
     */
    @TableField(value = "publish_time")
    @Schema(description = "发布时间")
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date publishTime;
    
    /**
     * 发布确认时间
     */
    @TableField(value = "publishconfirm_time")
    @Schema(description = "发布确认时间")
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date publishconfirmTime;
    
    /**
     * 冻结前收集单状态
     */
    @TableField(value = "pre_collect_status")
    @SrmLength(max = 100)
    @Schema(description = "冻结前收集单状态")
    private String preCollectSatus;
    
    /**
     * 驳回时间
     */
    @TableField(value = "refuesd_time")
    @Schema(description = "驳回时间")
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date refuesdTime;
    
}
