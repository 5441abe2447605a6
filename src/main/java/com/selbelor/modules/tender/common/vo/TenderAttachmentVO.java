/*
 * Carries an attachment's ids, owning record, subpackage, file category with its dictionary text,
 * and the file content. Instances can be created through the Lombok builder, the all-args
 * constructor or the no-args constructor.
 */
package com.selbelor.modules.tender.common.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString(callSuper = true)
public class TenderAttachmentVO {
    /**
     * 文件内容
     */
    String content;
    /**
     * 主键id
     * */
    private String id;
    /**附件id*/
    private String attachmentId;
    /**业务id*/
    private String headId;
    /**子包id*/
    private String subpackageId;
    /**附件分类*/
    private String fileType;
    /**附件分类字典文本*/
    private String fileTypeDictText;
}
