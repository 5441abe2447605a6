/*
 * Declares a MyBatis-Plus service for IntegratedParamsHead rows that adds lookup and deletion by
 * main id.
 */
package com.selbelor.modules.integrated.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.integrated.entity.IntegratedParamsHead;

import java.util.List;

/**
 * @Description: 综合业务节点定义表
 */
public interface IntegratedParamsHeadService extends IService<IntegratedParamsHead> {

    List<IntegratedParamsHead> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
