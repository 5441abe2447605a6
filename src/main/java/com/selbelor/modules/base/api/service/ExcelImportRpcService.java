/*
 * Declares an Excel import that returns rows as string-keyed maps, plus an interactive check whose
 * default implementation needs no interaction.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;

import java.util.List;
import java.util.Map;

public interface ExcelImportRpcService {

    List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO);

    /**
     * The default ignores the import DTO and returns a new check DTO whose needInteraction is
     * false.
     */
    default ExcelImportCheckDTO interactiveCheck(ExcelImportDTO excelImportDTO) {
        ExcelImportCheckDTO checkDTO = new ExcelImportCheckDTO();
        checkDTO.setNeedInteraction(false);
        return checkDTO;
    }

    /**
     * Whether interactiveCheck asks the user anything; by default it does not.
     */
    default boolean supportInteractiveCheck() {
        return false;
    }
}
