package com.selbelor.modules.material.entity;

import com.alibaba.excel.annotation.ExcelProperty;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @description: 危险品
 */
@Data
@TableName("danger_material")
@Accessors(chain = true)
@ApiModel(value = "危险品", description = "危险品")
@EqualsAndHashCode(callSuper = false)
public class DangerMaterial extends BaseEntity {
    /**
     * cas号
     */
    @TableField("cas")
    @ApiModelProperty(value = "cas号")
    @ExcelProperty(index = 3, value = "cas")
    private String cas;

    /**
     * 原厂物料编码
     */
    @ApiModelProperty(value = "原厂物料编码")
    @TableField("material_number")
    @ExcelProperty(index = 0, value = "原厂物料编码")
    private String materialNumber;

    /**
     * 品名
     */
    @TableField("material_name")
    @ExcelProperty(index = 1, value = "品名")
    private String materialName;

    /**
     * 别名
     */
    @TableField("material_nick_name")
    @ExcelProperty(index = 2, value = "别名")
    private String materialNickName;

    /**
     * 是否危险品
     */
    @TableField("isdanger")
    @SrmLength(max = 10)
    @ExcelProperty(index = 4, value = "是否危险品")
    @Dict(dicCode = "yn")
    private String isdanger;

    /**
     * 危险品类别
     */
    @ExcelProperty(index = 5, value = "危险品类别")
    @TableField("danger_type")
    @SrmLength(max = 20)
    @Dict(dicCode = "hazardousType")
    private String dangerType;

    /**
     * 是否监管
     */
    @TableField("issupervise")
    @ExcelProperty(index = 6, value = "是否监管")
    @Dict(dicCode = "yn")
    @SrmLength(max = 10)
    private String issupervise;

    /**
     * 监管类型
     */
    @Dict(dicCode = "superviseType")
    @ExcelProperty(index = 7, value = "监管类型")
    @TableField("supervise_type")
    private String superviseType;

    /**
     * 备注
     */
    @TableField("remark")
    @ExcelProperty(index = 8, value = "备注")
    private String remark;

    /**
     * 版本
     */
    @TableField("version")
    private Integer version;

    /**
     * 数据版本
     */
    @TableField("data_version")
    private Integer dataVersion;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    private String fbk2;
}
