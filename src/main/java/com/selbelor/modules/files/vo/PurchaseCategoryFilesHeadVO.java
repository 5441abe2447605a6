/*
 * Pairs the purchase category files head record with its attachment list in one object.
 */
package com.selbelor.modules.files.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.files.entity.PurchaseCategoryFilesHead;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code use only attachmentInfoList, since callSuper is false.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseCategoryFilesHeadVO extends PurchaseCategoryFilesHead {
    private static final long serialVersionUID = 1L;

    /**附件列表*/
    private List<PurchaseAttachmentDTO> attachmentInfoList;
}
