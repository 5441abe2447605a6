package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.TopManElsAddMarkEntity;

/**
 * The marks of talents a tenant has added.
 */
public interface TopManElsAddMarkService extends IService<TopManElsAddMarkEntity> {
}
