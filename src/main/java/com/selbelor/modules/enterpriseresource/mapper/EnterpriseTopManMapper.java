/*
 * MyBatis-Plus mapper whose base CRUD type is the parameter entity, while its one custom query
 * returns info entities instead. The service supplies the page, the current login user and the
 * keyword.
 */
package com.selbelor.modules.enterpriseresource.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseTopManInfoEntity;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseTopManParamEntity;

import org.apache.ibatis.annotations.Param;

public interface EnterpriseTopManMapper extends ElsBaseMapper<EnterpriseTopManParamEntity> {

    IPage<EnterpriseTopManInfoEntity> listTopManInfo(IPage<EnterpriseTopManInfoEntity> page, @Param("loginUser") LoginUser loginUser,
                                                     @Param("keyWord") String keyWord);

}
