package com.selbelor.modules.tender.column.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.column.entity.TenderCustomColumn;

import java.util.List;

/**
 * Custom columns of the tender documents (name, field code made from the name, category, field type).
 */
public interface TenderCustomColumnService extends IService<TenderCustomColumn> {

    /**
     * Add and edit take the whole column entity, so the field code made from the name is set
     * behind this interface.
     */
    void add(TenderCustomColumn tenderCustomColumn);

    void edit(TenderCustomColumn tenderCustomColumn);

    void delete(String id);

    void deleteBatch(List<String> idList);
}
