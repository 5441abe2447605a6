/*
 * Looks up one GpSystemControl by its casno column, using a raw QueryWrapper passed to the base
 * mapper.
 */
package com.selbelor.modules.mcd.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.mcd.entity.GpSystemControl;
import com.selbelor.modules.mcd.mapper.GpSystemControlMapper;
import com.selbelor.modules.mcd.service.GpSystemControlService;

import org.springframework.stereotype.Service;

@Service
public class GpSystemControlServiceImpl extends BaseServiceImpl<GpSystemControlMapper, GpSystemControl> implements GpSystemControlService {

    @Override
    public GpSystemControl selectOneByCasno(String casno) {
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("casno", casno);
        // The cast is needed because the wrapper is raw. MyBatis-Plus selectOne returns null when
        // no row matches and throws when several rows share the casno.
        GpSystemControl gpSystemControl = (GpSystemControl) baseMapper.selectOne(queryWrapper);
        return gpSystemControl;
    }
}
