/*
 * Service contract for JimuReportDbFieldDto extending MyBatis-Plus IService with save, update and
 * delete by id. It also declares an account-plus-id-list delete, mirroring the mapper's
 * parameters, and a batch delete.
 */
package com.selbelor.modules.jimu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.jimu.entity.JimuReportDbFieldDto;

import java.util.List;

public interface JimuReportDbFieldDtoService extends IService<JimuReportDbFieldDto> {


    void saveJimuReportDbFieldDto(JimuReportDbFieldDto jimuReportDbFieldDto);

    void updateJimuReportDbFieldDto(JimuReportDbFieldDto jimuReportDbFieldDto);

    void delJimuReportDbFieldDto(String id);

    void delReportDbFieldDto(String elsAccount,
                             List<String> idList);

    void delBatchJimuReportDbFieldDto(List<String> ids);
}
