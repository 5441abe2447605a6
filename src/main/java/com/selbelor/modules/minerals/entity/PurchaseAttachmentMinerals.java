/*
 * Extends the purchase attachment DTO with a fileType field whose value @Dict ties to the
 * mineralsFileType dictionary.
 */
package com.selbelor.modules.minerals.entity;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

public class PurchaseAttachmentMinerals extends PurchaseAttachmentDTO {


    /**文件类型*/
    @Dict(dicCode ="mineralsFileType")
    private  String  fileType;


}
