/*
 * Carries one purchase material record between API layers: template header data, material master
 * attributes, plant and purchase-group assignment, approval and write-back status, and thirty
 * spare text columns. Lombok's @Data and @Accessors(chain = true) generate the getters, setters,
 * equals, hashCode and toString, and make each setter return this, so calls chain as in new
 * PurchaseMaterialHeadDTO().setMaterialNumber(a).setFactory(b). @ApiModelProperty gives each field
 * its Swagger label and display order, and @TableField names its MyBatis-Plus column. The project
 * annotations @SrmLength, @Dict, @KeyWord and @BusinessNumber mark fields for its validators and
 * aspects. The class declares no methods of its own, so all behaviour comes from these annotations
 * and from BaseDTO.
 */
package com.selbelor.modules.PurchaseInformationRecords.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
public class PurchaseMaterialHeadDTO extends BaseDTO {
    /**
     * Fixed serialization id: if instances are serialized, changing this value makes previously
     * written forms unreadable by the new class.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "模板编号",position = 2)
    @SrmLength(max = 100)
    private String templateNumber;

    @ApiModelProperty(value = "模板名称",position = 3)
    @SrmLength(max = 100)
    private String templateName;

    @ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;

    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 100)
    private String templateAccount;


    @ApiModelProperty(value = "物料编码",position = 5)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String materialNumber;

    @ApiModelProperty(value = "物料名称",position = 6)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String materialName;

    @ApiModelProperty(value = "物料描述",position = 7)
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * The code goes through the MaterialGroup dictionary, while materialGroupName is a separate
     * plain field; nothing in this class keeps the two in step, so setting one does not update the
     * other.
     */
    @ApiModelProperty(value = "物料组编码",position = 8)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    @ApiModelProperty(value = "物料组名称",position = 9)
    @SrmLength(max = 100)
    private String materialGroupName;

    @ApiModelProperty(value = "物料类型编码",position = 10)
    @SrmLength(max = 100)
    private String materialType;

    @ApiModelProperty(value = "物料类型名称",position = 11)
    @SrmLength(max = 100)
    private String materialTypeName;

    @ApiModelProperty(value = "物料分类编码",position = 12)
    @KeyWord
    @SrmLength(max = 100)
    private String cateCode;

    @ApiModelProperty(value = "物料分类名称",position = 13)
    @KeyWord
    @SrmLength(max = 100)
    private String cateName;

    @ApiModelProperty(value = "物料品牌",position = 14)
    @SrmLength(max = 100)
    private String brand;

    @ApiModelProperty(value = "物料分类级别编码",position = 15)
    @SrmLength(max = 100)
    private String cateLevelCode;

    /**
     * BigDecimal keeps decimal quantities exact: 0.1 plus 0.2 gives 0.3, without the binary
     * rounding a double would add. The same type is used for the tolerance rates and the
     * dimensions below.
     */
    @ApiModelProperty(value = "最小订单量",position = 16)
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    @ApiModelProperty(value = "最小包装量",position = 17)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**
     * purchaseCycle and purchaseType carry no annotations, so they get no Swagger label or order,
     * no declared length limit and no dictionary lookup.
     */
    private String purchaseCycle;

    private String purchaseType;

    @ApiModelProperty(value = "特殊采购类型",position = 23)
    @SrmLength(max = 100)
    @Dict(dicCode = "specialType")
    private String specialType;

    @ApiModelProperty(value = "检验方式",position = 20)
    @SrmLength(max = 100)
    private String checkWay;


    /**
     * blocDel through freeze are likewise unannotated plain strings; any length or dictionary rule
     * a caller expects for them is not declared in this class.
     */
    private String blocDel;

    private String purchaseOrg;

    /**
     * safetyStock, grossWeight and netWeight are held as String, so arithmetic on them needs
     * parsing first, and text that is not a number is not rejected by anything in this class.
     */
    private String safetyStock;


    private String purchaseOrgName;

    private String grossWeight;

    private String netWeight;

    private String repertoryUnit;

    private String baseUnit;

    private String purchaseUnit;

    private String sourceType;

    private String materialModel;

    private String materialSpec;

    private String qmActivate;

    private String checkType;

    private String checkQuality;

    private String freeze;

    /**
     * Yes/no flags here are text codes resolved through the yn dictionary, not booleans, so null,
     * "0" and "1" are three distinct states and a null must not be read as "0".
     */
    @ApiModelProperty(value = "是否锁定:0：否、1：是",position = 41)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String locked;

