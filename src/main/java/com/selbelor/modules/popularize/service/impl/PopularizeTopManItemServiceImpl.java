/*
 * Looks up talent-cooperation item rows for one head by passing the caller's head id, together
 * with the logged-in user from SysUtil, to the mapper; all other behaviour is inherited from
 * BaseServiceImpl.
 */
package com.selbelor.modules.popularize.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.popularize.entity.PopularizeTopManOfCooperItem;
import com.selbelor.modules.popularize.entity.PopularizeTopmanItem;
import com.selbelor.modules.popularize.mapper.PopularizeTopManItemMapper;
import com.selbelor.modules.popularize.service.PopularizeTopManItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PopularizeTopManItemServiceImpl extends BaseServiceImpl<PopularizeTopManItemMapper, PopularizeTopmanItem> implements PopularizeTopManItemService {
    @Override
    public List<PopularizeTopManOfCooperItem> selectListFromTalentCooper(String headId) {
        // The login user is read at call time and handed to the mapper alongside headId, so the
        // query also receives who is calling and not only which head.
        return baseMapper.selectListFromTalentCooper(headId, SysUtil.getLoginUser());
    }
}
