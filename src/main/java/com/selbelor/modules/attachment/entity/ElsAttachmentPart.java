/*
 * Maps one row of els_attachment_part, which holds the record of a single chunk in a chunked file
 * upload. It stores the whole file's MD5 and name, the chunk's index, the total chunk count and
 * the chunk size, the chunk and final file paths, the upload id, and the ETag and CRC64 returned
 * for the chunk. Only partIndex is numeric; total and size are stored as strings. Equality ignores
 * inherited fields, so two rows with identical chunk data compare equal.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: els_attachment_part对象
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("els_attachment_part")
@Tag(name="els_attachment_part对象", description="附件分片信息")
public class ElsAttachmentPart extends BaseEntity{

    /**
     * Fixed serial version id; keep it stable so previously serialized instances can still be
     * read.
     */
    private static final long serialVersionUID = 1L;
    /**文件md5值*/
    @Schema(description = "文件md5值")
	@TableField(value = "file_md5_value")
    private String fileMd5Value;
    /**文件名称*/
    @Schema(description = "文件名称")
	@TableField(value = "file_name")
    private String fileName;
    /**分片下标*/
    @Schema(description = "分片下标")
	@TableField(value = "part_index")
    private Integer partIndex;
    /**分片总数*/
    @Schema(description = "分片总数")
	@TableField(value = "part_total")
    private String partTotal;
    /**分片大小*/
    @Schema(description = "分片大小")
	@TableField(value = "part_size")
    private String partSize;
    /**分片文件路径*/
    @TableField(value = "part_path")
    @Schema(description = "分片文件路径")
    private String partPath;
    /**文件路径*/
    @TableField(value = "file_path")
    @Schema(description = "文件路径")
    private String filePath;
    /**上传id*/
    @Schema(description = "上传ID")
	@TableField(value = "upload_id")
    private String uploadId;
    /**分片返回的md5值*/
    @Schema(description = "分片返回的MD5值")
	@TableField(value = "e_tag")
    private String eTag;
    /**分片内容计算出的crc64**/
    @Schema(description = "分片内容计算出的CRC64")
	@TableField(value = "part_crc")
    private String partCrc;

}
