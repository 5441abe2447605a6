/*
 * Spring service that turns paging numbers into a MyBatis-Plus page. It delegates to the mapper,
 * adding the current login user from SysUtil, so each listing runs in the caller's login context.
 */
package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseTopManInfoEntity;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseTopManParamEntity;
import com.selbelor.modules.enterpriseresource.mapper.EnterpriseTopManMapper;
import com.selbelor.modules.enterpriseresource.service.EnterpriseTopManService;

import org.springframework.stereotype.Service;

@Service
public class EnterpriseTopManServiceImpl extends BaseServiceImpl<EnterpriseTopManMapper, EnterpriseTopManParamEntity> implements EnterpriseTopManService {

    @Override
    public IPage<EnterpriseTopManInfoEntity> listTopManInfo(Integer pageNo, Integer pageSize, String keyWord) {
        // Both numbers are unboxed into Page's long parameters, so a null pageNo or pageSize
        // throws NullPointerException. For example, pageNo 2 and pageSize 10 request the second
        // page of ten rows.
        IPage<EnterpriseTopManInfoEntity> page = new Page<>(pageNo, pageSize);
        // The login user is looked up at call time, not passed in by the caller, so results depend
        // on the current request's session.
        return baseMapper.listTopManInfo(page, SysUtil.getLoginUser(), keyWord);
    }
}
