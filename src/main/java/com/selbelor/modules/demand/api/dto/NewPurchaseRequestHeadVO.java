/*
 * Holds the header of a new purchase request together with its line items, as a serializable value
 * object passed around as a whole.
 */
package com.selbelor.modules.demand.api.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so two heads
 * compare equal only when their item lists are equal too.
 */
@Data
public class NewPurchaseRequestHeadVO implements Serializable {
    private static final long serialVersionUID = 1L;


    private String requestNumber;
    private String newPurchaseType;
    private String businessType;
    private String requestStatus;
    private String sourceType;
    private Date applyDate;
    private String applicant;
    private String subject;
    private String remark;
    private String company;
    private String oaApplicantCompany;
    private String oaApplicantDept;
    private String sourceNumber;
    private String sourceDocumentType;
    private String digitalProjectInitiation;
    private String annualBudgetSituation;
    private String oaBusinessType;
    private String equipmentStorageLocation;
    private String projectClassification;
    private String dosage;
    private String newProjects;
    private String evaluationProject;
    private String laboratoryName;
    private String schemeType;
    private String hospitalProjectType;

    /**
     * Has no initializer, so it stays null until a setter fills it.
     */
    private List<NewPurchaseRequestItem> requestItemList;

}
