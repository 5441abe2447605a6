package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 线下开标记录附件
 */
@TableName("tender_open_bid_record_attachment")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "tender_open_bid_record_attachment对象", description = "线下开标记录附件")
public class TenderOpenBidRecordAttachment extends BaseEntity {

    /**
     * Equality ignores the inherited BaseEntity fields (callSuper = false). The Swagger positions
     * below run 2 to 8, so a new field needs its own number after 8 to keep this order.
     */
    private static final long serialVersionUID = 1L;

    /**开标记录头id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "开标记录头id", position = 2)
    private String headId;

    /**分包id*/
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包id", position = 3)
    private String subpackageId;

    /**招标项目id*/
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目id", position = 4)
    private String tenderProjectId;

    /**附件id*/
    @TableField(value = "attachment_id")
    @ApiModelProperty(value = "附件id", position = 5)
    private String attachmentId;

    /**文件名称*/
    @TableField(value = "file_name")
    @ApiModelProperty(value = "文件名称", position = 6)
    private String fileName;

    /**文件路径*/
    @TableField(value = "file_path")
    @ApiModelProperty(value = "文件路径", position = 7)
    private String filePath;

    /**文件类型*/
    @TableField(value = "file_type")
    @ApiModelProperty(value = "文件类型", position = 8)
    private String fileType;
}
