/*
 * Extends a margin payment entity with display fields naming the subpackage and tender project,
 * and with the uploaded proof files.
 */
package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectMarginItemVO extends PurchaseTenderProjectMarginItem {

    private static final long serialVersionUID = 1L;
    /**
     * 分包名称
     */
    @Schema(description = "分包名称")
    private String subpackageName;
    /**
     * 招标项目名称
     */
    @Schema(description = "招标项目名称")
    private String tenderProjectName;
    /**
     * 招标项目编号
     */
    @Schema(description = "招标项目编号")
    private String tenderProjectNumber;


    /**
     * 凭证文件
     */
    @Valid
    private List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
}
