/*
 * Extends SaleAttachmentDTO with a fileType field tagged with the mineralsFileType dictionary.
 */
package com.selbelor.modules.minerals.entity;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;

public class SaleAttachmentMinerals extends SaleAttachmentDTO {
    @Dict("mineralsFileType")
    private String fileType;

}
