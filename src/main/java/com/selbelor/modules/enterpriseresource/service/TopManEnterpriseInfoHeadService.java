package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.vo.EnterpriseTopManInfoVO;

/**
 * The enterprise talent library: one head per confirmed add record.
 */
public interface TopManEnterpriseInfoHeadService extends IService<TopManEnterpriseInfoHeadEntity> {

    /**
     * The head of the add record, for the edit dialog; a record not yet confirmed gives a head filled from the record.
     */
    TopManEnterpriseInfoHeadEntity getEditRecord(String recordId);

    /**
     * Saves the contact fields and status of the head.
     */
    void editRecord(TopManEnterpriseInfoHeadEntity headEntity);

    /**
     * One page of the tenant's talent heads, by talent id keyword and platform.
     */
    IPage<EnterpriseTopManInfoVO> listTopManInfo(Integer pageNo, Integer pageSize, String keyWord, String platform);

    /**
     * Copies a confirmed add record into the head of its talent: a new head, or the head already linked to the record.
     */
    void insertOrUpdateRecordToHead(TopManAddElsRecordEntity recordEntity);
}
