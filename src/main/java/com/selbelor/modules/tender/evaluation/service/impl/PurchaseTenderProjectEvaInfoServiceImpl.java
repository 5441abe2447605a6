package com.selbelor.modules.tender.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectBidEvaStatusEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectEvaInfoMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Evaluations of a subpackage, one per stage (eva_status 0 running, 1 ended, 2 terminated).
 */
@Service
public class PurchaseTenderProjectEvaInfoServiceImpl extends BaseServiceImpl<PurchaseTenderProjectEvaInfoMapper, PurchaseTenderProjectEvaInfo> implements PurchaseTenderProjectEvaInfoService {

    /**
     * The evaluations of a subpackage, latest first.
     */
    @Override
    public List<PurchaseTenderProjectEvaInfo> selectBySubpackageId(String subpackageId) {
        // A null check type drops that filter, so this returns the evaluations of every check
        // type.
        return selectBySubpackageId(subpackageId, null);
    }

    /**
     * Terminates the running evaluations of a subpackage.
     */
    @Override
    public void updateTerminatBySubpackageId(String subpackageId) {
        // Only running rows change. Ended rows keep status 1, and rows already terminated are not
        // matched, so a second call updates nothing.
        this.update(new LambdaUpdateWrapper<PurchaseTenderProjectEvaInfo>()
                .set(PurchaseTenderProjectEvaInfo::getEvaStatus, PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_TERMINATION.getValue())
                .eq(PurchaseTenderProjectEvaInfo::getSubpackageId, subpackageId)
                .eq(PurchaseTenderProjectEvaInfo::getEvaStatus, PurchaseTenderProjectBidEvaStatusEnum.UNDER_BID_EVA.getValue()));
    }

    /**
     * The evaluations of a subpackage of one check type (the callers pass the check type of the
     * current tender context), latest first.
     */
    @Override
    public List<PurchaseTenderProjectEvaInfo> selectBySubpackageId(String subpackageId, String checkType) {
        // A blank check type drops the filter. Latest first relies on create_time, so evaluations
        // created at the same time come back in no fixed order.
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectEvaInfo>()
                .eq(PurchaseTenderProjectEvaInfo::getSubpackageId, subpackageId)
                .eq(StringUtils.isNotBlank(checkType), PurchaseTenderProjectEvaInfo::getCheckType, checkType)
                .orderByDesc(PurchaseTenderProjectEvaInfo::getCreateTime));
    }
}
