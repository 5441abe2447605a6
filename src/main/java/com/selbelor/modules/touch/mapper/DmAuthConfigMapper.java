package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.DmAuthConfig;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 私信授权配置
 */
public interface DmAuthConfigMapper extends ElsBaseMapper<DmAuthConfig> {

    /**
     * Companies of the tenant (organisations of category companyCode), for binding an auth code to them.
     */
    @Select("select org_code as orgCode, org_name as orgName from purchase_organization_info"
            + " where els_account = #{elsAccount} and org_category_code = 'companyCode' and is_deleted = 0 order by org_code")
    List<Map> getCompany(@Param("elsAccount") String elsAccount);
}
