/*
 * Adds two lists to the application record: its attachment rows in fileList and supplier file DTOs
 * in oldFileList.
 */
package com.selbelor.modules.qualificationApply.dto;

import com.selbelor.modules.qualificationApply.entity.QualificationApply;
import com.selbelor.modules.qualificationApply.entity.QualificationApplyFile;
import com.selbelor.modules.supplier.dto.SupplierFileDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Equality uses only the two lists, not the inherited application fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class QualificationApplyQueryDTO extends QualificationApply {

    private List<QualificationApplyFile> fileList;

    private List<SupplierFileDTO> oldFileList;
}
