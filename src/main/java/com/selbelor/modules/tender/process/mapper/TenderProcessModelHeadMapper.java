/*
 * MyBatis-Plus mapper for process template head rows. It inherits the base CRUD methods and adds
 * one count query for tab display; the @Param names elsAccount and ew are the names its SQL refers
 * to, ew being the MyBatis-Plus name for a wrapper's conditions.
 */
package com.selbelor.modules.tender.process.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TenderProcessModelHeadMapper extends ElsBaseMapper<TenderProcessModelHead> {

    /**
     * 获取tab上的展示数量
     * @param elsAccount 登录账号
     * @param queryWrapper
     * @return
     */
    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount, @Param("ew") QueryWrapper<TenderEvaluationTemplateHead> queryWrapper);

}
