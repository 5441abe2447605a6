package com.selbelor.modules.seal.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_seal_file_item对象：用章申请的文件行（类型 2 为盖章后的文件）
 */
@Data
@Accessors(chain = true)
@TableName("els_seal_file_item")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_seal_file_item对象", description = "申请印章子表")
public class ElsSealFileItem extends BaseEntity {

    /**
     * Kept fixed so that serialized copies of this entity stay compatible across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the ElsSealApplyHead this file row belongs to.
     */
    @ApiModelProperty(value = "文件上传任务号（用章申请id）")
    private String headId;

    @ApiModelProperty(value = "文档关联ID")
    private String relationId;

    @ApiModelProperty(value = "申请编号")
    private String stampNo;

    @ApiModelProperty(value = "序号")
    private String itemNumber;

    /**
     * Type 2 marks the stamped file produced for the application.
     */
    @ApiModelProperty(value = "类型")
    private String itemType;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    @ApiModelProperty(value = "文件路径")
    private String filePath;

    /**
     * Stored as text, so sizes are not summed or compared numerically here.
     */
    @ApiModelProperty(value = "文件大小")
    private String fileSize;

    @ApiModelProperty(value = "印章")
    private String seal;

    @ApiModelProperty(value = "印章类型")
    private String sealType;

    /**
     * Nullable Integer, so a row may carry no copy count at all.
     */
    @ApiModelProperty(value = "盖章份数")
    private Integer totalNum;

    @ApiModelProperty(value = "备注")
    private String remarks;
}
