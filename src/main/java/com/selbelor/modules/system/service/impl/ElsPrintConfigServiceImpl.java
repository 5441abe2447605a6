/*
 * Manages print configurations for tenants: adding, editing and deleting rows, finding the enabled
 * configuration for a business type with a fallback to account "100000", and copying a
 * configuration into the current tenant. A copy is inserted as a new disabled row, and then a
 * RocketMQ message with the report details is sent to the topic named by
 * rocketmq.report.initReport.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsPrintConfig;
import com.selbelor.modules.system.mapper.ElsPrintConfigMapper;
import com.selbelor.modules.system.service.ElsPrintConfigService;
import com.selbelor.common.util.I18nUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsPrintConfigServiceImpl extends BaseServiceImpl<ElsPrintConfigMapper, ElsPrintConfig> implements ElsPrintConfigService {

    private static final Logger log = LoggerFactory.getLogger(ElsPrintConfigServiceImpl.class);

    @Value("${rocketmq.report.initReport}")
    private String initReport;

    @Autowired
    private RocketMQTemplate rocketMQTemplate;

    /**
     * 打印配置添加接口
     * @param elsPrintConfig
     */
    @Override
    public void add(ElsPrintConfig elsPrintConfig) {
        // The row always belongs to the current tenant, whatever elsAccount was supplied.
        elsPrintConfig.setElsAccount(TenantContext.getTenant());
        // New rows start with status "0", while getElsPrintConfigByBusType only returns status
        // "1", so an added configuration is not used until its status is changed.
        elsPrintConfig.setStatus("0");
        baseMapper.insert(elsPrintConfig);
    }

    @Override
    public void edit(ElsPrintConfig elsPrintConfig) {
        int count = baseMapper.updateById(elsPrintConfig);
        // A count of 0 means no row matched the update, and Spring's Assert then raises the
        // translated message as an IllegalArgumentException.
        Assert.isTrue(count!=0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    /**打印配置删除功能的实现
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 打印配置批量删除功能
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 获取账号启用的打印配置，没有时取100000账号的配置
     * @param elsAccount
     * @return
     */
    @Override
    public ElsPrintConfig getElsPrintConfigByBusType(String elsAccount ,String busType) {
        // Looks for an enabled configuration for the business type under the given account first;
        // only when none exists is the same query repeated for account "100000". With several
        // matches the first listed row is returned.
        QueryWrapper<ElsPrintConfig> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(ElsPrintConfig::getBusinessType,busType);
        queryWrapper.lambda().eq(ElsPrintConfig::getElsAccount, elsAccount);
        queryWrapper.lambda().eq(ElsPrintConfig::getStatus, "1");
        List<ElsPrintConfig> list = list(queryWrapper);
        if(CollectionUtil.isEmpty(list)){
            // clear() removes the conditions of the first query so the account condition can be
            // replaced.
            queryWrapper.clear();
            queryWrapper.lambda().eq(ElsPrintConfig::getBusinessType,busType);
            queryWrapper.lambda().eq(ElsPrintConfig::getElsAccount, "100000");
            queryWrapper.lambda().eq(ElsPrintConfig::getStatus, "1");
            List<ElsPrintConfig> superList = list(queryWrapper);
            if (CollectionUtil.isNotEmpty(superList)) {
                return  superList.get(0);
            }else{
                return null;
            }
        }else{
            return list.get(0);
        }
    }

    /**
     * 复制指定的打印配置到当前租户
     * @param id
     */
    @Override
    public void addBy100000(String id) {
        JSONObject jsonObject = new JSONObject();
        // An unknown id yields null, which BeanUtils.copyProperties rejects before anything is
        // inserted.
        ElsPrintConfig elsPrintConfig = baseMapper.selectById(id);
        ElsPrintConfig elsPrintConfigAccount = new ElsPrintConfig();
        BeanUtils.copyProperties(elsPrintConfig,elsPrintConfigAccount);
        elsPrintConfigAccount.setElsAccount(TenantContext.getTenant());
        // A fresh id and cleared audit fields make the copy a new row owned by the current tenant.
        elsPrintConfigAccount.setId(IdWorker.getIdStr());

        elsPrintConfigAccount.setCreateBy(null);
        elsPrintConfigAccount.setCreateTime(null);
        elsPrintConfigAccount.setUpdateBy(null);
        elsPrintConfigAccount.setUpdateTime(null);
        elsPrintConfigAccount.setStatus("0");
        //电子打印新增精细化报表
        if("ureport".equals(elsPrintConfigAccount.getPrintType())){
            jsonObject.put("printType", "ureport");
            // Prefixing the name with the current milliseconds gives the copied report a different
            // name from its source.
            elsPrintConfigAccount.setPrintName(DateUtils.getMillis(new Date()) + "_" + elsPrintConfigAccount.getPrintName());
            jsonObject.put("ureportName", Arrays.asList(elsPrintConfigAccount.getPrintName()));
        }else if ("jimu".equals(elsPrintConfigAccount.getPrintType())){
           jsonObject.put("printType", "jimu");
           jsonObject.put("reportId", Arrays.asList(elsPrintConfigAccount.getPrintId()));
        }

        // The row is inserted before the message is sent; the message lists the tenant and share
        // type "print", plus the report name or id only for "ureport" and "jimu" types.
        baseMapper.insert(elsPrintConfigAccount);
        jsonObject.put("elsAccount", Arrays.asList(TenantContext.getTenant()));
        jsonObject.put("shareType", "print");
        Message message = MessageBuilder.withPayload(jsonObject.toJSONString()).build();
        rocketMQTemplate.send(initReport, message);
        log.info("发送print消息,消息内容:" + jsonObject.toJSONString());
    }
}
