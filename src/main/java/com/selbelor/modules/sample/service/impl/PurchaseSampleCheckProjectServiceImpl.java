/*
 * Manages sample check projects. Save and update both pass through check, which rejects
 * out-of-range sampling rates, inverted judgement limits and missing or negative sample counts
 * before anything is written. New projects are enabled and numbered by the code generator on the
 * RPC service. Copies are inserted disabled, with a fresh number and the current user as creator.
 * Deletes go straight to the mapper with no validation.
 */
package com.selbelor.modules.sample.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckProject;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckProjectEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleCheckProjectMapper;
import com.selbelor.modules.sample.service.PurchaseSampleCheckProjectService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * @Description: purchase_sample_check_project
 */
@Service
public class PurchaseSampleCheckProjectServiceImpl extends BaseServiceImpl<PurchaseSampleCheckProjectMapper, PurchaseSampleCheckProject> implements PurchaseSampleCheckProjectService {

    /**
     * Supplies project numbers through getNextCode under the "srmSampleCheckProjectNumber" rule.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Compared against compareTo results, so "< ZERO" means less than and "> ZERO" means greater
     * than.
     */
    private static final Integer ZERO = 0;
    //定义默认最大抽样比例值
    private static final BigDecimal MAX_SAMPLE_RATE = new BigDecimal(100);

    @Override
    public void savePurchaseSampleCheckProject(PurchaseSampleCheckProject purchaseSampleCheckProject) {
        // Validation runs before status and number are set, so a rejected project never requests a
        // generated number.
        check(purchaseSampleCheckProject);
        purchaseSampleCheckProject.setProjectStatus(PurchaseSampleCheckProjectEnum.ENABLED.getValue());
        // The whole entity is handed to the generator after validation and before the insert.
        purchaseSampleCheckProject.setProjectNumber(invokeBaseRpcService.getNextCode("srmSampleCheckProjectNumber",purchaseSampleCheckProject));
        this.baseMapper.insert(purchaseSampleCheckProject);
    }

    @Override
    public void updatePurchaseSampleCheckProject(PurchaseSampleCheckProject purchaseSampleCheckProject) {
        // Update re-validates but neither resets the status nor generates a new number.
        check(purchaseSampleCheckProject);
        this.baseMapper.updateById(purchaseSampleCheckProject);
    }

    @Override
    public void delPurchaseSampleCheckProject(String id) {
        this.baseMapper.deleteById(id);
    }
    @Override
    public void delBatchPurchaseSampleCheckProject(List<String> idList){
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * 复制项目方案
     *
     * @param id
     */
    @Override
    public void copy(String id) {
        // A blank id, or an id with no stored project, makes the copy a silent no-op.
        if (StrUtil.isNotBlank(id)) {
            PurchaseSampleCheckProject checkProject = this.getById(id);
            if (checkProject != null) {
                LoginUserDTO loginUser = SysUtil.getLoginUser();
                // Clearing the id makes the insert create a new row instead of targeting the
                // source record.
                checkProject.setId(null);
                checkProject.setUpdateTime(new Date());
                checkProject.setCreateTime(new Date());
                // Audit fields are overwritten with the current user's account and id, so the copy
                // is recorded as created and updated by whoever copied it.
                checkProject.setCreateBy(loginUser.getSubAccount());
                checkProject.setUpdateBy(loginUser.getSubAccount());
                checkProject.setCreateById(loginUser.getId());
                checkProject.setUpdateById(loginUser.getId());
                // Copies start disabled, unlike new saves, which start enabled; each copy also
                // receives its own project number.
                checkProject.setProjectStatus(PurchaseSampleCheckProjectEnum.DISABLED.getValue());
                checkProject.setProjectNumber(invokeBaseRpcService.getNextCode("srmSampleCheckProjectNumber",checkProject));
                this.baseMapper.insert(checkProject);
            }
        }
    }

    /**
     * 判断字段数据是否合理
     *
     * @param purchaseSampleCheckProject
     */
    private void check(PurchaseSampleCheckProject purchaseSampleCheckProject) {
        // A null rate skips the test. Otherwise the range is inclusive, so 0 and 100 pass while -1
        // or 100.5 throw.
        if (Objects.nonNull(purchaseSampleCheckProject.getSamplingRate()) && (purchaseSampleCheckProject.getSamplingRate().compareTo(BigDecimal.ZERO) < ZERO || purchaseSampleCheckProject.getSamplingRate().compareTo(MAX_SAMPLE_RATE) > ZERO)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VVlvMRMIROK0100_49e157b0","抽样比例取值区间只能在0-100"));
        }
        // Checked only when both limits are present. Equal limits pass, while for example min 5
        // with max 3 throws.
        if (Objects.nonNull(purchaseSampleCheckProject.getDeduceMax()) && Objects.nonNull(purchaseSampleCheckProject.getDeduceMin()) && purchaseSampleCheckProject.getDeduceMax().compareTo(purchaseSampleCheckProject.getDeduceMin()) < ZERO) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_FOXWlTfUEUFOIW_479450a2","判断上限必须大于等于判断下限！"));
        }
        // Unlike the other fields, the sample count is mandatory.
        if(Objects.isNull(purchaseSampleCheckProject.getSamplingNum())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CIVNWLiiW_911ae90b","固定样品数为正整数！"));
        }
        // 仅当样品数能按整数解析时才校验其正负
        boolean intFlag = true;
        // parseInt works on the decimal's text, so "12" parses while "2.5" or a value beyond int
        // range does not.
        try {
            Integer.parseInt(purchaseSampleCheckProject.getSamplingNum().toString());
        }catch (NumberFormatException e) {
            intFlag = false;
        }
        // Only integer-form values get the sign test: -3 throws, 0 passes, and -2.5 skips the test
        // because its text did not parse.
        if (intFlag && purchaseSampleCheckProject.getSamplingNum().compareTo(BigDecimal.ZERO) < ZERO) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CIVNWLiiW_911ae90b","固定样品数为正整数！"));
        }


    }
}
