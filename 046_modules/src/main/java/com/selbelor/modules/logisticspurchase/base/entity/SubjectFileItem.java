/*
 * Maps one line row of the lp_subject_file_item table through MyBatis-Plus, each row pointing at
 * its head record by headId and carrying a subject number, section code and name, four
 * tonnage-band ratios, a section volume ratio, creator and modifier ids, ten spare text columns
 * and a data version. The @TableField names bind each property to its column, so renaming a
 * property is safe but changing a column string changes which database column is read and written.
 * Lombok @Data generates the getters, setters, equals, hashCode and toString that the mapper and
 * the spreadsheet and schema tooling use. Every property except headId and subjectNumber carries
 * @Excel with width 15, so these two are the only fields left out of the spreadsheet columns. The
 * ratios are BigDecimal, which keeps decimal fractions exact instead of rounding them as double
 * would.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: lp_subject_file_item对象
 */
@Data
@TableName("lp_subject_file_item")
@Tag(name = "lp_subject_file_item对象", description = "标的档案行信息")
public class SubjectFileItem extends BaseEntity {
	/**
	 * Pins the serialization version to 1L, so serialized instances stay readable across rebuilds
	 * of the class. Changing this value makes forms written under 1L fail to deserialize, so leave
	 * it unchanged when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 头表id
	 */
	@TableField("head_id")
    @Schema(description = "头表id")
    private String headId;

	/**
	 * 标的行号（序号）
	 */
	@Excel(name = "标的行号（序号）", width = 15)
    @TableField("item_number")
    @Schema(description = "标的行号（序号）")
    private String itemNumber;

	/**
	 * 标段编码
	 */
	@Excel(name = "标段编码", width = 15)
    @TableField("section_number")
    @Schema(description = "标段编码")
    private String sectionNumber;

	/**
	 * 标段名称
	 */
	@Excel(name = "标段名称", width = 15)
    @TableField("section_name")
    @Schema(description = "标段名称")
    private String sectionName;

	/**
	 * 0-10吨位区间占比
	 */
	@Excel(name = "0-10吨位区间占比", width = 15)
    @TableField("interval_ratio1")
    @Schema(description = "0-10吨位区间占比")
    private BigDecimal intervalRatio1;

	/**
	 * 10(含)-20吨位区间占比
	 */
	@Excel(name = "10(含)-20吨位区间占比", width = 15)
    @TableField("interval_ratio2")
    @Schema(description = "10(含)-20吨位区间占比")
    private BigDecimal intervalRatio2;

	/**
	 * 20(含)-30吨位区间占比
	 */
	@Excel(name = "20(含)-30吨位区间占比", width = 15)
    @TableField("interval_ratio3")
    @Schema(description = "20(含)-30吨位区间占比")
    private BigDecimal intervalRatio3;

	/**
	 * >=30吨位区间占比
	 */
	@Excel(name = ">=30吨位区间占比", width = 15)
    @TableField("interval_ratio4")
    @Schema(description = ">=30吨位区间占比")
    private BigDecimal intervalRatio4;

	/**
	 * 标段运量占比
	 */
	@Excel(name = "标段运量占比", width = 15)
    @TableField("traffic_volume_proportion")
    @Schema(description = "标段运量占比")
    private BigDecimal trafficVolumeProportion;

	/**
	 * 创建人ID
	 */
	@Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    private String createById;

	/**
	 * 修改人ID
	 */
	@Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;

	/**
	 * 备用字段1
	 */
	@Excel(name = "备用字段1", width = 15)
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    private String fbk1;

	/**
	 * 备用字段2
	 */
	@Excel(name = "备用字段2", width = 15)
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    private String fbk2;

	/**
	 * 备用字段3
	 */
	@Excel(name = "备用字段3", width = 15)
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    private String fbk3;

	/**
	 * 备用字段4
	 */
	@Excel(name = "备用字段4", width = 15)
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    private String fbk4;

	/**
	 * 备用字段5
	 */
	@Excel(name = "备用字段5", width = 15)
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    private String fbk5;

	/**
	 * 备用字段6
	 */
	@Excel(name = "备用字段6", width = 15)
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    private String fbk6;

	/**
	 * 备用字段7
	 */
	@Excel(name = "备用字段7", width = 15)
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    private String fbk7;

	/**
	 * 备用字段8
	 */
	@Excel(name = "备用字段8", width = 15)
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    private String fbk8;

	/**
	 * 备用字段9
	 */
	@Excel(name = "备用字段9", width = 15)
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    private String fbk9;

	/**
	 * 备用字段10
	 */
	@Excel(name = "备用字段10", width = 15)
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    private String fbk10;

	/**
	 * 版本号
	 */
	@Excel(name = "版本号", width = 15)
    @TableField("data_version")
    @Schema(description = "版本号")
    private Integer dataVersion;

	/**
	 * 标的编码
	 */
	@TableField("subject_number")
    @Schema(description = "标的编码")
    private String subjectNumber;

}
