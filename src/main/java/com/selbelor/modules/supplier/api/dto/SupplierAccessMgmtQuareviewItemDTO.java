/*
 * Holds one item record, linked to a parent record through headId, as a plain data carrier with no
 * logic of its own; Lombok generates its accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * With chain set, each generated setter returns this, so calls can be chained as new
 * SupplierAccessMgmtQuareviewItemDTO().setHeadId(id).setMust(flag); the generated equals and
 * hashCode compare only the fields declared here, not BaseDTO's.
 */
@Data
@Accessors(chain = true)
public class SupplierAccessMgmtQuareviewItemDTO extends BaseDTO {
    private String headId;
    private String attachmentId;
    private String attachmentName;
    private String attachmentPath;
    private String attachmentSaveType;
    private String must;
    private String shiftTo;
    private String policyNumber;
    private String certificationOrg;
    private String certificationSta;
    private String certificationNo;
    private String certificationName;
    /**
     * The Date fields hold mutable java.util.Date objects that the generated getters and setters
     * pass through without copying.
     */
    private Date certificationDate;
    private String certificationContent;
    private Date effectiveDate;
    private Date expiryDate;
    private String certificationStatus;
    private String remark;
    private String fileType;
    private String limited;
    private String attachmentTemplateId;
    private String attachmentTemplateName;
    private String attachmentTemplatePath;
    private String attachmentTemplateSaveType;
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
    private String extendFields;
    private String toElsAccount;

    /**
     * 标签业务id
     */
    private String tagId;


}
