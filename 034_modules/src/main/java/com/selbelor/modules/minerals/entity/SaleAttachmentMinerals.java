/*
 * Adds a fileType field to the inherited sale attachment fields and tags it for the
 * mineralsFileType dictionary.
 */
package com.selbelor.modules.minerals.entity;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;

public class SaleAttachmentMinerals extends SaleAttachmentDTO {


    /**文件类型*/
    @Dict(dicCode ="mineralsFileType")
    private  String  fileType;


}
