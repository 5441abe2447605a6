package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.dto.EnterpriseTopManDTO;
import com.selbelor.modules.enterpriseresource.dto.FrozenOrDeleteDTO;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;
import com.selbelor.modules.enterpriseresource.enumerate.DecideStatusStrategy;

/**
 * 企业添加达人的记录
 */
public interface TopManAddElsRecordService extends IService<TopManAddElsRecordEntity> {

    /**
     * The last record of the talent on the platform, without its id, to prefill the add dialog.
     */
    TopManAddElsRecordEntity queryLastRecordInfo(String platform, String topManId);

    /**
     * As queryLastRecordInfo; a Douyin talent's id is looked up by name, region and avatar first.
     */
    TopManAddElsRecordEntity queryLastRecordInfoNew(EnterpriseTopManDTO dto);

    /**
     * Adds the talent to the enterprise as a record waiting for confirmation.
     */
    void addRecord(TopManAddElsRecordEntity entity);

    /**
     * Confirms, denies or cancels a waiting record.
     */
    void decideStatusStrategyHandle(String id, DecideStatusStrategy decideStatusStrategy);

    /**
     * Freezes, unfreezes or removes a record and its head.
     */
    void frozenOrDelete(FrozenOrDeleteDTO dto);
}
