/*
 * Service contract for JimuReportDataSourceDto on top of MyBatis-Plus IService, whose generic CRUD
 * it inherits. It adds save, update and delete by id, an account-scoped delete over an id list,
 * and a batch delete.
 */
package com.selbelor.modules.jimu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.jimu.entity.JimuReportDataSourceDto;

import java.util.List;

public interface JimuReportDataSourceDtoService extends IService<JimuReportDataSourceDto> {


    void saveJimuReportDataSourceDto(JimuReportDataSourceDto jimuReportDataSourceDto);

    void updateJimuReportDataSourceDto(JimuReportDataSourceDto jimuReportDataSourceDto);

    void delJimuReportDataSourceDto(String id);

    void delReportDataSource(String elsAccount,
                             List<String> idList);

    void delBatchJimuReportDataSourceDto(List<String> ids);
}
