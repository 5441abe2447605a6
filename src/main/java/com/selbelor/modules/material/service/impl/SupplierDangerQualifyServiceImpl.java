/*
 * Keeps supplier dangerous-goods qualification records as version chains per CAS and toElsAccount,
 * with status stored as the string form of EFFECTIVE or INVALID. judgeStatus derives validity from
 * four date fields against the current time. saveEntity, updateEntity and autoHandlerStatus store
 * that result and then call updateByCasAndEls, which invalidates older versions of the same pair.
 * queryIsQualify recomputes validity on the fly instead of reading the stored status.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.material.entity.SupplierDangerQualify;
import com.selbelor.modules.material.mapper.SupplierDangerQualifyMapper;
import com.selbelor.modules.material.service.SupplierDangerQualifyService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 供应商危险品物料资质信息表
 */
@Service
public class SupplierDangerQualifyServiceImpl extends BaseOpenServiceImpl<SupplierDangerQualifyMapper, SupplierDangerQualify, SupplierDangerQualify> implements SupplierDangerQualifyService {
    private static final Logger log = LoggerFactory.getLogger(SupplierDangerQualifyServiceImpl.class);

    /**
     * Stored in status as "1" and "2" through string concatenation. judgeStatus returns only these
     * two values.
     */
    private static final int EFFECTIVE = 1;

    private static final int INVALID = 2;

    @Override
    public Boolean saveEntity(SupplierDangerQualify supplierDangerQualify) {
        // Versions count per CAS and toElsAccount pair: an existing highest version 3 gives the
        // new record version 4.
        SupplierDangerQualify one = lambdaQuery()
                .eq(SupplierDangerQualify::getCas, supplierDangerQualify.getCas())
                .eq(SupplierDangerQualify::getToElsAccount, supplierDangerQualify.getToElsAccount())
                .orderByDesc(SupplierDangerQualify::getVersion)
                .last(" limit 1")
                .one();
        if (one == null) {
            supplierDangerQualify.setVersion(1);
        } else {
            supplierDangerQualify.setVersion(one.getVersion() + 1);
        }
        // Status is computed before the insert. The call below then sets every older version of
        // this pair to INVALID, so only the new row can remain EFFECTIVE.
        supplierDangerQualify.setStatus(judgeStatus(supplierDangerQualify) + "");
        boolean save = save(supplierDangerQualify);
        updateByCasAndEls(supplierDangerQualify.getCas(), supplierDangerQualify.getToElsAccount());
        return save;
    }


    @Override
    public void updateEntity(SupplierDangerQualify supplierDangerQualify) {
        if (StrUtil.isEmpty(supplierDangerQualify.getId())){
            throw new ELSBootException("数据ID不存在，请刷新重试");
        }
        SupplierDangerQualify orgin = getById(supplierDangerQualify.getId());
        // Merges the incoming fields onto the stored record and recomputes status from the merged
        // dates, so an edited date range takes effect at once.
        BeanUtil.copyProperties(supplierDangerQualify, orgin, true);
        orgin.setStatus(judgeStatus(orgin) + "");
        updateById(orgin);
        updateByCasAndEls(supplierDangerQualify.getCas(), supplierDangerQualify.getToElsAccount());
    }

