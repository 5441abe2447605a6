/*
 * Mapper for evaluation template head rows that adds one count query, filtered by an account and a
 * caller-built condition. Unlike the regulation mapper, it declares no MyBatis cache namespace.
 */
package com.selbelor.modules.tender.evaluation.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 评标模板主表
 */
public interface TenderEvaluationTemplateHeadMapper extends ElsBaseMapper<TenderEvaluationTemplateHead> {

    /**
     * The wrapper is bound as "ew" for MyBatis-Plus, next to elsAccount.
     */
    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount, @Param("ew") QueryWrapper<TenderEvaluationTemplateHead> ew);
}
