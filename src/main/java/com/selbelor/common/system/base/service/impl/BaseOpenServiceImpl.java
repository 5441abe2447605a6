package com.selbelor.common.system.base.service.impl;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.BaseOpenService;

/**
 * @Description: 对接外部系统（ERP）的基础服务实现
 *
 * @param <M> mapper
 * @param <T> entity
 * @param <D> the view of a document (head with its rows) that is exchanged
 *
 * A service of a document type that has an ERP interface overrides getDataByErp and pushDataToErp;
 * for the others both refuse with a message, as no interface is set up.
 */
public class BaseOpenServiceImpl<M extends BaseMapper<T>, T extends BaseEntity, D> extends BaseServiceImpl<M, T> implements BaseOpenService<T> {

    @Override
    public void getDataByErp() {
        throw new ELSBootException("no ERP interface is set up for " + getEntityClass().getSimpleName());
    }

    @Override
    public void pushDataToErp(String ids) {
        throw new ELSBootException("no ERP interface is set up for " + getEntityClass().getSimpleName());
    }
}
