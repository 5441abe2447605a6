/*
 * Service contract for JimuReportDto extending MyBatis-Plus IService with save, update, delete by
 * id, an account-scoped delete over ids and a batch delete. Both stream consumers call
 * shareElsReport with account and report-id lists parsed from messages.
 */
package com.selbelor.modules.jimu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.jimu.entity.JimuReportDto;

import java.util.List;

public interface JimuReportDtoService extends IService<JimuReportDto> {


    void saveJimuReportDto(JimuReportDto jimuReportDto);

    void updateJimuReportDto(JimuReportDto jimuReportDto);

    void delJimuReportDto(String id);

    void delReportDbFieldDto(String elsAccount,
                             List<String> idList);

    void delBatchJimuReportDto(List<String> ids);

    void shareElsReport(List<String> account,
                        List<String> reportId);
}
