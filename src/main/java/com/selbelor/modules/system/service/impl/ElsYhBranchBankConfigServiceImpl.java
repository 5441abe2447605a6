/*
 * Maintains branch-bank rows, each tied to a province, a city and a bank. Add and edit both call
 * checkParam first, which rejects blank fields and looks up the three parent rows by code. They
 * then build the branch entity from those rows' ids plus the branch code and name. Lookup, delete
 * and paging go straight to the branch mapper. Every failed check is an Assert.isTrue, which
 * throws IllegalArgumentException with a translated message.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.ElsYhBankConfig;
import com.selbelor.modules.system.entity.ElsYhBranchBankConfig;
import com.selbelor.modules.system.entity.ElsYhCityConfig;
import com.selbelor.modules.system.entity.ElsYhProvinceConfig;
import com.selbelor.modules.system.mapper.ElsYhBankConfigMapper;
import com.selbelor.modules.system.mapper.ElsYhBranchBankConfigMapper;
import com.selbelor.modules.system.mapper.ElsYhCityConfigMapper;
import com.selbelor.modules.system.mapper.ElsYhProvinceConfigMapper;
import com.selbelor.modules.system.service.ElsYhBranchBankConfigService;
import com.selbelor.modules.system.vo.ElsYhBranchBankConfigVO;

import javax.annotation.Resource;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

@Service
public class ElsYhBranchBankConfigServiceImpl extends BaseServiceImpl<ElsYhBranchBankConfigMapper, ElsYhBranchBankConfig> implements ElsYhBranchBankConfigService {

    @Resource
    private ElsYhProvinceConfigMapper elsYhProvinceConfigMapper;

    @Resource
    private ElsYhCityConfigMapper elsYhCityConfigMapper;

    @Resource
    private ElsYhBankConfigMapper elsYhBankConfigMapper;

    /**
     * Holds the three rows checkParam resolved, so add and edit can read their ids without
     * querying again; the generated constructor takes them in province, city, bank order.
     */
    @AllArgsConstructor
    private static class Result {
        public final ElsYhProvinceConfig province;
        public final ElsYhCityConfig city;
        public final ElsYhBankConfig bank;
    }

    /**
     * The blank checks cover the province, city and bank names, but the lookups use the province,
     * city and bank codes, so a request must carry both. The first failing check throws and stops
     * the later queries.
     */
    private Result checkParam(ElsYhBranchBankConfigVO configVO){
        //验证传值
        Assert.isTrue(StrUtil.isNotBlank(configVO.getProvinceName()), I18nUtil.translate("i18n_title_provinceCannotBeEmpty","省份不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(configVO.getCityName()), I18nUtil.translate("i18n_title_cityCannotBeEmpty","城市不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(configVO.getBankName()), I18nUtil.translate("i18n_alert_WExOLV_d7189b26","银行不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(configVO.getBranchCode()), I18nUtil.translate("i18n_alert_WERcAoxOLV_1d9e858e","银行支行编码不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(configVO.getBranchName()), I18nUtil.translate("i18n_alert_WERcRLxOLV_c91fa566","银行支行名称不能为空！"));
        //获取省份/城市/银行
        ElsYhProvinceConfig province =  elsYhProvinceConfigMapper.selectProvinceConfigByCode(configVO.getProvinceCode());
        // ObjectUtils.isEmpty is true for null, so a code that matches no province fails here; the
        // city and bank checks below work the same way.
        Assert.isTrue(!ObjectUtils.isEmpty(province), I18nUtil.translate("i18n_alert_bzAojSYxuIdjbzVH_59076a71","省份编码有误，找不到对应的省份信息"));
        ElsYhCityConfig city =  elsYhCityConfigMapper.selectCityConfigByCode(configVO.getCityCode());
        Assert.isTrue(!ObjectUtils.isEmpty(city), I18nUtil.translate("i18n_alert_LKAojSYxuIdjLKVH_9b312971","城市编码有误，找不到对应的城市信息"));
        ElsYhBankConfig bank =  elsYhBankConfigMapper.selectBankConfigByCode(configVO.getBankCode());
        Assert.isTrue(!ObjectUtils.isEmpty(bank), I18nUtil.translate("i18n_alert_WEAojSYxuIdjWEVH_ee9e60b1","银行编码有误，找不到对应的银行信息"));
        
        Result result = new Result(province, city, bank);
        return result;

    }

    /**
     * 新增
     * @param configVO
     */
    @Override
    public void add(ElsYhBranchBankConfigVO configVO) {
        
        Result result = this.checkParam(configVO);
        //根据支行编码,支行名称查询是否存在对应支行
        List<ElsYhBranchBankConfigVO> branchList = baseMapper.selectBranchListByCodeName(configVO.getBranchCode(), configVO.getBranchName());
        // Any row returned for this branch code and name blocks the insert.
        Assert.isTrue(CollUtil.isEmpty(branchList), I18nUtil.translate("i18n_alert_mWERcIMK_dfb3ea76","此银行支行已存在！"));
        ElsYhBranchBankConfig branchBank = new ElsYhBranchBankConfig();
        branchBank.setProvinceId(result.province.getId());
        branchBank.setCityId(result.city.getId());
        branchBank.setBankId(result.bank.getId());
        branchBank.setBranchCode(configVO.getBranchCode());
        branchBank.setBranchName(configVO.getBranchName());
        // Add and edit both write this fixed account value; it never comes from the request.
        branchBank.setElsAccount("100000");
        baseMapper.insert(branchBank);
        // Copies the id the insert placed on the entity back into the caller's VO, so the caller
        // can read the new row's key.
        configVO.setId(branchBank.getId());
    }

    @Override
    public void edit(ElsYhBranchBankConfigVO configVO) {
        Result result = this.checkParam(configVO);
        //根据支行编码,支行名称查询是否存在对应支行
        List<ElsYhBranchBankConfigVO> branchList = baseMapper.selectBranchListByCodeName(configVO.getBranchCode(), configVO.getBranchName());
        // Unlike add, a match is allowed when it is the record being edited; only other ids with
        // the same code and name count as duplicates.
        if(CollUtil.isNotEmpty(branchList)){
            //匹配如果不是当前主键ID的包括支行编码,支行名称则剔除提交,不符合与数据库的数据匹配程为失效
            long count = branchList.stream().filter(x -> !x.getId().equals(configVO.getId()) && x.getBranchCode().equals(configVO.getBranchCode()) && x.getBranchName().equals(configVO.getBranchName())).count();
            Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_mWERcIMK_dfb3ea76","此银行支行已存在！"));

        }
        // A new entity carrying the request's id is built instead of loading the stored row, so
        // only the fields set below reach updateById.
        ElsYhBranchBankConfig branchBank = new ElsYhBranchBankConfig();
        branchBank.setProvinceId(result.province.getId());
        branchBank.setCityId(result.city.getId());
        branchBank.setBankId(result.bank.getId());
        branchBank.setBranchCode(configVO.getBranchCode());
        branchBank.setBranchName(configVO.getBranchName());
        branchBank.setId(configVO.getId());
        branchBank.setElsAccount("100000");
        int count = baseMapper.updateById(branchBank);
        // updateById returns the number of rows changed; 0 means no row has this id, and the user
        // is told to refresh.
        Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public ElsYhBranchBankConfigVO queryById(String id) {
        return baseMapper.selectBranchById(id);
    }

    @Override
    public void delete(String id) {
        // The returned row count is ignored, so an unknown id removes nothing and raises no error.
        baseMapper.deleteById(id);
    }

    /**
     * 分页查询银行支行列表
     * @param queryWrapper
     * @return
     */
    @Override
    public IPage<ElsYhBranchBankConfigVO> seleBanksPage(Page<ElsYhBranchBankConfigVO> page,QueryWrapper<ElsYhBranchBankConfigVO> queryWrapper) {

        // The caller builds the page and the filter conditions, and both pass unchanged to the
        // mapper.
        return baseMapper.seleBanksPage(page,queryWrapper);
    }
    
}
