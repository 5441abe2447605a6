/*
 * Service contract for JimuReportLinkDto extending MyBatis-Plus IService. It adds save, update and
 * delete by id, a delete taking an account and an id list, and a batch delete by ids.
 */
package com.selbelor.modules.jimu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.jimu.entity.JimuReportLinkDto;

import java.util.List;

public interface JimuReportLinkDtoService extends IService<JimuReportLinkDto> {


    void saveJimuReportLinkDto(JimuReportLinkDto jimuReportLinkDto);

    void updateJimuReportLinkDto(JimuReportLinkDto jimuReportLinkDto);

    void delJimuReportLinkDto(String id);

    void delReportLinkDto(String elsAccount,
                             List<String> idList);

    void delBatchJimuReportLinkDto(List<String> ids);
}
