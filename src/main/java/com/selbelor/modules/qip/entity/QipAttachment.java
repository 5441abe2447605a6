package com.selbelor.modules.qip.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * QIP附件（qip_attachment）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("qip_attachment")
@Schema(description = "QIP附件")
public class QipAttachment extends BaseEntity {

    /**
     * callSuper = false makes equals and hashCode ignore inherited BaseEntity fields, so distinct
     * rows with the same declared fields count as equal.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "业务账号")
    @TableField("bus_account")
    private String busAccount;

    @Schema(description = "关联单据id")
    @TableField("head_id")
    private String headId;

    @Schema(description = "业务类型")
    @TableField("business_type")
    private String businessType;

    @Schema(description = "文件类型")
    @TableField("file_type")
    private String fileType;

    @Schema(description = "文件名称")
    @TableField("file_name")
    private String fileName;

    @Schema(description = "文件路径")
    @TableField("file_path")
    private String filePath;

    /**
     * fileSize is a string, so comparing or sorting it is textual: "900" sorts after "1000".
     */
    @Schema(description = "文件大小")
    @TableField("file_size")
    private String fileSize;

    @Schema(description = "上传时间")
    @TableField("upload_time")
    private Date uploadTime;

    @Schema(description = "上传方ELS账号")
    @TableField("upload_els_account")
    private String uploadElsAccount;

    @Schema(description = "上传人子账号")
    @TableField("upload_sub_account")
    private String uploadSubAccount;
}
