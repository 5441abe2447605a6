package com.selbelor.modules.tender.template.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.template.entity.PurchaseTenderTemplateLibrary;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Templates of the tender documents and notices.
 */
public interface PurchaseTenderTemplateLibraryMapper extends ElsBaseMapper<PurchaseTenderTemplateLibrary> {

    /**
     * The wrapper is bound as "ew", the name MyBatis-Plus gives its wrapper parameter. This lets
     * the counts take its conditions next to elsAccount.
     */
    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount, @Param("ew") QueryWrapper<PurchaseTenderTemplateLibrary> queryWrapper);
}
