/*
 * Plain data holder for one attachment-demand record, with its dictionary-coded type, stage and
 * required flag plus ten spare string fields, inheriting common fields from BaseDTO.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * With chain = true, the Lombok setters return this, so values can be set in one expression such
 * as new SaleAttachmentDemandDTO().setHeadId(id).setFileType(type).
 */
@Data
@Accessors(chain = true)
public class SaleAttachmentDemandDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;


    private String headId;
    private String itemNumber;
    private String businessType;
    @Dict(dicCode = "srmFileType")
    private String fileType;
    @Dict(dicCode = "stageType")
    private String stageType;
    /**
     * Stored as a String under the "yn" dictionary code, not as a boolean.
     */
    @Dict(dicCode = "yn")
    private String required;
    private String remark;
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String extendField;
}