    @TableField("auto_create_code")
    @ApiModelProperty(value = "是否自动生成物料编号:0：否、1：是",position = 41)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String autoCreateCode;

    @TableField("activate_indicator")
    @ApiModelProperty(value = "活动标识",position = 42)
    @SrmLength(max = 100)
    private String activateIndicator;

    @TableField("storage_location_code")
    @ApiModelProperty(value = "库位号",position = 43)
    @SrmLength(max = 100)
    private String storageLocationCode;

    @TableField("product_line")
    @ApiModelProperty(value = "产品线",position = 44)
    @SrmLength(max = 100)
    private String productLine;

    /**
     * lackTolerance and overTolerance are kept as separate BigDecimal rates, one for shortfall and
     * one for excess, so each limit can be set without touching the other.
     */
    @TableField("lack_tolerance")
    @ApiModelProperty(value = "不足容差率",position = 45)
    @SrmLength(max = 12)
    private BigDecimal lackTolerance;

    @TableField("over_tolerance")
    @ApiModelProperty(value = "超量容差率",position = 46)
    @SrmLength(max = 12)
    private BigDecimal overTolerance;


    @TableField("erp_material_number")
    @ApiModelProperty(value = "ERP料号",position = 47)
    @SrmLength(max = 100)
    private String erpMaterialNumber;

    @TableField("speciality_code")
    @ApiModelProperty(value = "物料特性编码",position = 48)
    @SrmLength(max = 100)
    private String specialityCode;

    /**
     * specialityCame and specialityCateCame pair with columns speciality_came and
     * speciality_cate_came; the field and column spellings must be kept matching if either is
     * edited.
     */
    @TableField("speciality_came")
    @ApiModelProperty(value = "物料特性名称",position = 49)
    @SrmLength(max = 100)
    private String specialityCame;

    @TableField("speciality_cate_code")
    @ApiModelProperty(value = "物料特性分类编码",position = 50)
    @SrmLength(max = 100)
    private String specialityCateCode;

    @TableField("speciality_cate_came")
    @ApiModelProperty(value = "物料特性分类名称",position = 51)
    @SrmLength(max = 100)
    private String specialityCateCame;

    @TableField("texture")
    @ApiModelProperty(value = "材质",position = 52)
    @SrmLength(max = 100)
    private String texture;

    @TableField("electricity_link")
    @ApiModelProperty(value = "电商链接",position = 53)
    @SrmLength(max = 100)
    private String electricityLink;

    @TableField("picture")
    @ApiModelProperty(value = "图片",position = 54)
    private String picture;

    @TableField("apply_dept")
    @ApiModelProperty(value = "申请部门",position = 55)
    @SrmLength(max = 100)
    private String applyDept;


    /**
     * Length, width and height are three independent BigDecimal values; nothing here derives a
     * volume or checks that they are set together.
     */
    @TableField("material_length")
    @ApiModelProperty(value = "长",position = 56)
    @SrmLength(max = 12)
    private BigDecimal materialLength;

    @TableField("material_wide")
    @ApiModelProperty(value = "宽",position = 57)
    @SrmLength(max = 12)
    private BigDecimal materialWide;

    @TableField("material_high")
    @ApiModelProperty(value = "高",position = 58)
    @SrmLength(max = 12)
    private BigDecimal materialHigh;


    @TableField("temperature_condition")
    @ApiModelProperty(value = "温度条件",position = 59)
    @SrmLength(max = 100)
    private String temperatureCondition;

    @TableField("storage_condition")
    @ApiModelProperty(value = "存储条件",position = 60)
    @SrmLength(max = 100)
    private String storageCondition;

    @TableField("min_shelf_life")
    @ApiModelProperty(value = "最小剩余货架寿命",position = 61)
    @SrmLength(max = 100)
    private String minShelfLife;

    @TableField("total_shelf_life")
    @ApiModelProperty(value = "总货架寿命",position = 62)
    @SrmLength(max = 100)
    private String totalShelfLife;

    @TableField("old_material_number")
    @ApiModelProperty(value = "旧物料号",position = 63)
    @SrmLength(max = 100)
    private String oldMaterialNumber;

    @TableField("quota_arrangement")
    @ApiModelProperty(value = "配额安排",position = 64)
    @SrmLength(max = 100)
    private String quotaArrangement;


    /**
     * flowId and taskId are capped at 50 characters, half the 100 used by most codes here,
     * matching sourceId further down.
     */
    @TableField("flow_id")
    @ApiModelProperty(value = "审批id",position = 65)
    @SrmLength(max = 50)
    private String flowId;

