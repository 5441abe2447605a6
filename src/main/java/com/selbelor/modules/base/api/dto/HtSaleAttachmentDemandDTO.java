/*
 * Holds one attachment requirement of a contract line for transfer, linking a contract head id and
 * line number to a file type, stage and required flag. Lombok generates accessors whose setters
 * return this for chaining, and the Dict annotations tag fields with dictionary codes.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class HtSaleAttachmentDemandDTO extends BaseDTO {

    private static final long serialVersionUID = 1;
    /** 合同主表id **/
    private String headId;
    /** 合同行号 **/
    private String itemNumber;
    /** 合同业务类型 **/
    private String businessType;
    /** 附件类型 **/
    @Dict(dicCode = "contractAccessFileType")
    private String fileType;
    /** 阶段 **/
    @Dict(dicCode = "stageType")
    private String stageType;
    /** 是否必传 **/
    @Dict(dicCode = "yn")
    private String required;
    /** 备注 **/
    private String remark;
    /**
     * fbk1 uses the same yn dictionary as required, while fbk2 to fbk10 carry no dictionary code.
     */
    @Dict(dicCode = "yn")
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
    /** 扩展字段 **/
    private String extendField;
}
