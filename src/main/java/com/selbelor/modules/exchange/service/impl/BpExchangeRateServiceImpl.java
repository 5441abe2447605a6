/*
 * Keeps exchange-rate records: creating, updating and deleting them, and calling the configured
 * interfaces that pull rates in or push them out. Save and update both reject a record whose base
 * and target currencies are the same. Both then run check, which rejects missing or inverted dates
 * and any other row of the same tenant, use and currency pair whose validity window overlaps.
 * Update copies the stored row into the history table when its rate-related fields change. It then
 * treats a zero row count from updateById as stale data.
 */
package com.selbelor.modules.exchange.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.exchange.entity.BpExchangeRate;
import com.selbelor.modules.exchange.entity.BpExchangeRateHis;
import com.selbelor.modules.exchange.mapper.BpExchangeRateHisMapper;
import com.selbelor.modules.exchange.mapper.BpExchangeRateMapper;
import com.selbelor.modules.exchange.service.BpExchangeRateService;
import com.selbelor.modules.exchange.vo.BpExchangeRateVO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpExchangeRateServiceImpl extends BaseOpenServiceImpl<BpExchangeRateMapper, BpExchangeRate, BpExchangeRate> implements BpExchangeRateService {

    private static final Logger log = LoggerFactory.getLogger(BpExchangeRateServiceImpl.class);


    @Autowired
    private BpExchangeRateHisMapper bpExchangeRateHisMapper;

    /**
     * 保存汇率信息 ，生成汇率单号
     * @param bpExchangeRate
     */
    @Override
    public void saveBpExchangeRate(BpExchangeRate bpExchangeRate) {
        // This runs before check, so an invalid pair never reaches the duplicate query.
        if (bpExchangeRate.getTargetCurrency().equals(bpExchangeRate.getOriginalCurrency())) {
          throw new ELSBootException(I18nUtil.translate("i18n_alert_trSlnIBSlxOde_3f38e8fd", "基准货币和目标货币不能相同"));
        }
        // Validation comes before getNextCode, so a rejected record never requests an exchange
        // number.
        check(bpExchangeRate);
        bpExchangeRate.setExchangeNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmExchangeRate", bpExchangeRate));
        // The source is always set to "0" on this path and replaces any value the caller sent.
        bpExchangeRate.setExchangeSource("0");
        baseMapper.insert(bpExchangeRate);
    }

    private void check(BpExchangeRate bpExchangeRate) {
        if (null == bpExchangeRate.getEffectiveTime()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBAxOLVW_f027d72e", "生效日期不能为空！"));
        } else if (null == bpExchangeRate.getExpireTime()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAxOLVW_e0d38940", "失效日期不能为空！"));
        }
        // before is strict, so equal effective and expire times pass. A window of one instant is
        // allowed.
        if (null != bpExchangeRate.getExpireTime() && null != bpExchangeRate.getEffectiveTime() && bpExchangeRate.getExpireTime().before(bpExchangeRate.getEffectiveTime())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAxOQUbXBA_ab254c9", "失效日期不能早于生效日期"));
        }
        // The dates are non-null from this point, so the overlap conditions below always compare
        // real values.
        LambdaQueryWrapper<BpExchangeRate> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(BpExchangeRate::getExchangeUse, bpExchangeRate.getExchangeUse());
        queryWrapper.eq(BpExchangeRate::getOriginalCurrency, bpExchangeRate.getOriginalCurrency());
        queryWrapper.eq(BpExchangeRate::getTargetCurrency, bpExchangeRate.getTargetCurrency());
        // 手动带上当前租户条件
        queryWrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // The four branches cover stored windows that contain, lie inside, straddle the start of,
        // or straddle the end of the new window. Example with a new window of 10 to 20: a stored
        // 5–25 matches the first branch, 12–18 the second, 5–15 the third and 15–25 the fourth. A
        // stored 1–9 matches none. Bounds are inclusive, so a stored window ending exactly at 10
        // counts as an overlap.
        queryWrapper.and(i -> i.or(a -> a.le(BpExchangeRate::getEffectiveTime, bpExchangeRate.getEffectiveTime()).ge(BpExchangeRate::getExpireTime, bpExchangeRate.getExpireTime()))
                .or(b -> b.ge(BpExchangeRate::getEffectiveTime, bpExchangeRate.getEffectiveTime()).le(BpExchangeRate::getExpireTime, bpExchangeRate.getExpireTime()))
                .or(b -> b.le(BpExchangeRate::getEffectiveTime, bpExchangeRate.getEffectiveTime()).le(BpExchangeRate::getExpireTime, bpExchangeRate.getExpireTime()).ge(BpExchangeRate::getExpireTime, bpExchangeRate.getEffectiveTime()))
                .or(b -> b.ge(BpExchangeRate::getEffectiveTime, bpExchangeRate.getEffectiveTime()).ge(BpExchangeRate::getExpireTime, bpExchangeRate.getExpireTime()).le(BpExchangeRate::getEffectiveTime, bpExchangeRate.getExpireTime()))
        );
        //兼容新增、修改操作
        queryWrapper.ne(ObjectUtil.isNotNull(bpExchangeRate.getId()), ParentEntity::getId, bpExchangeRate.getId());
        List<BpExchangeRate> list = list(queryWrapper);
        if (!list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXKICIMKdeMIjPWtrSlWIBSljWFWShKmSu_3c13edbf", "有效时间内已存在相同汇率用途、基准货币、目标货币的数据，无法再次添加"));
        }
    }

    /**
     * 修改汇率信息
     * @param bpExchangeRate
     */
    @Override
    public void updateBpExchangeRate(BpExchangeRate bpExchangeRate) {
        if (bpExchangeRate.getTargetCurrency().equals(bpExchangeRate.getOriginalCurrency())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_trSlnIBSlxOde_3f38e8fd","基准货币和目标货币不能相同"));
        }
        // If no row has this id, defaults are not filled in and no history is written. The update
        // below then changes nothing and raises the stale-data error.
        BpExchangeRate dbbpExchangeRate = baseMapper.selectById(bpExchangeRate.getId());
        //添加历史记录
        if (dbbpExchangeRate != null) {
            //如果编号等字段为空主动补全
            if (StrUtil.isBlank(bpExchangeRate.getExchangeUse())) {
                // Defaults are filled in before check, so the duplicate query uses "0" as the
                // exchange use when none was sent.
                bpExchangeRate.setExchangeUse("0");
            }
            if (StrUtil.isBlank(bpExchangeRate.getExchangeSource())) {
                bpExchangeRate.setExchangeSource("0");
            }
            if (StrUtil.isBlank(bpExchangeRate.getExchangeNumber())) {
                bpExchangeRate.setExchangeNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmExchangeRate", bpExchangeRate));
            }
            //只有在汇率发生变化时才保存记录
            if (!(bpExchangeRate.equals(dbbpExchangeRate))
                    || !(bpExchangeRate.getExchanged().compareTo(dbbpExchangeRate.getExchanged()) == 0)
                    || !(bpExchangeRate.getStandardUnit() == null || bpExchangeRate.getStandardUnit() != null && bpExchangeRate.getStandardUnit().equals(dbbpExchangeRate.getStandardUnit()))
                    || !(bpExchangeRate.getExpireTime() == null || bpExchangeRate.getExpireTime() != null && bpExchangeRate.getExpireTime().equals(dbbpExchangeRate.getExpireTime()))
                    || !(bpExchangeRate.getEffectiveTime() == null || bpExchangeRate.getEffectiveTime() != null && bpExchangeRate.getEffectiveTime().equals(dbbpExchangeRate.getEffectiveTime()))
            ) {
                BpExchangeRateHis bpExchangeRateHis = new BpExchangeRateHis();
                // The history row takes the stored values before this update, not the new ones.
                BeanUtils.copyProperties(dbbpExchangeRate, bpExchangeRateHis);
                // A fresh id keeps the history row apart from the head row. headId links it back
                // to the head row.
                bpExchangeRateHis.setId(IdWorker.getIdStr());
                bpExchangeRateHis.setHeadId(dbbpExchangeRate.getId());
                bpExchangeRateHis.setExpireTime(dbbpExchangeRate.getExpireTime());
                bpExchangeRateHis.setEffectiveTime(dbbpExchangeRate.getEffectiveTime());
                bpExchangeRateHisMapper.insert(bpExchangeRateHis);
            }
        }
        //校验有效期及有效期内的重复数据
        check(bpExchangeRate);
        int count = baseMapper.updateById(bpExchangeRate);
        // A count of zero means the update matched no row for this id.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * 根据ID删除汇率信息
     * @param id
     */
    @Override
    public void delBpExchangeRate(String id) {
        // Deletes write no history row, unlike updates.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除汇率信息
     * @param idList
     */
    @Override
    public void delBatchBpExchangeRate(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 从ERP获取汇率信息
     */
    @Override
    public void getDataByErp() {
        // The tenant comes from the current context, and the interface is called with an empty
        // JSON parameter object.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount,"getBpExchangeRate", new JSONObject());
    }

    /**
     * 定时从ERP更新汇率：调用当前租户各公司配置的 getBpExchangeRate 接口，汇率由接口回写；
     * 调用出错时记录日志并返回 false，不中断定时任务
     */
    @Override
    public Boolean autoUpdateFromERP() {
        try {
            // Only Exception is caught here, so an Error still propagates to the caller.
            getDataByErp();
            return Boolean.TRUE;
        } catch (Exception e) {
            log.error("autoUpdateFromERP failed for tenant {}", TenantContext.getTenant(), e);
            return Boolean.FALSE;
        }
    }

    /**
     * 从IFS获取币别汇率
     */
    @Override
    public void getIFSCurrency() {
        // The pattern matches getDataByErp, with a different interface code and an empty parameter
        // object.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getIFSCurrency", new JSONObject());
    }

    /**
     * 向ERP推送汇率信息
     * @param ids 勾选了推送数据
     */
    @Override
    public void pushDataToErp(String ids) {
        // The ids are split on commas with no trimming, so "a, b" yields " b" with a leading
        // space.
        List<String> idList = Arrays.asList(ids.split(","));
        // Records whose return state is "1" are dropped, and ids that match no row simply do not
        // appear.
        List<BpExchangeRate> bpExchangeRateList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        // Each record goes out in its own interface call, so one failing call stops the records
        // after it.
        for (BpExchangeRate bpExchangeRate : bpExchangeRateList) {
            String elsAccount = TenantContext.getTenant();
            InterfaceUtil.callInterface(elsAccount,"pushBpExchangeRate", bpExchangeRate);
        }
    }

    @Override
    public List<BpExchangeRateVO> getRateByCurrencys(List<String> originalCurrencys, String targetCurrency) {
        // The matching and any choice between several candidate rates are left to the mapper
        // query.
        return baseMapper.getRateByCurrencys(originalCurrencys, targetCurrency);
    }
}
