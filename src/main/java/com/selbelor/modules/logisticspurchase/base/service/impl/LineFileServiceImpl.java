/*
 * Validates and stores line records, each tying a start code to an arrive code with a kilometre
 * distance, and toggles them between frozen and effective status. Save and update share check,
 * which defaults a blank center point to "0" and then requires line type, both codes and
 * kilometres. Save also generates a line number from the srmLineNumber rule when none is given.
 * Freeze and thaw update a bare entity with only id and status, and raise an error when no row is
 * affected.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.logisticspurchase.base.entity.LineFile;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.mapper.LineFileMapper;
import com.selbelor.modules.logisticspurchase.base.service.LineFileService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 线路档案
 */
@Service
public class LineFileServiceImpl extends BaseServiceImpl<LineFileMapper, LineFile>  implements LineFileService {

    @Autowired
    private InvokeBaseRpcService baseRpcService;

    @Override
    public void saveLineFile(LineFile lineFile) {
        this.check(lineFile);
        if (StringUtils.isBlank(lineFile.getLineNumber())) {
            // Only a blank line number is generated; unlike the destination address save, status
            // is left as supplied.
            lineFile.setLineNumber(this.baseRpcService.getNextCode("srmLineNumber", lineFile));
        }
        lineFile.setDeleted(CommonConstant.DEL_FLAG_0);
        baseMapper.insert(lineFile);
    }

    private void check(LineFile lineFile) {
        // The default is written into the passed entity before any assert, so even a call that
        // then fails leaves center point set to "0"; this applies on update too.
        if (StrUtil.isBlank(lineFile.getCenterPoint())) {
            lineFile.setCenterPoint("0");
        }
        Assert.isNotBlank(lineFile.getLineType(), I18nUtil.translate("i18n_field_WHAcxOLV_e8881190", "线路类型不能为空"));
        Assert.isNotBlank(lineFile.getStartNumber(), I18nUtil.translate("i18n_field_AKnAoxOLV_be687b7", "起始地编码不能为空"));
        Assert.isNotBlank(lineFile.getArriveNumber(), I18nUtil.translate("i18n_field_InnAoxOLV_845edb55", "目的地编码不能为空"));
        // Kilometres are checked only for null, not for blankness, so a zero distance passes.
        Assert.isNotNull(lineFile.getKilometre(), I18nUtil.translate("i18n_field_RvWxOLV_af886fa0", "公里数不能为空"));
    }

    @Override
    public void updateLineFile(LineFile lineFile) {
        this.check(lineFile);
        baseMapper.updateById(lineFile);
    }

    @Override
    public void delLineFile(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchLineFile(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void frozenLineFile(String id) {
        LineFile lineFile = new LineFile();
        lineFile.setId(id);
        lineFile.setStatus(StatusEnum.FROZEN.getValue());
        // A zero count means the id matched no row; the user is told to refresh and resubmit.
        int count = baseMapper.updateById(lineFile);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void thawLineFile(String id) {
        LineFile lineFile = new LineFile();
        lineFile.setId(id);
        lineFile.setStatus(StatusEnum.EFFECTIVE.getValue());
        int count = baseMapper.updateById(lineFile);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }
}
