package com.selbelor.modules.enterpriseresource.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The RedBook talents that the tenant has added to its enterprise talent library.
 */
@Mapper
public interface EnterpriseRedBookTopManMapper extends BaseMapper<RedBookTopManInformation> {

    /**
     * One page of the tenant's RedBook talents with the status of their add record; the wrapper's conditions and order
     * apply to the talent's columns and to decideStatus and leader; companyList (when not empty) and else company
     * narrow by the organisation of the record.
     */
    IPage<RedBookTopManInformation> listRedBook(Page<RedBookTopManInformation> page, @Param("ew") Wrapper<RedBookTopManInformation> queryWrapper, @Param("loginUser") LoginUser loginUser,
                              @Param("companyList") List<String> companyList, @Param("company") String company);
}
