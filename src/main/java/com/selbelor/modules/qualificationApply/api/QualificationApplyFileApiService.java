/*
 * Declares create, update, single delete and batch delete operations for qualification application
 * attachments, taking DTOs or ids.
 */
package com.selbelor.modules.qualificationApply.api;

import com.selbelor.modules.qualificationApply.dto.QualificationApplyFileDTO;

import java.util.List;

public interface QualificationApplyFileApiService {

    void saveQualificationApplyFile(QualificationApplyFileDTO qualificationApplyFileDTO);

    void updateQualificationApplyFile(QualificationApplyFileDTO qualificationApplyFileDTO);

    void delQualificationApplyFile(String id);

    void delBatchQualificationApplyFile(List<String> idList);



}
