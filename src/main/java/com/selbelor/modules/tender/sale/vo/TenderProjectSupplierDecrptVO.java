/*
 * Carries a subpackage id and a file password for decrypting a bid file, plus fields for the
 * decrypted bid-letter data and material-line information. @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.tender.sale.vo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;

import java.io.Serializable;

import lombok.Data;

/**
 * sale_tender_evaluation_attachment
 * 投标文件解密实体类
 */
@Data
@Tag(name = "sale_tender_evaluation_attachment对象", description = "招标文件解码")
public class TenderProjectSupplierDecrptVO  implements Serializable {

    private static final long serialVersionUID = 1L;

    @Schema(description = "分包Id")
    @NotBlank(message = "分包Id不能为空")
    String subpackageId;

    @Schema(description = "文件密码")
    @NotBlank(message = "文件密码不能为空")
    String password;

    /**
     * Holds 0 for the one-step or 1 for the two-step procedure, as a String.
     */
    @Schema(description = "招标程序：0-一步法、1-两步法")
    private String processType;
    @Schema(description = "解密后的投标函数据")
    private String customizeFieldData;
    @Schema(description = "解密后的物料行信息")
    private String quoteColumnEncryption;
}
