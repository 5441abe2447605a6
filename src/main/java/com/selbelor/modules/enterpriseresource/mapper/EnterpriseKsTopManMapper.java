package com.selbelor.modules.enterpriseresource.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseKsTopManResultEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The Kuaishou talents (rows of the Kuaishou talent table) that the tenant has added to its enterprise talent library.
 */
@Mapper
public interface EnterpriseKsTopManMapper {

    /**
     * One page of the tenant's Kuaishou talents with the status of their add record; the wrapper's conditions and
     * order apply to the talent's columns and to decideStatus and leader; companyList (when not empty) and else
     * company narrow by the organisation of the record.
     */
    IPage<EnterpriseKsTopManResultEntity> listKs(Page<EnterpriseKsTopManResultEntity> page, @Param("ew") Wrapper<EnterpriseKsTopManResultEntity> queryWrapper,
                                                 @Param("loginUser") LoginUser loginUser, @Param("companyList") List<String> companyList,
                                                 @Param("company") String company);
}
