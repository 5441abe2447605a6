/*
 * MyBatis mapper for SaleTenderClarificationInfo, adding one select.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.SaleTenderClarificationInfo;

import java.util.List;

/**
 * @Description: 招标答疑记录
 */
public interface SaleTenderClarificationInfoMapper extends ElsBaseMapper<SaleTenderClarificationInfo> {

    /**
     * The argument is a whole entity rather than an id string, so the statement reads its
     * properties by name.
     */
    List<SaleTenderClarificationInfo> selectByMainId(SaleTenderClarificationInfo mainId);
}
