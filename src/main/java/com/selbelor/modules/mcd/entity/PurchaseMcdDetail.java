/*
 * Describes one detail row of an MCD data-collection sheet, which MyBatis-Plus maps to the
 * purchase_mcd_detail table, one String per column named in its @TableField. Every field holds
 * text, including weights, rates and ppm values, so any arithmetic on them needs parsing first.
 * @Excel sets the export header and width, @Schema the API description, and @SrmLength a maximum
 * length. headId has no @Excel, so it is left out of exports, and extendFields has no length
 * limit. Lombok's @Data generates accessors, equals, hashCode and toString, and @Accessors(chain =
 * true) makes each setter return this, so one chained expression can fill a row.
 */
package com.selbelor.modules.mcd.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_mcd_detail
 */
@Data
@Accessors(chain = true)
@TableName("purchase_mcd_detail")
@Tag(name = "purchase_mcd_detail对象", description = "MCD资料收集单明细")
public class PurchaseMcdDetail extends BaseEntity {
    /**
     * Pins the serialization version so that instances serialized before a field is added or
     * removed still deserialize, with fields missing from the stream left null. Changing this
     * value makes Java reject older streams with InvalidClassException. Without it, the runtime
     * would compute a version from the class shape, and that version would change on any edit to
     * the field list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField("relationid")
    @Schema(description = "关联id")
    @SrmLength (max=50)
    private String relationid;

    /**
     * headid
     */
    @TableField("head_id")
    @Schema(description = "headid")
    @SrmLength (max=50)
    private String headId;

    /**
     * 供应商els账号
     */
    @Excel(name = "供应商els账号", width = 15)
    @TableField("to_els_account")
    @Schema(description = "供应商els账号")
    @SrmLength (max=50)
    private String toElsAccount;

    /**
     * 材料组
     */
    @Excel(name = "材料组", width = 15)
    @TableField("material_group")
    @Schema(description = "材料组")
    @SrmLength (max=100)
    private String materialGroup;

    /**
     * 材料
     */
    @Excel(name = "材料", width = 15)
    @TableField("material")
    @Schema(description = "材料")
    @SrmLength (max=100)
    private String material;

    /**
     * 材料重量(g)
     */
    @Excel(name = "材料重量(g)", width = 15)
    @TableField("material_weight")
    @Schema(description = "材料重量(g)")
    @SrmLength (max=100)
    private String materialWeight;

    /**
     * 均质材料名称
     */
    @Excel(name = "均质材料名称", width = 15)
    @TableField("homogeneous_material")
    @Schema(description = "均质材料名称")
    @SrmLength (max=100)
    private String homogeneousMaterial;

    /**
     * 物料名称
     */
    @Excel(name = "物料名称", width = 15)
    @TableField("material_name")
    @Schema(description = "物料名称")
    @SrmLength (max=100)
    private String materialName;

    /**
     * CAS NO
     */
    @Excel(name = "CAS NO", width = 15)
    @TableField("casno")
    @Schema(description = "CAS NO")
    @SrmLength (max=100)
    private String casno;

    /**
     * GP groupid
     */
    @Excel(name = "GP groupid", width = 15)
    @TableField("gp_groupid")
    @Schema(description = "GP groupid")
    @SrmLength (max=100)
    private String gpGroupid;

    /**
     * 物料重量(mg)
     */
    @Excel(name = "物料重量(mg)", width = 15)
    @TableField("material_weight_mg")
    @Schema(description = "物料重量(mg)")
    @SrmLength (max=100)
    private String materialWeightMg;

    /**
     * Content Rate(%)
     */
    @Excel(name = "Content Rate(%)", width = 15)
    @TableField("content_rate")
    @Schema(description = "Content Rate(%)")
    @SrmLength (max=100)
    private String contentRate;

    /**
     * 是否满足标准
     */
    @Excel(name = "是否满足标准", width = 15)
    @TableField("standard")
    @Schema(description = "是否满足标准")
    @SrmLength (max=100)
    private String standard;

    /**
     * 均质材料中的含量ppm
     */
    @Excel(name = "均质材料中的含量ppm", width = 15)
    @TableField("ppm_weight")
    @Schema(description = "均质材料中的含量ppm")
    @SrmLength (max=100)
    private String ppmWeight;

    /**
     * 限量要求ppm
     */
    @Excel(name = "限量要求ppm", width = 15)
    @TableField("ppm_standard_weight")
    @Schema(description = "限量要求ppm")
    @SrmLength (max=100)
    private String ppmStandardWeight;

    /**
     * 物料含量ppm
     */
    @Excel(name = "物料含量ppm", width = 15)
    @TableField("ppm_manual_weight")
    @Schema(description = "物料含量ppm")
    @SrmLength (max=100)
    private String ppmManualWeight;

    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @Schema(description = "创建人ID")
    @SrmLength (max=50)
    private String createById;

    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @Schema(description = "修改人ID")
    @SrmLength (max=50)
    private String updateById;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength (max=1000)
    private String remark;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;

    /**
     * 备用字段1
     */
    @Excel(name = "备用字段1", width = 15)
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength (max=100)
    private String fbk1;

    /**
     * 备用字段2
     */
    @Excel(name = "备用字段2", width = 15)
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength (max=100)
    private String fbk2;

    /**
     * 均质材料名称(补充数据)
     */
    @Excel(name = "均质材料名称(补充数据)", width = 15)
    @TableField("fbk3")
    @Schema(description = "均质材料名称(补充数据)")
    @SrmLength (max=100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @Excel(name = "备用字段4", width = 15)
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength (max=100)
    private String fbk4;

    /**
     * 豁免项
     */
    @Excel(name = "豁免项", width = 15)
    @TableField("fbk5")
    @Schema(description = "豁免项")
    @SrmLength (max=100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @Excel(name = "备用字段6", width = 15)
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength (max=100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @Excel(name = "备用字段7", width = 15)
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength (max=100)
    private String fbk7;

    /**
     * 限量要求ppm
     */
    @Excel(name = "限量要求ppm", width = 15)
    @TableField("fbk8")
    @Schema(description = "限量要求ppm-固定值1000")
    @SrmLength (max=100)
    private String fbk8;

    /**
     * 备用字段9
     */
    @Excel(name = "备用字段9", width = 15)
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength (max=100)
    private String fbk9;

    /**
     * 备用字段10
     */
    @Excel(name = "备用字段10", width = 15)
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength (max=100)
    private String fbk10;

    /**
     * busAccount
     */
    @Excel(name = "busAccount", width = 15)
    @TableField("bus_account")
    @Schema(description = "busAccount")
    @SrmLength (max=100)
    private String busAccount;

}
