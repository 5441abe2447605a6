/*
 * MyBatis mapper for PurchaseTenderClarificationInfo, adding an update keyed by id and a paged
 * query built from a wrapper.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 招标答疑记录
 */
public interface PurchaseTenderClarificationInfoMapper extends ElsBaseMapper<PurchaseTenderClarificationInfo> {

    /**
     * Returns the affected row count, so 0 means nothing was changed.
     */
    int addConfirmNumber(@Param("id") String id);

    /**
     * If a MyBatis-Plus pagination interceptor is registered, it uses the Page argument to add the
     * count and the limit. The wrapper is named ew so the statement can use its SQL segment.
     */
    IPage<PurchaseTenderClarificationInfo> queryTenderPage(Page<PurchaseTenderClarificationInfo> page, @Param("ew") QueryWrapper<PurchaseTenderClarificationInfo> queryWrapper);
}
