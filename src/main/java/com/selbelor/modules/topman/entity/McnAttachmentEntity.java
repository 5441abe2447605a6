package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 图片上传对象
 */
@Data
@TableName("mcn_topman_attachment")
@ApiModel(value = "图片上传对象", description = "图片上传对象")
public class  McnAttachmentEntity extends BaseEntity {
    /**行业达人Id*/
    @TableField(value = "topman_id")
    private String topmanId;
    /**行业达人头像*/
    @TableField(value = "topman_avatar")
    private String topmanAvatar;
    /**行业达人所属平台*/
    @TableField(value = "platform")
    private String platform;
    /**文件名称*/
    @ApiModelProperty(value = "文件名称",position = 10)
    @TableField(value = "file_name")
    private String fileName;
    /**文件路径*/
    @ApiModelProperty(value = "文件路径",position = 11)
    @TableField(value = "file_path")
    private String filePath;
    /**文件大小*/
    @ApiModelProperty(value = "文件大小",position = 12)
    @TableField(value = "file_size")
    private long fileSize;
    /**文件存储类型*/
    @TableField(value = "save_type")
    private String saveType;
}