    @TableField("task_id")
    @ApiModelProperty(value = "任务id",position = 66)
    @SrmLength(max = 50)
    private String taskId;


    /**
     * auditStatus and submitStatus are separate text codes with their own dictionaries,
     * srmAuditStatus and submitStatus, so one can change without the other.
     */
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态",position = 67)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    @TableField("submit_status")
    @ApiModelProperty(value = "提交状态",position = 118)
    @SrmLength(max = 100)
    @Dict(dicCode = "submitStatus")
    private String submitStatus;


    /**
     * The property is needAudit but the column is is_need_audit; writeErp, batch, catalog, asset,
     * source and jit drop the same is_ prefix, so queries written against column names must use
     * the prefixed form.
     */
    @ApiModelProperty(value = "是否需要审批",position = 119)
    @SrmLength(max = 100)
    @TableField("is_need_audit")
    @Dict(dicCode = "yn")
    private String needAudit;

    @TableField("is_write_erp")
    @ApiModelProperty(value = "是否传入ERP 0：否、1：是",position = 68)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String writeErp;

    /**
     * Unlike the plain dictionary codes, dicCode here is a condition on purchase_organization_info
     * in which ${factory} matches this field's name, and dicText is a SQL CONCAT of org_code, '_'
     * and org_name; a row with code 1000 and name Main gives 1000_Main. Renaming the field without
     * editing the placeholder breaks the match.
     */
    @TableField("factory")
    @ApiModelProperty(value = "工厂编码", position = 69)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    @TableField("factory_name")
    @ApiModelProperty(value = "工厂名称", position = 70)
    @SrmLength(max = 100)
    private String factoryName;


