package com.selbelor.modules.enterpriseorgan.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHead;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;
import com.selbelor.modules.enterpriseresource.dto.FrozenOrDeleteDTO;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 企业机构
 */
public interface ElsTopManEnterpriseOrganHeadService extends IService<ElsTopManEnterpriseOrganHead> {

    void add(ElsTopManEnterpriseOrganHead elsTopManEnterpriseOrganHead);

    void edit(ElsTopManEnterpriseOrganHead elsTopManEnterpriseOrganHead);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * 企业的MCN机构（平台 1 抖音、3 小红书）
     */
    Object pageMcnList(IPage<ElsTopManEnterpriseOrganHead> page, HttpServletRequest req, ElsTopManEnterpriseOrganHeadQueryVo elsTopManEnterpriseOrganHeadQueryVo);

    /**
     * 企业的招商机构（平台 1 抖音、2 快手）
     */
    Object pageAttractList(IPage<ElsTopManEnterpriseOrganHead> page, HttpServletRequest req, ElsTopManEnterpriseOrganHeadQueryVo elsTopManEnterpriseOrganHeadQueryVo);

    /**
     * Sets the record with this id to confirmed.
     */
    void confirmStatus(String id);

    /**
     * Refuses the record; the matching ElsTopManEnterpriseOrganMiddle rows are removed, as that
     * class describes.
     */
    void refuseStatus(String id);

    /**
     * 把行业信息的机构加为企业机构
     */
    Map<String, String> toEnterprise(ElsTopManEnterpriseOrganHead elsTopManEnterpriseOrganHead);

    /**
     * 该机构最近一次添加的联系信息
     */
    ElsTopManEnterpriseOrganHead queryLastRecordInfo(String platform, String organId);

    /**
     * The DTO's type chooses freeze, unfreeze or removal; a removal needs its reason in remark.
     */
    void frozenOrDelete(FrozenOrDeleteDTO dto);
}
