/*
 * Holds the header data of a purchase performance template as a plain data object. Lombok
 * generates getters, setters that return the object so calls can be chained, and toString. It also
 * generates equals and hashCode, which leave out the fields inherited from BaseDTO. Several coded
 * fields carry @Dict with a dictionary code.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
* 采购-绩效模板表头主数据信息
*/
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchasePerformanceTemplateHeadDTO extends BaseDTO {

    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    private String templateNumber;

    private String templateName;

    private String templateVersion;

    private String templateAccount;

    private String performanceTemplateNumber;

    private String performanceTemplateName;

    private String performanceTemplateVersion;

    @Dict(dicCode = "performanceTemplateStatus")
    private String performanceTemplateStatus;

    private Date effectiveDate;

    private Date expiryDate;

    @Dict(dicCode = "OrgCategoryCodeConstant")
    private String orgType;

    private String orgCode;

    private String orgName;

    @Dict(dicCode = "accountGroup")
    private String accountGroup;

    @Dict(dicCode = "assessmentCycle")
    private String assessmentCycle;

    private String performanceRate;

    @Dict(dicCode = "srmCreationMethod")
    private String creationMethod;

    /**
     * Stored as a String, so this class does not restrict which values it may hold.
     */
    private String templateRequiredAudit;

    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    @Dict(dicCode = "performanceEffectiveStatus")
    private String effectiveStatus;

    private String flowId;

    private String templateApprovalStrategy;

    private String resultRequiredAudit;

    private String resultRequiredSend;

    private String remark;

    /**
     * fbk1 through fbk20 are spare string fields with no meaning given in this class.
     */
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

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    /**
     * Typed as Object, so any value fits, and readers must cast it to the type they expect.
     */
    private Object extendFields;


}
