/*
 * Service contract for JimuReportDbParamDto extending MyBatis-Plus IService with save, update and
 * delete by id. It also declares an account-plus-id-list delete, mirroring the mapper's
 * parameters, and a batch delete.
 */
package com.selbelor.modules.jimu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.jimu.entity.JimuReportDbParamDto;

import java.util.List;

public interface JimuReportDbParamDtoService extends IService<JimuReportDbParamDto> {


    void saveJimuReportDbParamDto(JimuReportDbParamDto jimuReportDbParamDto);

    void updateJimuReportDbParamDto(JimuReportDbParamDto jimuReportDbParamDto);

    void delJimuReportDbParamDto(String id);

    void delReportDbParamDto(String elsAccount,
                             List<String> idList);

    void delBatchJimuReportDbParamDto(List<String> ids);
}
