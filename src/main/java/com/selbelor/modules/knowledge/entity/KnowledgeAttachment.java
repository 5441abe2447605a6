package com.selbelor.modules.knowledge.entity;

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
 * @Description: 知识库文件：上传到企业知识库（经 iPaaS 交给知识库服务）的文件
 */
@TableName("els_knowledge_attachment")
@ApiModel(value = "els_knowledge_attachment对象", description = "知识库文件")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class KnowledgeAttachment extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "文件名", position = 2)
    @TableField("file_name")
    @SrmLength(max = 500)
    private String fileName;

    /**
     * The size is text, so compare it only after parsing: as strings, "900" sorts after "1000".
     */
    @ApiModelProperty(value = "文件大小（字节）", position = 3)
    @TableField("file_size")
    @SrmLength(max = 50)
    private String fileSize;

    /**
     * The path is relative to the upload directory, up to 1000 characters.
     */
    @ApiModelProperty(value = "文件路径（上传目录下）", position = 4)
    @TableField("file_path")
    @SrmLength(max = 1000)
    private String filePath;
}
