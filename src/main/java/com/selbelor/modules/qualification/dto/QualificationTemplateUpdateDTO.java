package com.selbelor.modules.qualification.dto;

import com.selbelor.modules.qualification.entity.QualificationTemplateFile;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * A qualification template with its files, as the edit page reads it.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class QualificationTemplateUpdateDTO {

    private String id;
    private String elsAccount;
    private String templateNumber;
    private String templateName;
    private Integer templateVersion;
    private String templateAccount;
    private String qualificationNo;
    private String qualificationTemplate;
    /**
     * "1" marks a template that suppliers see.
     */
    private String isOpen;
    private String materialType;
    private String supplierFileTypeName;
    private String supplierFileTypeId;
    private String isCommit;
    private String isSave;
    private String supplierType;
    /**
     * Files of the template; they belong to it through qualificationNo, not through id.
     */
    private List<QualificationTemplateFile> templateFiles;
}
