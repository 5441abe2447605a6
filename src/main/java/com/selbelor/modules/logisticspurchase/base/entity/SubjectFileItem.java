/*
 * Maps one detail row of table lp_subject_file_item, tied to its head record through headId, with
 * each field bound by MyBatis-Plus to the column named in its @TableField. Lombok @Data generates
 * accessors, equals, hashCode and toString; callSuper = false keeps fields inherited from
 * BaseEntity out of equality and hashing. @Accessors(chain = true) makes each setter return this,
 * so a row can be filled in one chained expression. Fields carrying @Excel become spreadsheet
 * columns under the given header and width; headId and subjectNumber have none, so sheets leave
 * them out. The four tonnage-interval ratios and the volume share are BigDecimal, and nothing here
 * checks their range or their sum.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: lp_subject_file_item
 */
@Data
@TableName("lp_subject_file_item")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="lp_subject_file_item对象", description="标的档案行信息")
public class SubjectFileItem extends BaseEntity {
    /**
     * Java serialization compares this value when the class hierarchy is serializable. Because it
     * is pinned at 1 rather than computed from the class shape, adding or removing any of the
     * mapped fields below leaves it unchanged. Objects written before such a change still
     * deserialize: fields the stream lacks stay null, and fields the class no longer has are
     * skipped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    private String headId;

    /**
     * 标的行号（序号）
     */
    @Excel(name = "标的行号（序号）", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "标的行号（序号）", position = 3)
    private String itemNumber;

    /**
     * 标段编码
     */
    @Excel(name = "标段编码", width = 15)
    @TableField(value = "section_number")
    @ApiModelProperty(value = "标段编码", position = 4)
    private String sectionNumber;

    /**
     * 标段名称
     */
    @Excel(name = "标段名称", width = 15)
    @TableField(value = "section_name")
    @ApiModelProperty(value = "标段名称", position = 5)
    private String sectionName;

    /**
     * 0-10吨位区间占比
     */
    @Excel(name = "0-10吨位区间占比", width = 15)
    @TableField(value = "interval_ratio1")
    @ApiModelProperty(value = "0-10吨位区间占比", position = 6)
    private BigDecimal intervalRatio1;

    /**
     * 10(含)-20吨位区间占比
     */
    @Excel(name = "10(含)-20吨位区间占比", width = 15)
    @TableField(value = "interval_ratio2")
    @ApiModelProperty(value = "10(含)-20吨位区间占比", position = 7)
    private BigDecimal intervalRatio2;

    /**
     * 20(含)-30吨位区间占比
     */
    @Excel(name = "20(含)-30吨位区间占比", width = 15)
    @TableField(value = "interval_ratio3")
    @ApiModelProperty(value = "20(含)-30吨位区间占比", position = 8)
    private BigDecimal intervalRatio3;

    /**
     * >=30吨位区间占比
     */
    @Excel(name = ">=30吨位区间占比", width = 15)
    @TableField(value = "interval_ratio4")
    @ApiModelProperty(value = ">=30吨位区间占比", position = 9)
    private BigDecimal intervalRatio4;

    /**
     * 标段运量占比
     */
    @Excel(name = "标段运量占比", width = 15)
    @TableField(value = "traffic_volume_proportion")
    @ApiModelProperty(value = "标段运量占比", position = 10)
    private BigDecimal trafficVolumeProportion;

    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 11)
    private String createById;

    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 12)
    private String updateById;

    /**
     * 备用字段1
     */
    @Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 13)
    private String fbk1;

    /**
     * 备用字段2
     */
    @Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 14)
    private String fbk2;

    /**
     * 备用字段3
     */
    @Excel(name = "备用字段3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 15)
    private String fbk3;

    /**
     * 备用字段4
     */
    @Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 16)
    private String fbk4;

    /**
     * 备用字段5
     */
    @Excel(name = "备用字段5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 17)
    private String fbk5;

    /**
     * 备用字段6
     */
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6", position = 18)
    private String fbk6;

    /**
     * 备用字段7
     */
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7", position = 19)
    private String fbk7;

    /**
     * 备用字段8
     */
    @Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8", position = 20)
    private String fbk8;

    /**
     * 备用字段9
     */
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9", position = 21)
    private String fbk9;

    /**
     * 备用字段10
     */
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10", position = 22)
    private String fbk10;

    /**
     * 版本号
     */
    @Excel(name = "版本号", width = 15)
    @TableField(value = "data_version")
    @ApiModelProperty(value = "版本号", position = 23)
    private Integer dataVersion;

    /**
     * 标的编码
     */
    @TableField(value = "subject_number")
    @ApiModelProperty(value = "标的编码", position = 6)
    private String subjectNumber;

}
