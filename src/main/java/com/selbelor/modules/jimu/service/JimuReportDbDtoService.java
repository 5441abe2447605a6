/*
 * Service contract for JimuReportDbDto extending MyBatis-Plus IService. It adds single save,
 * update and delete, a delete scoped by account and id list, and a batch delete by ids.
 */
package com.selbelor.modules.jimu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.jimu.entity.JimuReportDbDto;

import java.util.List;

public interface JimuReportDbDtoService extends IService<JimuReportDbDto> {


    void saveJimuReportDbDto(JimuReportDbDto jimuReportDbDto);

    void updateJimuReportDbDto(JimuReportDbDto jimuReportDbDto);

    void delJimuReportDbDto(String id);

    void delReportDbDto(String elsAccount,
                             List<String> idList);

    void delBatchJimuReportDbDto(List<String> ids);
}
