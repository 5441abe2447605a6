/*
 * Declares the service for sale-side evaluation clarification items, which are listed and deleted
 * by their mainId alongside MyBatis-Plus CRUD.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationItem;
import java.util.List;

public interface SaleTenderEvaClarificationItemService extends IService<SaleTenderEvaClarificationItem> {
    List<SaleTenderEvaClarificationItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
