/*
 * Maps one row of the lp_line_difference_head table to a Java object through MyBatis-Plus, with
 * each persisted field bound to its column by @TableField. Lombok's @Data generates the accessors.
 * @Accessors(chain = true) makes each setter return the instance, so calls can be chained.
 * @EqualsAndHashCode(callSuper = false) leaves the inherited BaseEntity fields out of equality and
 * hashing. The sourceType, transportType and subjectYear fields carry @Dict codes. Only
 * transportType has an @Excel column. The ebiddingItemStatus field is marked exist = false, so
 * MyBatis-Plus reads and writes no column for it and it is filled in memory only.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: lp_line_difference_head对象
 */
@TableName("lp_line_difference_head")
@ApiModel(value = "lp_line_difference_head对象", description = "线路差异报表头信息")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class LineDifferenceHead extends BaseEntity {

	/**
	 * Fixing the serial version at 1 keeps the serialized form stable when fields are added or
	 * reordered, because Java would otherwise compute a value from the class shape. Changing this
	 * number makes streams written under the old value fail to deserialize with
	 * InvalidClassException. Lombok skips static fields, so no accessor is generated for it. The
	 * field ebiddingItemStatus is not declared transient, so it is still written during Java
	 * serialization even though it is kept out of the table.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 来源单号
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 2)
    private String sourceNumber;

    /**
     * SourceId
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "SourceId", position = 3)
    private String sourceId;

    /**
     * 来源类型, 1-询价；2-竞价；3-导入
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型, 1-询价；2-竞价；3-导入", position = 4)
    @Dict(dicCode =  "lpSourceType")
    private String sourceType;

    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 5)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 6)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 7)
    private String supplierName;

    /**
     * 标的编码
     */
    @TableField(value = "subject_number")
    @ApiModelProperty(value = "标的编码", position = 8)
    private String subjectNumber;

    /**
     * 标的名称
     */
    @TableField(value = "subject_name")
    @ApiModelProperty(value = "标的名称", position = 9)
    private String subjectName;

    /**
     * 标的id
     */
    @TableField(value = "subject_file_head_id")
    @ApiModelProperty(value = "标的id", position = 10)
    private String subjectFileHeadId;

    /**
     * 综合价
     */
    @TableField(value = "total_net_amount")
    @ApiModelProperty(value = "综合价", position = 11)
    private BigDecimal totalNetAmount;

    /**
     * 运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱
     */
    @TableField(value = "transport_type")
    @ApiModelProperty(value = "运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱", position = 8)
    @Dict(dicCode =  "addressType")
    @Excel(name = "运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱",width = 15)
    private String transportType;

    /**
     * 创建人ID
     */
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 12)
    private String createById;

    /**
     * 修改人ID
     */
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 13)
    private String updateById;

    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 14)
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 15)
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 16)
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 17)
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 18)
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6", position = 19)
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7", position = 20)
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8", position = 21)
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9", position = 22)
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10", position = 23)
    private String fbk10;

    /**
     * 版本号
     */
    @TableField(value = "data_version")
    @ApiModelProperty(value = "版本号", position = 24)
    private Integer dataVersion;

    /**
     * 标的年份
     */
    @TableField(value = "subject_year")
    @ApiModelProperty(value = "标的年份", position = 11)
    @Dict(dicCode =  "subjectYear")
    private String subjectYear;

    /**
     * 竞价单行状态
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "竞价单行状态", position = 11)
    private String ebiddingItemStatus;


}
