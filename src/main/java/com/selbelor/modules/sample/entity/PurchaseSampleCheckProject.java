/*
 * Holds one purchase sample check project record and maps it, through MyBatis-Plus, to the table
 * purchase_sample_check_project, with each persisted field tied to its column by @TableField.
 * Lombok's @Data generates the getters, setters, toString, equals and hashCode. The generated
 * equals and hashCode compare only the fields declared here, not those inherited from BaseEntity.
 * participateQuantity is marked exist = false, so MyBatis-Plus leaves it out of inserts, updates
 * and selects, and it holds a value only while the object is in memory. Most fields carry an
 * @SrmLength maximum, and some also carry a scope title and i18n key. Coded fields name a
 * dictionary through @Dict, and the number and project name are marked @KeyWord. The limits and
 * sampling figures (deduceMax, deduceMin, samplingNum, samplingRate) use BigDecimal, and the rest
 * are strings apart from the one Integer.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 采购样品检测项目信息
 */
@Data
@TableName("purchase_sample_check_project")
@Tag(name = "purchase_sample_check_project对象", description = "采购样品检测项目信息")
public class PurchaseSampleCheckProject extends BaseEntity {
    /**
     * Fixes the serialization version at 1, so Java does not derive one from the class's shape. If
     * instances are serialized, copies written before a field is added or removed will still
     * deserialize, as long as the value stays 1. Changing the value makes older serialized copies
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 版本号
     */
    @Schema(description = "版本号")
    @TableField("project_version")
    @SrmLength(max = 100)
    private String projectVersion;
    /**
     *参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = 12)
    private Integer participateQuantity;
    /**
     * 单据编号
     */
    @Schema(description = "单据编号")
    @TableField("project_number")
    @KeyWord
    @SrmLength(max = 100)
    private String projectNumber;

    /**
     * 单据状态
     */
    @Schema(description = "单据状态")
    @TableField("project_status")
    @Dict("sampleCheckProjectStatus")
    @SrmLength(max = 100)
    private String projectStatus;

    /**
     * 检测项目分类（数据字典）
     */
    @Schema(description = "检测项目分类（数据字典）")
    @TableField("check_type")
    @Dict("sampleCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 检测项目
     */
    @Schema(description = "检测项目")
    @TableField("check_project")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "检测项目", scopeI18key = "i18n_field_IidI_314b1360")
    private String checkProject;

    /**
     * 检测标准
     */
    @Schema(description = "检测标准")
    @TableField("check_standard")
    @SrmLength(max = 100, scopeTitle = "检测标准", scopeI18key = "i18n_field_IiBr_3145106a")
    private String checkStandard;

    /**
     * 检测方法
     */
    @Schema(description = "检测方法")
    @TableField("check_method")
    @SrmLength(max = 100, scopeTitle = "检测方法", scopeI18key = "i18n_field_IiCh_3144e407")
    private String checkMethod;

    /**
     * 缺陷等级
     */
    @Schema(description = "缺陷等级")
    @TableField("defect_level")
    @Dict("SRM8DDefectRank")
    @SrmLength(max = 100)
    private String defectLevel;

    /**
     * 统计类型
     */
    @Schema(description = "统计类型")
    @TableField("statistical_type")
    @Dict("sampleStatisticalType")
    @SrmLength(max = 100)
    private String statisticalType;

    /**
     * 计量单位
     */
    @Schema(description = "计量单位")
    @TableField("measuring_unit")
    @SrmLength(max = 100, scopeTitle = "计量单位", scopeI18key = "i18n_field_measurementUnit")
    private String measuringUnit;

    /**
     * 判定上限
     */
    @Schema(description = "判定上限")
    @TableField("deduce_max")
    @SrmLength(max = 12, scopeTitle = "判定上限", scopeI18key = "i18n_field_FIXW_26b8b1fc")
    private BigDecimal deduceMax;

    /**
     * 判定下限
     */
    @Schema(description = "判定下限")
    @TableField("deduce_min")
    @SrmLength(max = 12, scopeTitle = "判定下限", scopeI18key = "i18n_field_FIIW_26b8b21b")
    private BigDecimal deduceMin;

    /**
     * 固定抽样数
     */
    @Schema(description = "固定抽样数")
    @TableField("sampling_num")
    @SrmLength(max = 12, scopeTitle = "固定抽样数", scopeI18key = "i18n_field_CIVVW_f4cbbbb6")
    private BigDecimal samplingNum;

    /**
     * 抽样比例
     */
    @Schema(description = "抽样比例")
    @TableField("sampling_rate")
    @SrmLength(max = 12, scopeTitle = "抽样比例", scopeI18key = "i18n_field_VVlv_2e76dcd1")
    private BigDecimal samplingRate;

    /**
     * 抽样水平(数据字典)
     */
    @Schema(description = "抽样水平(数据字典)")
    @TableField("sampling_level")
    @Dict("sampleLevel")
    @SrmLength(max = 100)
    private String samplingLevel;

    /**
     * AQL(数据字典)
     */
    @Schema(description = "AQL(数据字典)")
    @TableField("aql")
    @Dict("sampleAql")
    @SrmLength(max = 100)
    private String aql;

    /**
     * 结果审批策略
     */
    @Schema(description = "结果审批策略")
    @TableField("is_result_audit")
    @SrmLength(max = 50)
    private String resultAudit;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批")
    @TableField("audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 50)
    private String auditStatus;

    /**
     * 流程id
     */
    @Schema(description = "流程id")
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 采购组
     */
    @Schema(description = "采购组")
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组织
     */
    @Schema(description = "采购组织")
    @TableField("purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 公司代码
     */
    @Schema(description = "公司代码")
    @TableField("company")
    @SrmLength(max = 100)
    private String company;

    /**
     * 工厂
     */
    @Schema(description = "工厂")
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 1000)
    private String extendField;
}
