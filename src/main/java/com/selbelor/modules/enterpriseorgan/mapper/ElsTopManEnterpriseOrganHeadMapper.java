/*
 * Declares the MyBatis queries for organization-structure head records, on top of whatever
 * ElsBaseMapper supplies. Four paged list queries share one shape: a page, a condition wrapper
 * bound as "ew" (the name MyBatis-Plus wrappers are read under in SQL), plus category and company
 * lists and a single company. They differ in the row type they fill and in small extra filters.
 * Two single-record lookups complete the interface. The SQL for each method is the mapped
 * statement with the method's name.
 */
package com.selbelor.modules.enterpriseorgan.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganAttractBodyData;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHead;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganMcnBodyData;
import com.selbelor.modules.enterpriseorgan.responsevo.KsElsPurchaserOrganAttractBodyData;
import com.selbelor.modules.enterpriseorgan.responsevo.XhsElsTopManEnterpriseOrganMcnBodyData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 组织架构大类
 */
public interface ElsTopManEnterpriseOrganHeadMapper extends ElsBaseMapper<ElsTopManEnterpriseOrganHead> {

    /**
     * Paged MCN list. It is the only paged query that also takes the whole query object, bound as
     * "queryDTO", so its SQL can read filters that the wrapper does not express.
     */
    IPage<ElsTopManEnterpriseOrganMcnBodyData> pageMcnList(IPage<ElsTopManEnterpriseOrganHead> page,
                                                           @Param("ew") Wrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryWrapper,
                                                           @Param("categoryList")List<String> categoryList,
                                                           @Param("companyList")List<String> companyList,
                                                           @Param("company")String company,
                                                           @Param("queryDTO")ElsTopManEnterpriseOrganHeadQueryVo query);

    /**
     * Same filters as pageMcnList but without "queryDTO", and it fills the
     * XhsElsTopManEnterpriseOrganMcnBodyData row shape instead.
     */
    IPage<XhsElsTopManEnterpriseOrganMcnBodyData> xhsPageMcnList(IPage<ElsTopManEnterpriseOrganHead> page,
                                                           @Param("ew") Wrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryWrapper,
                                                           @Param("categoryList")List<String> categoryList,
                                                           @Param("companyList")List<String> companyList,
                                                           @Param("company")String company);

    /**
     * Paged attract list with an extra "platform" argument. The page is typed on the head entity,
     * but its records come back as ElsTopManEnterpriseOrganAttractBodyData rows.
     */
    IPage<ElsTopManEnterpriseOrganAttractBodyData> pageAttractList(IPage<ElsTopManEnterpriseOrganHead> page,
                                                                   @Param("ew") Wrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryWrapper,
                                                             @Param("platform")String platform,
                                                                   @Param("categoryList")List<String> categoryList,
                                                                   @Param("companyList")List<String> companyList,
                                                                   @Param("company")String company );

    /**
     * Same arguments as pageAttractList, but it fills KsElsPurchaserOrganAttractBodyData rows
     * instead.
     */
    IPage<KsElsPurchaserOrganAttractBodyData> ksPageAttractList(IPage<ElsTopManEnterpriseOrganHead> page,
                                                                   @Param("ew") Wrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryWrapper,
                                                                   @Param("platform")String platform,
                                                                   @Param("categoryList")List<String> categoryList,
                                                                   @Param("companyList")List<String> companyList,
                                                                   @Param("company")String company );

    /**
     * Takes a whole head entity, so the SQL reads its fields through the
     * "elsTopManEnterpriseOrganHead" prefix.
     */
    ElsTopManEnterpriseOrganHead queryByOrganId(@Param("elsTopManEnterpriseOrganHead")ElsTopManEnterpriseOrganHead form);

    ElsTopManEnterpriseOrganHead selectLastRecordInfo(String organCode,String organType,String category,String company);
}
