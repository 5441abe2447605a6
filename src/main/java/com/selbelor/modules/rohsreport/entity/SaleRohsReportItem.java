/*
 * Maps one row of the sale_rohs_report_item table through MyBatis-Plus. Each row holds a headId,
 * the supplier account, creator and updater ids, and a configId. It also has fbk1 to fbk5, which
 * reuse the column names and 100 limit of RoHSReportItemConfig, plus spare columns fbk6 to fbk10
 * and busAccount. Lombok @Data with @Accessors(chain = true) makes each setter return this, so a
 * row can be filled in one chain, for example new
 * SaleRohsReportItem().setHeadId(h).setConfigId(c).setFbk4(v).
 */
package com.selbelor.modules.rohsreport.entity;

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
 * @Description: 检测报告
 */
@Data
@Accessors(chain = true)
@TableName("sale_rohs_report_item")
@Tag(name = "sale_rohs_report_item对象", description = "检测报告")
public class SaleRohsReportItem extends BaseEntity {

    /**
     * Fixed value, so serialized instances stay compatible when fields change.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "head_id")
    @SrmLength(max = 50)
    @Schema(description = "headid")
    private String headId;
    /**供应商els账号*/
    @Excel(name = "供应商els账号", width = 15)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @Schema(description = "供应商els账号")
    private String toElsAccount;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    @Schema(description = "创建人ID")
    private String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    @Schema(description = "修改人ID")
    private String updateById;

    /**
     * 配置表id
     */
    @Excel(name = "配置表id", width = 15)
    @TableField(value = "config_id")
    @SrmLength(max = 50)
    @Schema(description = "配置表id")
    private String configId;

    /**
     * 物质名称
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @Schema(description = "fbk1")
    private String fbk1;

    /**
     * 标准值
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @Schema(description = "fbk2")
    private String fbk2;

    /**
     * 必填
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @Schema(description = "fbk3")
    private String fbk3;

    /**
     * 检测值
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @Schema(description = "fbk4")
    private String fbk4;

    /**
     * 豁免项
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @Schema(description = "fbk5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @Schema(description = "备用字段6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @Schema(description = "备用字段7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @Schema(description = "备用字段8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @Schema(description = "备用字段9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @Schema(description = "备用字段10")
    private String fbk10;


    @Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @Schema(description = "busAccount")
    private String busAccount;


}
