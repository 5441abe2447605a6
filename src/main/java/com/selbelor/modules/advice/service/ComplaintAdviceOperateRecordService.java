/*
 * Plain add, edit and delete of operation-log rows; ComplaintAdviceHeadServiceImpl writes its log
 * entries through the inherited save instead.
 */
package com.selbelor.modules.advice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.advice.entity.ComplaintAdviceOperateRecord;

public interface ComplaintAdviceOperateRecordService extends IService<ComplaintAdviceOperateRecord> {

    void add(ComplaintAdviceOperateRecord complaintAdviceOperateRecord);

    void edit(ComplaintAdviceOperateRecord complaintAdviceOperateRecord);

    void delete(String id);
}
