/*
 * Persists custodian records through the inherited baseMapper, where add, edit and the deletes are
 * direct MyBatis-Plus calls. The sync method parses a JSON headList into entities and checks three
 * required fields on each one. It then looks up an existing row by company name, category code and
 * custodian code, and routes the entity to an update list or an insert list. Both lists are
 * written in batches only after the loop ends, so a record that fails validation stops the call
 * before anything is saved.
 */
package com.selbelor.modules.thirddata.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.thirddata.entity.CustodianInformation;
import com.selbelor.modules.thirddata.mapper.CustodianInformationMapper;
import com.selbelor.modules.thirddata.service.CustodianInformationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 保管人基础信息表
 */
@Service
public class CustodianInformationServiceImpl extends BaseServiceImpl<CustodianInformationMapper, CustodianInformation> implements CustodianInformationService {

    @Override
    public void add(CustodianInformation custodianInformation) {
        baseMapper.insert(custodianInformation);
    }

    @Override
    public void edit(CustodianInformation custodianInformation) {
        int count = baseMapper.updateById(custodianInformation);
        // updateById returns the number of affected rows; zero means no row matched, and Spring's
        // Assert then throws IllegalArgumentException carrying the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public JSONObject syncCustodianInformationToSrm(JSONObject content) {
        // 分别存在不同操作列表
        List<CustodianInformation> addList = new ArrayList<>();
        List<CustodianInformation> updList = new ArrayList<>();

        // 1.入参校验
        if(!content.containsKey("headList")){
            // Only the presence of the key is checked, so an empty array passes, writes nothing
            // and returns null.
            throw new RuntimeException("入参不能为空");
        }
        // 2.数据处理
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        Object obj = content.get("headList");
        // The headList value is turned into text and reparsed so that fastjson binds each element
        // to a CustodianInformation.
        String dataList = String.valueOf(obj);
        List<CustodianInformation> infoList = JSONArray.parseArray(dataList, CustodianInformation.class);
        for (CustodianInformation dto:  infoList) {
            if(StringUtils.isEmpty(dto.getCustodianCode())){
                throw new RuntimeException("custodianCode[接收人] 不能为空！");
            }
            if(StringUtils.isEmpty(dto.getCategoryCode())){
                throw new RuntimeException("categoryCode[物资类型编码] 不能为空！");
            }
            if(StringUtils.isEmpty(dto.getCompanyName())){
                throw new RuntimeException("companyName[公司] 不能为空！");
            }
            // 判断新增/更新
            List<CustodianInformation> list = baseMapper.selectList(new LambdaQueryWrapper<CustodianInformation>()
                    .eq(CustodianInformation::getCompanyName, dto.getCompanyName())
                    .eq(CustodianInformation::getCategoryCode, dto.getCategoryCode())
                    .eq(CustodianInformation::getCustodianCode, dto.getCustodianCode()));
            // When several rows match, the first one's id is taken. Lookups only see rows already
            // stored, so two input rows with the same new key are both queued for insert. Example:
            // three input rows where one key exists give one update and two inserts.
            if (list!=null && list.size()>0) {
                // 更新
                dto.setId(list.get(0).getId());
                // Updated entities keep their incoming values plus the existing id; the audit
                // fields below are set only for new rows.
                updList.add(dto);
            }else { // 新增
                // 数据组装
                dto.setElsAccount(account);
                dto.setCreateTime(currentTime);
                dto.setCreateBy("interface");
                dto.setUpdateBy(account);
                dto.setDeleted(CommonConstant.DEL_FLAG_0);
                // 生成id
                dto.setId(IdWorker.getIdStr());
                addList.add(dto);
            }
        }
        if (addList!=null&&addList.size()>0) {
            // Inserts run before updates, and each list is written in batches of 200.
            this.saveBatch(addList, 200);
        }
        if (updList!=null&&updList.size()>0) {
            updateBatchById(updList,200);
        }
        // Every path that succeeds returns null; failures show up only as exceptions.
        return null;
    }
}
