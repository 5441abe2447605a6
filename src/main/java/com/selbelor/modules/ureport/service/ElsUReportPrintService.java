/*
 * Contract for producing a merged batch-print PDF on the current response.
 */
package com.selbelor.modules.ureport.service;

import com.selbelor.modules.ureport.entity.ElsPrintBatch;

/**
 * 批量打印Service
 */
public interface ElsUReportPrintService {

    void downLoadPdfprint(ElsPrintBatch elsPrintBatch);
}
