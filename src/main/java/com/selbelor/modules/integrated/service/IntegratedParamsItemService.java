/*
 * Declares a MyBatis-Plus service for IntegratedParamsItem rows that adds lookup and deletion by
 * main id.
 */
package com.selbelor.modules.integrated.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.integrated.entity.IntegratedParamsItem;

import java.util.List;

/**
 * @Description: 综合业务节点定义表
 */
public interface IntegratedParamsItemService extends IService<IntegratedParamsItem> {

    List<IntegratedParamsItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

}
