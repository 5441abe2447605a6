/*
 * Looks up one GpSystemReach by casno through a type-safe lambda query.
 */
package com.selbelor.modules.mcd.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.mcd.entity.GpSystemReach;
import com.selbelor.modules.mcd.mapper.GpSystemReachMapper;
import com.selbelor.modules.mcd.service.GpSystemReachService;

import org.springframework.stereotype.Service;

@Service
public class GpSystemReachServiceImpl extends BaseServiceImpl<GpSystemReachMapper, GpSystemReach> implements GpSystemReachService {

    @Override
    public GpSystemReach selectOneByCasno(String casno) {
        // getOne with its default throwing flag fails when several rows share the casno, and
        // returns null when none match.
        return this.getOne(Wrappers.<GpSystemReach>lambdaQuery().eq(GpSystemReach::getCasno, casno));
    }
}
