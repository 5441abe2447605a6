/*
 * Carries one attachment demand entry as a plain data object: Lombok generates accessors, equality
 * and toString, and its setters return the object so calls can be chained.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseAttachmentDemandDTO extends BaseDTO {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购附件对象ID
     */
    private String headId;

    /**
     * 序号
     */
    private String itemNumber;

    /**
     * 业务类型
     */
    private java.lang.String businessType;

    /**
     * 附件类型
     */
    @Dict(dicCode = "srmFileType")
    private String fileType;

    /**
     * 阶段类型
     */
    @Dict(dicCode = "stageType")
    private String stageType;

    /**
     * 是否必填
     */
    @Dict(dicCode = "yn")
    private String required;

    /**
     * 备注
     */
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
