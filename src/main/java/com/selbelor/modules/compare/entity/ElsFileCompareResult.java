package com.selbelor.modules.compare.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 文件比对结果：一行为比对服务返回的一个结果文件，或一次调用的原始返回
 */
@TableName("els_file_compare_result")
@ApiModel(value = "els_file_compare_result对象", description = "文件比对结果")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsFileCompareResult extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "比对任务ID", position = 2)
    @TableField("head_id")
    private String headId;

    @ApiModelProperty(value = "结果文件名", position = 3)
    @TableField("file_name")
    @SrmLength(max = 500)
    private String fileName;

    @ApiModelProperty(value = "结果文件路径", position = 4)
    @TableField("file_path")
    @SrmLength(max = 1000)
    private String filePath;

    @ApiModelProperty(value = "比对服务的返回（JSON）", position = 5)
    @TableField("data")
    @SrmLength(max = 65535)
    private String data;

    @ApiModelProperty(value = "结果文件后缀", position = 6)
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "结果文件类型", position = 7)
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段3", position = 8)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段4", position = 9)
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段5", position = 10)
    @TableField("fbk5")
    private String fbk5;
}
