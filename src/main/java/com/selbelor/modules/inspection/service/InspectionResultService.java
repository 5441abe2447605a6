/*
 * Service contract for InspectionResult: the MyBatis-Plus IService query and batch methods, which
 * the inspection job uses, plus single-row save, update and delete operations by id.
 */
package com.selbelor.modules.inspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.inspection.entity.InspectionResult;

import java.util.List;

public interface InspectionResultService extends IService<InspectionResult> {

    void saveInspectionResult(InspectionResult inspectionResult);

    void updateInspectionResult(InspectionResult inspectionResult);

    void delInspectionResult(String id);

    void delBatchInspectionResult(List<String> idList);
}