    /**
     * Same lookup shape as factory, keyed on ${purchaseGroup} and filtered to org_category_code
     * 'purchaseGroup'; purchaseGroupName, like factoryName, is stored separately from the code.
     */
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组编码", position = 71)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组描述", position = 72)
    @SrmLength(max = 100)
    private String purchaseGroupName;

    @TableField("is_batch")
    @ApiModelProperty(value = "是否批次管理:0：否、1：是",position = 73)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String batch;

    @TableField("is_catalog")
    @ApiModelProperty(value = "是否目录物料:0：否、1：是", position = 74)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String catalog;

    @TableField("is_asset")
    @ApiModelProperty(value = "是否资产管理:0：否、1：是", position = 75)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String asset;

    @TableField("is_source")
    @ApiModelProperty(value = "是否启用货源清单0：否、1：是", position = 76)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String source;

    @TableField("factory_del")
    @ApiModelProperty(value = "工厂级删除(ERP)0：否、1：是", position = 77)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String factoryDel;

    @TableField("if_lead_time")
    @ApiModelProperty(value = "是否提前期", position = 78)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String ifLeadTime;

    /**
     * leadTime is a String with no numeric type, while ifLeadTime is a yn flag, so the two are set
     * and checked independently.
     */
    @TableField("lead_time")
    @ApiModelProperty(value = "提前期", position = 78)
    @SrmLength(max = 100)
    private String leadTime;

    @TableField("receiving_time")
    @ApiModelProperty(value = "收货处理时间", position = 79)
    @SrmLength(max = 100)
    private String receivingTime;

    @TableField("is_jit")
    @ApiModelProperty(value = "JIT标识0：否、1：是", position = 80)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String jit;


    /**
     * remark shares the 1000-character cap of materialDesc, ten times the limit on most other text
     * fields here.
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 23)
    @SrmLength(max = 1000)
    private String remark;

    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 24)
    private String extendFields;

    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 33)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 34)
    @SrmLength(max = 100)
    private String fbk10;

    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段",position = 35)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段",position = 36)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段",position = 37)
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段",position = 38)
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段",position = 39)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段",position = 40)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段",position = 41)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段",position = 42)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段",position = 43)
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段",position = 44)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * fbk21 to fbk30 continue at Swagger positions 103 to 112 rather than following fbk20's 44, so
     * in the Swagger display they sit apart from the first twenty.
     */
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段",position = 103)
    @SrmLength(max = 100)
    private String fbk21;
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段",position = 104)
    @SrmLength(max = 100)
    private String fbk22;
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段",position = 105)
    @SrmLength(max = 100)
    private String fbk23;
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段",position = 106)
    @SrmLength(max = 100)
    private String fbk24;
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段",position = 107)
    @SrmLength(max = 100)
    private String fbk25;
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段",position = 108)
    @SrmLength(max = 100)
    private String fbk26;
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段",position = 109)
    @SrmLength(max = 100)
    private String fbk27;
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段",position = 110)
    @SrmLength(max = 100)
    private String fbk28;
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段",position = 111)
    @SrmLength(max = 100)
    private String fbk29;
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段",position = 112)
    @SrmLength(max = 100)
    private String fbk30;

    /**
     * sourceId is capped at 50 characters while sourceSystem is a 100-character code resolved
     * through the srmSourceSystemType dictionary.
     */
    @TableField("source_id")
    @ApiModelProperty(value = "来源id",position = 45)
    @SrmLength(max = 50)
    private String sourceId;

    @TableField("source_system")
    @ApiModelProperty(value = "来源系统",position = 46)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * returnState and interfaceMsg pair a write-back outcome with its message; interfaceStatus and
     * interfaceMessage further down hold a separate pair for the mall interface, and neither pair
     * updates the other.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 47)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * interfaceMsg is capped at 100 characters, so a longer returned message does not fit the
     * declared limit.
     */
    @ApiModelProperty(value = "接口返回信息",position = 48)
    @TableField("interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;

    @ApiModelProperty(value = "送货安排",position = 117)
    private String deliveryArrange;

    /**
     * materialId and fromEditPage carry no annotations, so they have no Swagger label, length
     * limit or column mapping declared here.
     */
    private String materialId;
    /**
     * As a primitive boolean this defaults to false and can never be null, and Lombok names its
     * getter isFromEditPage rather than getFromEditPage.
     */
    private boolean fromEditPage;

    @ApiModelProperty(value = "配额协议",position = 117)
    private String quotaStrategy;

    @ApiModelProperty(value = "配额方式",position = 117)
    private String quotaWay;

    @ApiModelProperty("推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    private String interfaceStatus;
    @ApiModelProperty("商城接口返回信息")
    private String interfaceMessage;
    /**
     * 试制编码
     */
    @ApiModelProperty("试制编码")
    private String pilotCode;
    /**
     * 物料状态
     */
    @ApiModelProperty("物料状态")
    private String maintenanceState;
    /**
     * 制造商料号
     */
    @ApiModelProperty("制造商料号")
    private String manufacturerNumber;
    /**
     * 湿敏等级
     */
    @ApiModelProperty("湿敏等级")
    private String humiditySensitivityClass;

    /**
     * 有效期
     */
    @ApiModelProperty("有效期（保质期）")
    private String validity;

    /**
     * 工厂特定物料状态
     */
    @ApiModelProperty("工厂特定物料状态")
    private String plantSpecificMaterialStatus;
    /**
     * 版本
     */
    @ApiModelProperty("版本")
    private String materialDataVersion;

    /**
     * 重量单位
     */
    @ApiModelProperty("重量单位")
    private String weightUnit;
    /**
     * 采购单位转换分子
     */
    @ApiModelProperty("采购单位转换分子")
    private String purchaseUnitMolecular;
    /**
     * 采购单位转换分母
     */
    @ApiModelProperty("采购单位转换分母")
    private String purchaseUnitDenominator;

    /**
     * 物料成熟度
     */
    @ApiModelProperty("物料成熟度")
    private String materialMaturity;

    /**
     * 项目号
     */
    @ApiModelProperty("项目号")
    private String projectNumber;

    /**
     * SAP推送物料错误信息记录
     */
    @ApiModelProperty("SAP推送物料错误信息记录")
    private String sapPushFailMsg;

    /**
     * min and max are held as String, so comparing them as numbers needs parsing first; Lombok
     * generates getMin, setMin, getMax and setMax.
     */
    @ApiModelProperty("MIN")
    private String min;

    @ApiModelProperty("MAX")
    private String max;

    /**
     * inWhitelist and whitelistExpireTime below are separate fields, and nothing here clears the
     * flag once the date passes. The date is written as yyyy-MM-dd in GMT+8, so the time of day is
     * dropped: an instant at 20:00 UTC prints as the next calendar day.
     */
    @ApiModelProperty("是否白名单")
    private String inWhitelist;

    /**
     * 白名单过期时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date whitelistExpireTime;

    /**
     * company through ppapStatus are unannotated plain strings, so they have no Swagger label,
     * length limit or dictionary lookup.
     */
    private String company;
    private String companyName;
    private String otsOrPpap;
    private String ppapStatus;

}
