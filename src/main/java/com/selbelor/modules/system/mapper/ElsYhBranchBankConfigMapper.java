package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsYhBranchBankConfig;
import com.selbelor.modules.system.vo.ElsYhBranchBankConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 银行支行配置；查询带出支行所在的省份、城市和所属银行
 */
public interface ElsYhBranchBankConfigMapper extends ElsBaseMapper<ElsYhBranchBankConfig> {

    /**
     * 支行连同省份、城市、银行的视图；支行的删除标识列名为 deleted
     */
    String BRANCH_VIEW = "SELECT b.id, b.els_account, b.is_deleted AS deleted, b.branch_code, b.branch_name,"
            + " b.province_id, b.city_id, b.bank_id, b.create_time, b.update_time,"
            + " p.province_code, p.province_name, c.city_code, c.city_name, k.bank_code, k.bank_name"
            + " FROM els_yh_branch_bank_config b"
            + " LEFT JOIN els_yh_province_config p ON p.id = b.province_id AND p.is_deleted = 0"
            + " LEFT JOIN els_yh_city_config c ON c.id = b.city_id AND c.is_deleted = 0"
            + " LEFT JOIN els_yh_bank_config k ON k.id = b.bank_id AND k.is_deleted = 0";

    /**
     * 分页查询支行；条件作用于视图的列
     *
     * @param page 分页
     * @param queryWrapper 条件
     * @return 支行
     */
    @Select("SELECT * FROM (" + BRANCH_VIEW + ") t ${ew.customSqlSegment}")
    IPage<ElsYhBranchBankConfigVO> seleBanksPage(Page<ElsYhBranchBankConfigVO> page,
                                                 @Param(Constants.WRAPPER) Wrapper<ElsYhBranchBankConfigVO> queryWrapper);

    /**
     * 按支行编码和支行名称查询未删除的支行
     *
     * @param branchCode 支行编码
     * @param branchName 支行名称
     * @return 支行
     */
    @Select("SELECT * FROM (" + BRANCH_VIEW + ") t WHERE t.deleted = 0 AND t.branch_code = #{branchCode} AND t.branch_name = #{branchName}")
    List<ElsYhBranchBankConfigVO> selectBranchListByCodeName(@Param("branchCode") String branchCode, @Param("branchName") String branchName);

    /**
     * 按ID查询支行
     *
     * @param id 支行ID
     * @return 支行，无则 null
     */
    @Select("SELECT * FROM (" + BRANCH_VIEW + ") t WHERE t.id = #{id}")
    ElsYhBranchBankConfigVO selectBranchById(@Param("id") String id);
}
