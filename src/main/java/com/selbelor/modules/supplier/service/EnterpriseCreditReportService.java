package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.EnterpriseCreditReport;
import java.util.List;

/**
 * These are enterprise credit reports, and the base service supplies the generic entity
 * operations.
 */
public interface EnterpriseCreditReportService extends BaseService<EnterpriseCreditReport> {

    void saveEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport);

    /**
     * Builds the request from enterprise name and uuid, calls the base or major interface by
     * reportType, and fills status, link, tenant and time on the same object; throws with the
     * remote message on failure.
     */
    EnterpriseCreditReport handleEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport, String elsAccount);

    /**
     * 功能描述: 下载文件，获取在服务器的相对路径
     * @param filePath 下载路径
     * @param fileName 文件名称
     * @param elsAccount 租户
     * @return: 文件相对路径
     */
    String downloadFile(String filePath,String fileName, String elsAccount);

    void updateEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport);

    void delEnterpriseCreditReport(String id);

    void delBatchEnterpriseCreditReport(List<String> idList);

    /**
     * Credit-in-China reports have their own save and update paths, separate from
     * saveEnterpriseCreditReport and updateEnterpriseCreditReport.
     */
    void saveCreditInChinaReport(EnterpriseCreditReport enterpriseCreditReport);

    void creditInChinaUpdate(EnterpriseCreditReport enterpriseCreditReport);

}
