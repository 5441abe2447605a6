/*
 * Declares create, update, single delete and batch delete operations for qualification
 * applications, taking DTOs or ids.
 */
package com.selbelor.modules.qualificationApply.api;

import com.selbelor.modules.qualificationApply.dto.QualificationApplyDTO;

import java.util.List;

public interface QualificationApplyApiService {

    void saveQualificationApply(QualificationApplyDTO qualificationApplyDTO);

    void updateQualificationApply(QualificationApplyDTO qualificationApplyDTO);

    void delQualificationApply(String id);

    void delBatchQualificationApply(List<String> idList);



}
