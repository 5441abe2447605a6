package com.selbelor.modules.enterpriseorgan.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganItem;

import java.util.List;

/**
 * 企业机构行数据
 */
public interface ElsTopManEnterpriseOrganItemService extends IService<ElsTopManEnterpriseOrganItem> {

    /**
     * Row-level counterpart of the head service's add, edit and delete.
     */
    void add(ElsTopManEnterpriseOrganItem elsTopManEnterpriseOrganItem);

    void edit(ElsTopManEnterpriseOrganItem elsTopManEnterpriseOrganItem);

    void delete(String id);

    void deleteBatch(List<String> idList);
}