    @Override
    public void delBatchBizs(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public Boolean queryIsQualify(String cas, String toElsAccount) {
        // Only rows with all four dates filled count, so a newer version missing a date is passed
        // over for the highest complete one. If no row qualifies, the result is null, which
        // judgeStatus turns into INVALID and this method into false.
        SupplierDangerQualify one = lambdaQuery()
                .eq(SupplierDangerQualify::getCas, cas)
                .eq(SupplierDangerQualify::getToElsAccount, toElsAccount)
                .isNotNull(SupplierDangerQualify::getOperatesStartDate)
                .isNotNull(SupplierDangerQualify::getOperatesEndDate)
                .isNotNull(SupplierDangerQualify::getTransportEndDate)
                .isNotNull(SupplierDangerQualify::getTransportStartDate)
                .orderByDesc(SupplierDangerQualify::getVersion)
                .last(" limit 1")
                .one();
        return judgeStatus(one) == EFFECTIVE ? true : false;
    }


    /**
     * 判断有效性
     */
    private int judgeStatus(SupplierDangerQualify sdq) {
        if (sdq == null) {
            return INVALID;
        }
        if (sdq.getOperatesEndDate() == null
                || sdq.getOperatesStartDate() == null
                || sdq.getTransportEndDate() == null
                || sdq.getTransportStartDate() == null) {
            return INVALID;
        }
        Date nowDate = new Date();
        // DateUtil.compare returns 1 only when the first date is strictly later, so every bound is
        // exclusive and a date equal to now fails. Example: operating and transport ranges from
        // yesterday to tomorrow give EFFECTIVE, while a transport end one hour ago gives INVALID.
        if (DateUtil.compare(nowDate, sdq.getOperatesStartDate()) != 1) {
            // 经营开始日期未到
            return INVALID;
        } else if (DateUtil.compare(sdq.getOperatesEndDate(), nowDate) != 1) {
            // 经营结束日期已过
            return INVALID;
        } else if (DateUtil.compare(nowDate, sdq.getTransportStartDate()) != 1) {
            // 运输开始日期未到
            return INVALID;
        } else if (DateUtil.compare(sdq.getTransportEndDate(), nowDate) != 1) {
            // 运输结束日期已过
            return INVALID;
        } else {
            return EFFECTIVE;
        }
    }

    @Override
    public Boolean autoHandlerStatus() {
        List<SupplierDangerQualify> list = this.lambdaQuery().list();
        if (CollUtil.isEmpty(list)) {
            log.info("SupplierDangerQualify Data List is empty, job end");
            return Boolean.TRUE;
        }

        list.forEach(sdq -> {
            int i = judgeStatus(sdq);
            // Rows are updated one at a time. fbk1 records the time, the status read before this
            // update, " >> " and the new status.
            this.lambdaUpdate()
                    .eq(BaseEntity::getId, sdq.getId())
                    .set(SupplierDangerQualify::getStatus, i + "")
                    .set(SupplierDangerQualify::getFbk1, LocalDateTime.now() + "update Status : " + sdq.getStatus() + " >> " + i)
                    .update();
            // Runs after the row's own update. An older version that its dates alone would make
            // EFFECTIVE is therefore reset to INVALID, leaving at most the highest version of each
            // pair EFFECTIVE.
            updateByCasAndEls(sdq.getCas(), sdq.getToElsAccount());
        });
        return Boolean.TRUE;
    }

    /**
     * Reads every version of one pair in descending version order. Index 0, the newest, keeps its
     * status, and with zero or one row nothing is written.
     */
    private void updateByCasAndEls(String cas, String toElsAccount) {
        List<SupplierDangerQualify> sdqList = this.lambdaQuery()
                .eq(SupplierDangerQualify::getCas, cas)
                .eq(SupplierDangerQualify::getToElsAccount, toElsAccount)
                .orderByDesc(SupplierDangerQualify::getVersion)
                .list();
        //所有非最新，全部设置为INVALID
        List<SupplierDangerQualify> toUpdateList = new ArrayList<>();
        if (sdqList != null && sdqList.size() > 1) {
            for (int i = 1; i < sdqList.size(); i++) {
                SupplierDangerQualify supplierDangerQualify = sdqList.get(i);
                supplierDangerQualify.setStatus(INVALID + "");
                toUpdateList.add(supplierDangerQualify);
            }
            // The batch update goes through the Spring-managed bean rather than this, and writes
            // in chunks of up to 2000 rows.
            SupplierDangerQualifyService bean = SpringContextUtils.getBean(SupplierDangerQualifyService.class);
            bean.updateBatchById(toUpdateList, 2000);
        }
    }
}
