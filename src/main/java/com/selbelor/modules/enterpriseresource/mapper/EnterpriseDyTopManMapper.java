package com.selbelor.modules.enterpriseresource.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseDyTopManResultEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The Douyin talents that the tenant has added to its enterprise talent library.
 */
public interface EnterpriseDyTopManMapper extends ElsBaseMapper<DyTopManInformationHead> {

    /**
     * One page of the tenant's Douyin talents with the status of their add record; the wrapper's conditions and
     * order apply to the talent's columns, to decide_status and to sub_account (the leader of the record);
     * companyList (when not empty) and else company narrow by the organisation of the record.
     */
    IPage<EnterpriseDyTopManResultEntity> listTopManAll(Page<EnterpriseDyTopManResultEntity> page, @Param("ew") Wrapper<DyTopManInformationHead> queryWrapper,
                                                        @Param("loginUser") LoginUser loginUser, @Param("companyList") List<String> companyList,
                                                        @Param("company") String company);
}
