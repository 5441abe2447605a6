/*
 * Extends the application entity with its attachment rows, so one object carries a head and its
 * files.
 */
package com.selbelor.modules.qualificationApply.vo;

import com.selbelor.modules.qualificationApply.entity.QualificationApply;
import com.selbelor.modules.qualificationApply.entity.QualificationApplyFile;

import java.util.List;

import lombok.Data;

@Data
public class QualificationApplyVO extends QualificationApply {

    private List<QualificationApplyFile> fileList;
}
