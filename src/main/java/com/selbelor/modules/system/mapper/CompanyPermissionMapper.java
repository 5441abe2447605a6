package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.CompanyPermission;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 企业菜单（els_company_permission）：各企业账号开通的菜单
 */
public interface CompanyPermissionMapper extends ElsBaseMapper<CompanyPermission> {

    /**
     * 不限租户，查询各企业账号现有的企业菜单
     *
     * @param elsAccountList 企业账号
     * @return 企业菜单
     */
    @Select("<script>select * from els_company_permission where is_deleted = 0"
            + " and els_account in <foreach collection='elsAccountList' item='elsAccount' open='(' separator=',' close=')'>#{elsAccount}</foreach></script>")
    List<CompanyPermission> selectWithoutElsAccountToListAccountOldMenu(@Param("elsAccountList") List<String> elsAccountList);

    /**
     * 不限租户，查询企业账号已开通的菜单ID
     *
     * @param elsAccount 企业账号
     * @return 菜单ID（els_permission.id）
     */
    @Select("select permission_id from els_company_permission where els_account = #{elsAccount} and is_deleted = 0")
    List<String> selectWithoutElsAccountToListCompanyPermission(@Param("elsAccount") String elsAccount);

    /**
     * 不限租户，按ID删除企业菜单
     *
     * @param ids 企业菜单ID
     * @return 删除的行数
     */
    @Delete("<script>delete from els_company_permission where id in"
            + " <foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    int selectWithoutElsAccountDeleteBatchIds(@Param("ids") List<String> ids);
}
