package com.selbelor.modules.enterpriseresource.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.enterpriseresource.entity.ZhiHuTopManInformation;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The Zhihu talents that the tenant has added to its enterprise talent library.
 */
@Mapper
public interface EnterpriseZhiHuTopManMapper extends BaseMapper<ZhiHuTopManInformation> {

    /**
     * One page of the tenant's Zhihu talents with the status of their add record; the wrapper's conditions and order
     * apply to the talent's columns and to decideStatus and leader; info.badges narrows by badge; companyList (when
     * not empty) and else company narrow by the organisation of the record.
     */
    IPage<ZhiHuTopManInformation> listZhiHuAll(Page<ZhiHuTopManInformation> page, @Param("ew") Wrapper<ZhiHuTopManInformation> queryWrapper,
                                               @Param("loginUser") LoginUser loginUser, @Param("info") ZhiHuTopManInformation info,
                                               @Param("companyList") List<String> companyList, @Param("company") String company);
}
