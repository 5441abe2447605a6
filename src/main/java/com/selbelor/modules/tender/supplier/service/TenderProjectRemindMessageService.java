/*
 * Declares the service for tender project remind messages, with add, edit, and delete by id or by
 * a list of ids on top of MyBatis-Plus CRUD.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectRemindMessage;
import java.util.List;

public interface TenderProjectRemindMessageService extends IService<TenderProjectRemindMessage> {
    void add(TenderProjectRemindMessage tenderProjectRemindMessage);

    void edit(TenderProjectRemindMessage tenderProjectRemindMessage);

    void delete(String id);

    void deleteBatch(List<String> idList);
}
